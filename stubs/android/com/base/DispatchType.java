// Stand-in for TogetherAd's DispatchType (ads, an outside service that cannot run here): how a provider is chosen.
package com.base;

public enum DispatchType {
    Priority, Random
}
