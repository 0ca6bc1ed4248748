/*
 * Shows one order of an OrderFragment once the server answers. Code 0 parses the data into an
 * OrderDetailEntity and shows it in an AccountInfoDialog. Code 2 instead opens an in-app browser
 * page. Its URL is built from Constant.GongXiangPage, the given path, and the stored user token
 * and access code. Any other code shows the server message.
 */
package app.ui.callback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import com.lormedex.ydn.base.Constant;
import com.lormedex.ydn.entity.OrderDetailEntity;
import com.lormedex.ydn.helper.MMKVUtils;
import com.lormedex.ydn.ui.activity.CommonBrowserActivity;
import com.lormedex.ydn.ui.fragment.OrderFragment;

import okhttp3.Call;

import app.ui.dialog.AccountInfoDialog;

/**
 * 函数说明: 订单详情回调
 */
public class OrderDetailCallback implements OnHttpListener {

    public final OrderFragment fragment;
    /**
     * The order-specific part of the web page URL, used only for code 2.
     */
    public final String path;

    public OrderDetailCallback(OrderFragment orderFragment, String string) {
        this.fragment = orderFragment;
        this.path = string;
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
        fragment.toast(e.getMessage());
    }

    @Override
    public void onSucceed(Object result) {
        Logger.d(result.toString());
        try {
            JSONObject jsonObject = JSON.parseObject(result.toString());
            int code = jsonObject.getInteger("code");
            String msg = jsonObject.getString("msg");
            // The dialog, the browser and the toast are exclusive outcomes chosen only by the
            // reply code.
            if (0 == code) {
                //获取成功
                JSONObject dataObj = jsonObject.getJSONObject("data");
                //返回订单详情，直接弹窗显示
                OrderDetailEntity entity = JSON.toJavaObject(dataObj, OrderDetailEntity.class);
                // The dialog is built from the fragment's context, so the fragment must still be
                // attached when the reply arrives.
                new AccountInfoDialog(fragment.getContext(), entity).show();

            } else if (2 == code) {
                //跳转页面查看
                String token = MMKVUtils.get().getString(Constant.UserToken);
                // Both values come from the MMKVUtils store, read at reply time rather than when
                // the request was made.
                String mac_code = MMKVUtils.get().getString(Constant.AccessCode);
                // The path is joined directly between the page constant and the "&token=" and
                // "&code=" parameters, with no encoding.
                CommonBrowserActivity.start(fragment.getContext(), "订单详情",
                        Constant.GongXiangPage + path + "&token=" + token + "&code=" + mac_code);

            } else {
                // Codes other than 0 and 2 show the server message.
                fragment.toast(msg);
            }
        } catch (Exception e) {
            fragment.toast("数据加载异常");
            e.printStackTrace();
        }
    }
}
