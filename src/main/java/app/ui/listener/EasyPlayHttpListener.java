/*
 * Chooses the key mapping for EasyPlayActivity from a saved-configuration reply. With code zero it
 * parses data.list, asks findEnabledConfig for one entry and applies it with applyConfig. A
 * network failure, a nonzero code, a null or empty list, no entry found, or any exception falls
 * back to loadDefaultKeyMapper instead.
 */
package app.ui.listener;

import android.annotation.SuppressLint;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import com.lormedex.ydn.entity.SaveConfigEntity;
import com.lormedex.ydn.ui.activity.EasyPlayActivity;

import java.util.List;

public class EasyPlayHttpListener implements OnHttpListener<Object> {

    public final EasyPlayActivity activity;

    public EasyPlayHttpListener(EasyPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFail(Exception e) {
        activity.loadDefaultKeyMapper();
        activity.toast(e.getMessage());
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onSucceed(Object data) {
        Logger.d(data.toString());
        try {
            JSONObject jsonObject = JSONObject.parseObject(data.toString());
            // getIntValue gives 0 when "code" is missing, so such a reply takes the success
            // branch; if "data" is then absent, json is null and the catch falls back to the
            // default mapper.
            int code = jsonObject.getIntValue("code");
            String msg = jsonObject.getString("msg");
            if (code == 0) {
                JSONObject json = jsonObject.getJSONObject("data");
                List<SaveConfigEntity> list = JSON.parseArray(json.getString("list"), SaveConfigEntity.class);
                if (list == null || list.size() == 0) {
                    activity.loadDefaultKeyMapper();
                } else {
                    SaveConfigEntity config = EasyPlayActivity.findEnabledConfig(activity, list);
                    if (config == null) {
                        activity.loadDefaultKeyMapper();
                    } else {
                        EasyPlayActivity.applyConfig(activity, config);
                    }
                }
            } else {
                activity.loadDefaultKeyMapper();
                Logger.d(msg);
            }
        } catch (Exception e) {
            activity.loadDefaultKeyMapper();
        }
    }

}
