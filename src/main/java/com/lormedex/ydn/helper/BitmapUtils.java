/*
 * Renders a view into an off-screen bitmap and returns it as single-line Base64 JPEG text.
 */
package com.lormedex.ydn.helper;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Base64;
import android.view.View;

import java.io.ByteArrayOutputStream;

/**
 * 图片工具
 */
public class BitmapUtils {

    /**
     * 把控件当前画面截成 JPEG，返回 Base64 文本（随请求上传）
     */
    public static String makeScreenshot(View view) {
        // Uses the view's current laid-out size. A view that has not been measured yet has width
        // or height 0, and createBitmap throws for a zero size.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality 80 out of 100. JPEG keeps no alpha channel, so transparent areas do not survive.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        // Recycled right after compressing, because the encoded bytes are already in the stream.
        bitmap.recycle();
        // NO_WRAP produces one line with no line breaks.
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
