/*
 * Builds the logout confirmation dialog from logout_dialog, centred and scale-animated, with back
 * and outside taps allowed to close it. On confirm it dismisses the dialog and sends the logout
 * POST itself, taking the activity from the listener; the reply goes to LogoutHttpListener. Unlike
 * the cluster variant, it sets no dim amount and no dismiss listener.
 */
package com.lormedex.ydn.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.base.BaseDialog;
import com.base.action.AnimAction;
import com.base.https.EasyHttp;
import com.base.https.request.PostRequest;
import com.lormedex.ydn.R;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.helper.HttpCallback;
import com.lormedex.ydn.ui.activity.SetActivity;

import app.ui.listener.SetDialogListener;
import app.ui.listener.LogoutHttpListener;
import app.ui.dialog.DialogActionListener;

public final class LogoutDialog {

/**
 * Logout confirmation. With no logoutListener set, neither button does anything, not even closing.
 */
public static final class Builder
    extends BaseDialog.Builder<Builder> {
    public final TextView cancelButton;
    public final TextView confirmButton;
    /**
     * Declared as DialogActionListener, but none of its methods are called here: cancel only tests
     * it for null, and confirm reads the activity from it after the cast.
     */
    public DialogActionListener logoutListener;

    @Override
    public void onClick(View view) {
        if (view == this.cancelButton) {
            if (this.logoutListener != null) {
                // getDialog can return null, so dismissal is guarded; cancel does nothing with the
                // listener beyond the null test.
                BaseDialog baseDialog = this.getDialog();
                if (baseDialog != null) {
                    baseDialog.dismiss();
                }
            }
        } else if (view == this.confirmButton) {
            if (this.logoutListener != null) {
                BaseDialog baseDialog = this.getDialog();
                // logoutListener must be a SetDialogListener, or this cast throws
                // ClassCastException.
                SetDialogListener dialogListener = (SetDialogListener)this.logoutListener;
                // The dialog closes before the logout request is sent. The request's outcome is
                // handled by LogoutHttpListener on the activity, not here.
                if (baseDialog != null) {
                    baseDialog.dismiss();
                }

                SetActivity activity = dialogListener.activity;
                // The request targets YdnApi.loginOut, and the same activity is handed both to
                // EasyHttp.post and to LogoutHttpListener.
                PostRequest postRequest = EasyHttp.post(activity).api(YdnApi.loginOut);
                postRequest.request(new HttpCallback<>(new LogoutHttpListener(activity)));
            }
        }
    }

    public Builder(Context context) {
        super(context);
        this.setContentView(R.layout.logout_dialog);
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
