/*
 * Builds a centered, scale-animated tips dialog that is sized from the screen height. The back
 * key, an outside tap or a tap on its close text all dismiss it. A FullscreenDismissListener built
 * from the constructor's context is attached to the dismissal.
 */
package com.lormedex.ydn.widget.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.base.BaseDialog;
import com.base.action.AnimAction;
import com.lormedex.ydn.R;
import com.lormedex.ydn.helper.DensityUtil;

import app.ui.dialog.FullscreenDismissListener;

public final class HangUpTipsDialog {

public static final class Builder extends BaseDialog.Builder<Builder> {

    public final TextView closeText;

    @SuppressLint("MissingInflatedId")
    public Builder(Context context) {
        super(context);
        setContentView(R.layout.hang_up_tips_dialog);
        setAnimStyle(AnimAction.ANIM_SCALE);
        setGravity(Gravity.CENTER);

        setCancelable(true);
        setCanceledOnTouchOutside(true);

        // Width is (screen height − 70dp) × 1.1, truncated to int by the compound *=. For example,
        // 1080 px with 70dp = 210 px gives 870, then 957.
        int w = DensityUtil.getScreenHeight(getContext());
        w -= DensityUtil.dp2px(context, 70);
        w *= 1.1;
        setWidth(w);

        closeText = findViewById(R.id.tv_confirm);


        // Receives the context passed to this constructor.
        addOnDismissListener(new FullscreenDismissListener(context));
        setOnClickListener(closeText);
    }

    @Override
    public void onClick(View v) {
        // Only closeText reaches this method, because it is the sole view passed to
        // setOnClickListener in the constructor. It is bound to the layout's tv_confirm view.
        if (v == closeText) {
            dismiss();
        }
    }

}
}
