/*
 * Requests a splash ad and moves the splash screen on when the ad ends. showSplashAd sets up the
 * priority-based helper for the "ad_splash" slot, configures the CSJ splash timeout and image
 * size, and then starts the ad through AdHelperSplash. The listener drives the screen held in
 * callback, which is cast to SplashActivity. When every provider fails or an ad is exposed, the
 * screen is told whether an ad is showing. A click or a dismissal opens the home screen and
 * finishes the splash screen.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import com.base.helper.AdHelperSplash;
import com.base.helper.AdHelperSplashPro;
import com.base.listener.SplashListener;
import com.selrevan.provider.CsjProvider;
import com.lormedex.ydn.ui.MainActivity;
import com.lormedex.ydn.ui.activity.SplashActivity;
import com.lormedex.ydn.ui.fragment.HomeFragment;

/**
 * 开屏广告管理类
 */
public class SplashAdManager {
    public static SplashAdManager instance;

    public SplashCallback callback;

    public interface SplashCallback {
    }

    public static SplashAdManager getInstance() {
        if (instance == null) {
            instance = new SplashAdManager();
        }
        return instance;
    }

    /**
     * @param activity  上下文
     * @param container 用于显示
     * @param width     广告宽
     * @param height    广告高
     */
    public void showSplashAd(Activity activity, ViewGroup container, int width, int height) {
        // The helper object is not kept. It is built with the slot key and the provider priorities
        // before show is called for the same key.
        new AdHelperSplashPro(activity, "ad_splash", AdConfig.getInstance().getProviderPriorities());
        //穿山甲开屏广告配置
        CsjProvider.Splash splash = CsjProvider.Splash.INSTANCE;
        // Both settings are made on the shared CSJ Splash instance before show is called.
        splash.setMaxFetchDelay(2000); // 设置开屏最大超时时长，单位毫秒
        splash.setImageAcceptedSize(width, height); // 设置开屏请求图片尺寸，单位 px


        AdHelperSplash.INSTANCE.show(activity, "ad_splash", container, new SplashListener() {

            @Override
            public void onAdStartRequest(String providerType) {
                Log.d("SplashAdHelper", "开屏广告开始请求，$providerType" + providerType);
            }

            @Override
            public void onAdFailed(String providerType, String failedMsg) {
                Log.d("SplashAdHelper", "开屏广告单个提供商请求失败了，$failedMsg, $providerType" + providerType);
            }

            @Override
            public void onAdFailedAll(String failedMsg) {
                Log.d("SplashAdHelper", "全部请求失败了" + failedMsg);
                if (callback != null) {
                    SplashActivity rt = (SplashActivity) callback;
                    rt.hideDialog();
                    // false tells the screen that no ad will appear. The exposure handler passes
                    // true because an ad is on screen.
                    rt.showAdOrCountdown(false);
                }
            }

            @Override
            public void onAdLoaded(String providerType) {
                Log.d("SplashAdHelper", "开屏广告开始请求，$providerType" + providerType);
            }

            @Override
            public void onAdExposure(String providerType) {
                Log.d("SplashAdHelper", "开屏广告曝光了，$providerType" + providerType);
                if (callback != null) {
                    SplashActivity rt = (SplashActivity) callback;
                    rt.hideDialog();
                    rt.showAdOrCountdown(true);
                }
            }

            @Override
            public void onAdClicked(String providerType) {
                Log.d("SplashAdHelper", "开屏广告被点击了，$providerType" + providerType);
                if (callback != null) {
                    SplashActivity rt = (SplashActivity) callback;
                    rt.hideDialog();

                    // After finish(), isFinishing() returns true, so if a click is followed by a
                    // dismissal only the first of them opens the home screen.
                    if (!rt.isFinishing()) {
                        MainActivity.startWithFragment(rt.getContext(), HomeFragment.class);
                        rt.finish();
                    }
                }
            }

            @Override
            public void onAdDismissed(String providerType) {
                Log.d("SplashAdHelper", "开屏广告点了跳过或者倒计时结束， $providerType" + providerType);
                if (callback != null) {
                    SplashActivity rt = (SplashActivity) callback;
                    rt.hideDialog();
                    if (!rt.isFinishing()) {
                        MainActivity.startWithFragment(rt.getContext(), HomeFragment.class);
                        rt.finish();
                    }
                }
            }

        });
    }


}
