/*
 * Handles the server reply to identity verification. Code 0 shows a success toast and closes the
 * page; any other code shows the server's msg. A network failure shows a generic connection toast.
 */
package app.ui.listener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import com.lormedex.ydn.ui.activity.VerifiedActivity;

public class VerifyResultListener implements OnHttpListener {
	public final VerifiedActivity activity;

	public VerifyResultListener(VerifiedActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFail(Exception e) {
		Logger.d(e.getMessage());
		activity.toast("当前网络不可用,请检查您的网络连接");
	}

	@Override
	public void onSucceed(Object result) {
		try {
			Logger.d(result.toString());
			JSONObject object = JSON.parseObject(result.toString());
			// A missing "code" makes getInteger return null and unboxing throw; the catch
			// prints it and shows the generic load-error toast.
			int code = object.getInteger("code");
			String msg = object.getString("msg");
			// Only code 0 finishes the page; on any other code the user stays on it.
			if (code == 0) {
				activity.toast("认证成功");
				activity.finish();
			} else {
				activity.toast(msg);
			}
		} catch (Exception e) {
			e.printStackTrace();
			activity.toast("数据加载异常");
		}
	}
}
