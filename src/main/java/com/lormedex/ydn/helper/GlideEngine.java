/*
 * Adapts the EasyPhotos ImageEngine interface to CoilHelper. Both GIF requests, including the
 * bitmap-style one, go through loadGifImage, and photos go through loadImage. A single instance is
 * created lazily with double-checked locking on the class.
 */
package com.lormedex.ydn.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import com.huantansheng.easyphotos.engine.ImageEngine;

public class GlideEngine implements ImageEngine {


    private static GlideEngine instance;

    private GlideEngine() {
    }

    /**
     * 单例模式
     */
    public static GlideEngine getInstance() {
        if (instance == null) {
            synchronized (GlideEngine.class) {
                if (instance == null) {
                    instance = new GlideEngine();
                }
            }
        }
        return instance;
    }

    @Override
    public void loadGif(Context context, Uri url, ImageView imageView) {
        CoilHelper.Companion.get().loadGifImage(context, imageView, url, 0.0F);
    }

    @Override
    public void loadGifAsBitmap(Context context, Uri url, ImageView imageView) {
        CoilHelper.Companion.get().loadGifImage(context, imageView, url, 0.0F);
    }

    @Override
    public void loadPhoto(Context context, Uri url, ImageView imageView) {
        CoilHelper.Companion.get().loadImage(imageView, url);
    }

    @Override
    public Bitmap getCacheBitmap(Context context, Uri url, int maxWidth, int maxHeight) throws Exception {
        // No cached bitmap is produced; every call returns null.
        return null;
    }
}
