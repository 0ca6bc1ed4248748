// Stand-in for QQ login (an outside service that cannot run here): QQ is not installed.
package com.lormedex.ydn.loginshare.auth;

import android.app.Activity;
import android.content.Intent;

import com.lormedex.ydn.loginshare.base.AuthApi;
import com.lormedex.ydn.loginshare.base.SocialType;

public class QqAuth extends AuthApi {

    public QqAuth(Activity activity, OnAuthListener listener) {
        super(listener);
    }

    public void doAuth(boolean fetchUserInfo) {
        notInstalled(SocialType.QQ_Auth, "QQ");
    }

    /** No QQ screen was started, so no result of it comes. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** Only a completed login has one. */
    public String getAccessToken() {
        return null;
    }
}
