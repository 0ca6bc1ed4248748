/*
 * A bottom dialog that can't be cancelled. It polls the queue endpoint and shows the user's place
 * until the server stops sending queue data. Construction loads the avatar, wires four click
 * targets, registers a dismiss hook and sends the first request at once. Each failure or
 * still-waiting reply reposts run on rankText with a 30-second delay. The dismiss hook removes
 * that pending post. The joined flag records completion and is passed to the listener when the
 * join view is tapped.
 */
package app.client.core.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.BaseDialog;
import com.base.action.AnimAction;
import com.base.https.EasyHttp;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import com.lormedex.ydn.AppApplication;
import com.lormedex.ydn.R;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.entity.QueueEntity;
import com.lormedex.ydn.helper.CoilHelper;
import com.lormedex.ydn.helper.HttpCallback;

/**
 * 排队弹窗：显示前方人数，每 30 秒刷新一次，排到后可开始游戏。
 * 会员按钮、开始游戏、关闭（继续排队）和取消排队都交给 listener
 */
public final class QueueDialog extends BaseDialog.Builder<QueueDialog> implements Runnable {

    public final TextView rankText;
    public final View memberView;
    public final View joinView;
    public final View closeView;
    public final View stopView;

    /**
     * When null, every click is ignored, and since the dialog can't be cancelled it then stays
     * open.
     */
    public QueueDialogListener listener;

    /** 服务端不再返回排队数据时为 true，表示已排到 */
    public boolean joined;

    public QueueDialog(Context context, String logo) {
        super(context);
        setContentView(R.layout.dialog_line_up);
        setGravity(Gravity.BOTTOM);
        setAnimStyle(AnimAction.ANIM_BOTTOM);
        // Back and outside touches are blocked, so leaving depends on the listener dismissing the
        // dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        rankText = findViewById(R.id.tv_rank);
        memberView = findViewById(R.id.ll_stay);
        joinView = findViewById(R.id.fl_button);
        closeView = findViewById(R.id.iv_close);
        stopView = findViewById(R.id.tv_stop);
        CoilHelper.Companion.get().loadImageCircle((ImageView) findViewById(R.id.iv_avatar), logo);
        // All four views route to onClick below.
        setOnClickListener(memberView, joinView, closeView, stopView);
        // 弹窗关闭后停止轮询
        addOnDismissListener(dialog -> rankText.removeCallbacks(this));
        // The first query goes out during construction, even before the dialog is shown.
        run();
    }

    /** 查询排队状态，未排到时 30 秒后再查 */
    @Override
    public void run() {
        EasyHttp.get(AppApplication.instance)
                .api(YdnApi.easyQueue)
                .request(new HttpCallback<>(new OnHttpListener() {
                    @Override
                    public void onFail(Exception e) {
                        Logger.d(e.getMessage());
                        // Removing before posting keeps at most one poll pending, so repeated
                        // replies can't stack timers.
                        rankText.removeCallbacks(QueueDialog.this);
                        // A failure keeps polling on the same 30-second interval.
                        rankText.postDelayed(QueueDialog.this, 30000L);
                    }

                    @Override
                    public void onSucceed(Object result) {
                        JSONObject json = JSON.parseObject(result.toString());
                        // A null queue entity, with no queue data in the reply, is taken to mean
                        // the user's turn has come.
                        QueueEntity queue = JSON.toJavaObject(json.getJSONObject("data"), QueueEntity.class);
                        if (queue == null) {
                            // No further poll is scheduled from here, so polling ends once joined
                            // is set.
                            joined = true;
                            rankText.setText("排队完成\n点击开始游戏");
                        } else {
                            // For example, rank 3 shows 前方还有3人.
                            rankText.setText("等待中\n前方还有" + queue.getRank() + "人");
                            rankText.removeCallbacks(QueueDialog.this);
                            rankText.postDelayed(QueueDialog.this, 30000L);
                        }
                    }
                }));
    }

    @Override
    public void onClick(View v) {
        if (listener == null) return;
        // Views are matched by identity against the stored fields.
        if (v == memberView) {
            listener.onOpenMember(getDialog());
        } else if (v == joinView) {
            // joined may still be false here, so the listener decides what a tap before the turn
            // means.
            listener.onJoin(getDialog(), joined);
        } else if (v == closeView) {
            // The close and stop views share onClose and differ only in the boolean passed.
            listener.onClose(getDialog(), true);
        } else if (v == stopView) {
            listener.onClose(getDialog(), false);
        }
    }
}
