// Stand-in for TogetherAd's CSJ (Pangle) provider entry (ads, an outside service that cannot run here): settings are taken and
// unused, since no ad is ever requested.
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
