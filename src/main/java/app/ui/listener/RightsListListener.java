/*
 * Handles the upload reply for a rights protection photo. On code 0 the returned data string is
 * inserted into photoPaths before its last entry, and the image adapter is refreshed with the
 * whole list. Empty data only hides the loading dialog. A non-zero code toasts and logs msg, and a
 * network failure or parse error hides the dialog and toasts a message.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import com.lormedex.ydn.ui.activity.RightsProtectionActivity;

public class RightsListListener implements OnHttpListener {

	private final RightsProtectionActivity activity;

	public RightsListListener(RightsProtectionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFail(Exception e) {
		Logger.d(e.getMessage());
		activity.hideDialog();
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

				String data = jsonObject.getString("data");
				if (TextUtils.isEmpty(data)) {
					activity.hideDialog();
					return;
				}
				// Inserting at size-1 keeps the current last entry at the end: paths [a, tail]
				// become [a, data, tail]. The list needs at least one entry, otherwise the index
				// is -1 and the add throws into the catch below.
				activity.photoPaths.add(activity.photoPaths.size() - 1, data);
				activity.imageAdapter.setData(activity.photoPaths);

			} else {
				String msg = jsonObject.getString("msg");
				activity.toast(msg);
				Logger.d(msg);
			}
		} catch (Exception e) {
			activity.hideDialog();
			activity.toast("数据加载异常");
			e.printStackTrace();
		}
		// Every path that reaches here hides the dialog, including the one through the catch.
		activity.hideDialog();

	}
}
