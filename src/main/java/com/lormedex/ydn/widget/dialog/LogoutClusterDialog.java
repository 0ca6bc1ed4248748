/*
 * Builds a centred, scale-animated confirmation dialog from cluster_dialog, with the screen behind
 * dimmed to 0.8. Cancel is handled inside the builder by dismissing. Confirm hands the dialog to a
 * caller-supplied DialogCallback. ImmersiveDismissListener is attached so it sees every close.
 */
package com.lormedex.ydn.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.base.BaseDialog;
import com.base.action.AnimAction;
import com.lormedex.ydn.R;

import app.ui.dialog.DialogCallback;
import app.ui.dialog.ImmersiveDismissListener;

public final class LogoutClusterDialog {

/**
 * Confirm does not close this dialog; the listener receives it and decides. Cancel, back and
 * outside taps all close it.
 */
public static final class Builder
    extends BaseDialog.Builder<Builder> {
    public final TextView cancelButton;
    public final TextView confirmButton;
    /**
     * Public and assigned by the caller after construction; while it is null, confirm taps do
     * nothing and the dialog stays open.
     */
    public DialogCallback confirmListener;

    @Override
    public void onClick(View view) {
        // Views are told apart by reference, against the two TextViews registered in the
        // constructor.
        if (view == this.cancelButton) {
            this.dismiss();
        } else if (view == this.confirmButton) {
            if (this.confirmListener != null) {
                this.confirmListener.onAction(this.getDialog());
            }
        }
    }

    public Builder(Context context) {
        super(context);
        this.setContentView(R.layout.cluster_dialog);
        this.setAnimStyle(AnimAction.ANIM_SCALE);
        this.setGravity(Gravity.CENTER);
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        this.setBackgroundDimAmount(0.8F);
        this.cancelButton = (TextView)this.findViewById(R.id.cancel_button);
        this.confirmButton = (TextView)this.findViewById(R.id.confirm_button);
        // Runs on every dismissal, whichever way it happens.
        this.addOnDismissListener(new ImmersiveDismissListener(context));
        this.setOnClickListener(new View[]{this.cancelButton, this.confirmButton});
    }
}
}
