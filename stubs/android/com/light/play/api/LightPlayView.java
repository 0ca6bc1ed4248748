// Stand-in for the LightPlay SDK plugin's play view (an outside service that cannot run here): an empty frame.
package com.light.play.api;

import android.content.Context;
import android.widget.FrameLayout;

public class LightPlayView extends FrameLayout {

    public LightPlayView(Context context) {
        super(context);
    }
}
