/*
 * Builds a centered dialog that scales in, dims what is behind it to 30% and can be cancelled by
 * back or an outside tap; its close view only dismisses it, while its button first opens the VIP
 * center, then dismisses.
 */
package com.lormedex.ydn.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.BaseDialog;
import com.base.action.AnimAction;
import com.lormedex.ydn.R;
import com.lormedex.ydn.ui.activity.VipCenterActivity;

public final class VipTipsDialog {

public static final class Builder
        extends BaseDialog.Builder<Builder> {

    public final ImageView closeView;
    public final TextView vipButton;

    public Builder(Context context) {
        super(context);
        setContentView(R.layout.vip_tips_dialog);
        setAnimStyle(AnimAction.ANIM_SCALE);
        setGravity(Gravity.CENTER);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setBackgroundDimAmount(0.3f);
        closeView = findViewById(R.id.iv_tips_close);
        vipButton = findViewById(R.id.tv_tips);
        // Both views are handed to the builder's click routing so that taps on them reach onClick
        // below.
        setOnClickListener(closeView, vipButton);
    }

    @Override
    public void onClick(View v) {
        if (v == closeView) {
            dismiss();
        } else if (vipButton == v) {
            VipCenterActivity.start(getContext(), 0, -1);
            dismiss();
        }
    }
}
}
