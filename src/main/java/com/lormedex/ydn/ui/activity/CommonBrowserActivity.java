/*
 * Shows a web page in a BrowserView, taking its title and address from the launching Intent. start
 * builds that Intent. initData reads it, ties the view to the activity lifecycle, installs
 * WebClient and ChromeClient, loads the page and sets the title bar. The two clients drive the
 * progress bar and hide the status layout when a page finishes, and a load error posts
 * BrowserRefreshTask. s reloads only when no disconnected network is detected, and the back key
 * walks the web history before leaving the screen.
 */
package com.lormedex.ydn.ui.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.base.R;
import com.base.https.Logger;
import com.base.toast.ToastUtils;
import com.lormedex.ydn.aop.CheckNetAspect;
import com.lormedex.ydn.base.MActivity;
import com.lormedex.ydn.helper.ActivityManager;
import com.lormedex.ydn.widget.BrowserView;
import com.lormedex.ydn.widget.StatusLayout;
import com.lormedex.ydn.widget.titlbar.TitleBar;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.annotation.MethodMarker;
import app.status.StatusHost;
import app.ui.listener.BrowserRefreshTask;

public class CommonBrowserActivity extends MActivity implements StatusHost {
    @BindView(com.lormedex.ydn.R.id.titleBar)
    public TitleBar titleBar;
    @BindView(com.lormedex.ydn.R.id.browser_view)
    public BrowserView mBrowserView;
    @BindView(com.lormedex.ydn.R.id.progress_bar)
    public ProgressBar mProgressBar;
    @BindView(com.lormedex.ydn.R.id.status_layout)
    public StatusLayout statusLayout;
    /**
     * Filled from the Intent in initData and may be null if the extra was not supplied.
     */
    public String title;
    public String url;

    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, CommonBrowserActivity.class);
        // The extra keys must match the ones initData reads back.
        intent.putExtra("commonTitle", title);
        intent.putExtra("commonUrl", url);
        if (!(context instanceof Activity)) {
            // 如果当前 Context 不是 Activity 对象，就加入 FLAG_ACTIVITY_NEW_TASK 标记
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return 2131427375;
    }

    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }

    @Override
    public void initData() {
        title = getIntent().getStringExtra("commonTitle");
        url = getIntent().getStringExtra("commonUrl");
        getIntent().getStringExtra("commonContent");
        // Returning here skips every later step, including setting the title bar text.
        if (mBrowserView == null) {
            return;
        }

        // 将 WebView 原始的生命周期交给当前的生命周期管理
        getLifecycle().addObserver(mBrowserView);
        mBrowserView.setBrowserViewClient(new WebClient());
        mBrowserView.setBrowserChromeClient(new ChromeClient(mBrowserView));

        // With a null or empty address nothing is loaded, so the progress bar and status layout
        // keep their current state.
        if (!TextUtils.isEmpty(url)) {
            mBrowserView.loadUrl(url);
        }

        // This R is com.base.R, so the fallback title when none was passed is that library's
        // app_name string.
        titleBar.titleView.setText(TextUtils.isEmpty(title) ? getString(R.string.app_name) : title);
    }

    /**
     * A static join point describing execution of a no-argument void method named reload in this
     * class. It is built once at class load and passed to Factory.makeJP on each call of s.
     */
    public final static JoinPoint.StaticPart reloadFactory;
    /**
     * Filled on the first call of s, so the reflective annotation lookup runs only once
     * afterwards.
     */
    public static Annotation cachedAnnotation;

    static {
        Factory joinPointFactory = new Factory("CommonBrowserActivity.java", CommonBrowserActivity.class);
        reloadFactory = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("2", "reload", "com.lormedex.ydn.ui.activity.CommonBrowserActivity", "", "", "", "void"), 114);
    }

    // 有网络时刷新页面，无网络时提示
    @MethodMarker
    public final void s() {
        try {
            // The join point and the aspect instance are obtained before the annotation lookup and
            // the network check.
            Factory.makeJP(reloadFactory, this, this);
            CheckNetAspect.aspectOf();
            Annotation annotation = cachedAnnotation;
            if (annotation == null) {
                annotation = CommonBrowserActivity.class.getDeclaredMethod("s").getAnnotation(MethodMarker.class);
                cachedAnnotation = annotation;
            }
            MethodMarker marker = (MethodMarker) annotation;
            // If the Application or the ConnectivityManager is null, the check is skipped and the
            // page reloads anyway.
            Application application = ActivityManager.getInstance().getApplication();
            if (application != null) {
                ConnectivityManager manager = ContextCompat.getSystemService(application, ConnectivityManager.class);
                if (manager != null) {
                    NetworkInfo activeNetworkInfo = manager.getActiveNetworkInfo();
                    // No active network, or one that is not connected, shows a toast and returns
                    // without reloading.
                    if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                        ToastUtils.show(R.string.hint_layout_no_data);
                        return;
                    }
                }
            }
            mBrowserView.reload();
        } catch (Throwable throwable) {
            // Any throwable, including the checked NoSuchMethodException that getDeclaredMethod
            // can raise, is rethrown unchanged instead of being wrapped.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void onDestroy() {
        // 清除Web相关缓存
        if (mBrowserView != null) {
            // Passing true also removes WebView's disk cache files, not only the in-memory cache.
            mBrowserView.clearCache(true);
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // WebView 回退
        if (keyCode == KeyEvent.KEYCODE_BACK && mBrowserView.canGoBack()) {
            mBrowserView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onTitleClick(View v) {

    }

    @Override
    public void onRightClick(View v) {

    }

    // 不声明受检异常，原样抛出反射调用中的异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked, so it has no effect at run time and the original throwable
        // propagates. The RuntimeException return type lets callers write throw sneakyThrow(...)
        // so the compiler treats the call as ending the method.
        throw (T) thrown;
    }

    public class WebClient extends BrowserView.BrowserViewClient {
        /**
         * Exposes the enclosing activity as a public field of the client.
         */
        public final CommonBrowserActivity activity = CommonBrowserActivity.this;

        @Override
        public void onPageFinished(WebView view, String url) {
            // 隐藏进度条
            mProgressBar.setVisibility(View.GONE);
            // 将超出屏幕宽度的图片缩放到屏幕宽度
            view.loadUrl("javascript:function ResizeImages() {" + "var myimg,oldwidth;" + "var maxwidth = document.body.clientWidth;" + "for(i=0;i <document.images.length;i++){" + "myimg = document.images[i];" + "if(myimg.width > maxwidth){" + "oldwidth = myimg.width;" + "myimg.width = maxwidth;" + "}" + "}" + "}");
            view.loadUrl("javascript:ResizeImages();");
            // The null check covers a page that finishes after the bindings have been cleared.
            if (statusLayout != null && statusLayout.isShow()) {
                statusLayout.hide();
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Shown on every page start and hidden again in onPageFinished.
            mProgressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // The refresh task is queued with post rather than run inside the WebView's error
            // callback.
            post(new BrowserRefreshTask(this));
        }
    }

    public class ChromeClient extends BrowserView.BrowserChromeClient {

        public ChromeClient(BrowserView view) {
            super(view);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // 更新进度条
            mProgressBar.setProgress(newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            // The page title is only logged; the title bar keeps the one from the Intent.
            Logger.d(title);
        }

        @Override
        public void onReceivedIcon(WebView view, Bitmap icon) {
        }
    }


}
