/*
 * Confirmation screen after a payment, with a link to the order list that is hidden when the isVip
 * extra is true. start() stores the flag in the Intent, and initData reads it with a default of
 * false, so a caller that omits the flag gets the link shown. Tapping the link opens OrderActivity
 * and closes this screen.
 */
package com.lormedex.ydn.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lormedex.ydn.R;
import com.lormedex.ydn.base.MActivity;

public class PaySuccessActivity extends MActivity {
    @BindView(2131232127)
    public TextView tv_view_order;

    public boolean isVip;

    public static void start(Context context, boolean isVip) {
        Intent intent = new Intent(context, PaySuccessActivity.class);
        intent.putExtra("isVip", isVip);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_success;
    }

    @Override
    public void initData() {
        // Registering the click before the visibility check is harmless, because a view set to
        // GONE cannot be tapped.
        setOnClickListener(tv_view_order);

        isVip = getIntent().getBooleanExtra("isVip", false);
        if (isVip) {
            tv_view_order.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Opens OrderActivity in the same way as OrderActivity.start and then finishes, so Back
        // from the order list skips this confirmation.
        if (v == tv_view_order) {
            Context context = getContext();
            Intent intent = new Intent(context, OrderActivity.class);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            context.startActivity(intent);
            finish();
        }
    }

    @Override
    public void onRightClick(View v) {}

    @Override
    public void onTitleClick(View v) {}

    @Override
    public boolean isStatusBarDarkFont() {
        return true;
    }
}
