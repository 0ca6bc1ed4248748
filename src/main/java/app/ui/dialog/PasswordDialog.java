/*
 * Centered dialog that sets or resets a password after the phone number is confirmed with an SMS
 * code. The send-code button checks the phone field and asks CaptchaHelper for a code, passing a
 * CountdownStarter built on this dialog. Confirm checks that all four fields are filled and that
 * both passwords match. It then posts the phone, code, password, repeated password and platform as
 * JSON to one of two endpoints and hands the reply to LoginHttpListener. A
 * CountdownDismissListener for this dialog is added when it is built.
 */
package app.ui.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.base.BaseDialog;
import com.base.R;
import com.base.action.AnimAction;
import com.base.https.EasyHttp;
import com.base.toast.ToastUtils;
import com.lormedex.ydn.AppApplication;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.base.AppConfig;
import com.lormedex.ydn.helper.CaptchaHelper;
import com.lormedex.ydn.helper.HttpCallback;
import com.lormedex.ydn.helper.countdown.CountDownTimerSupport;

import java.util.HashMap;

import app.util.text.TextHelper;

/**
 * 密码设置对话框
 */
public final class PasswordDialog extends BaseDialog.Builder<PasswordDialog> {

    public final ImageView closeView;

    public final AppCompatEditText phoneInput;
    public final AppCompatEditText codeInput;
    public final AppCompatEditText passwordInput;
    public final AppCompatEditText repeatPasswordInput;

    public final TextView confirmView;
    public final TextView sendCodeView;
    public final TextView submitView;

    public CountDownTimerSupport countDownTimer;

    /**
     * Picks both the button texts and the endpoint: true posts to accountLogin, false posts to
     * resetPwd.
     */
    public boolean isAccountLogin;

    public PasswordDialog(Context context, boolean accountLogin) {
        super(context);
        setContentView(2131427658);
        setAnimStyle(AnimAction.ANIM_SCALE);
        setGravity(Gravity.CENTER);
        // Not cancelable, so back presses do not close it; the close view calls dismiss.
        setCancelable(false);
        setBackgroundDimAmount(0.5f);

        this.isAccountLogin = accountLogin;

        closeView = findViewById(R.id.iv_password_close);
        phoneInput = findViewById(R.id.et_password_phone);
        codeInput = findViewById(R.id.et_password_code);
        passwordInput = findViewById(R.id.et_password_input);
        repeatPasswordInput = findViewById(R.id.et_password_repeat);

        confirmView = findViewById(R.id.tv_password_confirm);
        sendCodeView = findViewById(R.id.tv_password_getCode);
        submitView = findViewById(R.id.tv_password_submit);

        if (isAccountLogin) {
            submitView.setText(getString(2131755254));
            confirmView.setText(getString(2131755254));

        } else {
            submitView.setText(getString(2131755255));
            confirmView.setText("确定");
        }

        // Only close, confirm and send-code are routed to onClick.
        setOnClickListener(closeView, confirmView, sendCodeView);

        addOnDismissListener(new CountdownDismissListener(this));
    }

    @Override
    public void onClick(View v) {
        if (v == sendCodeView) {
            Editable phoneInputText = phoneInput.getText();
            // A code is requested only for a non-empty phone field; the format of the number is
            // not checked.
            if (phoneInputText == null || TextUtils.isEmpty(phoneInputText)) {
                ToastUtils.show("请输入手机号码");
                return;
            }
            CaptchaHelper.requestSms(getContext(),
                    phoneInputText.toString(),
                    new CountdownStarter(this));
        } else if (v == closeView) {
            dismiss();
        } else if (v == confirmView) {
            Editable phoneInput = this.phoneInput.getText();
            if (phoneInput == null || TextUtils.isEmpty(phoneInput)) {
                ToastUtils.show("请输入手机号码");
                return;
            }

            Editable codeInput = this.codeInput.getText();
            if (codeInput == null || TextUtils.isEmpty(codeInput)) {
                ToastUtils.show("请输入验证码");
                return;
            }

            Editable passwordInput = this.passwordInput.getText();
            if (passwordInput == null || TextUtils.isEmpty(passwordInput)) {
                ToastUtils.show("请输入密码");
                return;
            }

            Editable repeatPasswordInput = this.repeatPasswordInput.getText();
            if (repeatPasswordInput == null || TextUtils.isEmpty(repeatPasswordInput)) {
                ToastUtils.show("请再次输入密码");
                return;
            }

            // The passwords are compared as strings, so identical text matches even though the two
            // Editable objects differ.
            if (!passwordInput.toString().equals(repeatPasswordInput.toString())) {
                ToastUtils.show("输入的密码不一致，请重新输入");
                return;
            }

            String phone = phoneInput.toString();
            String code = codeInput.toString();
            String password = passwordInput.toString();

            // Both password and rpassword carry the same value, since the repeated entry was just
            // checked to match.
            HashMap requestParam = TextHelper.pairsToMap("phoneNumber", phone,
                   "code", code);
            requestParam.put("password", password);
            requestParam.put("rpassword", password);
            requestParam.put("platform", AppConfig.getPlatform());

            // LoginHttpListener gets this dialog and the phone number that was entered.
            EasyHttp.post(AppApplication.instance)
                    .api(isAccountLogin ? YdnApi.accountLogin : YdnApi.resetPwd)
                    .json(requestParam)
                    .request(new HttpCallback<>(new LoginHttpListener(this, phone)));
        }
    }
}
