/*
 * Handles the blind-box menu response. It parses the body as JSON holding code, msg and data. Code
 * 0 turns the data array into BlindMenuEntity objects and puts them in the activity's menu
 * adapter. Any other code shows msg as a toast. A parse error shows a generic load-error toast,
 * and a network failure is only logged.
 */
package app.ui.listener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import com.lormedex.ydn.entity.BlindMenuEntity;
import com.lormedex.ydn.ui.activity.BlindBoxActivity;

import java.util.List;

import okhttp3.Call;

public class BlindBoxMenuListener implements OnHttpListener {
    
        public final  BlindBoxActivity activity;
    
        public BlindBoxMenuListener(BlindBoxActivity activity){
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
                // getInteger returns a boxed Integer. A missing code throws on unboxing and ends
                // in the load-error toast.
                int code = jsonObject.getInteger("code");
                String msg = jsonObject.getString("msg");
                if (code == 0) {
                    String data = jsonObject.getString("data");
                    List<BlindMenuEntity> arr = JSON.parseArray(data, BlindMenuEntity.class);
                    activity.menuAdapter.setData(arr);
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
            // A failed request is only logged; the user sees no toast and the menu keeps its
            // current contents.
            Logger.d(e.getMessage());
        }

        @Override
        public void onEnd(Call call) {
            OnHttpListener.super.onEnd(call);
        }
    }
