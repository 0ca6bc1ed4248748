package com.base.https.listener;

import okhttp3.Call;

/**
 * desc   : 请求回调监听器，所有回调都在主线程
 */
public interface OnHttpListener<T> {

    /**
     * 请求开始
     */
    default void onStart(Call call) {
    }

    /**
     * 请求成功
     */
    void onSucceed(T result);

    /**
     * 请求出错，e.getMessage() 是给用户看的提示
     */
    void onFail(Exception e);

    /**
     * 请求结束（成功或出错之后）
     */
    default void onEnd(Call call) {
    }
}
