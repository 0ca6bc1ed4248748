// Stand-in for WeChat login (an outside service that cannot run here): WeChat is not installed.
package com.lormedex.ydn.loginshare.auth;

import android.app.Activity;

import com.lormedex.ydn.loginshare.base.AuthApi;
import com.lormedex.ydn.loginshare.base.SocialType;

public class WxAuth extends AuthApi {

    public WxAuth(Activity activity, OnAuthListener listener) {
        super(listener);
    }

    public void doAuth() {
        notInstalled(SocialType.WEIXIN_Auth, "微信");
    }
}
