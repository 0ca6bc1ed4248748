/*
 * Edits the user's nickname. initData fills the field from the "nickName" extra when it is
 * non-empty and wires the clear button and the title bar. The left title action closes the screen,
 * and the right action sends the field's text as "nickname" to YdnApi.editUserInfo, with the reply
 * handled by ReviseNicknameListener.
 */
package com.lormedex.ydn.ui.activity;

import com.lormedex.ydn.R;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;

import com.base.https.EasyHttp;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.base.MActivity;
import com.lormedex.ydn.helper.HttpCallback;
import com.lormedex.ydn.widget.titlbar.TitleBar;

import java.util.HashMap;

import app.ui.listener.ReviseNicknameListener;
import app.ui.titlebar.TitleBarListener;

public class ReviseNicknameActivity extends MActivity {

    @BindView(R.id.et_name)
    public AppCompatEditText et_name;
    @BindView(R.id.ll_end)
    public RelativeLayout ll_end;
    @BindView(R.id.titlebar)
    public TitleBar titlebar;

    /**
     * Starting value from the intent; the field is left empty when this is null or empty.
     */
    public String nickName;

    @Override
    public int getLayoutId() {
        return 2131427419;
    }

    @Override
    public void initData() {
        nickName = getIntent().getStringExtra("nickName");
        setOnClickListener(ll_end);
        if (!TextUtils.isEmpty(nickName)) {
            et_name.setText(nickName);
        }

        titlebar.setOnTitleBarListener(new TitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                Editable text = et_name.getText();
                // Only an empty field is rejected; any other text, spaces included, is sent as
                // typed.
                if (text == null || TextUtils.isEmpty(text)) {
                    toast("请输入昵称");
                    return;
                }
                submit(text.toString());
            }
        });
    }

    /**
     * Builds a one-entry JSON body; the outcome is left entirely to ReviseNicknameListener.
     */
    private void submit(String text) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("nickname", text);
        EasyHttp.post(this)
                .api(YdnApi.editUserInfo)
                .json(params)
                .request(new HttpCallback<>(new ReviseNicknameListener(this)));
    }

    @Override
    public void onClick(View v) {
        if (v == ll_end) {
            // Clears the field without submitting anything.
            et_name.setText("");
        }
    }

    /**
     * Left empty; title bar clicks are handled by the listener set in initData.
     */
    @Override
    public void onRightClick(View view) {

    }

    @Override
    public void onTitleClick(View view) {

    }
}
