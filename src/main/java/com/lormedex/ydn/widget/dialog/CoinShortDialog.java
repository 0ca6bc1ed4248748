/*
 * Builds a centered, cancelable prompt with cancel and confirm buttons. Each button forwards the
 * tap, with the shown dialog, to a CoinShortDialogCallback that the caller sets.
 */
package com.lormedex.ydn.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.base.BaseDialog;
import com.base.action.AnimAction;
import com.lormedex.ydn.R;

import app.ui.dialog.CoinShortDialogCallback;

public final class CoinShortDialog {

public static final class Builder extends BaseDialog.Builder<Builder> {

    public final TextView cancelText;

    public final TextView confirmText;

    /**
     * The constructor leaves this null, and while it is null both buttons do nothing.
     */
    public CoinShortDialogCallback listener;

    public Builder(Context context) {
        super(context);

        setContentView(R.layout.coin_short_tips_dialog);
        setAnimStyle(AnimAction.ANIM_SCALE);
        setGravity(Gravity.CENTER);

        setCancelable(true);
        setCanceledOnTouchOutside(true);

        cancelText = findViewById(R.id.tv_cancel);
        confirmText = findViewById(R.id.tv_confirm);

        setOnClickListener(cancelText, confirmText);
    }

    /**
     * Neither branch dismisses the dialog itself. Closing after a choice is left to the callback,
     * which receives the dialog from getDialog().
     */
    @Override
    public void onClick(View v) {
        if (v == cancelText) {
            if (listener != null) {
                listener.onCancel(getDialog());
            }
        } else if (v == confirmText) {
            if (listener != null) {
                listener.onConfirm(getDialog());
            }
        }
    }
}
}
