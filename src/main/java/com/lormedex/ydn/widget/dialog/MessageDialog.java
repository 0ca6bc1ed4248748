/*
 * Builds a message dialog on top of CommonDialog.Builder. The constructor inserts a message layout
 * into the inherited content layout and keeps its text view. create refuses to build while that
 * text is empty. Button taps go to an optional ConfirmListener after an optional dismiss.
 */
package com.lormedex.ydn.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.base.BaseDialog;
import com.lormedex.ydn.R;

import app.ui.dialog.ConfirmListener;

public final class MessageDialog {

public static final class Builder
    extends CommonDialog.Builder<Builder> {
    public final TextView messageView;
    public ConfirmListener messageListener;

    @Override
    public BaseDialog create() {
        // The message is read when create runs, so it must be set before then. An empty string
        // throws IllegalArgumentException and no dialog is built.
        String messageText = messageView.getText().toString();
        if ("".equals(messageText)) {
            throw new IllegalArgumentException("Dialog message not null");
        }

        return super.create();
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();

        if (viewId == R.id.tv_ui_confirm) {
            // When the inherited enabled flag is false the dialog stays open, but the listener is
            // still called.
            if (this.enabled) {
                this.dismiss();
            }

            if (this.messageListener != null) {
                this.messageListener.onConfirm(this.getDialog());
            }
        } else if (viewId == R.id.tv_ui_cancel) {
            if (this.enabled) {
                this.dismiss();
            }

            if (this.messageListener != null) {
                this.messageListener.onCancel(this.getDialog());
            }
        }
    }

    public Builder(Context context) {
        super(context);
        View customView = LayoutInflater.from(this.getContext()).inflate(R.layout.message_dialog, this.contentLayout, false);
        // Index 1 places the message view second among the content layout's children. The layout
        // must already hold at least one child, or addView throws IndexOutOfBoundsException.
        this.contentLayout.addView(customView, 1);
        setBackgroundDimAmount(0.5F);
        this.messageView = (TextView)this.findViewById(R.id.tv_ui_message);
    }
}
}
