/*
 * Reports the outcome of a game-play request. A successful response is logged, parsed, and its msg
 * toasted whatever the code is; any error in that path yields a generic load-error toast. Request
 * failures are only logged, with no toast.
 */
package app.ui.listener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import com.lormedex.ydn.ui.activity.GamePlayActivity;

public class GamePlayErrorListener implements OnHttpListener<Object> {

    public final GamePlayActivity activity;

    public GamePlayErrorListener(GamePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSucceed(Object result) {
        try {
            // A null result throws here, and the catch turns that into the generic toast.
            Logger.d(result.toString());
            JSONObject job = JSON.parseObject(result.toString());
            int code = job.getInteger("code");
            String msg = job.getString("msg");
            activity.toast(msg);
        } catch (Exception e) {
            activity.toast("数据加载异常");
        }
    }

    @Override
    public void onFail(Exception e) {
        Logger.d(e.getMessage());
    }
}
