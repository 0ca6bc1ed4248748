/*
 * HTTP result handler for JsWebActivity. On code 0 it reads the integer "data" field and returns
 * it to the calling activity as the "state" extra with RESULT_OK, then finishes; on any other code
 * it toasts the server's msg. Parse failures show a generic toast and leave the activity open.
 */
package app.ui.listener;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import com.lormedex.ydn.ui.activity.JsWebActivity;

public class JsWebResultListener implements OnHttpListener {

    private final JsWebActivity activity;

    public JsWebResultListener(JsWebActivity activity){
        this.activity = activity;
    }

    @Override
    public void onFail(Exception e) {
        // Failures are only logged; the activity stays open with no result set.
        Logger.d(e.getMessage());
    }

    @Override
    public void onSucceed(Object result) {
        try {
            Logger.d(result.toString());
            JSONObject json = JSON.parseObject(result.toString());
            int code = json.getInteger("code");
            // Read before the branch, though it is only shown when code is non-zero.
            String msg = json.getString("msg");
            if (code == 0) {
                // A missing "data" makes unboxing throw, so the catch toasts and no result is
                // returned.
                int state = json.getInteger("data");
                Intent intent = new Intent();
                intent.putExtra("state", state);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            } else {
                activity.toast(msg);
            }
        } catch (Exception e) {
            activity.toast("数据加载异常");
            e.printStackTrace();
        }

    }
}
