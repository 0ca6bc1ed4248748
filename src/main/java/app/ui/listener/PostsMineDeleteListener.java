/*
 * Handles the server reply to deleting one of the user's posts. Code 0 removes the item at the
 * position captured when the listener was built; any other code toasts the server's msg. A network
 * failure toasts the exception's message.
 */
package app.ui.listener;

import android.annotation.SuppressLint;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.https.listener.OnHttpListener;
import com.lormedex.ydn.ui.activity.PostsMineActivity;

public class PostsMineDeleteListener implements OnHttpListener {
    public final PostsMineActivity activity;
    public final int position;

    public PostsMineDeleteListener(PostsMineActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onFail(Exception e) {
        activity.toast(e.getMessage());
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onSucceed(Object result) {
        JSONObject object = JSON.parseObject(result.toString());
        int code = object.getIntValue("code");
        String message = object.getString("msg");
        if (code == 0) {
            // The position is fixed at construction, so it must still match the adapter's index
            // when the reply arrives.
            activity.postsAdapter.removeItem(position);
        } else {
            activity.toast(message);
        }
    }
}
