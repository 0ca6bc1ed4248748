package l.h.a.z;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

import l.h.a.a0.i_2;
import l.h.a.d0.c;

/**
 * Holds typeface lookups; asset access exists only when the drawable's callback is a View.
 */
public class a {

    public final i_2<String> a = new i_2<>();

    public final Map<i_2<String>, Typeface> b = new HashMap<>();
    public final Map<String, Typeface> c_3 = new HashMap<>();

    public final AssetManager d;

    public String e = ".ttf";

    public a(Drawable.Callback callback) {
        if (!(callback instanceof View)) {
            c.b("LottieDrawable must be inside of a view for images to work.");
            // Without a View there is no Context to reach assets, so d stays null.
            d = null;
            return;
        }

        d = ((View) callback).getContext().getAssets();
    }

}
