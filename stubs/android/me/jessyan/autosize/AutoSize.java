// Stand-in for AndroidAutoSize's AutoSize (me.jessyan:autosize, not on Maven Central): rescales an activity's density.
package me.jessyan.autosize;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.DisplayMetrics;

import me.jessyan.autosize.unit.Subunits;
import me.jessyan.autosize.unit.UnitsManager;

public final class AutoSize {

    /**
     * Uses the design size that the manifest's meta-data "design_width_in_dp" / "design_height_in_dp"
     * gives; with none declared there is no design size and the density stays as it is.
     */
    public static void autoConvertDensityOfGlobal(Activity activity) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        Bundle meta;
        try {
            meta = activity.getPackageManager().getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            meta = null;
        }
        int designInDp = meta == null ? 0 : meta.getInt(config.baseOnWidth ? "design_width_in_dp" : "design_height_in_dp");
        if (designInDp > 0) {
            autoConvertDensity(activity, designInDp, config.baseOnWidth);
        }
    }

    public static void autoConvertDensity(Activity activity, float sizeInDp, boolean isBaseOnWidth) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        UnitsManager units = config.getUnitsManager();
        DisplayMetrics system = activity.getApplication().getResources().getDisplayMetrics();
        int screen = isBaseOnWidth ? config.screenWidth : config.screenHeight;
        if (screen == 0) {
            screen = isBaseOnWidth ? system.widthPixels : system.heightPixels;
        }
        float density = screen / sizeInDp;
        float fontScale = config.excludeFontScale ? 1f : system.scaledDensity / system.density;
        // With Subunits.NONE this stub still copies the application's xdpi into the activity's
        // metrics, whereas AndroidAutoSize leaves xdpi untouched for NONE.
        float xdpi = units.getSupportSubunits() == Subunits.MM ? screen / sizeInDp * 25.4f
                : units.getSupportSubunits() == Subunits.IN ? screen / sizeInDp
                : units.getSupportSubunits() == Subunits.PT ? screen / sizeInDp * 72f : system.xdpi;
        for (DisplayMetrics metrics : new DisplayMetrics[]{activity.getResources().getDisplayMetrics(), system}) {
            if (units.isSupportDP()) {
                metrics.density = density;
                metrics.densityDpi = (int) (density * 160);
            }
            if (units.isSupportSP()) {
                metrics.scaledDensity = density * fontScale;
            }
            metrics.xdpi = xdpi;
        }
    }
}
