/*
 * Reports the result of a region-change request made from an AreaLightFragment. Code 0 shows a
 * fixed success toast. Other codes show and log the server message. Network failures and parse
 * errors each get their own fixed toast.
 */
package app.ui.callback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import com.lormedex.ydn.ui.fragment.AreaLightFragment;

import okhttp3.Call;

/**
 * 函数说明: 更换地区的回调
 */
public class ChangeAddressCallback implements OnHttpListener {

    public final AreaLightFragment fragment;

    public ChangeAddressCallback(AreaLightFragment areaLightFragment) {
        this.fragment = areaLightFragment;
    }

    @Override
    public void onStart(Call call) {
        OnHttpListener.super.onStart(call);
    }

    @Override
    public void onEnd(Call call) {
        OnHttpListener.super.onEnd(call);
    }

    @Override
    public void onFail(Exception e) {
        Logger.d(e.getMessage());
        // The failure text is fixed and does not depend on the exception's kind.
        fragment.toast("当前网络不可用,请检查您的网络连接");
    }

    @Override
    public void onSucceed(Object result) {
        try {
            Logger.d(result.toString());
            JSONObject jsonObject = JSON.parseObject(result.toString());
            int code = jsonObject.getInteger("code");
            // A reply without a code throws on unboxing and falls to the catch, so it is reported
            // as an error, not as a failed change.
            if (code == 0) {
                //更改成功
                fragment.toast("已更改地址");
            } else {
                String msg = jsonObject.getString("msg");
                fragment.toast(msg);
                Logger.d(msg);
            }
        } catch (Exception e) {
            // The exception is printed but not logged through Logger.
            fragment.toast("网络出现异常，请稍后再试");
            e.printStackTrace();
        }
    }

}
