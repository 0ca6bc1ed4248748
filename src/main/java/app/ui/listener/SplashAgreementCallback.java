/*
 * Holds the splash activity and a flag for SplashBannerAdapter callbacks; it overrides no methods,
 * so the interface's default methods apply.
 */
package app.ui.listener;

import com.lormedex.ydn.ui.activity.SplashActivity;

import app.ui.adapter.item.SplashBannerAdapter;

public final class SplashAgreementCallback implements SplashBannerAdapter.SplashBannerListener {
  public final SplashActivity activity;

  public final boolean flag;

  public SplashAgreementCallback(SplashActivity activity, boolean flag) {
    this.activity = activity;
    this.flag = flag;
  }
}
