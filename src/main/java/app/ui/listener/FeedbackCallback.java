/*
 * Handles the reply to a feedback submission. The server's msg is toasted whatever the code, and
 * the activity closes only when code is 0, so the form stays open after a rejection. A missing
 * code or an unparseable body falls to the catch, which shows a generic load-error toast.
 */
package app.ui.listener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import com.lormedex.ydn.ui.activity.FeedbackActivity;

public class FeedbackCallback implements OnHttpListener {

    public final FeedbackActivity activity;

    public FeedbackCallback(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFail(Exception e) {
        activity.toast(e.getMessage());
    }

    @Override
    public void onSucceed(Object result) {
        Logger.d(result.toString());
        try {
            JSONObject obj = JSON.parseObject(result.toString());
            int code = obj.getInteger("code");
            String msg = obj.getString("msg");
            activity.toast(msg);
            if (code == 0) {
                activity.finish();
            }
        } catch (Exception e) {
            activity.toast("数据加载异常");
            e.printStackTrace();
        }
    }
}
