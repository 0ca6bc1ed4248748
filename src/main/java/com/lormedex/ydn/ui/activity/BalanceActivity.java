/*
 * Shows a balance passed in through the intent and handles two taps: withdraw and detail. Each tap
 * checks the shared login state first. A logged-in user goes to the matching screen, and everyone
 * else is sent to the login screen.
 */
package com.lormedex.ydn.ui.activity;

import com.lormedex.ydn.R;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lormedex.ydn.base.MActivity;
import com.lormedex.ydn.helper.CommonDataHelper;
import com.lormedex.ydn.widget.CssTextView;

public class BalanceActivity extends MActivity {


    /**
     * Read with a default of 0 and shown through String.valueOf, so 12.5 displays as "12.5" and a
     * missing extra displays as "0.0".
     */
    public double balance;

    @BindView(R.id.tv_withdraw)
    public TextView tv_withdraw;
    @BindView(R.id.tv_balance)
    public CssTextView tv_balance;
    @BindView(R.id.rl_detail)
    public RelativeLayout rl_detail;


    @Override
    public int getLayoutId() {
        return 2131427361;
    }

    @Override
    public void initData() {
        balance = getIntent().getDoubleExtra("balance", 0);
        tv_balance.setText(String.valueOf(balance));
        // Registers both views so that their taps arrive in onClick below.
        setOnClickListener(tv_withdraw, rl_detail);
    }

    @Override
    public void onRightClick(View view) {

    }

    @Override
    public void onTitleClick(View view) {

    }

    /**
     * Matches the tapped view by reference against the two bound fields; any other view is
     * ignored.
     */
    @Override
    public void onClick(View view) {
        if (view == tv_withdraw) {
            if(CommonDataHelper.getInstance().isLogin()){
                Context context = getContext();
                Intent intent = new Intent(context, BalanceWithdrawActivity.class);
                // Android needs FLAG_ACTIVITY_NEW_TASK when an activity is started from a context
                // that is not an Activity, so the flag is only added in that case.
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            }else {
                LoginActivity.start(getContext());
            }
        } else if (view == rl_detail) {
            if(CommonDataHelper.getInstance().isLogin()){
                Context context = getContext();
                Intent intent = new Intent(context, BalanceDetailActivity.class);
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            }else {
                LoginActivity.start(getContext());
            }
        }
    }
}
