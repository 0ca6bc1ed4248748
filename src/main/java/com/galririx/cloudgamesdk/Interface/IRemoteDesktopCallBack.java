/*
 * Callbacks that report connection success, failure and loss, keyboard visibility changes and
 * orientation changes to the host.
 */
package com.galririx.cloudgamesdk.Interface;

public interface IRemoteDesktopCallBack {
    // 连接成功
    void OnConnectSuccess();
    // 连接失败
    void OnConnectFail();
    // 失去连接
    void OnConnectInterrupted();
    // 显示虚拟键盘
    void onKeyboardShowChange();

    void onKeyboardShowChange(boolean isShow);

    void onConfigurationChanged(int orientation);
}
