/*
 * Loads the membership purchase data for the area fragment. On code 0 the reply's "data" object is
 * mapped to a MemberBuyEntity and passed to the fragment's static bindMemberData. Other codes
 * toast and log the server's "msg". A network failure toasts that the network is unavailable.
 */
package app.ui.callback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import com.lormedex.ydn.entity.MemberBuyEntity;
import com.lormedex.ydn.ui.fragment.AreaCommonFragment;

public class AreaCommonHttpListener implements OnHttpListener {

    public final AreaCommonFragment fragment;

    public AreaCommonHttpListener(AreaCommonFragment fragment) {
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
            // A missing "code", or any exception from parsing, mapping or binding, lands in the
            // catch, which toasts a data-loading error.
            int code = object.getInteger("code");
            if (code == 0) {
                JSONObject jo = object.getJSONObject("data");
                MemberBuyEntity entity = JSON.toJavaObject(jo, MemberBuyEntity.class);
                AreaCommonFragment.bindMemberData(fragment, entity);
            } else {
                String msg = object.getString("msg");
                fragment.toast(msg);
                Logger.d(msg);
            }
        } catch (Exception e) {
            fragment.toast("数据加载异常");
            e.printStackTrace();
        }
    }


}
