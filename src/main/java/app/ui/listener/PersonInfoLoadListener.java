/*
 * Handles a server reply for PersonInfoActivity whose data field is an image source. On code 0,
 * non-empty data is loaded as a circular image into iv_head and passed to updateUserInfo with -100
 * and an empty string. Any other code toasts and logs msg. The wait dialog is hidden on every
 * path: network failure, empty data, exceptions and the normal end of onSucceed.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import com.lormedex.ydn.helper.CoilHelper;
import com.lormedex.ydn.ui.activity.PersonInfoActivity;
import androidx.core.content.ContextCompat;

public class PersonInfoLoadListener implements OnHttpListener {
    public final PersonInfoActivity activity;

    public PersonInfoLoadListener(PersonInfoActivity personInfoActivity) {
        this.activity = personInfoActivity;
    }

    public void onFail(Exception exc) {
        Logger.d(exc.getMessage());
        this.activity.hideDialog();
        this.activity.toast("当前网络不可用,请检查您的网络连接");
    }

    public void onSucceed(Object obj) {
        try {
            Logger.d(obj.toString());
            JSONObject parseObject = JSON.parseObject(obj.toString());
            if (parseObject.getInteger("code").intValue() == 0) {
                String string = parseObject.getString("data");
                // The early return skips the hideDialog after the try, so this call takes its
                // place on the empty-data path.
                if (TextUtils.isEmpty(string)) {
                    this.activity.hideDialog();
                    return;
                }
                // placeholder and error drawables for the round avatar
                CoilHelper.Companion.get().loadImageCircle(this.activity.iv_head, string, ContextCompat.getDrawable(this.activity.getContext(), 2131165537), ContextCompat.getDrawable(this.activity.getContext(), 2131165737));
                this.activity.updateUserInfo(string, -100, "");
            } else {
                String msg = parseObject.getString("msg");
                this.activity.toast(msg);
                Logger.d(msg);
            }
        } catch (Exception e) {
            this.activity.hideDialog();
            this.activity.toast("数据加载异常");
            e.printStackTrace();
        }
        this.activity.hideDialog();
    }
}
