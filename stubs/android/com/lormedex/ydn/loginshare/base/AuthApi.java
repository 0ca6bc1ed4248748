// Stand-in for the social login base (QQ / WeChat login, an outside service): the app is not installed, auth answers onError.
package com.lormedex.ydn.loginshare.base;

import android.os.Handler;
import android.os.Looper;

public abstract class AuthApi {
    protected final OnAuthListener listener;

    protected AuthApi(OnAuthListener listener) {
        this.listener = listener;
    }

    protected void notInstalled(SocialType type, String app) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(type, "未安装" + app));
    }

    public interface OnAuthListener {
        void onComplete(SocialType type, Object data);

        void onError(SocialType type, String error);

        void onCancel(SocialType type);
    }
}
