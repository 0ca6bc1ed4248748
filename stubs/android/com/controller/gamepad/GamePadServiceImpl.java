// Stand-in for the LightPlay SDK plugin's gamepad service (an outside service that cannot run here): takes the
// plugin's resources; no gamepad is served.
package com.controller.gamepad;

import android.content.res.Resources;

public class GamePadServiceImpl {

    public void setResource(Resources resources, String pluginPackage) {
    }
}
