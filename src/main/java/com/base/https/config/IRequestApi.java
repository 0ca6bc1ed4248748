package com.base.https.config;

/**
 * desc   : 请求接口配置。实现类的非静态字段就是请求参数：POST 时 File 字段作为文件，其他字段作为表单项
 */
public interface IRequestApi {

    /**
     * 接口地址（相对于服务器主机）
     */
    String getApi();
}
