/*
 * Starts a game purchase once the pay dialog returns a choice. The dialog's data string is parsed
 * as JSON for product_id and product_type. Diamond payment posts these to buyKu and reports
 * through PayResultHttpListener. Any other pay type adds the platform and pay type and posts to
 * gamePayH5 for Constant.WxPayH5 or to gamePay otherwise, and hands the reply to PayOrderCallback.
 */
package app.ui.callback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.BaseDialog;
import com.base.https.EasyHttp;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.base.AppConfig;
import com.lormedex.ydn.base.Constant;
import com.lormedex.ydn.helper.HttpCallback;
import com.lormedex.ydn.ui.fragment.GameGameFragment;

import java.util.HashMap;

import app.ui.dialog.DialogResultListener;
import app.util.text.TextHelper;

public final class GamePayListener implements DialogResultListener {

    public final GameGameFragment gameFragment;

    public GamePayListener(GameGameFragment gameFragment) {
        this.gameFragment = gameFragment;
    }

    @Override
    public final void onResult(BaseDialog dialog, String data, int payType) {
        JSONObject object = JSON.parseObject(data);
        HashMap map = TextHelper.pairsToMap("product_id", object.getString("product_id"), "product_type",
                object.getString("product_type"));
        // Diamond payment sends only the two product fields, with no platform or pay type.
        if (payType != Constant.DiamondPay) {
            map.put("platform", AppConfig.getPlatform());
            map.put("paytype", payType);
            EasyHttp.post(gameFragment).api(payType == Constant.WxPayH5 ? YdnApi.gamePayH5 : YdnApi.gamePay).json(map)
                    .request(new HttpCallback<>(new PayOrderCallback(gameFragment, payType)));
        } else {
            EasyHttp.post(gameFragment).api(YdnApi.buyKu).json(map)
                    .request(new HttpCallback<>(new PayResultHttpListener(gameFragment)));
        }
    }

}
