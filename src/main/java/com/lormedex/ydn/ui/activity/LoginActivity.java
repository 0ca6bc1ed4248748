/*
 * Runs the login screen: a main login button that goes through GYManager, QQ and WeChat
 * authorisation, and a dialog of other login options, all four blocked until the agreement radio
 * button is checked. On setup, initData either asks for consent through ReadPhoneDialog or, once
 * consent is stored, checks or requests READ_PHONE_NUMBERS; only a grant leads to
 * registerNetworkReceiver, whose receiver calls GYManager's init when a network is available. QQ
 * and WeChat results arrive in authListener, which sends HTTP requests through EasyHttp. The
 * static helpers requestQqUnionId, submitThirdPartyLogin and fetchWxUserInfo each send one request
 * and hand the reply to a listener object that holds the activity. The screen closes itself when
 * an event with the Constant.LoginCallback code arrives.
 */
package com.lormedex.ydn.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.base.R;
import com.base.https.EasyHttp;
import com.g.bratanix.GYManager;
import com.lormedex.ydn.api.WxRequestServer;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.base.AppConfig;
import com.lormedex.ydn.base.Constant;
import com.lormedex.ydn.base.MActivity;
import com.lormedex.ydn.entity.EventMessage;
import com.lormedex.ydn.entity.QQInfoEntity;
import com.lormedex.ydn.helper.HttpCallback;
import com.lormedex.ydn.helper.MMKVUtils;
import com.lormedex.ydn.loginshare.auth.QqAuth;
import com.lormedex.ydn.loginshare.auth.WxAuth;
import com.lormedex.ydn.loginshare.base.AuthApi;
import com.lormedex.ydn.loginshare.base.SocialType;
import com.lormedex.ydn.loginshare.bean.WXLoginResultEntity;
import com.lormedex.ydn.loginshare.bean.WeiXin;
import com.lormedex.ydn.widget.CssTextView;
import com.lormedex.ydn.widget.dialog.LoginDialog;
import com.lormedex.ydn.widget.dialog.ReadPhoneDialog;

import androidx.core.content.ContextCompat;

import app.ui.listener.LoginHolder;
import app.ui.listener.LoginPreAuthCallback;
import app.ui.listener.OneClickLoginCallback;
import app.ui.listener.LoginDialogListener;
import app.ui.listener.PreLoginCallback;
import app.ui.listener.LoginCallback;
import app.ui.listener.WxLoginListener;
import app.ui.listener.PrivacyClickListener;
import app.ui.listener.WxLoginInfoListener;
import app.ui.listener.UserAgreementClickListener;
import app.ui.listener.LoginResultListener;

import java.util.HashMap;
import java.util.List;

import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.OnPermissionCallback;

public class LoginActivity extends MActivity{
    @BindView(2131232041)
    public CssTextView tv_privacy;
    @BindView(2131232028)
    public TextView tv_phone;
    @BindView(2131231985)
    public TextView tv_login_other;
    @BindView(2131231981)
    public TextView tv_login;
    @BindView(2131231219)
    public ImageView iv_wechat;
    @BindView(2131231191)
    public ImageView iv_qq;
    @BindView(2131231586)
    public RelativeLayout rl_select;
    @BindView(2131231498)
    public RadioButton rb_select;
    /**
     * Set only when QQ login starts; onActivityResult forwards results to it and requestQqUnionId
     * reads its access token, so it must be non-null before that request runs.
     */
    public QqAuth qqAuth;
    /**
     * When non-empty, the main login button shows this text as a toast instead of logging in; null
     * or empty lets login go ahead.
     */
    public String forbiddenReason;

    /**
     * A non-Activity context such as an application or service context has no task of its own to
     * start the screen in, so it needs FLAG_ACTIVITY_NEW_TASK.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        // Turns the two agreement titles inside the privacy text into coloured clickable spans,
        // each with its own click listener.
        tv_privacy.addColorFont("《用户协议》", new UserAgreementClickListener(this), false, ContextCompat.getColor(getContext(), R.color.CF0B83D));
        tv_privacy.addColorFont("《隐私政策》", new PrivacyClickListener(this), false, ContextCompat.getColor(getContext(), R.color.CF0B83D));
        tv_login_other.setVisibility(View.VISIBLE);
        setOnClickListener(tv_login, iv_qq, iv_wechat, rl_select, tv_login_other);
        // The stored isAgreeReadPhone flag decides the path: false shows ReadPhoneDialog first,
        // with LoginDialogListener as its listener; true goes to the permission check, and the
        // receiver is registered at once only if READ_PHONE_NUMBERS is already granted.
        boolean isAgree = MMKVUtils.get().getBoolean("isAgreeReadPhone", false);
        if (isAgree) {
            boolean granted = XXPermissions.isGranted(getContext(), "android.permission.READ_PHONE_NUMBERS");
            if (granted) {
                registerNetworkReceiver();
            } else {
                requestPhonePermission();
            }
        } else {
            ReadPhoneDialog.Builder builder = new ReadPhoneDialog.Builder(getContext());
            builder.listener = new LoginDialogListener(this);
            builder.show();
        }
    }

    /**
     * Checks again so that an existing grant skips the prompt; when the permission is missing it
     * shows a top tip explaining the request and then asks the system. Only a grant of every
     * requested permission registers the network receiver; a denial is just logged, so the
     * receiver stays unregistered and GYManager is not initialised from here.
     */
    @SuppressLint("CheckResult")
    public final void requestPhonePermission() {
        boolean granted = XXPermissions.isGranted(this, "android.permission.READ_PHONE_NUMBERS");
        if (granted) {
            registerNetworkReceiver();
        } else {
            String title = getString(2131755241);
            String content = getString(2131755240);
            showPermissionTopTip(title, content, ContextCompat.getDrawable(this, 2131165646));
            XXPermissions permissionUtils = XXPermissions.with(this);
            permissionUtils.permission("android.permission.READ_PHONE_NUMBERS");
            permissionUtils.request(new OnPermissionCallback() {
                @Override
                public void onGranted(List<String> list, boolean all) {
                    if (all) {
                        registerNetworkReceiver();
                    }
                }

                @Override
                public void onDenied(List<String> list, boolean never) {
                    com.base.https.Logger.d(list.toString());
                }
            });
        }
    }

    /**
     * Listens for Ethernet, Wi-Fi and connectivity actions, although networkReceiver acts only on
     * CONNECTIVITY_CHANGE; onDestroy undoes the registration.
     */
    public final void registerNetworkReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.ethernet.ETHERNET_STATE_CHANGED");
        intentFilter.addAction("android.net.ethernet.STATE_CHANGE");
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        intentFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        intentFilter.addAction("android.net.wifi.STATE_CHANGE");
        intentFilter.addAction("android.net.wifi.STATE_CHANGE");
        registerReceiver(networkReceiver, intentFilter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // qqAuth exists only after a QQ login was started, so other results skip it; QQ's
        // authorisation result comes back through this callback.
        if (qqAuth != null) {
            qqAuth.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRightClick(View view) {

    }

    @Override
    public void onTitleClick(View view) {

    }

    @Override
    public void onClick(View view) {
        // The agreement must be checked and forbiddenReason empty. A still-valid pre-login result
        // goes straight to login with OneClickLoginCallback; otherwise the pre-login step runs
        // first with LoginPreAuthCallback.
        if (view == tv_login) {
            if (!rb_select.isChecked()) {
                String content1 = "请先阅读并同意《" + Constant.GtPrivacyName + "》《用户协议》《隐私政策》";
                toast(content1);
                return;
            }
            if (!TextUtils.isEmpty(forbiddenReason)) {
                toast(forbiddenReason);
                return;
            }
            showDialog("登录中...");
            if (GYManager.getInstance().isPreLoginResultValid()) {
                GYManager.getInstance().login(1000, null, new OneClickLoginCallback(this));
            } else {
                GYManager.getInstance().ePreLogin(3000, new LoginPreAuthCallback(this));
            }
        } else if (view == rl_select) {
            if (rb_select.isChecked()) {
                rb_select.setChecked(false);
            } else {
                rb_select.setChecked(true);
            }
        } else if (view == iv_qq) {
            if (!rb_select.isChecked()) {
                String content2 = "请先阅读并同意《用户协议》《隐私政策》";
                toast(content2);
                return;
            }
            startThirdPartyAuth(true);
        } else if (view == iv_wechat) {
            if (!rb_select.isChecked()) {
                String content2 = "请先阅读并同意《用户协议》《隐私政策》";
                toast(content2);
                return;
            }
            startThirdPartyAuth(false);
        } else if (view == tv_login_other) {
            if (!rb_select.isChecked()) {
                String content2 = "请先阅读并同意《用户协议》《隐私政策》";
                toast(content2);
                return;
            }
            LoginDialog.Builder builder = new LoginDialog.Builder(getContext());
            builder.loginListener = new LoginHolder(this);
            builder.show();
        }
    }


    @Override
    public void onDestroy() {
        // networkReceiver is non-null from construction, so this also runs when registration never
        // happened, for example after a permission denial; unregistering a receiver that was never
        // registered throws IllegalArgumentException, which the catch absorbs. Nulling the field
        // stops a second unregister.
        if (networkReceiver != null) {
            try {
                unregisterReceiver(networkReceiver);
                networkReceiver = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onDestroy();
    }

    @Override
    public void onMainThread(EventMessage event) {
        super.onMainThread(event);
        // Any other event code, or a null event, leaves the screen open.
        if (event != null && Constant.LoginCallback == event.getCode()) {
            finish();
        }
    }


    @Override
    public int getLayoutId() {
        return 2131427393;
    }

    /**
     * The QQ auth object is kept in qqAuth because its activity result and access token are needed
     * later; the WeChat auth object stays local because nothing here uses it after doAuth.
     */
    public final void startThirdPartyAuth(boolean isQq) {
        if (isQq) {
            qqAuth = new QqAuth(this, authListener);
            qqAuth.doAuth(false);
        } else {
            WxAuth wechatAuth = new WxAuth(this, authListener);
            wechatAuth.doAuth();
        }
    }

    /**
     * Ordinals other than 7 and 9 are ignored, so which branch runs depends on the declaration
     * order of SocialType.
     */
    public AuthApi.OnAuthListener authListener = new AuthApi.OnAuthListener() {
        @Override
        public void onComplete(SocialType type, Object data) {
            switch (type.ordinal()) {
                case 7: { // QQ
                    try {
                        // The QQ payload is parsed from its string form into QQInfoEntity; a parse
                        // failure is caught and printed before any dialog is shown, and a null
                        // entity ends quietly.
                        QQInfoEntity qqInfoEntity = JSON.toJavaObject(JSON.parseObject(data.toString()), QQInfoEntity.class);
                        if (qqInfoEntity == null) {
                            return;
                        }
                        // The gender string '男' maps to 0; any other value, including null, maps
                        // to 1.
                        int sex = "男".equals(qqInfoEntity.getGender()) ? 0 : 1;
                        showDialog();
                        requestQqUnionId(LoginActivity.this,
                                qqInfoEntity.getFigureurl_qq(),
                                qqInfoEntity.getNickname(),
                                sex
                        );
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case 9: { // WeChat
                    // The WeChat result carries an authorisation code, which is sent to the
                    // access-token path through WxRequestServer rather than the default server;
                    // WxLoginListener receives the reply.
                    WeiXin weiXin = (WeiXin) data;
                    String code = weiXin.getCode();
                    showDialog();
                    String url = "sns/oauth2/access_token?appid=YOUR_WX_APP_ID&secret=YOUR_WX_APP_SECRET&code=" + code + "&grant_type=authorization_code";
                    EasyHttp.get(LoginActivity.this)
                            .server(new WxRequestServer())
                            .api(url)
                            .request(new HttpCallback<>(new WxLoginListener(LoginActivity.this)));
                    break;
                }
            }
        }

        @Override
        public void onError(SocialType type, String error) {
            // No dialog is showing at this point, since showDialog is called only in onComplete,
            // so error and cancel just toast.
            toast("登录失败:" + error);
        }

        @Override
        public void onCancel(SocialType type) {
            toast("登录已取消");
        }
    };

    /**
     * Each CONNECTIVITY_CHANGE with an available active network calls GYManager's init again with
     * a new PreLoginCallback, so init can run several times while the screen is open; no network,
     * or any other action, does nothing.
     */
    public BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("android.net.conn.CONNECTIVITY_CHANGE")) {
                //获取联网状态的NetworkInfo对象
                ConnectivityManager manager = (ConnectivityManager) LoginActivity.this.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = manager.getActiveNetworkInfo();
                if (networkInfo != null && networkInfo.isAvailable()) {
                    //如果当前的网络连接成功并且网络连接可用
                    networkInfo.getType();
                    networkInfo.getTypeName();
                    GYManager.getInstance().init(getApplicationContext(), new PreLoginCallback(LoginActivity.this));
                }
            }
        }
    };

    /**
     * Precondition: qqAuth holds the token from a finished QQ authorisation, since that token is
     * appended to the YdnApi.qqUnionid path. The profile values travel in LoginCallback for the
     * next step.
     */
    public static void requestQqUnionId(LoginActivity activity, String figureurl_qq, String nickname, int sex) {
        EasyHttp.get(activity)
                .api(YdnApi.qqUnionid + activity.qqAuth.getAccessToken())
                .request(new HttpCallback<>(new LoginCallback(activity, figureurl_qq, nickname, sex)));
    }

    /**
     * Builds the JSON body for the backend login: the third-party id goes under openid and the
     * platform comes from AppConfig. The wechat flag picks the WeChat or QQ endpoint, and
     * LoginResultListener handles the reply.
     */
    public static void submitThirdPartyLogin(LoginActivity activity, String figureUrl, String nickname, int sex, String username_raw, boolean wechat) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("sex", sex);
        params.put("figureurl", figureUrl);
        params.put("nickname", nickname);
        params.put("openid", username_raw);
        params.put("platform", AppConfig.getPlatform());
        EasyHttp.post(activity)
                .api(wechat ? YdnApi.wechatLogin : YdnApi.qqLogin)
                .json(params)
                .request(new HttpCallback<>(new LoginResultListener(activity)));
    }

    /**
     * Asks for the user profile, using the access_token and openid from the token reply as query
     * values, again through WxRequestServer; the token result is passed on to WxLoginInfoListener.
     * For example, token abc and openid o1 give sns/userinfo?access_token=abc&openid=o1.
     */
    public static void fetchWxUserInfo(LoginActivity activity, WXLoginResultEntity result) {
        String userInfoUrl = new StringBuilder("sns/userinfo?access_token=")
                .append(result.getAccess_token())
                .append("&openid=")
                .append(result.getOpenid())
                .toString();
        EasyHttp.get(activity)
                .server(new WxRequestServer())
                .api(userInfoUrl)
                .request(new HttpCallback<>(new WxLoginInfoListener(activity, result)));
    }
}
