// Stand-in for the LightPlay cloud-game SDK's host API (outside service): where the plugin's classes load.
package com.light.impl;

import android.content.Context;

public interface IEngine {
    class DexLoader {
        /** The class loader of the plugin APK, built once. */
        public static ClassLoader classLoader;
        public Context context;
    }
}
