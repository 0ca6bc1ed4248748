/*
 * Parses a system-message detail response into code and msg but does nothing further with them.
 * The user sees something only when parsing fails, which shows a generic toast, or when the
 * request fails, which shows the exception message.
 */
package app.ui.listener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import com.lormedex.ydn.ui.activity.MessageSysDetailActivity;

import okhttp3.Call;

public class MessageSysDetailListener implements OnHttpListener {
    
        public final  MessageSysDetailActivity activity;
    
        public MessageSysDetailListener(MessageSysDetailActivity activity){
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
                // A missing code throws on unboxing and shows the load-error toast.
                int code = jsonObject.getInteger("code");
                String msg = jsonObject.getString("msg");
               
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
