/*
 * Parses the redeem reply with fastjson. Code 0 shows a fixed success toast and any other code
 * shows the server's msg. A reply that cannot be parsed is logged and shows the load-error toast.
 */
package app.ui.listener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import com.lormedex.ydn.ui.activity.MineShareActivity;

/**
 * Applies an invite code. The reply code decides the toast; a network failure is only logged.
 */
public class InviteCodeListener implements OnHttpListener {

	private final MineShareActivity activity;

	public InviteCodeListener(MineShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFail(Exception e) {
		Logger.d(e.getMessage());
	}

	@Override
	public void onSucceed(Object o) {

		// Logged before parsing so the raw reply is kept even when parsing throws.
		Logger.d(o.toString());
		try {
			JSONObject jsonObject = JSON.parseObject(o.toString());

			int code = jsonObject.getInteger("code");
			String msg = jsonObject.getString("msg");
			if (code == 0) {
				activity.toast("邀请码存在！兑换成功！");
			} else {
				activity.toast(msg);
			}
		} catch (Exception e) {
			Logger.d("数据加载异常");
			e.printStackTrace();
			activity.toast("数据加载异常");
		}

	}
}
