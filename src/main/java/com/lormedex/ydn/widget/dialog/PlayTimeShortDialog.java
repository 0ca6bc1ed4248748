/*
 * Builds a centred, scale-animated two-button dialog from playtime_dialog that closes on back or
 * an outside tap. Both buttons only forward the dialog to an OptionCallback, cancel to onCancel
 * and confirm to onConfirm, so any further action and the closing are up to the caller.
 */
package com.lormedex.ydn.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.base.BaseDialog;
import com.base.action.AnimAction;
import com.lormedex.ydn.R;

import app.ui.dialog.OptionCallback;

public final class PlayTimeShortDialog {

/**
 * Neither button closes the dialog; the OptionCallback gets it and decides. With no listener the
 * buttons do nothing, leaving back or an outside tap.
 */
public static final class Builder
    extends BaseDialog.Builder<Builder> {
    public final TextView cancelButton;
    public final TextView confirmButton;
    /**
     * Public and set by the caller after construction; onClick reads it on each tap, so it can be
     * replaced while the dialog is showing.
     */
    public OptionCallback listener;

    @Override
    public void onClick(View view) {
        if (view == this.cancelButton) {
            if (this.listener != null) {
                this.listener.onCancel(this.getDialog());
            }
        } else if (view == this.confirmButton) {
            if (this.listener != null) {
                this.listener.onConfirm(this.getDialog());
            }
        }
    }

    public Builder(Context context) {
        super(context);
        // No dim amount is set, so the BaseDialog.Builder default applies.
        this.setContentView(R.layout.playtime_dialog);
        this.setAnimStyle(AnimAction.ANIM_SCALE);
        this.setGravity(Gravity.CENTER);
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        this.cancelButton = (TextView)this.findViewById(R.id.cancel_button);
        this.confirmButton = (TextView)this.findViewById(R.id.confirm_button);
        this.setOnClickListener(new View[]{this.cancelButton, this.confirmButton});
    }
}
}
