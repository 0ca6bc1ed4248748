/*
 * Turns a pay-channel choice from a dialog into a payment request. It dismisses the dialog and
 * reads type and buy_id from the JSON result. It then posts the order fields to a pay API chosen
 * by channel, with PayOrderCallback2 handling the reply.
 */
package app.ui.callback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.BaseDialog;
import com.base.https.EasyHttp;
import com.base.https.request.BaseRequest;
import com.base.https.request.PostRequest;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.base.AppConfig;
import com.lormedex.ydn.base.Constant;
import com.lormedex.ydn.helper.HttpCallback;
import com.lormedex.ydn.ui.fragment.AreaLightFragment;

import app.ui.dialog.DialogResultListener;

import java.util.HashMap;

public final class PayChannelListener implements DialogResultListener {

    public final AreaLightFragment fragment;

    public PayChannelListener(AreaLightFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(BaseDialog dialog, String result, int which) {
        if (dialog != null) {
            dialog.dismiss();
        }
        // result must be a JSON object string. Its type is appended to the endpoint path, while
        // buy_id goes in the body.
        JSONObject jsonObject = JSON.parseObject(result);
        String type = jsonObject.getString("type");
        String buyId = jsonObject.getString("buy_id");
        HashMap map = new HashMap<>();
        map.put("payfrom", AppConfig.getPlatform());
        map.put("buy_id", buyId);
        // which serves both as the paytype sent to the server and as the selector for the endpoint
        // below.
        map.put("paytype", which);
        // is_goods is 1 when the fragment's present checkbox is checked, else 0.
        map.put("is_goods", fragment.tv_present_is.isChecked() ? 1 : 0);
        map.put("product_id", fragment.requestCode);
        BaseRequest request = EasyHttp.post(fragment);
        // H5 WeChat pay uses its own endpoint
        String api;
        if (which == Constant.WxPayH5) {
            api = YdnApi.highMenuPayH5;
        } else {
            api = YdnApi.highMenuPay;
        }
        ((PostRequest) ((PostRequest) request.api(api + type)).json(map))
                .request(new HttpCallback<>(new PayOrderCallback2(fragment, which)));
    }
}
