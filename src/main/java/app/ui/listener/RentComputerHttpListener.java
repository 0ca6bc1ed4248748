/*
 * Handles the server reply to a rental-computer request. The msg is toasted for every code; code 0
 * closes the page, and any other code is only logged. A network failure shows a generic connection
 * toast.
 */
package app.ui.listener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import com.lormedex.ydn.ui.activity.RentComputerActivity;

public class RentComputerHttpListener implements OnHttpListener {
	public final RentComputerActivity activity;

	public RentComputerHttpListener(RentComputerActivity activity) {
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
			JSONObject j = JSON.parseObject(result.toString());
			// Without a code field the unboxing throws, which lands in the catch with the
			// load-error toast and leaves the page open.
			int code = j.getInteger("code");
			String msg = j.getString("msg");
			activity.toast(msg);
			if (code == 0) {
				activity.finish();
			} else {
				Logger.d(msg);
			}
		} catch (Exception e) {
			activity.toast("数据加载异常");
			e.printStackTrace();
		}
	}
}
