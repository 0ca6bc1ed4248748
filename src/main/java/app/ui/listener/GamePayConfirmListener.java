/*
 * Sends the order for an in-play purchase. It closes the dialog first, reads type and buy_id from
 * the dialog's JSON data, and posts them with the pay type. The response goes to PayOrderListener
 * together with payType.
 */
package app.ui.listener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.BaseDialog;
import com.base.https.EasyHttp;
import com.lormedex.ydn.AppApplication;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.base.Constant;
import com.lormedex.ydn.helper.HttpCallback;
import com.lormedex.ydn.ui.activity.GamePlayActivity;

import java.util.HashMap;

import app.ui.dialog.DialogResultListener;

/**
 * 畅玩-支付
 */
public final class GamePayConfirmListener implements DialogResultListener {
	public final GamePlayActivity activity;

	public GamePayConfirmListener(GamePlayActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(BaseDialog dialog, String data, int payType) {
		if (dialog != null) {
			dialog.dismiss();
		}
		JSONObject object = JSON.parseObject(data);
		HashMap<String, Object> params = new HashMap<>();
		params.put("type", object.getString("type"));
		params.put("buy_id", object.getString("buy_id"));
		params.put("paytype", payType);
		// The chosen path is a String, so + 3 appends the character 3, and a path "a/" becomes
		// "a/3"; WxPayH5 picks payH5, any other type picks pay.
		String api = (payType == Constant.WxPayH5 ? YdnApi.payH5 : YdnApi.pay) + 3;
		// The request is tied to the application instance rather than the activity.
		EasyHttp.post(AppApplication.instance)
				.api(api)
				.json(params)
				.request(new HttpCallback<>(new PayOrderListener(activity, payType)));
	}
}
