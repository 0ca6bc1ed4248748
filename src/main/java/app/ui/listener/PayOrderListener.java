/*
 * Handles the reply to a game-screen payment order and starts the payment flow that matches the
 * payType chosen at construction. On code 0 the WxPay branch passes the signed fields from data to
 * PayUtils.wxPay. The AliPay branch passes the data's list string to PayUtils.aliPay, and the
 * WxPayH5 branch opens JsWebActivity with the whole data object as JSON text. A payType that
 * matches none of the three does nothing on success. A non-zero code toasts and logs msg, a
 * network failure toasts a connectivity hint, and a parse error toasts a load error.
 */
package app.ui.listener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import com.lormedex.ydn.base.Constant;
import com.lormedex.ydn.helper.transaction.PayUtils;
import com.lormedex.ydn.ui.activity.GamePlayActivity;
import com.lormedex.ydn.ui.activity.JsWebActivity;

public class PayOrderListener implements OnHttpListener<Object> {

	private final GamePlayActivity activity;
	private final int payType;

	public PayOrderListener(GamePlayActivity activity, int payType) {
		this.activity = activity;
		this.payType = payType;
	}

	@Override
	public void onFail(Exception e) {
		Logger.d(e.getMessage());
		//请求网络失败
		activity.toast("当前网络不可用,请检查您的网络连接");
	}

	@Override
	public void onSucceed(Object result) {

		try {
			Logger.d(result.toString());
			JSONObject jsonObject = JSON.parseObject(result.toString());

			int status = jsonObject.getInteger("code");
			if (status == 0) {
				// The branch follows the payType given to the constructor, so the reply's data
				// must carry the fields that type needs.
				if (Constant.WxPay == payType) {
					JSONObject data = jsonObject.getJSONObject("data");
					// The reply key "package" is kept as mPackage and the signature comes from
					// paySign. wxPay takes timestamp, sign, prepayid, partnerid, appid, noncestr
					// and package in that order, which differs from the read order here.
					String mPackage = data.getString("package");
					String appid = data.getString("appid");
					String sign = data.getString("paySign");
					String partnerid = data.getString("partnerid");
					String prepayid = data.getString("prepayid");
					String noncestr = data.getString("noncestr");
					String timestamp = data.getString("timestamp");
					String out_trade_no = data.getString("out_trade_no");

					//调起微信支付
					PayUtils.getInstance().wxPay(activity.getActivity(), timestamp, sign, prepayid, partnerid, appid, noncestr, mPackage);

				} else if (Constant.AliPay == payType) {
					JSONObject data = jsonObject.getJSONObject("data");
					// The list value is passed on unchanged as the order string for aliPay.
					String list = data.getString("list");
					String out_trade_no = data.getString("out_trade_no");

					//调起支付宝支付
					PayUtils.getInstance().aliPay(activity.getActivity(), list);

				} else if (Constant.WxPayH5 == payType) {
					JSONObject data = jsonObject.getJSONObject("data");
					String out_trade_no = data.getString("out_trade_no");

					//微信H5支付
					JsWebActivity.launch(activity.getActivity(), data.toJSONString());
				}

			} else {
				String msg = jsonObject.getString("msg");
				activity.toast(msg);
				Logger.d(msg);
			}
		} catch (Exception e) {
			// Only the toast is shown here; the exception itself is not logged.
			activity.toast("数据加载异常");
		}
	}
}
