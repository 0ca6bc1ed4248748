/*
 * Shows a login dialog that signs in by phone number with either a password or an SMS code. The
 * tabs switch between the two modes and set passwordMode. The login button checks the inputs for
 * the active mode and calls login, which posts them as JSON. On a zero result code, login stores
 * the token, access code and phone, adds the token and access code to the global request headers,
 * and closes the dialog. The send-code button requests an SMS with a StartCountDownRunnable, and
 * the two text links close this dialog and open a PasswordDialog.
 */
package com.lormedex.ydn.widget.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.BaseDialog;
import com.base.R;
import com.base.action.AnimAction;
import com.base.https.EasyConfig;
import com.base.https.EasyHttp;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import com.base.https.request.PostRequest;
import com.base.toast.ToastUtils;
import com.lormedex.ydn.AppApplication;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.base.AppConfig;
import com.lormedex.ydn.base.Constant;
import com.lormedex.ydn.helper.CaptchaHelper;
import com.lormedex.ydn.helper.HttpCallback;
import com.lormedex.ydn.helper.MMKVUtils;
import com.lormedex.ydn.helper.countdown.CountDownTimerSupport;

import java.util.HashMap;

import app.ui.listener.LoginHolder;
import app.ui.dialog.LoginDialogDismissListener;
import app.ui.dialog.StartCountDownRunnable;
import app.ui.dialog.PasswordDialog;
import androidx.core.content.ContextCompat;

public final class LoginDialog {

/**
 * 登录的弹窗
 */
public static final class Builder
    extends BaseDialog.Builder<Builder> {
    public final ImageView closeButton;
    public final AppCompatEditText codeInput;
    public final AppCompatEditText passwordInput;
    public final AppCompatEditText phoneInput;
    public final RelativeLayout codeLoginLayout;
    public final TextView agreementLink;
    public final TextView loginButton;
    public final TextView codeTab;
    public final TextView passwordTab;
    public final TextView privacyLink;
    public final TextView sendCodeButton;
    public CountDownTimerSupport countDownTimer;
    /**
     * Optional. When it is set, a successful login finishes its activity before the session is
     * stored.
     */
    public LoginHolder loginListener;
    // true: password login, false: SMS code login
    public boolean passwordMode = true;

    /**
     * Builds the body from the phone number, the platform and exactly one credential. A non-empty
     * code wins; otherwise the password is sent. For example, login(phone, "", pw) sends
     * phoneNumber, password and platform. The callers in onClick pass an empty string for the
     * credential they do not use.
     */
    public final void login(String phone, String code, String password) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("phoneNumber", phone);

        if (!TextUtils.isEmpty(code)) {
            params.put("code", code);
        } else {
            params.put("password", password);
        }

        params.put("platform", AppConfig.getPlatform());
        // The raw listener receives the response as an object and re-parses its toString() as
        // JSON, so the body's code, msg and data fields are read directly here.
        HttpCallback callback = new HttpCallback<JSONObject>(new OnHttpListener() {
            @Override
            public void onSucceed(Object result) {
                try {
                    JSONObject jsonResult = JSON.parseObject(result.toString());
                    // getInteger returns an Integer, so a missing code field unboxes null and
                    // throws. The catch below turns that into the generic load-error toast.
                    int code = jsonResult.getInteger("code");

                    if (code == 0) {
                        // A missing data object also throws here and ends in the same toast,
                        // before anything is stored.
                        JSONObject data = jsonResult.getJSONObject("data");
                        String token = data.getString("token");
                        data.getString("user_id");
                        String accessCode = data.getString("code");

                        // The activity held by loginListener is finished first; the storage and
                        // header updates below still run in this same call.
                        if (Builder.this.loginListener != null) {
                            Builder.this.getDialog();
                            Builder.this.loginListener.activity.finish();
                        }

                        // The token, access code and phone are persisted through MMKVUtils under
                        // the Constant keys, so the session can be read back later.
                        MMKVUtils.get().putString(Constant.UserToken, token);
                        MMKVUtils.get().putString(Constant.AccessCode, accessCode);
                        MMKVUtils.get().putString(Constant.UserPhone, phone);
                        HashMap headers = new HashMap<>();
                        headers.put("AccessCode", accessCode);
                        headers.put("AccessToken", token);
                        // The token and access code are written into EasyConfig's shared header
                        // map, so requests sent after this point carry AccessToken and AccessCode.
                        EasyConfig.getInstance().getHeaders().put("AccessToken", token);
                        EasyConfig.getInstance().getHeaders().put("AccessCode", accessCode);
                        Builder.this.dismiss();
                    } else {
                        // A non-zero code shows the server's msg text as the toast.
                        ToastUtils.show(jsonResult.getString("msg"));
                    }
                } catch (Exception exception) {
                    ToastUtils.show("数据加载异常");
                    exception.printStackTrace();
                }
            }

            @Override
            public void onFail(Exception exception) {
                // Every failure reaching onFail shows the same network-unavailable toast; the
                // actual exception message only goes to the log.
                Logger.d(exception.getMessage());
                ToastUtils.show("当前网络不可用,请检查您的网络连接");
            }
        });
        // Uses the application instance as the request context and sends the params map serialized
        // as JSON.
        PostRequest postRequest = EasyHttp.post(AppApplication.instance)
            .api(YdnApi.accountLogin)
            .json(params);
        postRequest.request(callback);
    }

    @Override
    public void onClick(View view) {
        Editable phoneText;
        Editable codeText;
        Editable passwordText;

        // Sending a code needs only a non-empty phone number. CaptchaHelper receives the number
        // together with a StartCountDownRunnable that holds this builder.
        if (view == this.sendCodeButton) {
            phoneText = this.phoneInput.getText();

            if (phoneText == null || TextUtils.isEmpty(phoneText)) {
                ToastUtils.show("请输入手机号码");
                return;
            }

            CaptchaHelper.requestSms(this.getContext(), phoneText.toString(), new StartCountDownRunnable(this));
        } else if (view == this.closeButton) {
            this.dismiss();
        } else if (view == this.loginButton) {
            // The phone number is checked first in both modes, then only the field for the current
            // mode. The other credential is passed as an empty string, so login sends the right
            // one.
            phoneText = this.phoneInput.getText();

            if (phoneText == null || TextUtils.isEmpty(phoneText)) {
                ToastUtils.show("请输入手机号码");
                return;
            }

            if (this.passwordMode) {
                passwordText = this.passwordInput.getText();

                if (passwordText == null || TextUtils.isEmpty(passwordText)) {
                    ToastUtils.show("请输入密码");
                    return;
                }

                this.login(phoneText.toString(), "", passwordText.toString());
            } else {
                codeText = this.codeInput.getText();

                if (codeText == null || TextUtils.isEmpty(codeText)) {
                    ToastUtils.show("请输入验证码");
                    return;
                }

                this.login(phoneText.toString(), codeText.toString(), "");
            }
        } else if (view == this.codeTab) {
            // The code tab shows the code layout, hides the password field and agreementLink,
            // bolds itself and dims the password tab. The password tab branch below does the exact
            // reverse.
            this.codeLoginLayout.setVisibility(View.VISIBLE);
            this.passwordInput.setVisibility(View.GONE);
            this.agreementLink.setVisibility(View.GONE);
            this.passwordTab.setTextColor(ContextCompat.getColor(this.getContext(), R.color.CBF1A1A1A));
            this.passwordTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            this.codeTab.setTextColor(ContextCompat.getColor(this.getContext(), R.color.C1A1A1A));
            this.codeTab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            // passwordMode alone decides which field the login button reads, so the visible inputs
            // and this flag must change together.
            this.passwordMode = false;
        } else if (view == this.passwordTab) {
            this.codeLoginLayout.setVisibility(View.GONE);
            this.passwordInput.setVisibility(View.VISIBLE);
            this.agreementLink.setVisibility(View.VISIBLE);
            this.passwordTab.setTextColor(ContextCompat.getColor(this.getContext(), R.color.C1A1A1A));
            this.passwordTab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            this.codeTab.setTextColor(ContextCompat.getColor(this.getContext(), R.color.CBF1A1A1A));
            this.codeTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            this.passwordMode = true;
        } else if (view == this.agreementLink) {
            // Both links close the login dialog before showing a PasswordDialog. The flag is false
            // for agreementLink and true for privacyLink.
            this.dismiss();
            (new PasswordDialog(this.getContext(), false)).show();
        } else if (view == this.privacyLink) {
            this.dismiss();
            (new PasswordDialog(this.getContext(), true)).show();
        }
    }

    public Builder(Context context) {
        super(context);
        this.setContentView(R.layout.login_dialog);
        this.setAnimStyle(AnimAction.ANIM_SCALE);
        this.setGravity(Gravity.CENTER);
        // The back key cannot close it. In this class it is closed by the close button, the two
        // links, or a successful login.
        this.setCancelable(false);
        this.setBackgroundDimAmount(0.5F);
        this.closeButton = (ImageView)this.findViewById(R.id.close_button);
        this.phoneInput = (AppCompatEditText)this.findViewById(R.id.phone_input);
        this.codeInput = (AppCompatEditText)this.findViewById(R.id.code_input);
        this.passwordInput = (AppCompatEditText)this.findViewById(R.id.password_input);
        this.passwordTab = (TextView)this.findViewById(R.id.password_tab);
        this.sendCodeButton = (TextView)this.findViewById(R.id.send_code_button);
        this.loginButton = (TextView)this.findViewById(R.id.login_button);
        this.privacyLink = (TextView)this.findViewById(R.id.privacy_link);
        this.agreementLink = (TextView)this.findViewById(R.id.agreement_link);
        this.codeLoginLayout = (RelativeLayout)this.findViewById(R.id.code_login_layout);
        this.codeTab = (TextView)this.findViewById(R.id.code_tab);
        // Seven of the eleven views get this builder as their click listener. The three inputs and
        // codeLoginLayout are only read, or shown and hidden.
        this.setOnClickListener(
            new View[]{this.closeButton,
            this.loginButton,
            this.sendCodeButton,
            this.passwordTab,
            this.codeTab,
            this.agreementLink,
            this.privacyLink});
        // Every dismissal, whatever caused it, runs LoginDialogDismissListener with this builder.
        this.addOnDismissListener(new LoginDialogDismissListener(this));
    }
}
}
