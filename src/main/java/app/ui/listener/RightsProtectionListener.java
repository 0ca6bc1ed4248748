/*
 * Handles the rights-protection submission response. The server's msg is shown for every response
 * that parses, success or not, and code 0 also closes the screen. Parse errors and failed requests
 * show toasts.
 */
package app.ui.listener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import com.lormedex.ydn.ui.activity.RightsProtectionActivity;

import okhttp3.Call;

public class RightsProtectionListener implements OnHttpListener {
    
        public final  RightsProtectionActivity activity;

    
        public RightsProtectionListener(RightsProtectionActivity activity){
            this.activity = activity;
        }

        @Override
        public void onStart(Call call) {
            OnHttpListener.super.onStart(call);
        }

        @Override
        public void onSucceed(Object result) {
            Logger.d(result.toString());
            try {
                JSONObject jsonObject = JSON.parseObject(result.toString());
                int code = jsonObject.getInteger("code");
                String msg = jsonObject.getString("msg");
                // The toast comes before the code check, so the user sees msg even when the screen
                // closes right after.
                activity.toast(msg);
                if (code == 0) {
                    activity.finish();
                }
            }catch (Exception e){
                activity.toast("数据加载异常");
                e.printStackTrace();
            }
        }

        @Override
        public void onFail(Exception e) {
            activity.toast(e.getMessage());
        }

        @Override
        public void onEnd(Call call) {
            OnHttpListener.super.onEnd(call);
        }
    }
