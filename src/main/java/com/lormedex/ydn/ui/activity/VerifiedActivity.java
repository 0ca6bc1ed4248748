/*
 * Collects a real name and an ID card number and posts them to the YdnApi.setSmrz endpoint for the
 * logged-in member. initData first shows a VerifiedDialog driven by a VerifiedPresenter, then
 * wires the submit button. onClick checks the name before the card number and shows a toast for
 * the first empty field. The HTTP result is passed through HttpCallback to a VerifyResultListener.
 */
package com.lormedex.ydn.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;

import com.base.https.EasyHttp;
import com.lormedex.ydn.R;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.base.Constant;
import com.lormedex.ydn.base.MActivity;
import com.lormedex.ydn.entity.MemberEntity;
import com.lormedex.ydn.helper.HttpCallback;
import com.lormedex.ydn.widget.RippleView;
import com.lormedex.ydn.widget.dialog.VerifiedDialog;

import java.util.HashMap;

import app.ui.listener.VerifiedPresenter;
import app.ui.listener.VerifyResultListener;

public class VerifiedActivity extends MActivity {

    @BindView(R.id.et_name)
    public AppCompatEditText et_name;

    @BindView(R.id.et_identity)
    public AppCompatEditText et_identity;

    @BindView(R.id.rv_submit)
    public RippleView rv_submit;

    public static void start(Context context) {
        Intent intent = new Intent(context, VerifiedActivity.class);
        // A context that is not an Activity has no task to start into, so FLAG_ACTIVITY_NEW_TASK
        // is required. Without it, startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return 2131427426;
    }

    @Override
    public void initData() {
        VerifiedDialog.Builder builder = new VerifiedDialog.Builder(getContext());
        builder.listener = new VerifiedPresenter(this);
        builder.show();
        setOnClickListener(rv_submit);
    }

    @Override
    public void onClick(View v) {
        if (v == rv_submit) {
            Editable nameEdit = et_name.getText();
            if (nameEdit == null || TextUtils.isEmpty(nameEdit)) {
                toast("请输入您的真实姓名");
                return;
            }
            Editable cardEdit = et_identity.getText();
            if (cardEdit == null || TextUtils.isEmpty(cardEdit)) {
                toast("请输入中国大陆身份证号");
                return;
            }
            // If no member is logged in, the click does nothing at all, with no toast.
            MemberEntity memberEntity = Constant.memberEntity;
            if (memberEntity != null) {
                long user_id = memberEntity.getId();
                HashMap<String, String> hashMap = new HashMap<>();
                // The member id is sent with a suffix. For example, id 42 becomes "42-yunplay".
                hashMap.put("user_id", user_id + "-yunplay");
                hashMap.put("card", et_identity.getText().toString());
                hashMap.put("true_name", et_name.getText().toString());
                // The host comes from the ydn.apihost system property and falls back to a fixed
                // default when that property is unset.
                EasyHttp.post(VerifiedActivity.this)
                        .server(System.getProperty("ydn.apihost", "https://api.service.example/"))
                        .api(YdnApi.setSmrz)
                        .json(hashMap)
                        .request(new HttpCallback<>(new VerifyResultListener(this)));
            }
        }

    }

    @Override
    public void onRightClick(View v) {

    }

    @Override
    public void onTitleClick(View v) {

    }
}
