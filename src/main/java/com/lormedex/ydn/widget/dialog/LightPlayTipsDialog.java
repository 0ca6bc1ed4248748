/*
 * Builds a centered, scale-animated tips dialog with cancel and confirm texts, both registered for
 * clicks in the constructor.
 */
package com.lormedex.ydn.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.base.BaseDialog;
import com.base.action.AnimAction;
import com.lormedex.ydn.R;

public final class LightPlayTipsDialog {

/**
 * Centered tips dialog with cancel and confirm; the back key and taps outside dismiss it.
 */
public static final class Builder extends BaseDialog.Builder<Builder> {

    public final TextView cancelText;

    public final TextView confirmText;

    public Builder(Context context) {
        super(context);
        setContentView(R.layout.light_play_tips_dialog);
        setAnimStyle(AnimAction.ANIM_SCALE);
        setGravity(Gravity.CENTER);

        setCancelable(true);
        setCanceledOnTouchOutside(true);

        cancelText = findViewById(R.id.tv_cancel);
        confirmText = findViewById(R.id.tv_confirm);

        setOnClickListener(cancelText, confirmText);
    }

    @Override
    public void onClick(View v) {
        // Both branches are empty, so tapping either text runs no code and leaves the dialog open.
        // Only the back key or an outside tap dismisses it.
        if (v == cancelText) {

        } else if (v == confirmText) {

        }
    }
}
}
