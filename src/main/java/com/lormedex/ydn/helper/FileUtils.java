/*
 * Creates a named directory under the app's cache directory and returns its absolute path. It
 * falls back to the internal cache when external storage is unavailable.
 */
package com.lormedex.ydn.helper;

import android.content.Context;

import java.io.File;

/**
 * 文件工具
 */
public class FileUtils {

    /**
     * 在应用缓存目录下建名为 dirName 的目录并返回其路径（优先外部缓存目录）
     */
    public static String crteaCancheFileRoot(Context context, String dirName) {
        File cacheDir = context.getExternalCacheDir();
        if (cacheDir == null) {
            cacheDir = context.getCacheDir();
        }
        File dir = new File(cacheDir, dirName);
        // mkdirs returns false when the directory already exists. The path is returned in either
        // case.
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
