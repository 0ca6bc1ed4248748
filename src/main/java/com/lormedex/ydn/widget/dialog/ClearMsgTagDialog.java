package com.lormedex.ydn.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.base.BaseDialog;
import com.base.action.AnimAction;
import com.lormedex.ydn.R;

public final class ClearMsgTagDialog {

/**
 * Centered dialog for clearing message tags; the back key and taps outside also dismiss it.
 */
public static final class Builder extends BaseDialog.Builder<Builder> {

    public final TextView cancelText;

    public final TextView confirmText;

    public Builder(Context context) {
        super(context);
        setContentView(R.layout.clear_tag_dialog);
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
        // Only cancel calls dismiss() here.
        if (v == cancelText) {
            dismiss();
        } else if (v == confirmText) {

        }
    }
}
}
