/*
 * Handles the reply to a BOSS membership payment request. Code 0 toasts success and opens the pay
 * success screen, and any other code toasts and logs the server message. A network failure and an
 * unparsable reply each end in their own toast.
 */
package app.ui.listener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import com.lormedex.ydn.ui.activity.BossCenterActivity;
import com.lormedex.ydn.ui.activity.PaySuccessActivity;

public class BossPayListener implements OnHttpListener {

	private final BossCenterActivity activity;

	public BossPayListener(BossCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFail(Exception e) {
		Logger.d(e.getMessage());
		activity.toast("当前网络不可用,请检查您的网络连接");
	}

	@Override
	public void onSucceed(Object o) {
		try {
			Logger.d(o.toString());
			JSONObject jsonObject = JSON.parseObject(o.toString());

			int status = jsonObject.getInteger("code");
			if (status == 0) {
				activity.toast("支付成功");
				PaySuccessActivity.start(activity.getContext(), false);
			} else {
				String msg = jsonObject.getString("msg");
				activity.toast(msg);
				Logger.d(msg);
			}
		} catch (Exception e) {
			activity.toast("数据加载异常");
			e.printStackTrace();
		}
	}
}
