// Stand-in for QQ / WeChat / Weibo share (an outside service): the app is not installed, each share answers failed.
package com.lormedex.ydn.helper;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class ShareHelper {
    private static final ShareHelper INSTANCE = new ShareHelper();
    private ShareCallback shareCallback;

    public static ShareHelper getInstance() {
        return INSTANCE;
    }

    public void setShareCallback(ShareCallback shareCallback) {
        this.shareCallback = shareCallback;
    }

    public void qqShare(Activity activity, boolean toZone, String url, String imageUrl, String title, String summary) {
        notInstalled(toZone ? 555 : 333, "QQ");
    }

    public void wxShare(Activity activity, boolean toMoments, String url, int thumbRes, String title, String description) {
        notInstalled(toMoments ? 777 : 666, "微信");
    }

    public void wbShare(Activity activity, String url, String title, String text, int thumbRes, String description) {
        notInstalled(888, "微博");
    }

    private void notInstalled(int code, String app) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (shareCallback != null) {
                shareCallback.onShareResult(code, false, "未安装" + app);
            }
        });
    }

    public interface ShareCallback {
        void onShareResult(int code, boolean success, String errMsg);

        void onShareCancel();
    }
}
