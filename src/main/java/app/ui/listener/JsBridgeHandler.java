/*
 * Dispatches calls from the web page by the funName field of the JSON message: toasts, closing,
 * back navigation, handing over orderData, and returning a payment state. Any exception ends in an
 * error toast with its message.
 */
package app.ui.listener;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import com.smallbuer.jsbridge.core.BridgeHandler;
import com.smallbuer.jsbridge.core.CallBackFunction;
import com.lormedex.ydn.ui.activity.JsWebActivity;

public class JsBridgeHandler extends BridgeHandler {

	public final JsWebActivity activity;

	public JsBridgeHandler(JsWebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handler(Context context, String data, CallBackFunction function) {
		try {
			JSONObject j = JSON.parseObject(data);
			String methodName = j.getString("funName");
			// An empty name returns silently; a missing one is null here, and the call throws into
			// the catch.
			if (methodName.isEmpty()) {
				return;
			}
			if (methodName.equals("funHello")) {
				activity.toast(data);
				function.onCallBack("Hello from Native");
			}
			if (methodName.equals("funToast")) { // 弹出提示
				activity.toast(data);
			}
			if (methodName.equals("funExit")) { // 关闭页面
				activity.finish();
			}
			if (methodName.equals("funBack")) { // Web页面能回退则回退，否则关闭Activity
				if (activity.webView.canGoBack()) {
					activity.webView.goBack();
				} else {
					activity.finish();
				}
			}
			if (methodName.equals("payInfo")) { // 获取订单信息
				function.onCallBack(activity.orderData);
			}
			if (methodName.equals("payResult")) { // 支付结果回调
				// A missing state also throws into the catch, so no result is set and the page
				// stays open.
				int state = j.getInteger("state");
				Intent intent = new Intent();
				intent.putExtra("state", state);
				// The state goes back as an int extra under "state" with RESULT_OK, then the page
				// closes.
				activity.setResult(Activity.RESULT_OK, intent);
				activity.finish();
			}
		} catch (Exception e) {
			activity.toast("Js 数据解析异常" + e.getMessage());
		}
	}
}
