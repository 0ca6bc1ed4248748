/*
 * Click handler for the agree button on the splash banner. It records that the first launch is
 * done and then continues the splash flow. The activity and the big-splash flag come from the
 * owning adapter's listener, which must be a SplashAgreementCallback.
 */
package app.ui.adapter.item;

import android.view.View;

import com.lormedex.ydn.helper.MMKVUtils;
import com.lormedex.ydn.ui.activity.SplashActivity;

import java.util.Objects;

import app.ads.SplashAdManager;
import app.ui.listener.SplashAgreementCallback;

public final class SplashAgreeClickListener implements View.OnClickListener {
    public final SplashBannerAdapter.SplashBannerHolder listener;

    public SplashAgreeClickListener(SplashBannerAdapter.SplashBannerHolder listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(View v) {
        SplashBannerAdapter.SplashBannerListener presenter = listener.owner.listener;
        if (presenter != null) {
            SplashActivity psnr = ((SplashAgreementCallback) presenter).activity;
            boolean isBigSplash = ((SplashAgreementCallback) presenter).flag;
            Objects.requireNonNull(psnr);
            // This is written before the branch, so the stored FirstTimeEntry flag is false
            // whichever path follows.
            MMKVUtils.get().putBoolean("FirstTimeEntry", false);
            // A big splash shows the dialog and loads the splash ad into fl_container at screen
            // size; otherwise showAdOrCountdown(false) takes over.
            if (isBigSplash) {
                psnr.showDialog();
                SplashAdManager.getInstance().showSplashAd(psnr.getActivity(), psnr.fl_container,
                        psnr.screenWidth, psnr.screenHeight);
            } else {
                psnr.showAdOrCountdown(false);
            }
        }
    }
}
