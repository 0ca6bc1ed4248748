/*
 * Collects a phone number, an SMS code and a password to bind a phone to an account that logged in
 * through a third party. The user token and access code start from the launching intent.
 * loadAuthInfo then prefers the pair held in the global HTTP headers, falls back to the pair
 * stored in MMKV, and writes whichever pair it keeps back into those headers. Tapping the code
 * label requests an SMS; tapping confirm validates the form, refreshes the auth pair and posts the
 * bind request. Any countdown pauses and resumes with the activity.
 */
package com.lormedex.ydn.ui.activity;

import com.lormedex.ydn.R;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;

import com.base.https.EasyConfig;
import com.base.https.EasyHttp;
import com.base.toast.ToastUtils;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.base.Constant;
import com.lormedex.ydn.base.MActivity;
import com.lormedex.ydn.helper.CaptchaHelper;
import com.lormedex.ydn.helper.HttpCallback;
import com.lormedex.ydn.helper.MMKVUtils;
import com.lormedex.ydn.helper.countdown.CountDownTimerSupport;
import com.lormedex.ydn.helper.countdown.TimerState;
import com.lormedex.ydn.widget.RippleView;

import java.util.HashMap;
import java.util.Map;

import app.ui.listener.BindMobileLoginListener;
import app.ui.listener.CountdownStarter;

/**
 * 绑定手机号
 */
public class BindMobileActivity extends MActivity {
    @BindView(R.id.et_mobile)
    public AppCompatEditText et_mobile;
    @BindView(R.id.et_code)
    public AppCompatEditText et_code;
    @BindView(R.id.rv_sure)
    public RippleView rv_sure;
    @BindView(R.id.tv_code)
    public TextView tv_code;
    @BindView(R.id.et_pwd)
    public AppCompatEditText et_pwd;
    @BindView(R.id.et_pwd_a)
    public AppCompatEditText et_pwd_a;

    /**
     * Null until a countdown exists; the lifecycle methods pause, resume or stop it only when it
     * is set.
     */
    public CountDownTimerSupport countDownTimer;
    public String userToken;
    public String accessCode;

    /**
     * Stores the token and code under the extra keys that initData reads. NEW_TASK is added when
     * the context is not an Activity, because starting an activity from such a context requires
     * it.
     */
    public static void start(Context context, String userToken, String accessCode) {
        Intent intent = new Intent(context, BindMobileActivity.class);
        intent.putExtra("userToken", userToken);
        intent.putExtra("accseecode", accessCode);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onDestroy() {
        // Stopping here keeps the countdown from ticking after the screen is destroyed.
        if (countDownTimer != null) {
            countDownTimer.stop();
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return 2131427367;
    }

    @Override
    public void initData() {
        userToken = getIntent().getStringExtra("userToken");
        accessCode = getIntent().getStringExtra("accseecode");

        loadAuthInfo();

        setOnClickListener(rv_sure, tv_code);
    }

    @Override
    public void onRightClick(View view) {
    }

    @Override
    public void onTitleClick(View view) {
    }

    @Override
    public void onClick(View v) {
        // The checks run in form order and stop at the first empty field, so the toast names the
        // first missing input.
        if (v == rv_sure) {//绑定手机号
            Editable mobile = et_mobile.getText();
            if (mobile == null || TextUtils.isEmpty(mobile)) {
                toast("请输入手机号");
                return;
            }

            Editable code = et_code.getText();
            if (code == null || TextUtils.isEmpty(code)) {
                toast("请输入验证码");
                return;
            }

            Editable pwd = et_pwd.getText();
            if (pwd == null || TextUtils.isEmpty(pwd)) {
                toast("请输入密码");
                return;
            }

            Editable pwdA = et_pwd_a.getText();
            if (pwdA == null || TextUtils.isEmpty(pwdA)) {
                toast("请再次输入密码");
                return;
            }

            // Both password entries must match exactly before any request is made.
            if (!pwd.toString().equals(pwdA.toString())) {
                ToastUtils.show("输入的密码不一致，请重新输入");
                return;
            }

            String mobileS = mobile.toString();
            String codeS = code.toString();
            String pwdS = pwd.toString();
            // The auth pair is reloaded just before sending because the headers or stored values
            // may have changed while the screen was open. If either value is still empty, the user
            // is sent back to login and this screen closes.
            loadAuthInfo();
            if (TextUtils.isEmpty(userToken) || TextUtils.isEmpty(accessCode)) {
                toast("登录已失效，请重新使用QQ登录");
                LoginActivity.start(this);
                finish();
                return;
            }

            // The pair goes into the global headers for this request and is also passed in
            // headerMap, together with the phone number, to the listener.
            HashMap<String, Object> headerMap = new HashMap<>();
            headerMap.put("AccessCode", accessCode);
            headerMap.put("AccessToken", userToken);
            EasyConfig.getInstance().getHeaders().put("AccessToken", userToken);
            EasyConfig.getInstance().getHeaders().put("AccessCode", accessCode);

            Map<String, Object> params = new HashMap<>();
            params.put("phoneNumber", mobileS);
            params.put("code", codeS);
            params.put("password", pwdS);
            EasyHttp.post(this).api(YdnApi.bindPhone).json(params).request(new HttpCallback<>(new BindMobileLoginListener(this, mobileS, headerMap)));
        } else if (v == tv_code) {
            Editable mobile = et_mobile.getText();
            if (mobile == null || TextUtils.isEmpty(mobile)) {
                toast("请输入手机号");
                return;
            }
            // Only the phone number is needed for an SMS; CountdownStarter receives this activity
            // and handles the result.
            CaptchaHelper.requestSms(this, mobile.toString(), new CountdownStarter(BindMobileActivity.this));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (countDownTimer != null) countDownTimer.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadAuthInfo();
        // Only a paused countdown is resumed, so a finished or never-started one is left as it is.
        if (countDownTimer != null && countDownTimer.getTimerState() == TimerState.PAUSE) {
            countDownTimer.resume();
        }
    }

    /**
     * Example: if the headers hold both values, they win and nothing is written. If the headers
     * lack the code but MMKV holds both values, the MMKV values replace the fields and are copied
     * into the headers. If both sources are empty, the fields keep their intent values, which are
     * written into the headers when both are non-empty.
     */
    public final void loadAuthInfo() {
        String token = EasyConfig.getInstance().getHeaders().get("AccessToken");
        String code = EasyConfig.getInstance().getHeaders().get("AccessCode");

        if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(code)) {
            userToken = token;
            accessCode = code;
            return;
        }

        token = MMKVUtils.get().getString(Constant.UserToken, "");
        code = MMKVUtils.get().getString(Constant.AccessCode, "");

        if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(code)) {
            userToken = token;
            accessCode = code;
        }

        if (TextUtils.isEmpty(userToken) || TextUtils.isEmpty(accessCode)) return;

        EasyConfig.getInstance().getHeaders().put("AccessToken", userToken);
        EasyConfig.getInstance().getHeaders().put("AccessCode", accessCode);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same keys as the intent extras. On restore, an absent key keeps the
        // current field value, and then loadAuthInfo runs again.
        outState.putString("userToken", userToken);
        outState.putString("accseecode", accessCode);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        userToken = savedInstanceState.getString("userToken", userToken);
        accessCode = savedInstanceState.getString("accseecode", accessCode);
        loadAuthInfo();
    }
}
