/*
 * Turns a confirmed choice in a BlindBoxActivity dialog into a pay request. It takes buyId from
 * the dialog's JSON result and sends it with the pay type to one of two endpoints.
 * BlindBoxPayListener handles the reply, and the dialog is closed after the request is sent.
 */
package app.ui.listener;

import com.alibaba.fastjson.JSON;
import com.base.BaseDialog;
import com.base.https.EasyHttp;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.base.Constant;
import com.lormedex.ydn.helper.HttpCallback;
import com.lormedex.ydn.ui.activity.BlindBoxActivity;

import java.util.HashMap;

import app.ui.dialog.DialogResultListener;
import app.util.text.TextHelper;

/**
 * 购买盲盒
 *
 */
public final class BlindBoxBuyListener implements DialogResultListener {
    public final BlindBoxActivity activity;


    @Override
    public final void onResult(BaseDialog dialog, String result, int type) {
        HashMap<String, Object> param = TextHelper.pairToMap("buyId", JSON.parseObject(result).getString("buyId"));
        // The type is both sent to the server and used below to pick the endpoint; only
        // Constant.WxPayH5 selects luckyPayH5.
        param.put("type", type);

        String apiPath;

        if (type == Constant.WxPayH5) {
            apiPath = YdnApi.luckyPayH5;
        } else {
            apiPath = YdnApi.luckyPay;
        }
        EasyHttp.post(activity).api(apiPath).json(param).request(new HttpCallback<>(new BlindBoxPayListener(activity, type)));
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public BlindBoxBuyListener(BlindBoxActivity blindBoxActivity) {
        this.activity = blindBoxActivity;
    }
}
