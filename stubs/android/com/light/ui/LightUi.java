// Stand-in for the LightPlay SDK plugin's UI (an outside service that cannot run here): takes the plugin's resources;
// it draws nothing.
package com.light.ui;

import android.content.res.Resources;

public class LightUi {

    public void setResource(Resources resources, String pluginPackage) {
    }
}
