/*
 * Shows a dialog with confirm and cancel buttons that act only when a VerifiedPresenter listener
 * is set. Confirm just dismisses. Cancel dismisses and then finishes the MActivity held by the
 * listener, so that screen closes too. Back press or an outside tap closes the dialog without
 * calling onClick, which leaves the activity open.
 */
package com.lormedex.ydn.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.base.BaseDialog;
import com.base.action.AnimAction;
import com.lormedex.ydn.R;
import com.lormedex.ydn.base.MActivity;

import app.ui.listener.VerifiedPresenter;

public final class VerifiedDialog {

/**
 *    desc   : 实名认证对话框
 */
public static final class Builder
        extends BaseDialog.Builder<Builder> {

    public VerifiedPresenter listener;
    public final TextView confirmView;
    public final TextView cancelView;

    public Builder(Context context) {
        super(context);
        setContentView(R.layout.verified_dialog);
        setAnimStyle(AnimAction.ANIM_SCALE);
        setGravity(Gravity.CENTER);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        confirmView = findViewById(R.id.tv_ui_confirm);
        cancelView = findViewById(R.id.tv_ui_cancel);
        setOnClickListener(confirmView, cancelView);
    }

    @Override
    public void onClick(View view) {
        if (view == confirmView) {
            if (null != listener){
                BaseDialog dialog = getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }else if (view == cancelView) {
            if (null != listener){
                BaseDialog dialog = getDialog();
                // The activity is taken from the listener before dismiss, and finish then runs
                // after the dialog is gone.
                MActivity activity = listener.activity;
                if (dialog != null) {
                    dialog.dismiss();
                }
                // 取消时关闭当前页面
                activity.finish();
            }

        }
    }

}
}
