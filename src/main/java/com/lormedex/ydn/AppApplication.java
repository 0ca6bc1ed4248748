/*
 * Sets up the app process. The static block prepares the onCreate join point and the default
 * refresh-layout creators, and attachBaseContext installs MultiDex. onCreate does no setup of its
 * own: it hands itself and its join point, wrapped in an AppInitTask, to the around advice of
 * DebugLogAspect. initApp runs the base onCreate and then sets analytics consent, screen scaling,
 * storage, toasts, activity tracking, an HTTP client with stored header values, logging,
 * swipe-back and network monitoring. The class also acts as its own LifecycleOwner and stores
 * itself in instance.
 */
package com.lormedex.ydn;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.os.Build;

import com.baidu.mobstat.StatService;
import com.base.https.EasyConfig;
import com.base.toast.ToastUtils;
import com.base.toast.style.BlackToastStyle;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lormedex.ydn.aop.DebugLogAspect;
import com.lormedex.ydn.base.AppConfig;
import com.lormedex.ydn.base.Constant;
import com.lormedex.ydn.helper.ActivityManager;
import com.lormedex.ydn.helper.DebugLoggerTree;
import com.lormedex.ydn.helper.MMKVUtils;
import com.lormedex.ydn.helper.RequestHandler;
import com.lormedex.ydn.helper.RequestServer;
import com.lormedex.ydn.helper.Timber;
import com.lormedex.ydn.helper.Utils;
import com.lormedex.ydn.widget.titlbar.TitleBar;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import app.annotation.DebugLog;
import app.handler.AppErrorViewFactory;
import app.handler.AppInitTask;
import app.handler.NoopCallbackB;
import app.handler.NetworkLostCallback;
import app.handler.NoopCallbackC;
import app.handler.NoopCallbackD;
import app.handler.NoopCallbackA;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.HashMap;

import com.billy.android.swipe.SmartSwipe;
import com.billy.android.swipe.SmartSwipeBack;

import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.unit.Subunits;

import okhttp3.OkHttpClient;

/**
 * Description: 应用的初始化
 */
public class AppApplication extends MultiDexApplication implements LifecycleOwner {

    public final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    /**
     * Set in initApp just after super.onCreate, so it is null until initApp has run.
     */
    public static AppApplication instance;

    /**
     * The static part of the onCreate execution join point. It is built once in the static block
     * and reused by every onCreate call.
     */
    public static final JoinPoint.StaticPart joinPointFactory;
    public static Annotation cachedOnCreateAnnotation;

    static {
        Factory factory = new Factory("AppApplication.java", AppApplication.class);
        joinPointFactory = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "com.lormedex.ydn.AppApplication", "", "", "", "void"), 72);

        // These refresh defaults are set in the static initializer so they are in place before any
        // activity creates a SmartRefreshLayout.
        ClassicsFooter.REFRESH_FOOTER_NOTHING = "";
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(NoopCallbackD.INSTANCE);
        SmartRefreshLayout.setDefaultRefreshFooterCreator(NoopCallbackC.INSTANCE);
        SmartRefreshLayout.setDefaultRefreshInitializer(NoopCallbackA.INSTANCE);
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed here, before onCreate, so classes in secondary dex files can be loaded by the
        // startup code.
        MultiDex.install(this);
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    //固定全局字体大小
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // A default Configuration has a font scale of 1.0. Applying it on every call keeps the
        // system font-size setting from changing text size.
        Configuration config = new Configuration();
        config.setToDefaults();

        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    public static final void initApp(AppApplication application){
        // The base Application.onCreate runs first. instance is then set, because the setup below
        // reads it, for example Utils.isPad.
        application.callSuperOnCreate();
        AppApplication.instance = application;

        try {
            // Analytics authorization is set to false. Any Throwable is swallowed so a failure
            // here cannot stop the rest of startup.
            StatService.setAuthorizedState(application, false);
        } catch (Throwable e) {
        }

        // 设置多尺寸适配方案
        AutoSizeConfig.getInstance()
                .setExcludeFontScale(true)
                .setVertical(true)
                .getUnitsManager().setSupportDP(true).setSupportSP(true)
                // 设置单位
                .setSupportSubunits(Subunits.MM);

        if (Utils.isPad(instance)) {
            // 平板以高度为基准缩放
            AutoSizeConfig.getInstance().setBaseOnWidth(false);
        } else {
            // 这里设置以宽度为基准缩放
            AutoSizeConfig.getInstance().setBaseOnWidth(true);
        }

        // MMKV must be initialized before the header values below are read from it.
        MMKVUtils.get().init(application);
        ToastUtils.init(application, new BlackToastStyle());
        TitleBar.j = new AppErrorViewFactory(application);
        /* 初始化 Activity 管理类 */
        ActivityManager.getInstance().init(application);
        //配置请求头
        HashMap<String,String> headerMap = new HashMap<>();
        // The header values are read once, here. A missing key gives an empty string, not null.
        headerMap.put("AccessToken", MMKVUtils.get().getString(Constant.UserToken, ""));
        headerMap.put("AccessCode", MMKVUtils.get().getString(Constant.AccessCode, ""));
        headerMap.put("oaid", MMKVUtils.get().getString(Constant.oaid, ""));

        // Built after MMKV is ready and the header map is filled, so the default headers hold the
        // stored values.
        EasyConfig.with(new OkHttpClient())
                // 设置是否打印日志
                .setLogEnabled(AppConfig.isLogEnable())
                // 设置全局服务器配置接口
                .setServer(new RequestServer())
                // 设置全局请求处理器
                .setHandler(new RequestHandler(application))
                // 设置请求失败重试次数
                .setRetryCount(1)
                // 设置默认请求头
                .setHeaders(headerMap)
                .into();

        // 初始化日志打印工具
        if (AppConfig.isLogEnable()) {
            Timber.plant(new DebugLoggerTree());
        }
        NoopCallbackB defaultOnClickListener = NoopCallbackB.INSTANCE;
        ArrayList<Activity> arrayList = SmartSwipeBack.ACTIVITIES;
        int dpSize = SmartSwipe.dp2px(20,application);
        int dpSize2 = SmartSwipe.dp2px(10,application);
        SmartSwipeBack.activitySlidingBack(application, defaultOnClickListener);


        // getSystemService may return null, so both the service and the SDK level are checked
        // before the callback is registered.
        ConnectivityManager connectivityManager = ContextCompat.getSystemService(application, ConnectivityManager.class);
        // registerDefaultNetworkCallback 需要 API 24
        if (connectivityManager != null && Build.VERSION.SDK_INT >= 24) {
            connectivityManager.registerDefaultNetworkCallback(new NetworkLostCallback());
        }
    }

    @DebugLog("启动耗时")
    @Override
    public void onCreate() {
        try {
            // Builds the join point for this call from the shared static part, with this as both
            // the target and the this-object.
            JoinPoint joinPoint = Factory.makeJP(joinPointFactory, this, this);
            // The aspect's singleton is null if the aspect failed to initialize. In that case
            // NoAspectBoundException reports the stored cause.
            DebugLogAspect debugLogAspect = DebugLogAspect.ajc$perSingletonInstance;
            if (debugLogAspect == null) {
                throw new NoAspectBoundException("com.lormedex.ydn.aop.DebugLogAspect", DebugLogAspect.ajc$initFailureCause);
            }
            Object[] args = {this, joinPoint};
            // AppInitTask receives this and the join point. linkClosureAndJoinPoint returns the
            // ProceedingJoinPoint that the advice proceeds on.
            AppInitTask appInitTaskClosure = new AppInitTask(args);
            ProceedingJoinPoint linkClosureAndJoinPoint = appInitTaskClosure.linkClosureAndJoinPoint(69648);
            Annotation annotation = cachedOnCreateAnnotation;
            if (annotation == null) {
                annotation = AppApplication.class.getDeclaredMethod("onCreate", new Class[0]).getAnnotation(DebugLog.class);
                cachedOnCreateAnnotation = annotation;
            }
            // The advice receives the join point and the @DebugLog annotation. Any Throwable it
            // raises, checked or not, is rethrown unchanged through rethrow.
            debugLogAspect.aroundJoinPoint(linkClosureAndJoinPoint, (DebugLog) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // 原样抛出任意异常，无需声明受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so this cast does nothing at run time and the original Throwable is thrown
        // as is. The RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }

    // 供静态的 initApp 调用父类的 onCreate
    private void callSuperOnCreate() {
        super.onCreate();
    }
}
