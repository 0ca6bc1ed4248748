/*
 * Handles the server reply after a post is submitted. With code 0, data.title and data.msg decide
 * the outcome. An empty msg shows the title as a toast and closes the screen. Other codes show the
 * server msg, and parse errors show a generic toast.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import com.lormedex.ydn.ui.activity.PostPostsActivity;

import app.ui.dialog.SimpleConfirmDialog;

public class PostPostsListener implements OnHttpListener{


    public final PostPostsActivity activity;

    public PostPostsListener(PostPostsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFail(Exception e) {

        // A network failure shows the exception message and keeps the screen open.
        activity.toast(e.getMessage());

    }

    @Override
    public void onSucceed(Object result) {
        Logger.d(result.toString());
        try {
            JSONObject jsonObject = JSON.parseObject(result.toString());
            int code = jsonObject.getInteger("code");
            String msg = jsonObject.getString("msg");
            if (code == 0) {
                JSONObject data = jsonObject.getJSONObject("data");
                // This msg is nested inside data and is separate from the top-level msg read
                // above.
                String msgContent = data.getString("msg");
                String title = data.getString("title");

                // Empty or null content means a simple success, so the title alone is enough and
                // the screen closes.
                if (TextUtils.isEmpty(msgContent)) {
                    activity.toast(title);
                    activity.finish();
                } else {
                    // Otherwise the title and message go in a dialog, and this listener is handed
                    // to DialogCancelListener.
                    SimpleConfirmDialog dialog = new SimpleConfirmDialog(activity.getContext(), title, msgContent);
                    dialog.listener = new DialogCancelListener(this);
                    dialog.show();
                }

            } else {
                // A non-zero code keeps the screen open so the post can be tried again.
                activity.toast(msg);
            }

        } catch (Exception e) {
            activity.toast("数据加载异常");
            e.printStackTrace();
        }
    }
}
