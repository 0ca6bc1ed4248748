// Stand-in for the Getui one-click login SDK's GYManager (outside service): one-click login is not available.
package com.g.bratanix;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class GYManager {
    private static final GYManager INSTANCE = new GYManager();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static GYManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, GyCallBack callBack) {
        fail(callBack);
    }

    public void ePreLogin(int timeout, GyCallBack callBack) {
        fail(callBack);
    }

    public void login(int timeout, Object uiConfig, GyCallBack callBack) {
        fail(callBack);
    }

    public boolean isPreLoginResultValid() {
        return false;
    }

    public GyPreloginResult getPreLoginResult() {
        return null;
    }

    /**
     * Every call ends in onFailed, code -1, on the main thread; the real SDK carries out the
     * request.
     */
    private void fail(GyCallBack callBack) {
        main.post(() -> callBack.onFailed(new GYResponse(-1, "{\"metadata\":{\"result\":-1,\"msg\":\"一键登录不可用\"}}")));
    }
}
