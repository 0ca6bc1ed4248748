package app.ui.listener;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.smallbuer.jsbridge.core.BridgeTiny;
import com.smallbuer.jsbridge.core.BridgeWebView;
import com.lormedex.ydn.ui.activity.JsWebActivity;

/**
 * JsWebActivity 的 WebViewClient：页面加载完后注入 JsBridge 脚本，页面才能调用 submitFromWeb；
 * 页面跳到 weixin:// 时交给微信支付，回到页面（onResume）后查单
 */
public class JsWebViewClient extends WebViewClient {

    public final JsWebActivity activity;
    public final BridgeTiny bridgeTiny;

    public JsWebViewClient(JsWebActivity activity, BridgeWebView webView, BridgeTiny bridgeTiny) {
        this.activity = activity;
        this.bridgeTiny = bridgeTiny;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("weixin://")) {
            // Set before the launch attempt, so the flag is already true when the activity
            // resumes, whether or not an app handled the intent.
            activity.pendingPayCheck = true;
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }
        return false;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        bridgeTiny.webViewLoadJs(view);
    }
}
