/*
 * Splash screen that holds back third-party SDK setup until privacy consent is stored. It then
 * shows a splash ad container, a short countdown or a guide banner. initData measures the screen,
 * prepares the skip-text fade, reads the first-entry flag and registers this activity as
 * SplashAdManager's callback. If consent was stored it calls initSdks at once; otherwise it shows
 * the privacy dialog. showAdOrCountdown and setupBanner are not called within this class, and each
 * switches which of the banner, ad container and skip text is visible. The countdown timer pauses
 * and resumes with the activity and is stopped, along with the animator, on destroy.
 */
package com.lormedex.ydn.ui.activity;

import android.animation.ObjectAnimator;
import android.app.Application;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.arialyy.aria.core.Aria;
import com.baidu.mobstat.StatService;
import com.base.DispatchType;
import com.base.TogetherAd;
import com.base.https.EasyHttp;
import com.selrevan.TogetherAdCsj;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.lormedex.ydn.AppApplication;
import com.lormedex.ydn.R;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.base.AppConfig;
import com.lormedex.ydn.base.MActivity;
import com.lormedex.ydn.helper.CommonDataHelper;
import com.lormedex.ydn.helper.DensityUtil;
import com.lormedex.ydn.helper.HttpCallback;
import com.lormedex.ydn.helper.MMKVUtils;
import com.lormedex.ydn.helper.countdown.CountDownTimerSupport;
import com.lormedex.ydn.helper.countdown.TimerState;
import com.lormedex.ydn.loginshare.QqSocial;
import com.lormedex.ydn.loginshare.WbSocial;
import com.lormedex.ydn.loginshare.WxSocial;
import com.lormedex.ydn.widget.dialog.PrivacyProtocolDialog;

import app.ads.AdConfig;
import app.ads.SingletonHolder;
import app.ads.ProviderType;
import app.ads.SplashAdManager;
import app.ui.adapter.item.SplashBannerAdapter;
import app.ui.listener.OaidListener;
import app.ui.listener.PrivacyDialogListener;
import app.ui.listener.SplashAdListener;
import app.ui.listener.SplashAgreementCallback;
import app.ui.listener.SplashCountDownListener;
import app.device.id.sdk.DeviceIdHelper;

/**
 *    desc   : 闪屏页
 *
 */
public class SplashActivity extends MActivity implements SplashAdManager.SplashCallback {

    @BindView(R.id.banner)
    public Banner banner;
    @BindView(R.id.fl_container)
    public FrameLayout fl_container;
    @BindView(R.id.tv_jump)
    public TextView tv_jump;

    /**
     * Fades tv_jump from transparent to opaque over 1000 ms. It is built in initData but never
     * started in this class, and it is cancelled in onDestroy.
     */
    public ObjectAnimator jumpAnimator;
    /**
     * Null until showAdOrCountdown(false) creates it, which is why every lifecycle method
     * null-checks it.
     */
    public CountDownTimerSupport countDownTimer;

    /**
     * Screen size in pixels, filled in by initData and 0 before that.
     */
    public int screenWidth = 0, screenHeight = 0;

    // 第一次进入应用
    public boolean firstTimeEntry;
    /**
     * Set by setupBanner and null until the banner is shown.
     */
    public SplashBannerAdapter bannerAdapter;

    // <editor-fold desc="Android原生方法和系统回调">
    @Override
    public int getLayoutId() {
        return R.layout.splash_activity;
    }

    @Override
    public void initData() {
        screenWidth = DensityUtil.screenWidthPx(getContext());
        screenHeight = DensityUtil.screenHeightPx(getContext());

        jumpAnimator = ObjectAnimator.ofFloat(tv_jump, "alpha", 0f, 1f).setDuration(1000);

        // Defaults to true when the key was never written, so a fresh install counts as a first
        // entry.
        firstTimeEntry = MMKVUtils.get().getBoolean("FirstTimeEntry", true);

        // 注册开屏广告回调
        SplashAdManager.getInstance().callback = this;

        // 是否已同意隐私协议
        boolean isAgree = MMKVUtils.get().getBoolean("isAgreeYdnPrivacyProtocol", false);
        if (isAgree) {// 如果 已同意，初始化三方Sdk
            initSdks();
        } else {
            // Without stored consent, no SDK is initialized on this path. What happens on accept
            // is left to PrivacyDialogListener, which receives this activity.
            PrivacyProtocolDialog.Builder builder = new PrivacyProtocolDialog.Builder(getContext());
            builder.listener = new PrivacyDialogListener(this);
            builder.show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a paused timer is resumed, so a timer that has finished or been stopped is not
        // restarted here.
        if (null != countDownTimer && countDownTimer.getTimerState() == TimerState.PAUSE) {
            countDownTimer.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != countDownTimer) {
            countDownTimer.pause();
        }
    }

    @Override
    public void onDestroy() {
        // The timer and animator are stopped before super.onDestroy, so neither keeps running
        // against a destroyed activity.
        if (null != countDownTimer) {
            countDownTimer.stop();
        }
        if (null != jumpAnimator) {
            jumpAnimator.cancel();
        }
        super.onDestroy();
    }
    // </editor-fold>

    // <editor-fold desc="初始化方法">

    /**
     * 初始化三方SDk
     */
    public final void initSdks() {
        /* 下载框架 初始化 */
        try {
            // Any Throwable from the download framework, errors included, is swallowed so the rest
            // of setup still runs. The maximum task number is set to 3.
            Aria.init(AppApplication.instance);
            Aria.get(AppApplication.instance).getDownloadConfig().setMaxTaskNum(3);
        } catch (Throwable ignored) {
        }
        // 已安装应用列表
        CommonDataHelper.getInstance().getInstallPackageList(AppApplication.instance);

        // 微信接入注册
        WxSocial.setWeixinId("YOUR_WECHAT_APP_ID");
        // qq接入注册
        QqSocial.setAppId("YOUR_QQ_APP_ID");
        // 微博接入注册
        WbSocial.setWbApp("YOUR_WEIBO_APP_KEY", "http://open.weibo.com/apps/YOUR_WEIBO_APP_ID/privilege/oauth");

        // 三方广告平台初始化
        if (SingletonHolder.instance == null) {
            // The holder is created only when absent, so calling initSdks again keeps the existing
            // instance.
            SingletonHolder.instance = new SingletonHolder();
        }
        Application application = AppApplication.instance;
        boolean debug = AppConfig.isDebug();
        TogetherAdCsj togetherAdCsj = TogetherAdCsj.INSTANCE;
        togetherAdCsj.setDebug(debug);
        ProviderType providerType = ProviderType.CSJ;
        // Initializes the ad SDK with the CSJ provider string, the app name and AdConfig's unit id
        // map. setIdMapCsj then passes the same map a second time.
        togetherAdCsj.init(application, providerType.getStr(), "YOUR_CSJ_APP_ID",
                application.getString(R.string.app_name), AdConfig.getInstance().getAdUnitIds());
        Log.d("AdvertInitHelper", providerType.getStr());
        togetherAdCsj.setIdMapCsj(AdConfig.getInstance().getAdUnitIds());
        TogetherAd togetherAd = TogetherAd.INSTANCE;
        // Provider priorities come from AdConfig and dispatch is by priority. Ad logging follows
        // the same debug flag as the SDK.
        togetherAd.setPublicProviderRatio(AdConfig.getInstance().getProviderPriorities()
);
        togetherAd.setPrintLogEnable(debug);
        togetherAd.setDispatchType(DispatchType.Priority);
        togetherAd.setFailedSwitchEnable(false);

        // 百度统计 - 移动应用绑定百度统计
        try {
            // Authorization is set to true before init and start. Any Throwable from the
            // statistics SDK is swallowed, as with the download setup.
            StatService.setAuthorizedState(this, true);
            StatService.init(AppApplication.instance, "YOUR_BAIDU_STAT_APP_KEY", AppConfig.getPlatform());
            StatService.start(this);
        } catch (Throwable ignored) {
        }

        // 检测更新
        EasyHttp.post(this).api(YdnApi.checkUpdate)
                .request(new HttpCallback<>(new SplashAdListener(this)));

        // The device-id request runs only when DeviceIdHelper reports support. Its result goes to
        // an OaidListener that holds this activity.
        if (DeviceIdHelper.getInstance(getContext()).isSupported()) {
            Context context = getContext();
            OaidListener oaidListener = new OaidListener(this);
            DeviceIdHelper.getInstance(context).requestId(oaidListener);
        }
    }

    /**
     * 展示开屏广告容器or开始倒计时
     *
     * @param showAd 是否展示开屏广告
     */
    public final void showAdOrCountdown(boolean showAd) {
        // Both branches hide the banner and skip text. true then shows the ad container; false
        // hides it too and starts a countdown instead.
        if (showAd) {
            tv_jump.setVisibility(View.GONE);
            banner.setVisibility(View.GONE);
            fl_container.setVisibility(View.VISIBLE);
        } else {
            banner.setVisibility(View.GONE);
            tv_jump.setVisibility(View.GONE);
            fl_container.setVisibility(View.GONE);
            // Resets the stored firstRunValue to 0 every time the countdown path is taken.
            MMKVUtils.get().putInt("firstRunValue", 0);
            tv_jump.setText("1s");
            // 开启倒计时
            countDownTimer = new CountDownTimerSupport(1000, 1000);
            countDownTimer.setOnCountDownTimerListener(new SplashCountDownListener(this));
            countDownTimer.start();
        }
    }

    /**
     * 轮播图设置
     */
    public static void setupBanner(SplashActivity that, boolean firstTimeEntry) {
        // Static, so the activity is passed in explicitly. The adapter is built from
        // CommonDataHelper's splash banner data and stored in bannerAdapter.
        // SplashAgreementCallback receives the firstTimeEntry argument, not the field.
        SplashBannerAdapter adapter = new SplashBannerAdapter(
                CommonDataHelper.getInstance().getSplashBannerData(that.getContext()), that.getContext());
        that.bannerAdapter = adapter;
        adapter.listener = new SplashAgreementCallback(that, firstTimeEntry);
        // Registering this activity as a lifecycle observer ties the banner to the activity's
        // lifecycle. The banner is made visible only after adapter and indicator are set.
        that.banner.setAdapter(adapter, false)
                .addBannerLifecycleObserver(that)
                .setIndicator(new CircleIndicator(that.getContext()));
        that.banner.setVisibility(View.VISIBLE);
    }
    // </editor-fold>

}
