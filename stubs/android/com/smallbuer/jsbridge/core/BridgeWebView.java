// Stand-in for smallbuer JsBridge's BridgeWebView (not on Maven Central): a WebView with handlers the page can call.
package com.smallbuer.jsbridge.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.HashMap;
import java.util.Map;

public class BridgeWebView extends WebView {
    final Map<String, BridgeHandler> handlers = new HashMap<>();

    public BridgeWebView(Context context) {
        this(context, null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        BridgeTiny tiny = new BridgeTiny(this);
        // A WebViewClient set later must call BridgeTiny.webViewLoadJs itself when a page is finished.
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                tiny.webViewLoadJs(view);
            }
        });
    }

    public void addHandlerLocal(String handlerName, BridgeHandler handler) {
        handlers.put(handlerName, handler);
    }
}
