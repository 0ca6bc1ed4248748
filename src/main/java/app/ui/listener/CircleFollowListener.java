package app.ui.listener;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.base.https.listener.OnHttpListener;
import com.lormedex.ydn.ui.activity.CircleActivity;

import app.ui.dialog.SimpleConfirmDialog;
import app.util.text.TextHelper;

/**
 * Applies a follow-toggle result in CircleActivity, keeping followState and the button label in
 * step.
 */
public class CircleFollowListener implements OnHttpListener {
    public final CircleActivity activity;

    public CircleFollowListener(CircleActivity circleActivity) {
        this.activity = circleActivity;
    }

    public void onFail(Exception exc) {
        this.activity.toast(exc.getMessage());
    }

    @SuppressLint({"SetTextI18n"})
    public void onSucceed(Object obj) {
        JSONObject parseJsonObject = TextHelper.parseJsonObject(obj);
        int intValue = parseJsonObject.getIntValue("code");
        String string = parseJsonObject.getString("msg");
        if (intValue == 0) {
            JSONObject jSONObject = parseJsonObject.getJSONObject("data");
            String string2 = jSONObject.getString("title");
            String string3 = jSONObject.getString("msg");
            // true means now following: followState 1 and "已关注". false means not following: 0 and
            // "关注". A missing data or status throws.
            if (jSONObject.getBoolean("status").booleanValue()) {
                // A non-empty message gets a confirm dialog; otherwise only the title is toasted.
                if (!TextUtils.isEmpty(string3)) {
                    SimpleConfirmDialog simpleConfirmDialog = new SimpleConfirmDialog(this.activity.getContext(), string2, string3);
                    simpleConfirmDialog.listener = DismissDialogListener.INSTANCE;
                    simpleConfirmDialog.show();
                } else {
                    this.activity.toast(string2);
                }
                this.activity.followState = 1;
                this.activity.tv_focus.setText("已关注");
                return;
            }
            this.activity.toast(string2);
            this.activity.followState = 0;
            this.activity.tv_focus.setText("关注");
            return;
        }
        // A non-zero code shows msg and leaves the follow state unchanged.
        this.activity.toast(string);
    }
}
