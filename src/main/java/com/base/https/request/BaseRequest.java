/*
 * Builds and runs one HTTP call. The URL is this request's own host, or else the configured
 * server's host, followed by the api path; global headers are added, and the subclass sets the
 * method and body. request() moves start() onto the main thread, where the lifecycle is checked
 * and a HttpCall is started, and OkHttp then runs it on its own threads. HttpCall retries network
 * failures up to the configured count, converts responses and errors through the configured
 * handler, and posts results back to the main thread, dropping them if the owner has been
 * destroyed. getGenericType tells the handler which result type the listener expects.
 */
package com.base.https.request;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.base.https.EasyConfig;
import com.base.https.Logger;
import com.base.https.config.IRequestApi;
import com.base.https.config.IRequestServer;
import com.base.https.listener.OnHttpListener;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * desc   : 请求基类：主机 + 接口拼出地址，带上全局请求头，在子线程执行，在主线程回调。
 * 请求跟随 LifecycleOwner：销毁时取消，销毁后不再回调
 */
public abstract class BaseRequest<T extends BaseRequest<?>> {

    /**
     * Shared by all requests to post work and results to the main thread.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private final LifecycleOwner mLifecycleOwner;
    /** 本次请求的主机，为空时用全局配置的服务器 */
    private String mHost;
    private String mApi;
    private IRequestApi mRequestApi;

    public BaseRequest(LifecycleOwner lifecycleOwner) {
        mLifecycleOwner = lifecycleOwner;
    }

    @SuppressWarnings("unchecked")
    public T api(String api) {
        mApi = api;
        return (T) this;
    }

    /**
     * 接口对象：地址取 getApi()，POST 时请求体取它的字段
     */
    public T api(IRequestApi api) {
        mRequestApi = api;
        // Keeps the object for subclasses through getRequestApi() and takes the path from
        // getApi().
        return api(api.getApi());
    }

    @SuppressWarnings("unchecked")
    public T server(String host) {
        mHost = host;
        return (T) this;
    }

    public T server(IRequestServer server) {
        return server(server.getHost());
    }

    protected IRequestApi getRequestApi() {
        return mRequestApi;
    }

    /**
     * 设置请求方式和请求体
     */
    protected abstract void setMethod(Request.Builder builder);

    public void request(OnHttpListener<?> listener) {
        // 生命周期只能在主线程观察，所以请求从主线程发起
        if (Looper.myLooper() == Looper.getMainLooper()) {
            start(listener);
        } else {
            HANDLER.post(() -> start(listener));
        }
    }

    private void start(OnHttpListener<?> listener) {
        // A request from an owner that is already destroyed is silently dropped, with no callback
        // at all.
        if (isDestroyed()) {
            return;
        }
        EasyConfig config = EasyConfig.getInstance();
        // EasyConfig.into() must have run before this point, and a server is also required unless
        // server(..) was set on this request.
        String host = mHost != null ? mHost : config.getServer().getHost();
        Request.Builder builder = new Request.Builder();
        try {
            // Example: a host ending in / plus the api path user/info gives that host followed by
            // user/info. OkHttp's url() rejects any string it can't parse as an http or https URL
            // by throwing IllegalArgumentException.
            builder.url(host + mApi);
        } catch (IllegalArgumentException e) {
            // 地址不合法，请求发不出去
            Exception error = config.getHandler().requestFail(e);
            // This path calls only onFail; neither onStart nor onEnd runs.
            HANDLER.post(() -> {
                if (!isDestroyed()) {
                    listener.onFail(error);
                }
            });
            return;
        }
        // Headers are read from the live config map at start, and entries with null values are
        // skipped.
        for (Map.Entry<String, String> header : config.getHeaders().entrySet()) {
            if (header.getValue() != null) {
                builder.header(header.getKey(), header.getValue());
            }
        }
        setMethod(builder);
        new HttpCall(config, builder.build(), listener).start();
    }

    private boolean isDestroyed() {
        return mLifecycleOwner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED;
    }

    /**
     * 监听器要的结果类型：OnHttpListener 的泛型参数，没有写泛型时是 Object。
     * 包装类（如 HttpCallback<T>）的泛型在运行时没有值，就取它包着的那个监听器的
     */
    static Type getGenericType(Object listener) {
        // Walks the listener's class and its superclasses, checking only the interfaces each class
        // declares directly. Example: an anonymous new OnHttpListener<User>() gives User, and a
        // subclass of a class implementing OnHttpListener<String> finds String on its superclass.
        for (Class<?> clazz = listener.getClass(); clazz != null; clazz = clazz.getSuperclass()) {
            for (Type type : clazz.getGenericInterfaces()) {
                if (type == OnHttpListener.class) {
                    return Object.class;
                }
                if (!(type instanceof ParameterizedType) || ((ParameterizedType) type).getRawType() != OnHttpListener.class) {
                    continue;
                }
                Type argument = ((ParameterizedType) type).getActualTypeArguments()[0];
                // A type variable, such as T in a wrapper declared with OnHttpListener<T>, carries
                // no runtime value. The first non-null OnHttpListener field of that class is
                // inspected recursively instead; fields that can't be read are skipped, and the
                // result is Object if none yields a type.
                if (!(argument instanceof TypeVariable)) {
                    return argument;
                }
                for (Field field : clazz.getDeclaredFields()) {
                    if (OnHttpListener.class.isAssignableFrom(field.getType())) {
                        try {
                            field.setAccessible(true);
                            Object wrapped = field.get(listener);
                            if (wrapped != null) {
                                return getGenericType(wrapped);
                            }
                        } catch (IllegalAccessException ignored) {
                        }
                    }
                }
                return Object.class;
            }
        }
        return Object.class;
    }

    /**
     * 一次请求：失败时按配置重试，结果在主线程交给监听器
     */
    private final class HttpCall implements Callback, LifecycleEventObserver {

        private final EasyConfig mConfig;
        private final OnHttpListener mListener;
        private final Type mType;
        /**
         * Replaced by a clone on each retry from an OkHttp thread and read on the main thread by
         * onStateChanged, hence volatile.
         */
        private volatile Call mCall;
        /**
         * Counts the retries already made; only onFailure changes it, and each attempt's callback
         * arrives after the previous attempt's.
         */
        private int mRetry;

        HttpCall(EasyConfig config, Request request, OnHttpListener<?> listener) {
            mConfig = config;
            mListener = listener;
            mType = getGenericType(listener);
            mCall = config.getClient().newCall(request);
        }

        void start() {
            // Observing the owner lets a destroy cancel the call in flight; deliver removes the
            // observer again.
            mLifecycleOwner.getLifecycle().addObserver(this);
            Logger.d(mCall.request().method() + " " + mCall.request().url());
            mListener.onStart(mCall);
            mCall.enqueue(this);
        }

        @Override
        public void onResponse(Call call, Response response) {
            Object result = null;
            Exception error = null;
            try {
                // Runs on an OkHttp thread. An exception from the handler becomes the failure
                // after passing through requestFail, and the response is closed in every case.
                result = mConfig.getHandler().requestSucceed(response, mType);
            } catch (Exception e) {
                error = mConfig.getHandler().requestFail(e);
            } finally {
                response.close();
            }
            deliver(call, result, error);
        }

        @Override
        public void onFailure(Call call, IOException e) {
            // Example: with a retry count of 2, the first and second failures each enqueue a
            // clone, and the third failure is delivered as the error, for three attempts in all. A
            // cancelled call is never retried. The clone is needed because an OkHttp Call can be
            // executed only once.
            if (!call.isCanceled() && mRetry < mConfig.getRetryCount()) {
                mRetry++;
                Logger.d("请求重试 " + mRetry + "：" + call.request().url());
                mCall = call.clone();
                mCall.enqueue(this);
                return;
            }
            deliver(call, null, mConfig.getHandler().requestFail(e));
        }

        @SuppressWarnings("unchecked")
        private void deliver(Call call, Object result, Exception error) {
            // Runs on the main thread. onEnd gets the call that actually finished, which is a
            // clone after retries, while onStart got the first call.
            HANDLER.post(() -> {
                mLifecycleOwner.getLifecycle().removeObserver(this);
                // 页面已经销毁，不再回调
                if (isDestroyed()) {
                    return;
                }
                if (error == null) {
                    mListener.onSucceed(result);
                } else {
                    Logger.d(error.getMessage());
                    mListener.onFail(error);
                }
                mListener.onEnd(call);
            });
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                source.getLifecycle().removeObserver(this);
                // Cancels the latest attempt. Its failure then reaches deliver, which sees the
                // destroyed owner and calls nothing.
                mCall.cancel();
            }
        }
    }
}
