/*
 * Runs when a payment dialog reports its result. It closes the dialog, reads menu_id and
 * product_id from the returned JSON text, adds the chosen pay type as paytype, and posts the map
 * to the bigMemberPay API. The reply goes to a BigMemberPayCallback2 wrapped in HttpCallback,
 * which gets the same activity and pay type.
 */
package app.ui.listener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.BaseDialog;
import com.base.https.EasyHttp;
import com.base.https.request.PostRequest;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.helper.HttpCallback;
import com.lormedex.ydn.ui.activity.BigMemberActivity;

import java.util.HashMap;
import java.util.Objects;

import app.ui.dialog.DialogResultListener;
import app.util.text.TextHelper;

public final class BigMemberPayCallback implements DialogResultListener {
    public final BigMemberActivity activity;

    public BigMemberPayCallback(BigMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(BaseDialog dialog, String data, int payType) {
        BigMemberActivity activity = this.activity;
        Objects.requireNonNull(activity);
        if (dialog != null) {
            dialog.dismiss();
        }
        // data must be JSON text holding menu_id and product_id, because both are read before the
        // request is built.
        JSONObject json = JSON.parseObject(data);
        HashMap pairsToMap = TextHelper.pairsToMap("menu_id", json.getString("menu_id"), "product_id", json.getString("product_id"));
        pairsToMap.put("paytype", payType);
        ((PostRequest) EasyHttp.post(activity).api(YdnApi.bigMemberPay).json(pairsToMap))
                .request(new HttpCallback(new BigMemberPayCallback2(activity, payType)));
    }
}
