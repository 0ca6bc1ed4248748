/*
 * Global HTTP configuration. with(client) starts a new instance, the setters fill it in, and
 * into() publishes it as the instance that getInstance() returns. Until into() runs, getInstance()
 * returns null, and a later into() replaces the config for requests started after it.
 */
package com.base.https;

import com.base.https.config.IRequestHandler;
import com.base.https.config.IRequestServer;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

/**
 * desc   : 网络请求的全局配置，with(..) 开始，into() 生效
 */
public final class EasyConfig {

    /**
     * volatile so that a config published on one thread is seen by requests and logging on other
     * threads.
     */
    private static volatile EasyConfig sConfig;

    public static EasyConfig getInstance() {
        return sConfig;
    }

    public static EasyConfig with(OkHttpClient client) {
        return new EasyConfig(client);
    }

    private final OkHttpClient mClient;
    private IRequestServer mServer;
    private IRequestHandler mHandler;
    private boolean mLogEnabled;
    /**
     * Defaults to 0, which means a failed call is not retried.
     */
    private int mRetryCount;
    /** 每个请求都带上这里的当前内容，登录和退出后调用方直接改这个 Map */
    private Map<String, String> mHeaders = new HashMap<>();

    private EasyConfig(OkHttpClient client) {
        mClient = client;
    }

    public EasyConfig setServer(IRequestServer server) {
        mServer = server;
        return this;
    }

    public EasyConfig setHandler(IRequestHandler handler) {
        mHandler = handler;
        return this;
    }

    public EasyConfig setLogEnabled(boolean enabled) {
        mLogEnabled = enabled;
        return this;
    }

    /**
     * 网络出错（连接失败、超时）时重试的次数
     */
    public EasyConfig setRetryCount(int count) {
        mRetryCount = count;
        return this;
    }

    /**
     * Replaces the map reference itself, so headers added earlier through addHeader are dropped.
     */
    public EasyConfig setHeaders(HashMap<String, String> headers) {
        mHeaders = headers;
        return this;
    }

    public EasyConfig addHeader(String key, String value) {
        mHeaders.put(key, value);
        return this;
    }

    /**
     * Returns the live map, not a copy. Requests read it each time they start, so edits made
     * through it show up in later requests.
     */
    public Map<String, String> getHeaders() {
        return mHeaders;
    }

    public OkHttpClient getClient() {
        return mClient;
    }

    public IRequestServer getServer() {
        return mServer;
    }

    public IRequestHandler getHandler() {
        return mHandler;
    }

    public boolean isLogEnabled() {
        return mLogEnabled;
    }

    public int getRetryCount() {
        return mRetryCount;
    }

    public void into() {
        sConfig = this;
    }
}
