/*
 * Runs a two-step phone check. A call with a null captcha asks the server for a captcha for the
 * phone. A later call with the user's answer sends it, together with taskId, to the SMS path for
 * that phone. Each step posts JSON through EasyHttp, bound to the context's lifecycle. The reply
 * goes to a listener that is given onSuccess, so the success action is passed along instead of
 * being run here.
 */
package app.captcha;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.base.BaseDialog;
import com.base.https.EasyHttp;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.helper.CaptchaAnswerMap;
import com.lormedex.ydn.helper.CaptchaPhoneMap;
import com.lormedex.ydn.helper.CaptchaRetryListener;
import com.lormedex.ydn.helper.SendCodeListener;
import com.lormedex.ydn.helper.HttpCallback;

import androidx.lifecycle.LifecycleOwner;

public final class CaptchaVerifier {
    /**
     * Also used as the LifecycleOwner for both requests, so it must be an activity or
     * fragment-like owner.
     */
    public final Context context;
    public final String phone;
    public final Runnable onSuccess;
    /**
     * Identifies the captcha task the answer belongs to; it is sent only with the answer, never
     * with the first request.
     */
    public final String taskId;

    public CaptchaVerifier(Context context, String phone, Runnable onSuccess, String taskId) {
        this.context = context;
        this.phone = phone;
        this.onSuccess = onSuccess;
        this.taskId = taskId;
    }

    /**
     * A null captcha starts the flow with a createCaptcha request for the phone. A non-null one
     * submits the entered code. context must also be castable to LifecycleOwner, or the casts below throw.
     */
    public final void verifyCaptcha(BaseDialog dialog, String captcha) {
        if (captcha == null) {
            EasyHttp.post((LifecycleOwner) context).api(YdnApi.createCaptcha).json(new CaptchaPhoneMap(phone))
                    .request(new HttpCallback<>(new CaptchaRetryListener(dialog, context, phone, onSuccess)));
        } else {
            // An empty answer ("" rather than null) keeps the dialog open, shows a short toast and
            // sends nothing.
            if (TextUtils.isEmpty(captcha)) {
                Toast.makeText(context, "请输入验证码", Toast.LENGTH_SHORT).show();
                return;
            }

            // The dialog is dismissed before the request goes out, so a failed send does not bring
            // it back here.
            dialog.dismiss();

            // The phone is appended straight to the sendSms path, so the phone string must already
            // be URL-safe.
            EasyHttp.post((LifecycleOwner) context).api(YdnApi.sendSms + phone).json(new CaptchaAnswerMap(taskId, captcha))
                    .request(new HttpCallback<>(new SendCodeListener(onSuccess, context)));
        }
    }
}
