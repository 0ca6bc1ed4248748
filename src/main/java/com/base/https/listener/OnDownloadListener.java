package com.base.https.listener;

import java.io.File;

/**
 * desc   : 下载监听器
 */
public interface OnDownloadListener {

    /**
     * 下载开始
     */
    void onStart(File file);

    /**
     * 下载字节改变
     *
     * @param writeLength 已下载字节数
     * @param totalLength 总字节数
     */
    default void onByte(File file, long writeLength, long totalLength) {
    }

    /**
     * 下载进度改变（0 - 100）
     */
    void onProgress(File file, int progress);

    /**
     * 下载完成
     */
    void onComplete(File file);

    /**
     * 下载出错
     */
    void onError(File file, Exception e);

    /**
     * 下载结束
     */
    void onEnd(File file);
}
