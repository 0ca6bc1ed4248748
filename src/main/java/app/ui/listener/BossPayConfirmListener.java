/*
 * Turns a confirmed payment-method choice on the Boss center page into a pay request, with the
 * payment type and the activity's platform as the body, then closes the dialog. The response goes
 * to BossCenterPayHttpListener, which is given the same payType.
 */
package app.ui.listener;

import com.base.BaseDialog;
import com.base.https.EasyHttp;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.base.Constant;
import com.lormedex.ydn.helper.HttpCallback;
import com.lormedex.ydn.ui.activity.BossCenterActivity;

import java.util.HashMap;

import app.ui.dialog.DialogResultListener;

/**
 * Boss中心-支付
 */
public final class BossPayConfirmListener implements DialogResultListener {
	public final BossCenterActivity activity;

	public BossPayConfirmListener(BossCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(BaseDialog dialog, String data, int payType) {
		HashMap<String, Object> params = new HashMap<>();
		params.put("pay_type", payType);
		// the chosen platform is read from the activity at the moment the user confirms.
		params.put("present", activity.platform);
		// WxPayH5 selects the H5 endpoint; every other payType goes to bossPay.
		EasyHttp.post(activity)
				.api(payType == Constant.WxPayH5 ? YdnApi.bossPayH5 : YdnApi.bossPay)
				.json(params)
				.request(new HttpCallback<>(new BossCenterPayHttpListener(activity, payType)));
		// The dialog closes once the request is queued, not when the response arrives.
		if (dialog != null) {
			dialog.dismiss();
		}
	}
}
