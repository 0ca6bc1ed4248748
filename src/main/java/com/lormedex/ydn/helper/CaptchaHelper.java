/*
 * Starts phone verification. requestSms posts the phone number to the captcha endpoint and, when
 * the reply code is zero, shows a dialog with the returned image. That dialog's CaptchaVerifier
 * gets the phone, the task id and the caller's onSuccess. Non-zero codes show the server's msg,
 * while network failures and unreadable replies each log the message and show a fixed toast.
 */
package com.lormedex.ydn.helper;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.https.EasyHttp;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import com.lormedex.ydn.api.YdnApi;

import java.util.HashMap;

import app.captcha.CaptchaVerifier;
import app.ui.dialog.InputConfirmDialog;

public class CaptchaHelper {
    public static void requestSms(Context context, String phone, Runnable onSuccess) {
        // context must be a LifecycleOwner, such as an activity, or this cast throws before any
        // request is sent.
        EasyHttp.post(((LifecycleOwner) context))
          .api(YdnApi.createCaptcha)
          .json(new HashMap<String, Object>() {{
              put("phone", phone);
          }})
          .request(new HttpCallback<>(new OnHttpListener() {

              @Override
              public void onFail(Exception e) {
                  Logger.d(e.getMessage());
                  Toast.makeText(context, "网络异常", Toast.LENGTH_SHORT).show();
              }

              @Override
              public void onSucceed(Object result) {
                  try {
                      // getIntValue reads an absent code as 0, so a reply such as {"msg":"x"}
                      // counts as success; its null data then throws and lands in the catch below,
                      // as does a body that is not JSON.
                      JSONObject json = JSON.parseObject(result.toString());
                      if (json.getIntValue("code") == 0) {
                          JSONObject data = json.getJSONObject("data");
                          String taskId = data.getString("task_id");
                          String img = data.getString("image");

                          showDialog(context, phone, taskId, img, onSuccess);
                      } else {
                          Toast.makeText(context, json.getString("msg"), Toast.LENGTH_SHORT).show();
                      }
                  } catch (Exception e) {
                      Logger.d(e.getMessage());
                      Toast.makeText(context, "获取验证码失败", Toast.LENGTH_SHORT).show();
                  }
              }
          }));
    }

    /**
     * CaptchaRetryListener also calls this to show a fresh image. The task id is handed to
     * CaptchaVerifier, which ties the answer to this image.
     */
    static void showDialog(Context context, String phone, String taskId, String img, Runnable onSuccess) {
        InputConfirmDialog dialog = new InputConfirmDialog(context, img);
        dialog.callback = new CaptchaVerifier(context, phone, onSuccess, taskId);

        dialog.show();
    }
}
