/*
 * Writes plain text to the system clipboard through the application held by ActivityManager.
 * ActivityManager.init must have run first, or clipboard() has no application to ask.
 */
package com.lormedex.ydn.helper;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * 剪贴板操作
 */
public class StringUtils {

    public static void copyContentToClipboard(String content) {
        // "text" is only the clip's user-visible label. The copied content is the second argument.
        clipboard().setPrimaryClip(ClipData.newPlainText("text", content));
    }

    /**
     * 用空文本覆盖剪贴板内容
     */
    public static void clearClipboardContent() {
        clipboard().setPrimaryClip(ClipData.newPlainText("", ""));
    }

    private static ClipboardManager clipboard() {
        return (ClipboardManager) ActivityManager.getInstance().getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
    }
}
