/*
 * Plugs into the HTTP library as its response and error translator. On success it rejects non-2xx
 * codes, reads the body once as text and returns either that text or a fastjson conversion to the
 * requested type. Network failures are sorted by cause into messages a screen can show directly,
 * and each new exception keeps the original as its cause.
 */
package com.lormedex.ydn.helper;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.base.https.Logger;
import com.base.https.config.IRequestHandler;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.Response;

/**
 * desc   : 请求处理：响应体交给监听器（泛型是 String 时给原文，否则用 fastjson 转换，没写泛型时得到 JSONObject，
 * toString() 就是响应的 JSON），失败转换成可以直接提示给用户的异常
 */
public final class RequestHandler implements IRequestHandler {

    private final Application mApplication;

    public RequestHandler(Application application) {
        mApplication = application;
    }

    @Override
    public Object requestSucceed(Response response, Type type) throws Exception {
        // isSuccessful covers codes 200 to 299, e.g. a 502 response produces the message ending in
        // (502).
        if (!response.isSuccessful()) {
            throw new Exception("服务器响应异常(" + response.code() + ")，请稍后再试");
        }
        // string() consumes the body, so the text is kept in one local for both logging and
        // parsing.
        String text = response.body().string();
        Logger.d(text);
        // Compared by identity, so only the exact String class returns the raw text.
        if (type == String.class) {
            return text;
        }
        try {
            return JSON.parseObject(text, type);
        } catch (JSONException e) {
            // Only fastjson's JSONException is rewrapped. Other exceptions from parsing propagate
            // unchanged.
            throw new Exception("数据解析异常，请稍后再试", e);
        }
    }

    @Override
    public Exception requestFail(Exception e) {
        // Exceptions that are not IOExceptions are returned unchanged, message included.
        if (!(e instanceof IOException)) {
            return e;
        }
        // Checked first because a timeout is also an IOException and would otherwise get the
        // generic message.
        if (e instanceof SocketTimeoutException) {
            return new Exception("服务器请求超时，请稍后再试", e);
        }
        if (e instanceof UnknownHostException || e instanceof ConnectException) {
            ConnectivityManager manager = (ConnectivityManager) mApplication.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager.getActiveNetworkInfo();
            // Separates "no network at all" from a working network on which the host could not be
            // resolved or reached.
            if (info == null || !info.isConnected()) {
                return new Exception("当前网络不可用，请检查网络设置", e);
            }
            return new Exception("服务器连接失败，请稍后再试", e);
        }
        return new Exception("网络请求异常，请稍后再试", e);
    }
}
