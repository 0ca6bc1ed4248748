/*
 * Handles the response to a hang-time request. On code 0 it stores the remaining hang seconds
 * under "surplusHangTime", swaps the control panel for the small control icon and moves the task
 * to the background. Other codes toast msg, parse errors toast a generic message, and request
 * failures toast the exception message.
 */
package app.ui.listener;

import android.annotation.SuppressLint;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import com.lormedex.ydn.helper.MMKVUtils;
import com.lormedex.ydn.ui.activity.GamePlayActivity;

public class GamePlayHangTimeListener implements OnHttpListener<Object> {

    public final GamePlayActivity activity;
    /**
     * Seconds to store on success; 0 selects the default.
     */
    public final long hangTime;

    public GamePlayHangTimeListener(GamePlayActivity activity, long hangTime) {
        this.activity = activity;
        this.hangTime = hangTime;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onSucceed(Object result) {
        Logger.d(result.toString());
        try {
            JSONObject job = JSON.parseObject(result.toString());
            int code = job.getIntValue("code");
            String msg = job.getString("msg");
            if (code == 0) {
                // A hangTime of 0 becomes 3600 seconds (1 × 60 × 60); any other value, e.g. 1800,
                // is stored unchanged.
                long sec = hangTime == 0 ? 1 * 60 * 60 : hangTime;//默认1小时
                MMKVUtils.get().putLong("surplusHangTime", sec);
                // The full control panel is hidden and the small control icon shown in its place.
                activity.controlView.setVisibility(View.GONE);
                activity.iv_control.setVisibility(View.VISIBLE);
                // Passing true sends the whole task to the background even when this activity is
                // not the task's root.
                activity.moveTaskToBack(true);
            } else {
                activity.toast(msg);
            }
        } catch (Exception e) {
            activity.toast("数据加载异常");
        }
    }

    @Override
    public void onFail(Exception e) {
        activity.toast(e.getMessage());
    }
}
