/*
 * Handles the response to a free-zone action. Only code and msg are used: code 0 calls
 * requestFreeZone to fetch the free-zone data again, and any other code shows msg. Parse errors
 * and failed requests show toasts.
 */
package app.ui.listener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import com.lormedex.ydn.ui.activity.FreeAreaActivity;

import okhttp3.Call;

public class FreeAreaInfoListener implements OnHttpListener {
    
        public final  FreeAreaActivity activity;
        
        public FreeAreaInfoListener(FreeAreaActivity activity){
            this.activity = activity;
        }

        @Override
        public void onStart(Call call) {
            OnHttpListener.super.onStart(call);
        }

        @Override
        public void onSucceed(Object result) {
            try {
                Logger.d(result.toString());
                JSONObject jsonObject = JSON.parseObject(result.toString());
                int code = jsonObject.getInteger("code");
                String msg = jsonObject.getString("msg");
                if (code == 0) {
                    // Any data in the response is ignored; success only triggers a fresh free-zone
                    // request.
                    activity.requestFreeZone();
                }else {
                    activity.toast(msg);
                }
            }catch (Exception e){
                activity.toast("数据加载异常");
                e.printStackTrace();
            }
        }

        @Override
        public void onFail(Exception e) {
            // On failure, the exception message is both logged and shown to the user.
            Logger.d(e.getMessage());
            activity.toast(e.getMessage());
        }

        @Override
        public void onEnd(Call call) {
            OnHttpListener.super.onEnd(call);
        }
    }
