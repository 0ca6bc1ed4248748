/*
 * Centered confirmation dialog that starts the outboard request for a game session. On confirm, it
 * reads the activity, id and hang time from listener, closes the dialog and posts the id to the
 * startOutboard API. A GamePlayHangTimeListener built from that activity and hang time handles the
 * response. Cancel only closes the dialog, and every dismissal runs ImmersionHideOnDismissTwo.
 */
package app.ui.dialog;

import android.annotation.SuppressLint;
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
import com.lormedex.ydn.helper.DensityUtil;
import com.lormedex.ydn.helper.HttpCallback;
import com.lormedex.ydn.ui.activity.GamePlayActivity;

import java.util.HashMap;

import app.ui.listener.GamePlayHangTimeListener;
import app.ui.listener.GamePlayParams;

/**
 * 挂机提示框
 */
public final class OutboardConfirmDialog extends BaseDialog.Builder<OutboardConfirmDialog> {

    public final TextView mCancelView;
    public final TextView mTitleView;
    public final TextView mMessageView;
    public final TextView mConfirmView;
    /**
     * Must be set for confirm to do anything; while it is null, confirm does nothing.
     */
    public GamePlayParams listener;

    @SuppressLint({"MissingInflatedId"})
    public OutboardConfirmDialog(Context context, String titleText, String messageText) {
        super(context);

        setContentView(R.layout.dialog_outboard_start);
        setAnimStyle(AnimAction.ANIM_SCALE);
        setGravity(Gravity.CENTER);
        // The back button and outside touches are ignored, so the two buttons are the only way the
        // user can close it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        mCancelView = findViewById(R.id.tv_dialog_cancel);
        mTitleView = findViewById(R.id.tv_dialog_title);
        mMessageView = findViewById(R.id.tv_dialog_message);
        mConfirmView = findViewById(R.id.tv_dialog_confirm);
        mMessageView.setText(messageText);
        mTitleView.setText(titleText);
        int screenHeight= DensityUtil.getScreenHeight(getContext());

        // Registered once here, so it runs whether cancel or confirm closed the dialog.
        addOnDismissListener(new ImmersionHideOnDismissTwo(context));
        // 设置点击事件
        setOnClickListener(mCancelView, mConfirmView);
    }

    @Override
    public void onClick(View v) {
        if (v == mCancelView) {
            dismiss();
        } else if (v == mConfirmView) {
            if (listener != null){
                BaseDialog dialog = getDialog();
                GamePlayActivity activity = listener.activity;
                int id = listener.id;
                long hangTime = listener.hangTime;
                if (dialog != null) {
                    dialog.dismiss();
                }
                //开启挂机
                HashMap<String, Object> map = new HashMap<>();
                // The request body is a JSON object holding only the id; for example, id 42 gives
                // {"id": 42}.
                map.put("id", id);
                // Posted with the application instance rather than this dialog's context.
                // HttpCallback wraps the listener that gets the response together with the
                // activity and hang time.
                EasyHttp.post(AppApplication.instance)
                        .api(YdnApi.startOutboard)
                        .json(map)
                        .request(new HttpCallback<>(new GamePlayHangTimeListener(activity, hangTime)));
            }
        }
    }

}
