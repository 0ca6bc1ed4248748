/*
 * Handles the splash screen's reply on whether to show an advertisement, decided by
 * data.is_advertisement being 1. A failed request or a nonzero code is treated the same as no
 * advertisement. On first entry the decision goes to SplashActivity.setupBanner. Otherwise, an
 * advertisement shows the activity's dialog and loads a splash ad into fl_container at screen
 * size. No advertisement falls back to showAdOrCountdown(false).
 */
package app.ui.listener;

import com.alibaba.fastjson.JSONObject;
import com.base.https.listener.OnHttpListener;
import com.lormedex.ydn.ui.activity.SplashActivity;

import app.ads.SplashAdManager;
import app.util.text.TextHelper;

public class SplashAdListener implements OnHttpListener {

    public final SplashActivity splashActivity;

    public SplashAdListener(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public void onFail(Exception e) {
        if (splashActivity.firstTimeEntry) {
            SplashActivity.setupBanner(splashActivity, false);
        } else {
            splashActivity.showAdOrCountdown(false);
        }
    }

    @Override
    public void onSucceed(Object result) {
        JSONObject data = TextHelper.parseJsonObject(result);
        int code = data.getInteger("code");
        if (code == 0) {
            // Any value other than 1, such as 0 or 2, counts as no advertisement.
            boolean isADType = 1 == data.getJSONObject("data").getIntValue("is_advertisement");
            if (splashActivity.firstTimeEntry) {
                SplashActivity.setupBanner(splashActivity, isADType);
            } else {
                if (isADType) {
                    splashActivity.showDialog();
                    //显示广告
                    SplashAdManager.getInstance().showSplashAd(splashActivity.getActivity(), splashActivity.fl_container, splashActivity.screenWidth, splashActivity.screenHeight);
                } else {
                    splashActivity.showAdOrCountdown(false);
                }
            }
        } else {
            if (splashActivity.firstTimeEntry) {
                SplashActivity.setupBanner(splashActivity, false);
            } else {
                splashActivity.showAdOrCountdown(false);
            }
        }
    }
}
