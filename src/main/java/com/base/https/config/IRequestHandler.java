package com.base.https.config;

import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * desc   : 请求处理器：把响应转换成监听器要的对象，把失败转换成可读的异常
 */
public interface IRequestHandler {

    /**
     * 请求成功（收到了响应）时调用，在子线程
     *
     * @param type 监听器的泛型类型
     * @return 交给 onSucceed 的对象
     */
    Object requestSucceed(Response response, Type type) throws Exception;

    /**
     * 请求失败时调用（网络出错，或 requestSucceed 抛出的异常）
     *
     * @return 交给 onFail 的异常
     */
    Exception requestFail(Exception e);
}
