/*
 * Asks about leaving a game queue. Back and outside taps are disabled, so the user closes it
 * through its two buttons. Cancel closes it and sends the leave-queue request, whose result goes
 * to a DismissOnSuccessListener built around the outer LineUpDialog. Confirm closes it and passes
 * the outer dialog's dialog to that dialog's lineUpCallback through onShow.
 */
package com.lormedex.ydn.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.base.BaseDialog;
import com.base.action.AnimAction;
import com.base.https.EasyHttp;
import com.lormedex.ydn.AppApplication;
import com.lormedex.ydn.R;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.helper.HttpCallback;

import app.ui.dialog.DismissOnSuccessListener;
import app.ui.dialog.LineUpDialog;
import app.ui.dialog.LineUpCallback;

public final class ExitLineUpDialog {

public static final class Builder extends BaseDialog.Builder<Builder> {

    public final TextView cancelText;

    public final TextView confirmText;

    /**
     * The queue dialog being left. When null, both buttons do nothing.
     */
    public LineUpDialog listener;

    public Builder(Context context) {
        super(context);

        setContentView(R.layout.exit_dialog);
        setAnimStyle(AnimAction.ANIM_SCALE);
        setGravity(Gravity.CENTER);

        setCancelable(false);
        setCanceledOnTouchOutside(false);

        cancelText = findViewById(R.id.tv_cancel);
        confirmText = findViewById(R.id.tv_confirm);

        setOnClickListener(cancelText, confirmText);
    }

    @Override
    public void onClick(View v) {
        if (v == cancelText)
        {
            if (listener != null) {
                // The null check lets the leave request still go out when no dialog instance is
                // returned.
                BaseDialog dialog = getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                }
                // Leave the queue on the server
                LineUpDialog lineUpDialog = listener;
                // This runs after this dialog is closed and uses the application instance as the
                // request context. The outer queue dialog is not closed here; it is only handed to
                // the success listener.
                EasyHttp.get(AppApplication.instance).api(YdnApi.easyQueueOut)
                        .request(new HttpCallback<>(new DismissOnSuccessListener(lineUpDialog)));
            }
        } else  if (v == confirmText)
        {
            if (listener != null) {
                BaseDialog dialog = getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                }
                // Confirm sends no request; it only hands the outer queue dialog's dialog to
                // lineUpCallback, if one is set.
                LineUpDialog lineUpDialog = listener;
                // The outer dialog stays open and is only passed on. When its lineUpCallback is
                // null, confirm just closes this dialog.
                LineUpCallback lineUpListener = lineUpDialog.lineUpCallback;
                if (lineUpListener != null) {
                    lineUpListener.onShow(lineUpDialog.getDialog());
                }
            }
        }
    }
}
}
