/*
 * Handles the member-data response for the area light fragment. A zero code turns the data object
 * into a LightMemberEntity, runs it through EntityProcessor and hands it to the fragment for
 * display. Any other code shows and logs the server message, and parse errors or network failures
 * end in a toast.
 */
package app.ui.callback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import com.lormedex.ydn.entity.LightMemberEntity;
import com.lormedex.ydn.ui.fragment.AreaLightFragment;

import app.util.data.EntityProcessor;

/**
 * Loads the member data and binds it to the fragment.
 */
public class AreaLightLoadCallback implements OnHttpListener {

    public final AreaLightFragment fragment;

    public AreaLightLoadCallback(AreaLightFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSucceed(Object result) {
        try {
            Logger.d(result.toString());
            JSONObject jsonObj = JSON.parseObject(result.toString());
            // When code is missing, getInteger returns null and unboxing it throws, so the catch
            // below shows the load-error toast.
            int code = jsonObj.getInteger("code");
            if (code == 0) {
                JSONObject data = jsonObj.getJSONObject("data");
                LightMemberEntity model = JSON.toJavaObject(data, LightMemberEntity.class);
                EntityProcessor.process(model);
                // showMemberData is static and takes the fragment as its first argument.
                AreaLightFragment.showMemberData(fragment, model);
            } else {
                String msg = jsonObj.getString("msg");
                fragment.toast(msg);
                Logger.d(msg);
            }
        } catch (Exception e) {
            fragment.toast("数据加载异常");
            e.printStackTrace();
        }
    }

    @Override
    public void onFail(Exception e) {
        Logger.d(e.getMessage());
        fragment.toast("当前网络不可用,请检查您的网络连接");
    }
}
