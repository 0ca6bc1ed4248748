/*
 * Two-button screen: one button opens DestroyVerifyCodeActivity, the other finishes this activity.
 * This screen stays on the back stack beneath the next one.
 */
package com.lormedex.ydn.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;

import com.lormedex.ydn.R;
import com.lormedex.ydn.base.MActivity;
import com.lormedex.ydn.widget.RippleView;

public class DestroyAccountActivity extends MActivity {

    @BindView(R.id.rv_destroy)
    public RippleView rv_destroy;
    @BindView(R.id.rv_cancel)
    public RippleView rv_cancel;

    @Override
    public int getLayoutId() {
        return 2131427376;
    }

    @Override
    public void initData() {
        // Both buttons are routed to onClick, which tells them apart by comparing the clicked view
        // with each field.
        setOnClickListener(rv_destroy, rv_cancel);
    }

    @Override
    public void onClick(View v) {
        if (v == rv_destroy) {
            Context context = getContext();
            Intent intent = new Intent(context, DestroyVerifyCodeActivity.class);
            // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK, so
            // the flag is added only in that case.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } else if (v == rv_cancel) {
            finish();
        }
    }

    @Override
    public void onTitleClick(View v) {

    }

    @Override
    public void onRightClick(View v) {

    }
}
