/*
 * Process-wide holder for a single callback that a screen registers. Setting a new callback
 * replaces the previous one.
 */
package com.lormedex.ydn.helper;

import android.app.Activity;

/**
 * 连接游戏的界面回调：由当前详情页注册，排队时弹出排队框、结束时关闭加载框
 */
public final class ConnectGameHelper {

    private static final ConnectGameHelper INSTANCE = new ConnectGameHelper();

    /**
     * Holds a strong reference to the registered callback until it is replaced. Passing null
     * clears it.
     */
    private ConnectGameCallBack connectGameCallBack;

    public static ConnectGameHelper getInstance() {
        return INSTANCE;
    }

    public void setConnectGameCallBack(ConnectGameCallBack callBack) {
        this.connectGameCallBack = callBack;
    }

    public interface ConnectGameCallBack {

        void showQueueGameDialog(Activity activity);

        void disLoadGameDialog();
    }
}
