/*
 * Handles the reply to a delete request from RentComputerActivity. The server's msg is toasted
 * whatever the code, code zero then finishes the activity, and other codes only log the msg.
 */
package app.ui.listener;

import com.alibaba.fastjson.JSONObject;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import com.lormedex.ydn.ui.activity.RentComputerActivity;

public class RentDeleteHttpListener implements OnHttpListener<Object> {

    public final RentComputerActivity activity;

    public RentDeleteHttpListener(RentComputerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFail(Exception e) {
        Logger.d(e.getMessage());
        activity.toast("当前网络不可用,请检查您的网络连接");
    }

    @Override
    public void onSucceed(Object data) {
        try {
            Logger.d(data.toString());
            JSONObject jsonObject = JSONObject.parseObject(data.toString());
            int code = jsonObject.getInteger("code");
            String msg = jsonObject.getString("msg");
            // The toast comes before the branch, so success and error replies both show their
            // message.
            activity.toast(msg);
            if (code == 0) {
                activity.finish();
            } else {
                Logger.d(msg);
            }
        } catch (Exception e) {
            activity.toast("数据加载异常");
            e.printStackTrace();
        }
    }
}
