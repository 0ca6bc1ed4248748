/*
 * Collects a feedback report from five text fields plus the device manufacturer and model, and
 * posts it as JSON to YdnApi.feedback when the title bar's right button is pressed. initData does
 * all the setup: it fills tv_phone with the device text, attaches a character counter to the
 * description field and installs the title bar listener. The left button closes the screen, and
 * FeedbackCallback, given this activity, handles the response.
 */
package com.lormedex.ydn.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;

import com.base.https.EasyHttp;
import com.lormedex.ydn.R;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.base.MActivity;
import com.lormedex.ydn.helper.HttpCallback;
import com.lormedex.ydn.helper.Utils;
import com.lormedex.ydn.widget.titlbar.TitleBar;

import java.util.HashMap;

import app.ui.listener.FeedbackCallback;
import app.ui.titlebar.TitleBarListener;

public class FeedbackActivity extends MActivity {

    @BindView(R.id.titlebar)
    public TitleBar titlebar;
    @BindView(R.id.et_account)
    public AppCompatEditText et_account;
    @BindView(R.id.et_time)
    public AppCompatEditText et_time;
    @BindView(R.id.et_game_name)
    public AppCompatEditText et_game_name;
    @BindView(R.id.et_des)
    public AppCompatEditText et_des;
    @BindView(R.id.et_connect)
    public AppCompatEditText et_connect;
    @BindView(R.id.tv_phone)
    public TextView tv_phone;
    @BindView(R.id.tv_num)
    public TextView tv_num;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void onRightClick(View view) {

    }

    @Override
    public void onTitleClick(View view) {

    }

    @Override
    public void initData() {
        String deviceManufacture = Utils.getDeviceManufacture();
        String deviceModel = Utils.getDeviceModel();
        // tv_phone's text is read back later and sent as phone_model, so the text shown is exactly
        // what gets reported.
        tv_phone.setText(deviceManufacture+" "+deviceModel);
        et_des.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: typing 15 characters shows 15/200, and clearing the field shows 0/200;
                // the watcher only displays the count.
                if (s != null && !TextUtils.isEmpty(s)) {
                    tv_num.setText(s.length() + "/200");
                } else {
                    tv_num.setText( "0/200");
                }
            }
        });

        titlebar.setTitleBarListener(new TitleBarListener() {
            @Override
            public void onLeftClick(View leftView) {
                finish();

            }

            @Override
            public void onRightClick(View rightView) {
                // Fields are checked in screen order; the first empty one gets its own toast and
                // the request is not sent, so at most one message appears per press.
                Editable text = et_account.getText();
                if (text == null || TextUtils.isEmpty(text)) {
                    toast("请填写问题账号，方便我们给您提供帮助");
                    return;
                }
                Editable text1 = et_time.getText();
                if (text1 == null || TextUtils.isEmpty(text1)) {
                    toast("请填写问题的具体时间 如 2020-08-08 15:05:08");
                    return;
                }

                Editable text2 = et_game_name.getText();
                if (text2 == null || TextUtils.isEmpty(text2)) {
                    toast("请填写游戏名，不是游戏问题填“无”");
                    return;
                }


                Editable text3 = et_des.getText();
                if (text3 == null || TextUtils.isEmpty(text3)) {
                    toast("请描述问题详情");
                    return;
                }

                Editable text4 = et_connect.getText();
                if (text4 == null || TextUtils.isEmpty(text4)) {
                    toast("请输入QQ或者手机号等，方便我们与您联系");
                    return;
                }

                // All five checks passed above, so none of these Editables is null here.
                String account = text.toString();
                String problem_time = text1.toString();
                String problem_game = text2.toString();
                String problem_content = text3.toString();
                String phoneModel = tv_phone.getText().toString();
                String contact = text4.toString();

                HashMap<String, Object> params = new HashMap<>();
                params.put("account", account);
                params.put("problem_time", problem_time);
                params.put("problem_game",problem_game);
                params.put("problem_content",problem_content);
                params.put("phone_model",phoneModel);
                params.put("contact",contact);

                // The request is tied to this activity, and the HttpCallback wraps
                // FeedbackCallback, which handles the server's reply.
                EasyHttp.post(FeedbackActivity.this)
                        .api(YdnApi.feedback)
                        .json(params)
                        .request(new HttpCallback<>(new FeedbackCallback(FeedbackActivity.this)));
            }

            @Override
            public void onTitleClick(View titleView) {

            }
        });
    }
}
