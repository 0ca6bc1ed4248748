/*
 * Handles a token-login reply for RentOrderDetailActivity. On code 0 it stores the returned token
 * and code in MMKV and puts them into EasyConfig's global AccessToken and AccessCode headers. It
 * then finishes all activities through ActivityManager and opens MainActivity on MineFragment.
 * Other codes show the server msg, parse errors show a generic toast, and network failures are
 * only logged.
 */
package app.ui.listener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.https.EasyConfig;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import com.lormedex.ydn.base.Constant;
import com.lormedex.ydn.helper.ActivityManager;
import com.lormedex.ydn.helper.MMKVUtils;
import com.lormedex.ydn.ui.MainActivity;
import com.lormedex.ydn.ui.activity.RentOrderDetailActivity;
import com.lormedex.ydn.ui.fragment.MineFragment;

import java.util.HashMap;

public class TokenLoginListener implements OnHttpListener {
    public final RentOrderDetailActivity activity;

    public TokenLoginListener(RentOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFail(Exception e) {
        Logger.d(e.getMessage());
    }

    @Override
    public void onSucceed(Object result) {
        try {
            JSONObject jsonObject = JSON.parseObject(result.toString());
            int code = jsonObject.getInteger("code");
            String msg = jsonObject.getString("msg");
            if (code == 0) {
                JSONObject dataObject = jsonObject.getJSONObject("data");
                String token = dataObject.getString("token");
                // This code field inside data is the access code, separate from the reply's
                // top-level status code read above.
                String code1 = dataObject.getString("code");
                MMKVUtils.get().putString(Constant.UserToken, token);
                MMKVUtils.get().putString(Constant.AccessCode, code1);
                HashMap headers = new HashMap();
                headers.put("AccessCode", code1);
                headers.put("AccessToken", token);
                // The global headers are set before any screen change, so requests made after
                // MainActivity opens already carry the new credentials.
                EasyConfig.getInstance().getHeaders().put("AccessToken", token);
                EasyConfig.getInstance().getHeaders().put("AccessCode", code1);
                ActivityManager.getInstance().finishAllActivities();
                // The context comes from this activity, which was already asked to finish on the
                // line above.
                MainActivity.startWithFragment(activity.getContext(), MineFragment.class);
            } else {
                activity.toast(msg);
            }
        } catch (Exception e) {
            activity.toast("数据加载异常");
            e.printStackTrace();
        }
    }
}
