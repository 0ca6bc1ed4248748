/*
 * Applies the server's answer to a follow request on CircleActivity. On code 0, the data object's
 * status decides the new state. When it is true, followState becomes 1 and the button reads
 * followed. When it is false, the title is toasted, followState goes back to 0 and the button
 * reads follow. Any other code only toasts the top-level msg.
 */
package app.ui.listener;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.base.https.listener.OnHttpListener;
import com.lormedex.ydn.ui.activity.CircleActivity;

import app.ui.dialog.SimpleConfirmDialog;
import app.util.text.TextHelper;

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
            JSONObject data = parseJsonObject.getJSONObject("data");
            String titleText = data.getString("title");
            String messageText = data.getString("msg");
            if (data.getBoolean("status").booleanValue()) {
                // When data.msg is empty, no dialog is built and only the title is toasted.
                if (!TextUtils.isEmpty(messageText)) {
                    SimpleConfirmDialog simpleConfirmDialog = new SimpleConfirmDialog(this.activity.getContext(), titleText, messageText);
                    simpleConfirmDialog.listener = DismissDialogListener.INSTANCE;
                    simpleConfirmDialog.show();
                } else {
                    this.activity.toast(titleText);
                }
                // The state is set after the dialog or toast, on both branches of the message
                // check.
                this.activity.followState = 1;
                this.activity.tv_focus.setText("已关注");
                return;
            }
            this.activity.toast(titleText);
            this.activity.followState = 0;
            this.activity.tv_focus.setText("关注");
            return;
        }
        this.activity.toast(string);
    }
}
