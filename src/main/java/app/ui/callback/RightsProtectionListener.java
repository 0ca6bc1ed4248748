/*
 * Handles the reply to a rights-protection request. When the JSON body has code 0 it reloads the
 * fragment's list with loadList(1); otherwise it shows the server message. Parse errors and
 * failures also end in a toast.
 */
package app.ui.callback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import com.lormedex.ydn.ui.fragment.RightsProtectionFragment;

public class RightsProtectionListener implements OnHttpListener {
    public final RightsProtectionFragment fragment;

    public RightsProtectionListener(RightsProtectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSucceed(Object result) {
        Logger.d(result.toString());
        try {
            JSONObject jsonObject = JSON.parseObject(result.toString());
            int code = jsonObject.getInteger("code");
            String msg = jsonObject.getString("msg");
            // Code 0 is success; the list is reloaded from argument 1 rather than updated in
            // place.
            if (code == 0) {
                //请求成功
                fragment.loadList(1);
            } else {
                fragment.toast(msg);
            }
        } catch (Exception ex) {
            fragment.toast("数据加载异常");
            ex.printStackTrace();
        }
    }

    @Override
    public void onFail(Exception e) {
        // Unlike the success path, a failure shows the raw exception message.
        fragment.toast(e.getMessage());
    }
}
