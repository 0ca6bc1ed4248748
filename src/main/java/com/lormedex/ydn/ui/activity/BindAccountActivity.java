/*
 * Lets the user link a QQ or WeChat account to the current account. initData reads the
 * already-bound flags from the launching intent and styles each label either as bound and disabled
 * or as available. Clicking an unbound row sets bindType and starts the matching third-party
 * authorization, whose result arrives in authListener. On success the listener passes the QQ
 * access token or the WeChat authorization code to bindAccount, which posts it with bindType to
 * the bind endpoint. QQ authorization also needs onActivityResult to forward results to qqAuth.
 */
package com.lormedex.ydn.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.base.R;
import com.base.https.EasyHttp;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.base.MActivity;
import com.lormedex.ydn.entity.QQInfoEntity;
import com.lormedex.ydn.helper.HttpCallback;
import com.lormedex.ydn.loginshare.auth.QqAuth;
import com.lormedex.ydn.loginshare.auth.WxAuth;
import com.lormedex.ydn.loginshare.base.AuthApi;
import com.lormedex.ydn.loginshare.base.SocialType;
import com.lormedex.ydn.loginshare.bean.WeiXin;

import androidx.core.content.ContextCompat;

import app.ui.listener.BindAccountCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 绑定QQ、微信
 */
public class BindAccountActivity extends MActivity {
    @BindView(R.id.rl_wechat)
    public RelativeLayout rl_wechat;
    @BindView(R.id.tv_wechat)
    public TextView tv_wechat;
    @BindView(R.id.rl_qq)
    public RelativeLayout rl_qq;
    @BindView(R.id.tv_qq)
    public TextView tv_qq;

    /**
     * Kept only for QQ, because its result comes back through onActivityResult and must be routed
     * to it; it is null until the first QQ click.
     */
    public QqAuth qqAuth;
    /**
     * Set to 1 for QQ and 2 for WeChat in onClick before authorization starts; 0 means no choice
     * was made, and bindAccount then sends nothing.
     */
    public int bindType;
    public boolean wechatBound;
    public boolean qqBound;

    /**
     * Static so listener objects can call it with the activity; the body carries the type and
     * token, and BindAccountCallback handles the reply.
     */
    public static void bindAccount(BindAccountActivity activity, String token) {
        if (activity.bindType == 0) return;
        Map<String, Object> params = new HashMap<>();
        params.put("type", activity.bindType);
        params.put("accesstoken", token);
        EasyHttp.post(activity).api(YdnApi.bindQQWechat).json(params).request(new HttpCallback<>(new BindAccountCallback(activity)));
    }

    @Override
    public int getLayoutId() {
        return 2131427366;
    }

    @Override
    public void initData() {
        setOnClickListener(rl_wechat, rl_qq);

        qqBound = getIntent().getBooleanExtra("isBindQQ", false);
        wechatBound = getIntent().getBooleanExtra("isBindWechat", false);
        if (qqBound) {
            tv_qq.setText("已绑定");
            tv_qq.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_in_fff_out_b6b6b6_radius_30));
            tv_qq.setTextColor(ContextCompat.getColor(getContext(), R.color.CB6B6B6));
            tv_qq.setEnabled(false);
        } else {
            tv_qq.setText("去绑定");
            tv_qq.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_in_fff_out_f0b83d_radius_30));
            tv_qq.setTextColor(ContextCompat.getColor(getContext(), R.color.CF0B83D));
            tv_qq.setEnabled(true);
        }
        if (wechatBound) {
            tv_wechat.setText("已绑定");
            tv_wechat.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_in_fff_out_b6b6b6_radius_30));
            tv_wechat.setTextColor(ContextCompat.getColor(getContext(), R.color.CB6B6B6));
            tv_wechat.setEnabled(false);
        } else {
            tv_wechat.setText("去绑定");
            tv_wechat.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_in_fff_out_f0b83d_radius_30));
            tv_wechat.setTextColor(ContextCompat.getColor(getContext(), R.color.CF0B83D));
            tv_wechat.setEnabled(true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarded before the superclass so the QQ SDK can finish authorization; skipped when no
        // QQ flow was started.
        if (qqAuth != null) qqAuth.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRightClick(View view) {
    }

    @Override
    public void onTitleClick(View view) {
    }

    @Override
    public void onClick(View v) {
        if (v == rl_wechat) {
            // The click listener sits on the row, not on the disabled label, so an already-bound
            // account needs this check.
            if (wechatBound) {
                toast("您已绑定了微信");
                return;
            }

            bindType = 2;
            startAuth(false);
        } else if (v == rl_qq) {
            if (qqBound) {
                toast("您已绑定了QQ");
                return;
            }

            bindType = 1;
            startAuth(true);
        }
    }

    /**
     * 前往授权登录
     *
     * @param qq 是否QQ 否则微信
     */
    public final void startAuth(boolean qq) {
        if (qq) {
            qqAuth = new QqAuth(this, authListener);
            qqAuth.doAuth(false);

        } else {
            new WxAuth(this, authListener).doAuth();
        }
    }

    /**
     * 授权回调
     */
    public AuthApi.OnAuthListener authListener = new AuthApi.OnAuthListener() {
        @Override
        public void onComplete(SocialType socialType, Object data) {
            switch (socialType) {

                case QQ_Auth:
                    try {
                        // The QQ payload is parsed only to check that it is a valid user-info
                        // object; the token that is sent comes from qqAuth, not from the payload.
                        // A parse failure is printed and no bind request is made.
                        QQInfoEntity qqInfoEntity = JSON.toJavaObject(JSON.parseObject(data.toString()), QQInfoEntity.class);
                        if (qqInfoEntity == null) return;
                        String accessToken = qqAuth.getAccessToken();
                        bindAccount(BindAccountActivity.this, accessToken);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                case WEIXIN_Auth:
                    // For WeChat the data is a WeiXin object, and its code is sent in place of a
                    // token.
                    WeiXin weiXin = (WeiXin) data;
                    String code = weiXin.getCode();
                    bindAccount(BindAccountActivity.this, code);
                    break;
            }


        }

        @Override
        public void onError(SocialType socialType, String errMsg) {
            // Errors and cancellations only show a toast; bindType stays set until the next click
            // overwrites it.
            BindAccountActivity.this.toast(String.format("登录失败:%s", errMsg));
        }

        @Override
        public void onCancel(SocialType socialType) {
            BindAccountActivity.this.toast("登录已取消");
        }
    };

}
