/*
 * Handles the reply to a request for a new captcha image. On code 0 it closes the current dialog
 * and opens a new one through CaptchaHelper.showDialog with the fresh task id and image, carrying
 * over the phone and onSuccess. Other codes show the server's msg and leave the old dialog open,
 * and failures show fixed toasts.
 */
package com.lormedex.ydn.helper;

import android.content.Context;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.BaseDialog;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;

public class CaptchaRetryListener implements OnHttpListener {
    public final BaseDialog dialog;
    public final Context context;
    public final String phone;
    public final Runnable onSuccess;

    public CaptchaRetryListener(BaseDialog dialog, Context context, String phone, Runnable onSuccess) {
        this.dialog = dialog;
        this.context = context;
        this.phone = phone;
        this.onSuccess = onSuccess;
    }

    @Override
    public void onFail(Exception e) {
        Logger.d(e.getMessage());
        Toast.makeText(context, "网络异常", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSucceed(Object result) {
        try {
            JSONObject json = JSON.parseObject(result.toString());
            if (json.getIntValue("code") == 0) {
                JSONObject data = json.getJSONObject("data");
                String taskId = data.getString("task_id");
                String img = data.getString("image");

                // The dialog is dismissed only after task_id and image were read, so a malformed
                // reply keeps the old dialog on screen.
                dialog.dismiss();

                CaptchaHelper.showDialog(context, phone, taskId, img, onSuccess);
            } else {
                Toast.makeText(context, json.getString("msg"), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Logger.d(e.getMessage());
            Toast.makeText(context, "获取验证码失败", Toast.LENGTH_SHORT).show();
        }
    }
}
