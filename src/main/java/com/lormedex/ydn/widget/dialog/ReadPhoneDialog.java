/*
 * Shows a prompt that can't be cancelled, with cancel and confirm buttons handled in onClick.
 * Confirm saves agreement under the isAgreeReadPhone key in MMKV storage. It then asks the
 * activity held by the listener to request the phone permission, and then dismisses. Cancel only
 * dismisses. Neither button does anything while listener is null.
 */
package com.lormedex.ydn.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.base.BaseDialog;
import com.base.action.AnimAction;
import com.lormedex.ydn.R;
import com.lormedex.ydn.helper.MMKVUtils;

import app.ui.listener.LoginDialogListener;
import app.ui.dialog.EmptyListener;

public final class ReadPhoneDialog {

public static final class Builder
    extends BaseDialog.Builder<Builder> {
    public final TextView cancelButton;
    public final TextView confirmButton;
    public EmptyListener listener;

    @Override
    public void onClick(View view) {
        if (view == this.cancelButton) {
            if (this.listener != null) {
                BaseDialog baseDialog = this.getDialog();
                if (baseDialog != null) {
                    baseDialog.dismiss();
                }
            }
        } else if (view == this.confirmButton) {
            if (this.listener != null) {
                BaseDialog baseDialog = this.getDialog();
                // The cast requires listener to be a LoginDialogListener at runtime. Any other
                // EmptyListener makes this branch throw ClassCastException.
                LoginDialogListener dialogBehavior = (LoginDialogListener)this.listener;
                // The flag is written before the permission request. It stays true even if the
                // user then refuses the permission.
                MMKVUtils.get().putBoolean("isAgreeReadPhone", true);
                dialogBehavior.activity.requestPhonePermission();
                if (baseDialog != null) {
                    baseDialog.dismiss();
                }
            }
        }
    }

    public Builder(Context context) {
        super(context);
        this.setContentView(R.layout.phoneread_dialog);
        this.setAnimStyle(AnimAction.ANIM_SCALE);
        this.setGravity(Gravity.CENTER);
        // Back press and outside taps are both disabled, so the dialog is closed through the two
        // buttons.
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
        this.cancelButton = (TextView)this.findViewById(R.id.cancel_button);
        this.confirmButton = (TextView)this.findViewById(R.id.confirm_button);
        this.setOnClickListener(new View[]{this.cancelButton, this.confirmButton});
    }
}
}
