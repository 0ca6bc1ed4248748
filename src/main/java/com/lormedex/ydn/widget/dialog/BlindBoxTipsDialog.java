/*
 * Builds a centered dialog with a scale animation and a 0.3 dimmed backdrop. The user can close it
 * with the back key, a tap outside, or the close image, and it wires no other actions.
 */
package com.lormedex.ydn.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.base.BaseDialog;
import com.base.action.AnimAction;
import com.lormedex.ydn.R;
import com.lormedex.ydn.widget.LastLineSpaceTextView;

public final class BlindBoxTipsDialog {

public static final class Builder extends BaseDialog.Builder<Builder> {

    public final ImageView closeButton;

    public Builder(Context context) {
        super(context);

        setContentView(R.layout.blind_box_tips_dialog);
        setAnimStyle(AnimAction.ANIM_SCALE);
        setGravity(Gravity.CENTER);

        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setBackgroundDimAmount(0.3f);

        // closeButton is kept as a field so that onClick can compare the tapped view against it by
        // reference.
        closeButton = findViewById(R.id.img_close);

        LastLineSpaceTextView textContent = findViewById(R.id.tv_content);

        setOnClickListener(closeButton);
    }

    @Override
    public void onClick(View v) {
        if (v == closeButton) {
            dismiss();
        }
    }
}
}
