/*
 * Handles the server reply to an account-destruction request. On code 0 it wipes the stored login
 * credentials and the shared request headers, closes every open activity, and restarts the main
 * screen on the home fragment.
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
import com.lormedex.ydn.ui.activity.DestroyVerifyCodeActivity;
import com.lormedex.ydn.ui.fragment.HomeFragment;

import java.util.HashMap;
import java.util.Map;

public class DestroyAccountListener implements OnHttpListener {

    public final DestroyVerifyCodeActivity activity;

    public DestroyAccountListener(DestroyVerifyCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFail(Exception e) {
        // A failed request is logged, and the user only sees a generic network message.
        Logger.d(e.getMessage());
        activity.toast("当前网络不可用,请检查您的网络连接");

    }

    @Override
    public void onSucceed(Object result) {

        try {

            Logger.d(result.toString());

            JSONObject jsonObject= JSON.parseObject(result.toString());

            // A missing code unboxes null and throws, which falls into the catch below.
            int code=jsonObject.getInteger("code");

            String msg=jsonObject.getString("msg");

            if(code==0){

                // Blanks both saved credentials so a later launch does not find a logged-in
                // session.
                MMKVUtils.get().putString(Constant.UserToken,"");

                MMKVUtils.get().putString(Constant.AccessCode,"");

                Map<String,String> headers = new HashMap<>();

                headers.put("AccessToken","");

                headers.put("AccessCode","");

                // The shared EasyConfig headers are blanked too, so requests made after this point
                // no longer carry the old token or access code.
                EasyConfig.getInstance().getHeaders().put("AccessToken","");

                EasyConfig.getInstance().getHeaders().put("AccessCode","");

                // Every activity is finished before the main screen starts, so only the home
                // screen remains afterwards.
                ActivityManager.getInstance().finishAllActivities();

                MainActivity.startWithFragment(activity.getContext(), HomeFragment.class);

            }else{

                activity.toast(msg);

            }


        }catch (Exception e){

            e.printStackTrace();

            activity.toast("数据加载异常");

        }

    }
}
