/*
 * Fills one text view with a withdrawal instruction. It then passes the address part of that text,
 * together with a color, to the view's i method.
 */
package com.lormedex.ydn.ui.activity;

import android.view.View;

import butterknife.BindView;

import com.base.R;
import com.lormedex.ydn.base.MActivity;
import com.lormedex.ydn.widget.CssTextView;

import androidx.core.content.ContextCompat;

public class BalanceWithdrawActivity extends MActivity {


    /**
     * R here is com.base.R, so both this id and the color below come from that package's
     * resources.
     */
    @BindView(R.id.tv_operate)
    public CssTextView tv_operate;


    @Override
    public int getLayoutId() {
        return 2131427363;
    }

    @Override
    public void initData() {
        tv_operate.setText("1.在电脑端打开示例平台：www.portal.example");
        // ContextCompat resolves the color resource against the current context, so the color
        // comes from the active theme and resources.
        tv_operate.i("www.portal.example", ContextCompat.getColor(getContext(), R.color.CF0B83D));
    }

    @Override
    public void onRightClick(View view) {

    }

    @Override
    public void onTitleClick(View view) {

    }
}
