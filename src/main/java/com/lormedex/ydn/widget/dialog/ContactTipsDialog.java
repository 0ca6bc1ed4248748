/*
 * Shows a centered, cancelable contact dialog sized from the screen height. A tap anywhere on its
 * root layout closes it, and an ImmersionHideOnDismissAlt listener runs when it goes away.
 */
package com.lormedex.ydn.widget.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import com.base.BaseDialog;
import com.base.action.AnimAction;
import com.lormedex.ydn.R;
import com.lormedex.ydn.helper.DensityUtil;

import app.ui.dialog.ImmersionHideOnDismissAlt;

public final class ContactTipsDialog {

public static final class Builder extends BaseDialog.Builder<Builder> {

    public final RelativeLayout rootLayout;

    @SuppressLint("MissingInflatedId")
    public Builder(Context context) {
        super(context);

        setContentView(R.layout.contact_alt_dialog);
        setAnimStyle(AnimAction.ANIM_SCALE);
        setGravity(Gravity.CENTER);

        setCancelable(true);
        setCanceledOnTouchOutside(true);

        // The height is four fifths of the screen height and the width is five sixths of that
        // height. For example, a 1080-pixel screen gives 864 by 720; integer division truncates at
        // each step.
        int layoutHeight = DensityUtil.getScreenHeight(getContext()) * 4 / 5;
        int layoutWidth = layoutHeight * 5 / 6;
        setHeight(layoutHeight);
        setWidth(layoutWidth);

        rootLayout = findViewById(R.id.rl_root);

        addOnDismissListener(new ImmersionHideOnDismissAlt(context));
        setOnClickListener(rootLayout);
    }

    @Override
    public void onClick(View v) {
        if (v == rootLayout) {
            dismiss();
        }
    }

}
}
