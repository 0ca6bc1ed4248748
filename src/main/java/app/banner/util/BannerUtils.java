/*
 * Static helpers that convert dp to pixels with the system display density and fold an adapter
 * position onto a data index.
 */
package app.banner.util;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public class BannerUtils {

    public static int dpToPx(float dpValue) {
        Resources resources = Resources.getSystem();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        // Adding 0.5 before truncating rounds to the nearest pixel, e.g. 20 dp at density 2.625
        // gives 52.5 + 0.5, which becomes 53.
        return (int) ((dpValue * displayMetrics.density) + 0.5f);
    }

    public static int getRealPosition(int position, int dataCount) {
        // Zero items would make the modulo divide by zero, so index 0 is returned instead.
        if (dataCount == 0) {
            return 0;
        }
        // Adding dataCount first maps -1 to the last item, e.g. (-1+5)%5 = 4.
        return (position + dataCount) % dataCount;
    }
}
