// Stand-in for smallbuer JsBridge's BridgeTiny (not on Maven Central): the JavaScript interface and page-side script.
package com.smallbuer.jsbridge.core;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

public class BridgeTiny {
    /** Name of the Java object the page sees. */
    public static final String NATIVE = "BridgeTinyNative";
    private static final String BRIDGE_JS = "window.WebViewJavascriptBridge=window.WebViewJavascriptBridge||{n:0,cbs:{},"
            + "callHandler:function(name,data,cb){var id='cb_'+(++this.n);if(cb)this.cbs[id]=cb;"
            + NATIVE + ".callHandler(name,typeof data=='string'?data:JSON.stringify(data),id);},"
            + "_callback:function(id,r){var cb=this.cbs[id];delete this.cbs[id];if(cb)cb(r);}};";

    private final BridgeWebView webView;
    private final Handler main = new Handler(Looper.getMainLooper());

    public BridgeTiny(BridgeWebView webView) {
        this.webView = webView;
        webView.addJavascriptInterface(this, NATIVE);
    }

    /** Defines WebViewJavascriptBridge in the loaded page. */
    public void webViewLoadJs(WebView view) {
        view.evaluateJavascript(BRIDGE_JS, null);
    }

    /** Called by the page, off the main thread; the handler runs on the main thread. */
    @JavascriptInterface
    public void callHandler(String handlerName, String data, String callbackId) {
        main.post(() -> {

            BridgeHandler handler = webView.handlers.get(handlerName);
            if (handler != null) {
                handler.handler(webView.getContext(), data, result -> webView.evaluateJavascript(
                        "WebViewJavascriptBridge._callback(" + JSONObject.quote(callbackId) + "," + JSONObject.quote(result) + ")", null));
            }
        });
    }
}
