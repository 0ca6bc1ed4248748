/*
 * Reports the result of an address-change request as toasts on the owning area fragment. onSucceed
 * parses the reply as JSON and branches on its "code" field. onFail, and any error while parsing,
 * end in a fixed error toast.
 */
package app.ui.callback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import com.lormedex.ydn.ui.fragment.AreaCommonFragment;

public class AddressChangeHttpListener implements OnHttpListener {
    public final AreaCommonFragment fragment;

    public AddressChangeHttpListener(AreaCommonFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFail(Exception e) {
        Logger.d(e.getMessage());
        fragment.toast("当前网络不可用,请检查您的网络连接");
    }

    @Override
    public void onSucceed(Object result) {
        try {
            Logger.d(result.toString());
            JSONObject object = JSON.parseObject(result.toString());
            // A reply without "code" unboxes null here and throws, so the catch below shows the
            // "network error, try again later" toast instead.
            int code = object.getInteger("code");
            if (code == 0) {
                fragment.toast("已更改地址");
            } else {
                String msg = object.getString("msg");
                fragment.toast(msg);
                Logger.d(msg);
            }
        } catch (Exception e) {
            fragment.toast("网络出现异常，请稍后再试");
            e.printStackTrace();
        }
    }


}
