/*
 * Shows the stored phone number and requests an SMS code for it as soon as the screen opens. On
 * confirm, it posts the phone and the entered code as JSON to the destroyAccount endpoint and
 * hands the reply to DestroyAccountListener. The entered code reaches this class only through the
 * input view's onComplete, so code stays null until input is completed.
 */
package com.lormedex.ydn.ui.activity;

import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.base.https.EasyHttp;
import com.base.https.request.PostRequest;
import com.lormedex.ydn.R;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.base.Constant;
import com.lormedex.ydn.base.MActivity;
import com.lormedex.ydn.helper.CaptchaHelper;
import com.lormedex.ydn.helper.HttpCallback;
import com.lormedex.ydn.helper.MMKVUtils;
import com.lormedex.ydn.widget.LastLineSpaceTextView;
import com.lormedex.ydn.widget.RippleView;
import com.lormedex.ydn.widget.verifyview.VerificationCodeView;

import java.util.HashMap;

import app.ui.listener.DestroyAccountListener;
import app.ui.listener.VerifyCodeSentTask;

public class DestroyVerifyCodeActivity extends MActivity {

    @BindView(R.id.rv_sure)
    public RippleView rv_sure;
    @BindView(R.id.rv_cancel)
    public RippleView rv_cancel;
    @BindView(R.id.tv_phone)
    public LastLineSpaceTextView tv_phone;
    @BindView(R.id.v_code)
    public VerificationCodeView v_code;

    public String phone;
    /**
     * Set only by onComplete; its length is checked in onClick rather than here.
     */
    public String code;

    @Override
    public int getLayoutId() {
        return 2131427377;
    }

    @Override
    public void initData() {
        // With no stored phone, the empty default is both displayed and used for the SMS request.
        phone = MMKVUtils.get().getString(Constant.UserPhone, "");
        tv_phone.setText(new StringBuilder("我们将进行绑定手机号短信验证，验证码发送至\n")
                .append(phone)
                .toString());
        setOnClickListener(rv_sure, rv_cancel);
        v_code.onInputListener = new VerificationCodeView.OnInputListener() {
            @Override
            public void onComplete(CharSequence text) {
                code = text.toString();
            }
        };
        // The SMS request is sent each time initData runs, before the user touches anything.
        CaptchaHelper.requestSms(this, phone, new VerifyCodeSentTask(this));
    }

    @Override
    public void onClick(View v) {
        if (v == rv_sure) {
            // Validation order: a null or empty code prompts for input; under six characters is
            // rejected as incomplete. "1234" is rejected, while "123456" or anything longer is
            // sent.
            if (TextUtils.isEmpty(code)) {
                toast("请输入验证码");
            } else if (code.length() < 6) {
                toast("验证码输入不完整,请重新输入");
            } else {
                HashMap<String, Object> params = new HashMap<>();
                params.put("phoneNumber", phone);
                params.put("code", code);
                PostRequest postRequest = EasyHttp.post(this).api(YdnApi.destroyAccount);
                // Both parameters go in a JSON request body rather than as form fields.
                postRequest.json(params);
                postRequest.request(new HttpCallback<>(new DestroyAccountListener(this)));
            }
        } else if (v == rv_cancel) {
            finish();
        }
    }

    @Override
    public void onTitleClick(View v) {

    }

    @Override
    public void onRightClick(View v) {

    }
}
