/*
 * Builds a centred, scale-animated confirmation dialog from reduce_config_dialog, dimmed to 0.8
 * and sized to three quarters of the screen height. Cancel dismisses it through the builder,
 * confirm passes the dialog to a ConfirmCallback, and ImmersionHideOnDismiss is added as a dismiss
 * listener.
 */
package com.lormedex.ydn.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.base.BaseDialog;
import com.base.action.AnimAction;
import com.lormedex.ydn.R;
import com.lormedex.ydn.helper.DensityUtil;

import app.ui.dialog.ImmersionHideOnDismiss;
import app.ui.dialog.ConfirmCallback;

public final class ReduceConfigDialog {

/**
 * Cancel closes it here; confirm leaves closing to the listener, and does nothing without one.
 */
public static final class Builder
    extends BaseDialog.Builder<Builder> {
    public final TextView cancelButton;
    public final TextView confirmButton;
    /**
     * Read once in the constructor from DensityUtil and used for the width. It is public, but
     * changing it later does not resize the dialog, because setWidth has already been called.
     */
    public int screenHeight;
    /**
     * Public and set after construction; while it is null, confirm leaves the dialog open while
     * cancel still closes it.
     */
    public ConfirmCallback listener;

    @Override
    public void onClick(View view) {
        // Compared by reference with the two views registered at the end of the constructor.
        if (view == this.cancelButton) {
            this.dismiss();
        } else if (view == this.confirmButton) {
            if (this.listener != null) {
                this.listener.onConfirm(this.getDialog());
            }
        }
    }

    public Builder(Context context) {
        super(context);
        this.setContentView(R.layout.reduce_config_dialog);
        this.screenHeight = DensityUtil.getScreenHeight(this.getContext());
        this.setAnimStyle(AnimAction.ANIM_SCALE);
        this.setGravity(Gravity.CENTER);
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        this.setBackgroundDimAmount(0.8F);
        // Multiplying before dividing keeps integer precision. A 1080 px height gives 1080 * 3 / 4
        // = 810, while 3 / 4 first would be 0.
        this.setWidth(this.screenHeight * 3 / 4);
        this.cancelButton = (TextView)this.findViewById(R.id.cancel_button);
        this.confirmButton = (TextView)this.findViewById(R.id.confirm_button);
        TextView titleView = (TextView)this.findViewById(R.id.title_text);
        // Runs on every dismissal, including back and outside taps.
        this.addOnDismissListener(new ImmersionHideOnDismiss(context));
        this.setOnClickListener(new View[]{this.cancelButton, this.confirmButton});
    }
}
}
