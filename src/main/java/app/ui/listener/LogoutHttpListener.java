/*
 * Completes logout after the server confirms it. It clears the stored user token and access code
 * and blanks the matching request headers in the shared HTTP config. It then finishes every open
 * activity and starts the main activity on the home fragment. Nonzero codes and request failures
 * toast a message.
 */
package app.ui.listener;

import com.alibaba.fastjson.JSONObject;
import com.base.https.EasyConfig;
import com.base.https.listener.OnHttpListener;
import com.lormedex.ydn.base.Constant;
import com.lormedex.ydn.helper.ActivityManager;
import com.lormedex.ydn.helper.MMKVUtils;
import com.lormedex.ydn.ui.MainActivity;
import com.lormedex.ydn.ui.activity.SetActivity;
import com.lormedex.ydn.ui.fragment.HomeFragment;

import java.util.HashMap;
import java.util.Map;

import app.util.text.TextHelper;

public class LogoutHttpListener implements OnHttpListener {

    public final SetActivity activity;

    public LogoutHttpListener(SetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSucceed(Object result) {
        JSONObject job = TextHelper.parseJsonObject(result);
        int status = job.getInteger("code");
        String message = job.getString("msg");
        if (status == 0) {
            // Stored credentials are overwritten with empty strings rather than removed.
            MMKVUtils.get().putString(Constant.UserToken, "");
            MMKVUtils.get().putString(Constant.AccessCode, "");
            Map<String, String> headers = new HashMap<>();
            headers.put("AccessToken", "");
            headers.put("AccessCode", "");
            // Blanking the shared headers keeps later requests from carrying the old credentials.
            EasyConfig.getInstance().getHeaders().put("AccessToken", "");
            EasyConfig.getInstance().getHeaders().put("AccessCode", "");
            // All open activities are finished before MainActivity is started, so the home screen
            // opens with the old screens closed.
            ActivityManager.getInstance().finishAllActivities();
            MainActivity.startWithFragment(activity.getContext(), HomeFragment.class);
        } else {
            activity.toast(message);
        }
    }

    @Override
    public void onFail(Exception e) {
        activity.toast(e.getMessage());
    }
}
