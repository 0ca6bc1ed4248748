// Stand-in for EasyPhotos' Setting (JitPack only): the settings of the next start.
package com.huantansheng.easyphotos.setting;

public class Setting {
    /** Authority of the app's FileProvider, which hands the camera the file to write. */
    public static String fileProviderAuthority;
    public static int count = 1;
    /** Menus of the library's own album screen; the system picker has none. */
    public static boolean showPuzzleMenu = true;
    public static boolean showCleanMenu = true;
}
