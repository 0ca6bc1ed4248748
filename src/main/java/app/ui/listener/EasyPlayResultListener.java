/*
 * HTTP result handler for EasyPlayActivity that logs the response, shows the server's msg as a
 * toast when code is non-zero, and shows a generic error toast if parsing fails. A zero code only
 * logs.
 */
package app.ui.listener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import com.lormedex.ydn.ui.activity.EasyPlayActivity;

public class EasyPlayResultListener implements OnHttpListener {

    private final EasyPlayActivity activity;

    public EasyPlayResultListener(EasyPlayActivity activity){
        this.activity = activity;
    }
    @Override
    public void onFail(Exception e) {
        // Failures are only logged; the user sees no toast.
        Logger.d(e.getMessage());
    }

    @Override
    public void onSucceed(Object result) {
        try {
            Logger.d(result.toString());
            JSONObject json = JSON.parseObject(result.toString());
            // getInteger returns a boxed Integer, so a missing "code" throws NullPointerException
            // when unboxed and lands in the catch.
            int code = json.getInteger("code");
            if (code != 0) {
                String msg = json.getString("msg");
                activity.toast(msg);
            }
        } catch (Exception e) {
            activity.toast("数据加载异常");
            e.printStackTrace();
        }
    }
}
