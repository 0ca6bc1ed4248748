/*
 * Handles the reply to sending a code: code 0 runs onSuccess, if one was given, and any other code
 * shows the server's msg.
 */
package com.lormedex.ydn.helper;

import android.content.Context;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;

public class SendCodeListener implements OnHttpListener {

    public final Runnable onSuccess;
    public final Context context;

    public SendCodeListener(Runnable onSuccess, Context context) {
        this.onSuccess = onSuccess;
        this.context = context;

    }

    @Override
    public void onFail(Exception e) {
        Logger.d(e.getMessage());
        Toast.makeText(context, "网络异常", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSucceed(Object result) {
        try {
            // An unparseable reply, or an exception thrown inside onSuccess, lands in the catch
            // and shows the fixed failure toast without logging.
            JSONObject json = JSON.parseObject(result.toString());
            if (json.getIntValue("code") == 0) {
                // A null onSuccess is allowed; the reply is then only checked.
                if (onSuccess != null) {
                    onSuccess.run();
                }
            } else {
                Toast.makeText(context, json.getString("msg"), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(context, "发送失败", Toast.LENGTH_SHORT).show();
        }
    }
}
