/*
 * Holds image-asset state for a Lottie drawable: a folder path b, a context a, a delegate c_3 and
 * the asset map d. The static lock e guards bitmap updates.
 */
package l.h.a.z;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

import com.airbnb.lottie.ImageAssetDelegate;
import com.airbnb.lottie.LottieImageAsset;
import com.airbnb.lottie.utils.Logger;

public class b {

    public final String b;
    public final Context a;

    public ImageAssetDelegate c_3;
    public final Map<String, LottieImageAsset> d;

    public b(Drawable.Callback callback, String imageFolder,
             ImageAssetDelegate delegate, Map<String, LottieImageAsset> images) {
        // Ensures a trailing slash, so "images" becomes "images/". A null or empty folder is
        // stored unchanged.
        if (!TextUtils.isEmpty(imageFolder) &&
                imageFolder.charAt(imageFolder.length() - 1) != '/') {
            imageFolder += '/';
        }
        this.b = imageFolder;

        if (!(callback instanceof View)) {
            Logger.warning("LottieDrawable must be inside of a view for images to work.");
            // Without a View host, d is a fresh empty map and a is null.
            this.d = new HashMap<>();
            a = null;
            return;
        }

        a = ((View) callback).getContext();
        this.d = images;
        c_3 = null;
    }

    /**
     * Static, so every instance of b shares this one lock.
     */
    public static final Object e = new Object();

    public final Bitmap a(String key, Bitmap bitmap) {
        synchronized (e) {
            // The key must be present in d; a missing key makes get return null and the call throw
            // NullPointerException. The same bitmap is returned.
            d.get(key).setBitmap(bitmap);
            return bitmap;
        }
    }

}
