/*
 * Builds a loading dialog that appears with the toast animation, dims nothing and cannot be
 * cancelled by the user; setMessage sets its text.
 */
package com.lormedex.ydn.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.base.BaseDialog;
import com.lormedex.ydn.R;

public final class WaitDialog {

/**
 *    desc   : 等待加载对话框
 */
public static final class Builder
        extends BaseDialog.Builder<Builder> {

    public final TextView messageView;

    public Builder(Context context) {
        super(context);
        setContentView(R.layout.wait_dialog);
        setAnimStyle(android.R.style.Animation_Toast);
        setBackgroundDimEnabled(false);
        setCancelable(false);
        messageView = findViewById(R.id.tv_wait_message);
    }

    public Builder setMessage(CharSequence text) {
        messageView.setText(text);
        // A null text hides the message view; any other text, even an empty one, shows it.
        messageView.setVisibility(text == null ? View.GONE : View.VISIBLE);
        return this;
    }
}
}
