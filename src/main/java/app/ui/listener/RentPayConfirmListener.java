/*
 * Builds the rental payment request from the confirmed dialog: type, id and num come from its JSON
 * data, and pay_type from the chosen method. The response goes to PayResultListener along with
 * payType, and the dialog closes once the request is queued.
 */
package app.ui.listener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.BaseDialog;
import com.base.https.EasyHttp;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.base.Constant;
import com.lormedex.ydn.helper.HttpCallback;
import com.lormedex.ydn.ui.activity.RentSureOrderActivity;

import java.util.HashMap;

import app.ui.dialog.DialogResultListener;

/**
 * 租借-商品支付
 */
public final class RentPayConfirmListener implements DialogResultListener {
	public final RentSureOrderActivity activity;

	public RentPayConfirmListener(RentSureOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(BaseDialog dialog, String data, int payType) {
		JSONObject object = JSON.parseObject(data);
		String type = object.getString("type");
		String id = object.getString("id");
		// Values are read as strings, so a numeric num of 2 is sent as "2".
		String num = object.getString("num");
		HashMap<String, Object> params = new HashMap<>();
		params.put("type", type);
		params.put("pay_type", payType);
		params.put("id", id);
		params.put("num", num);
		// WxPayH5 routes to rentPayH5, and any other type routes to rentPay.
		EasyHttp.post(activity)
				.api(payType == Constant.WxPayH5 ? YdnApi.rentPayH5 : YdnApi.rentPay)
				.json(params)
				.request(new HttpCallback<>(new PayResultListener(activity, payType)));
		if (dialog != null) {
			dialog.dismiss();
		}
	}
}
