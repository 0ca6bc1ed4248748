package app.ui.listener;

import android.app.Activity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.smallbuer.jsbridge.core.BridgeTiny;
import com.smallbuer.jsbridge.core.BridgeWebView;

/**
 * JsWebActivity 的 WebViewClient：页面加载完后注入 JsBridge 脚本，页面才能调用 submitFromWeb
 */
public class JsWebViewClient extends WebViewClient {

    public final BridgeTiny bridgeTiny;

    public JsWebViewClient(Activity activity, BridgeWebView webView, BridgeTiny bridgeTiny) {
        this.bridgeTiny = bridgeTiny;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        bridgeTiny.webViewLoadJs(view);
    }
}
