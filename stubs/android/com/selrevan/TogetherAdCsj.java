// Stand-in for TogetherAd's CSJ (Pangle) entry (ads, an outside service): settings are taken and unused, no ad is requested.
package com.selrevan;

import android.app.Application;

import java.util.Map;

public final class TogetherAdCsj {
    public static final TogetherAdCsj INSTANCE = new TogetherAdCsj();

    public void setDebug(boolean debug) {
    }

    public void init(Application context, String adProviderType, String csjAdAppId, String appName, Map<String, String> idMap) {
    }

    public void setIdMapCsj(Map<String, String> idMapCsj) {
    }
}
