/*
 * Delegating listener that forwards each of the four callbacks to the wrapped listener. This lets
 * a listener of any type argument stand in where an OnHttpListener<T> is needed.
 */
package com.lormedex.ydn.helper;

import com.base.https.listener.OnHttpListener;

import okhttp3.Call;

/**
 * desc   : 请求回调的包装，把每个回调原样转给被包装的监听器
 */
public class HttpCallback<T> implements OnHttpListener<T> {

    /** 结果类型取自这个监听器的泛型（见 BaseRequest.getGenericType） */
    private final OnHttpListener mListener;

    /**
     * The listener must not be null, since every callback dereferences it.
     */
    public HttpCallback(OnHttpListener<?> listener) {
        mListener = listener;
    }

    @Override
    public void onStart(Call call) {
        mListener.onStart(call);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSucceed(T result) {
        // The raw-typed field accepts result without a cast. T must match the wrapped listener's
        // own type argument, or that listener fails when it uses the value.
        mListener.onSucceed(result);
    }

    @Override
    public void onFail(Exception e) {
        mListener.onFail(e);
    }

    @Override
    public void onEnd(Call call) {
        mListener.onEnd(call);
    }
}
