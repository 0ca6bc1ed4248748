// Stand-in for TogetherAd's NativeViewListener (ads, an outside service that cannot run here).
package com.base.listener;

public interface NativeViewListener {
}
