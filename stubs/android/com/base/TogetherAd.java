// Stand-in for TogetherAd's core object (ads, an outside service that cannot run here): settings are taken and unused, since
// no ad is ever requested.
package com.base;

import java.util.LinkedHashMap;

public final class TogetherAd {
    public static final TogetherAd INSTANCE = new TogetherAd();

    public void setPublicProviderRatio(LinkedHashMap<String, Integer> publicProviderRatio) {
    }

    public void setPrintLogEnable(boolean printLogEnable) {
    }

    public void setDispatchType(DispatchType dispatchType) {
    }

    public void setFailedSwitchEnable(boolean failedSwitchEnable) {
    }
}
