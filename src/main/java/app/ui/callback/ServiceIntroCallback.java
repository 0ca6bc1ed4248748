/*
 * Turns the service introduction response into a ServiceIntroduceEntity and shows it in a new
 * ServiceIntroduceDialog built on the fragment's context. A non-zero code shows the server message
 * and a parse error shows the load-error toast. A network failure is only logged.
 */
package app.ui.callback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import com.lormedex.ydn.entity.ServiceIntroduceEntity;
import com.lormedex.ydn.ui.fragment.HComputerFragment;

import app.ui.dialog.ServiceIntroduceDialog;

/**
 * Shows the service introduction dialog from the loaded data.
 */
public class ServiceIntroCallback implements OnHttpListener {

    public final HComputerFragment fragment;

    public ServiceIntroCallback(HComputerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSucceed(Object result) {
        try {
            Logger.d(result.toString());
            JSONObject jsonObj = JSON.parseObject(result.toString());
            // A missing code unboxes null and throws into the catch.
            int code = jsonObj.getInteger("code");
            String msg = jsonObj.getString("msg");
            if (code == 0) {
                JSONObject data = jsonObj.getJSONObject("data");
                ServiceIntroduceEntity model = JSON.toJavaObject(data, ServiceIntroduceEntity.class);
                new ServiceIntroduceDialog(fragment.getContext(), model).show();
            } else {
                fragment.toast(msg);
            }
        } catch (Exception e) {
            fragment.toast("数据加载异常");
            e.printStackTrace();
        }
    }

    @Override
    public void onFail(Exception e) {
        // Unlike the other failure paths, a failed request here shows no toast.
        Logger.d(e.getMessage());
    }
}
