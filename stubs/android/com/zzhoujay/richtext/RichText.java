// Stand-in for RichText (com.zzhoujay.richtext, not on Maven Central): renders HTML into a TextView via android.text.Html.
package com.zzhoujay.richtext;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RichText {
    private static final ExecutorService LOADER = Executors.newFixedThreadPool(2);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static File cacheDir;

    /** Downloaded images are kept here. */
    public static void initCacheDir(Context context) {
        cacheDir = new File(context.getCacheDir(), "_rt");
        cacheDir.mkdirs();
    }

    public static RichTextConfig.RichTextConfigBuild fromHtml(String source) {
        return new RichTextConfig.RichTextConfigBuild(source);
    }

    static RichText render(RichTextConfig.RichTextConfigBuild config, TextView textView) {
        List<LevelListDrawable> drawables = new ArrayList<>();
        int width = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
        int placeholderWidth = width > 0 ? width : textView.getResources().getDisplayMetrics().widthPixels;
        Spanned spanned = Html.fromHtml(config.source == null ? "" : config.source, source -> {
            LevelListDrawable drawable = new LevelListDrawable();
            drawable.addLevel(0, 0, new ColorDrawable(Color.LTGRAY));
            drawable.setBounds(0, 0, placeholderWidth, placeholderWidth / 2);
            drawables.add(drawable);
            return drawable;
        }, null);
        SpannableStringBuilder text = new SpannableStringBuilder(spanned);
        ImageSpan[] spans = text.getSpans(0, text.length(), ImageSpan.class);
        List<String> images = new ArrayList<>();
        for (ImageSpan span : spans) {
            images.add(span.getSource());
        }
        boolean clickable = config.clickable > 0 || (config.clickable == 0 && config.onImageClickListener != null);
        for (int i = 0; clickable && config.onImageClickListener != null && i < spans.length; i++) {
            final int position = i;
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    config.onImageClickListener.imageClicked(images, position);
                }
            }, text.getSpanStart(spans[i]), text.getSpanEnd(spans[i]), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(text);
        int[] pending = {drawables.size()};
        if (pending[0] == 0 && config.callback != null) {
            config.callback.done(true);
        }
        for (int i = 0; i < drawables.size(); i++) {
            LevelListDrawable drawable = drawables.get(i);
            String url = images.get(i);
            LOADER.execute(() -> {
                // Only a still bitmap is decoded, so an animated GIF shows just its first frame,
                // while RichText can play GIFs.
                Bitmap bitmap = load(url);
                MAIN.post(() -> {
                    // On a failed load the gray placeholder stays, where RichText would show its
                    // error image.
                    if (bitmap != null) {
                        BitmapDrawable image = new BitmapDrawable(textView.getResources(), bitmap);
                        int w = config.resetSize ? bitmap.getWidth() : drawable.getBounds().width();
                        int h = config.resetSize ? bitmap.getHeight() : drawable.getBounds().height();
                        int tvWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                        if (config.autoFix && tvWidth > 0 && w > 0) {
                            h = h * tvWidth / w;
                            w = tvWidth;
                        }
                        drawable.addLevel(1, 1, image);
                        drawable.setLevel(1);
                        drawable.setBounds(0, 0, w, h);
                        textView.setText(textView.getText());
                    }
                    if (--pending[0] == 0 && config.callback != null) {
                        config.callback.done(true);
                    }
                });
            });
        }
        return new RichText();
    }

    /** A local path, or a URL kept in the cache dir after its first download. */
    private static Bitmap load(String url) {
        try {
            if (url == null) {
                return null;
            }
            if (!url.startsWith("http")) {
                return BitmapFactory.decodeFile(url.startsWith("file://") ? url.substring(7) : url);
            }
            File file = cacheDir == null ? null : new File(cacheDir, Integer.toHexString(url.hashCode()));
            if (file == null || !file.exists()) {
                try (InputStream in = new URL(url).openStream()) {
                    if (file == null) {
                        return BitmapFactory.decodeStream(in);
                    }
                    try (OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                        }
                    }
                }
            }
            return BitmapFactory.decodeFile(file.getPath());
        } catch (Exception e) {
            return null;
        }
    }
}
