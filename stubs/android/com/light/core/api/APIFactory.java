// Stand-in for the LightPlay SDK plugin's entry (an outside service that cannot run here): the play API the loader
// creates by reflection. It keeps what the app hands it; no stream runs.
package com.light.core.api;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

import com.light.play.api.LightPlayView;

public class APIFactory {

    public static LightPlay createILightPlay() {
        return new LightPlay();
    }

    public static class LightPlay {
        public String appKey;
        /** The view play was started on, or null. */
        public LightPlayView playView;

        public void initSDK(Context context, String appId, String appKey, String channel) {
            this.appKey = appKey;
        }

        public void setResource(Resources resources, String pluginPackage) {
        }

        public void startPlay(LightPlayView view, Activity activity) {
            playView = view;
        }
    }
}
