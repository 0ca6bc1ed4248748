package com.base.https.config;

/**
 * desc   : 服务器配置
 */
public interface IRequestServer {

    /**
     * 主机地址，以 / 结尾，接口地址直接拼在后面
     */
    String getHost();
}
