/*
 * Loads free-zone data. On code 0, it converts data into the activity's freeAreaEntity and gives
 * the task-center list to the task adapter. When the app store is enabled, it shows the download
 * section and schedules a FreeAreaTaskBuilder with the down_task list. Otherwise it hides that
 * section. Other codes, parse errors and failed requests all show toasts.
 */
package app.ui.listener;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import com.lormedex.ydn.base.AppConfig;
import com.lormedex.ydn.entity.FreeAreaEntity;
import com.lormedex.ydn.ui.activity.FreeAreaActivity;

import java.util.List;

import okhttp3.Call;

public class FreeAreaDataListener implements OnHttpListener {
    
        public final  FreeAreaActivity activity;
        public FreeAreaDataListener(FreeAreaActivity activity){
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
                    JSONObject data = jsonObject.getJSONObject("data");
                    activity.freeAreaEntity = JSON.toJavaObject(data, FreeAreaEntity.class);
                    // This null check covers only the task adapter. If data converts to null while
                    // the store is enabled, reading down_task below throws and ends in the generic
                    // load-error toast.
                    if (activity.freeAreaEntity!=null&&activity.freeAreaEntity.getTask_center()!=null){
                        activity.taskAdapter.setData(activity.freeAreaEntity.getTask_center());
                    }
                    if (AppConfig.isShowAppStore()){
                        activity.ll_download.setVisibility(View.VISIBLE);
                        List<FreeAreaEntity.DownTaskDTO> listWaitDownload = activity.freeAreaEntity.getDown_task();
                        // The builder runs on the activity's handler 300 ms later and receives the
                        // pending-download list as it was read here.
                        activity.handler.postDelayed(new FreeAreaTaskBuilder(activity,listWaitDownload),300);
                    }else {
                        activity.ll_download.setVisibility(View.GONE);
                    }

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
            activity.toast(e.getMessage());
        }

        @Override
        public void onEnd(Call call) {
            OnHttpListener.super.onEnd(call);
        }
    }
