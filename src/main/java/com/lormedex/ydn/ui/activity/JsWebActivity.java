/*
 * Hosts a bridged web view that opens a payment page and keeps the order JSON passed in by the
 * launcher. launch uses startActivityForResult with request code 100, so the caller can receive a
 * result back. On each resume, if pendingPayCheck is true and order data exists, it posts the
 * order number to the pay callback API and hands the response to JsWebResultListener.
 */
package com.lormedex.ydn.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.base.https.EasyHttp;
import com.base.https.Logger;
import com.smallbuer.jsbridge.core.BridgeTiny;
import com.smallbuer.jsbridge.core.BridgeWebView;
import com.lormedex.ydn.R;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.base.MActivity;
import com.lormedex.ydn.helper.HttpCallback;

import java.util.HashMap;
import java.util.Map;

import app.ui.listener.JsBridgeHandler;
import app.ui.listener.JsWebResultListener;
import app.ui.listener.JsWebViewClient;

public class JsWebActivity extends MActivity {

    public BridgeWebView webView;
    /**
     * Holds the JSON order string from the "data" extra; its out_trade_no field is read when
     * checking payment.
     */
    public String orderData = "";
    /**
     * Checked on every onResume; while true, each return to this screen sends another order status
     * request.
     */
    public boolean pendingPayCheck = false;

    public static void launch(Activity mactivity, String details) {
        Intent intent = new Intent(mactivity, JsWebActivity.class);
        intent.putExtra("data",details);
        mactivity.startActivityForResult(intent,100);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_js_layout;
    }

    @Override
    public void initData() {
        webView = findViewById(R.id.webView);
        orderData = getIntent().getStringExtra("data");
        // Clears both memory and disk cache so the payment page is fetched fresh each time.
        webView.clearCache(true);
        webView.canGoBack(); // 是否可以后退
        // The web host can be overridden with the "ydn.webhost" system property; the hash route
        // selects the payment page.
        webView.loadUrl(System.getProperty("ydn.webhost", "https://web.site.example/") + "#/pages/pay/wxPay/wxPay");
        JsWebViewClient webViewClient = new JsWebViewClient(this,webView,new BridgeTiny(webView));
        webView.setWebViewClient(webViewClient);
        // Registers the "submitFromWeb" handler name that page script calls through the bridge.
        webView.addHandlerLocal("submitFromWeb", new JsBridgeHandler(this));
    }

    @Override
    public void onRightClick(View v) {

    }

    @Override
    public void onTitleClick(View v) {

    }


    @Override
    public void onDestroy() {
        // The web view is destroyed before the activity's own teardown runs.
        webView.destroy();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 支付回调
        if (pendingPayCheck) {
            Logger.d("goPay 检查订单");
            if ( !orderData.isEmpty()) {
                Map<String, Object> map = new HashMap<>();
                // orderData must parse as a JSON object; its out_trade_no value is sent under the
                // key "orderno".
                map.put("orderno", JSON.parseObject(orderData).getString("out_trade_no"));
                EasyHttp.post(this).server(System.getProperty("ydn.sitehost", "https://m.site.example/"))
                        .api(YdnApi.h5payCallback).json(map).request(new HttpCallback<>(new JsWebResultListener(this)));
            }
        }
    }

    public static final int defaultValue = 0;

}
