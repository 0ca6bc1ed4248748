/*
 * Parses the server list response and passes the fragment and the list to the fragment's static
 * showSwitchDialog. A non-zero code shows the server message, parse errors show the load-error
 * toast, and a network failure is only logged.
 */
package app.ui.callback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import com.lormedex.ydn.entity.SwitchServiceEntity;
import com.lormedex.ydn.ui.fragment.HComputerFragment;

import java.util.List;

/**
 * Passes the loaded server list to the fragment.
 */
public class SwitchServiceCallback implements OnHttpListener {

    public final HComputerFragment fragment;

    public SwitchServiceCallback(HComputerFragment fragment) {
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
                // Here data itself holds the array, not a list field inside it as in the other
                // list callbacks.
                String list = jsonObj.getString("data");
                List<SwitchServiceEntity> servers = JSON.parseArray(list, SwitchServiceEntity.class);
                HComputerFragment.showSwitchDialog(fragment, servers);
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
        // No toast is shown for a failed request.
        Logger.d(e.getMessage());
    }
}
