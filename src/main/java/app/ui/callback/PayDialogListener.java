/*
 * Turns a payment dialog's choice into an order request for an AreaCommonFragment. The dialog is
 * closed first. The request body is built from the type and buy_id in the dialog's JSON result,
 * the pay type, the fragment's gift checkbox and the game id kept in pendingCode. The body is
 * posted to either the H5 or the regular pay endpoint. The reply goes to a PayOrderListener
 * wrapped in an HttpCallback, which receives the same pay type.
 */
package app.ui.callback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.BaseDialog;
import com.base.https.EasyHttp;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.base.Constant;
import com.lormedex.ydn.helper.HttpCallback;
import com.lormedex.ydn.ui.fragment.AreaCommonFragment;

import java.util.HashMap;

import app.ui.dialog.DialogResultListener;
import app.util.text.TextHelper;

/**
 * 支付窗口回调
 */
public final class PayDialogListener implements DialogResultListener {

    public final AreaCommonFragment fragment;

    public PayDialogListener(AreaCommonFragment areaCommonFragment) {
        this.fragment = areaCommonFragment;
    }

    @Override
    public void onResult(BaseDialog dialog, String result, int payType) {
        // Closing first means the dialog is gone even if building the request throws.
        if (dialog != null) {
            dialog.dismiss();
        }
        // The result must be a JSON object string carrying type and buy_id.
        JSONObject jsonObject = JSON.parseObject(result);
        // Both values are sent as strings, as read from the JSON.
        HashMap param = TextHelper.pairsToMap("type", jsonObject.getString("type"),
                "buy_id", jsonObject.getString("buy_id"));
        // The same payType also chooses the endpoint below and goes to PayOrderListener.
        param.put("paytype", payType);
        // The checkbox is read now, so a change after the dialog closes has no effect on this
        // order.
        param.put("is_goods", fragment.tv_present_is.isChecked() ? 1 : 0);
        // pendingCode is the game id stored by AreaCommonChooseGameCallback. The endpoint gets currentPos +
        // 1 appended, so position 0 calls the path ending in "1".
        param.put("product_id", fragment.pendingCode);
        //微信H5支付使用单独的接口
        EasyHttp.post(fragment)
                .api((payType == Constant.WxPayH5 ? YdnApi.payH5
                        : YdnApi.pay) + (fragment.currentPos + 1))
                .json(param)
                .request(new HttpCallback<>(new PayOrderListener(fragment, payType)));
    }
}
