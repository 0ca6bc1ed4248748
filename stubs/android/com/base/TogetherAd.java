// Stand-in for TogetherAd's core object (ads, an outside service): settings are taken and unused, no ad is requested.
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
