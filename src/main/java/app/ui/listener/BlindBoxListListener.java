/*
 * Handles the reply to the blind box list request. The raw result is logged and parsed as JSON. On
 * code 0, the "data.list" array is parsed into BlindBoxEntity objects and handed to the activity's
 * boxAdapter. Any other code shows the server's msg as a toast.
 */
package app.ui.listener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import com.lormedex.ydn.entity.BlindBoxEntity;
import com.lormedex.ydn.ui.activity.BlindBoxActivity;

import java.util.List;

public class BlindBoxListListener implements OnHttpListener {

    public final BlindBoxActivity activity;

    public BlindBoxListListener(BlindBoxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFail(Exception e) {
        Logger.d(e.getMessage());
    }

    @Override
    public void onSucceed(Object result) {
        try {
            Logger.d(result.toString());

            JSONObject jsonObject = JSON.parseObject(result.toString());
            // getInteger returns a boxed Integer, so a reply without "code" throws on unboxing.
            // That exception lands in the catch block, which shows the generic load-error toast.
            int code = jsonObject.getInteger("code");
            String msg = jsonObject.getString("msg");
            if (code == 0) {
                JSONObject jsonData = jsonObject.getJSONObject("data");
                List<BlindBoxEntity> list = JSON.parseArray(jsonData.getString("list"), BlindBoxEntity.class);
                activity.boxAdapter.setData(list);
            } else {
                activity.toast(msg);
            }

        } catch (Exception e) {
            activity.toast("数据加载异常");
            e.printStackTrace();
        }
    }

}
