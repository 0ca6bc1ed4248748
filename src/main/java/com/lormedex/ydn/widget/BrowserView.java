/*
 * WebView that configures itself in the constructor and, once added as an observer to a Lifecycle,
 * follows it: resume and pause toggle both this view and the JavaScript timers, which are shared
 * by every WebView in the process, and destroy detaches the observer, stops loading and destroys
 * the view. The nested client classes narrow which clients the setters accept.
 */
package com.lormedex.ydn.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * 网页控件：开启 JS、DOM 存储与自适应屏幕；注册到页面的 Lifecycle 后随页面暂停、恢复和销毁
 */
public class BrowserView extends WebView implements LifecycleEventObserver {

    public BrowserView(Context context) {
        // Chains through to the three-argument constructor, so the settings apply whichever
        // constructor is used.
        this(context, null);
    }

    public BrowserView(Context context, AttributeSet attrs) {
        // Falls back to the platform webViewStyle when no style is given.
        this(context, attrs, android.R.attr.webViewStyle);
    }

    public BrowserView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Together with the next line, pages are laid out at their viewport width and zoomed out
        // to fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // https 页面中不允许加载 http 脚本，图片等被动资源照常加载
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }

    /**
     * Takes only the BrowserViewClient subtype, so callers must pass one of the nested clients.
     */
    public void setBrowserViewClient(BrowserViewClient client) {
        setWebViewClient(client);
    }

    public void setBrowserChromeClient(BrowserChromeClient client) {
        setWebChromeClient(client);
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        switch (event) {
            case ON_RESUME:
                onResume();
                // resumeTimers and pauseTimers act on every WebView in the process, not only this
                // one.
                resumeTimers();
                break;
            case ON_PAUSE:
                onPause();
                pauseTimers();
                break;
            case ON_DESTROY:
                // Removed first so no further events reach the view; destroy() comes last because
                // the view cannot be used after it.
                source.getLifecycle().removeObserver(this);
                stopLoading();
                destroy();
                break;
            default:
                break;
        }
    }

    /**
     * 页面加载过程的回调；链接都在本控件内打开
     */
    public static class BrowserViewClient extends WebViewClient {
    }

    /** 同 BrowserViewClient */
    public static class ViewClient extends BrowserViewClient {
    }

    /**
     * 加载进度、标题和图标的回调
     */
    public static class BrowserChromeClient extends WebChromeClient {

        /**
         * Gives subclasses the view they serve.
         */
        public final BrowserView webView;

        public BrowserChromeClient(BrowserView webView) {
            this.webView = webView;
        }
    }

    /** 同 BrowserChromeClient */
    public static class ChromeClient extends BrowserChromeClient {

        public ChromeClient(BrowserView webView) {
            super(webView);
        }
    }
}
