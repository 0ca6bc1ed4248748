/*
 * Holds font lookup state for a Lottie drawable: a reusable pair key a, a Typeface cache b keyed
 * by pair, a Typeface cache c_3 keyed by name, the AssetManager d, and the default extension e,
 * ".ttf".
 */
package l.h.a.z;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

import com.airbnb.lottie.model.MutablePair;
import com.airbnb.lottie.utils.Logger;

public class a {

    public final MutablePair<String> a = new MutablePair<>();

    public final Map<MutablePair<String>, Typeface> b = new HashMap<>();
    public final Map<String, Typeface> c_3 = new HashMap<>();

    public final AssetManager d;

    public String e = ".ttf";

    public a(Drawable.Callback callback) {
        // A callback that is not a View has no context to load assets from, so d stays null after
        // the warning.
        if (!(callback instanceof View)) {
            Logger.warning("LottieDrawable must be inside of a view for images to work.");
            d = null;
            return;
        }

        d = ((View) callback).getContext().getAssets();
    }

}
