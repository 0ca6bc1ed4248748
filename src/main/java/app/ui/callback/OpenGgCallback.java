/*
 * Reads open_gg_id from the server for a BigMemberFragment and starts the cloud game connection
 * with it. On code 0 the id is saved as the fragment's clusterId and handed to
 * ConnectHelper.getClusters together with the configured game id. Other codes, failures and parse
 * errors only show toasts.
 */
package app.ui.callback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import com.lormedex.ydn.base.AppConfig;
import com.lormedex.ydn.helper.ConnectHelper;
import com.lormedex.ydn.ui.fragment.BigMemberFragment;

import okhttp3.Call;

/**
 * 函数说明: 获取open_gg_id后连接云游戏的回调
 */
public class OpenGgCallback implements OnHttpListener {

    public final BigMemberFragment fragment;

    public OpenGgCallback(BigMemberFragment bigMemberFragment) {
        this.fragment = bigMemberFragment;
    }

    @Override
    public void onStart(Call call) {
        OnHttpListener.super.onStart(call);
    }

    @Override
    public void onEnd(Call call) {
        OnHttpListener.super.onEnd(call);
    }

    @Override
    public void onFail(Exception e) {
        // The raw exception message is shown to the user.
        fragment.toast(e.getMessage());
    }

    @Override
    public void onSucceed(Object result) {
        try {
            Logger.d(result.toString());
            JSONObject jsonObject = JSON.parseObject(result.toString());
            int code = jsonObject.getInteger("code");
            String msg = jsonObject.getString("msg");

            if (0 == code) {

                JSONObject data = jsonObject.getJSONObject("data");
                // Stored on the fragment before the connect call, so later fragment code can reuse
                // the same id.
                fragment.clusterId = data.getString("open_gg_id");
                // The attached activity is passed rather than the context; the 2L and "ydw"
                // arguments are fixed for every call.
                ConnectHelper.getInstance().getClusters(fragment.getAttachActivity(), AppConfig.getYdwGameId(),
                        2L, fragment.clusterId, "ydw");

            } else {
                // No connection is attempted for non-zero codes.
                fragment.toast(msg);
            }
        } catch (Exception e) {
            fragment.toast("数据加载异常");
            e.printStackTrace();
        }
    }
}
