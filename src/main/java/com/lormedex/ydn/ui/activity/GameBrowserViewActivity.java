/*
 * Hosts an in-app web page. start() packs a title and URL into an Intent; initData() reads them
 * back, attaches page and chrome clients to the BrowserView and loads the URL with an extra
 * Referer header. The two inner clients drive the shared progress bar, title, right-hand icon and
 * status layout as a page loads, and they hand certain app-scheme URLs to other apps. The back key
 * walks the page history before leaving the activity. s() reloads the page only after it finds an
 * active, connected network.
 */
package com.lormedex.ydn.ui.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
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

import java.lang.annotation.Annotation;
import java.util.HashMap;

import app.annotation.MethodMarker;
import app.status.StatusHost;
import app.ui.listener.GameBrowserPostTask;
import app.util.text.TextHelper;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class GameBrowserViewActivity extends MActivity  implements StatusHost{

    /**
     * Opens this screen with the given title and URL under the same extra keys that initData()
     * reads.
     */
    public static void start(Context context, String title, String url) {
        Intent intent = TextHelper.intentWithExtra(context, GameBrowserViewActivity.class, "commonTitle", title);
        intent.putExtra("commonUrl", url);
        // Starting an activity from a non-Activity context, such as an Application, needs
        // FLAG_ACTIVITY_NEW_TASK because there is no existing task to join.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @BindView(2131232200)
    public BrowserView mBrowserView;
    @BindView(2131231440)
    public ProgressBar mProgressBar;
    @BindView(2131231744)
    public StatusLayout statusLayout;
    /**
     * URL read from the intent in initData(). When it is null or empty, nothing is loaded.
     */
    public String commonUrl;

    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }

    @Override
    public int getLayoutId() {
        return 2131427385;
    }

    @Override
    public void initData() {
        String title = getIntent().getStringExtra("commonTitle");
        commonUrl = getIntent().getStringExtra("commonUrl");
        // A missing title keeps the default title. The page's own title may replace it later
        // through BrowserChromeClient.onReceivedTitle.
        if (title != null) {
            setTitle(title);
        }
        if (mBrowserView == null) {
            return;
        }
        // Registering the view as a lifecycle observer lets it follow the activity's lifecycle
        // events. This step and the client setup below are skipped when the view is not bound.
        getLifecycle().addObserver(mBrowserView);

        mBrowserView.setBrowserViewClient(new BrowserPageClient());
        mBrowserView.setBrowserChromeClient(new BrowserChromeClient(mBrowserView));
        // The map carries a fixed Referer value that is sent with this first load only.
        if (!TextUtils.isEmpty(commonUrl)) {
            HashMap<String, String> extraHeaders = TextHelper.pairToMap("Referer", "http://www.gameportal.example");
            mBrowserView.loadUrl(commonUrl, extraHeaders);
        }
    }

    @Override
    public void onDestroy() {
        // Passing true clears the disk-cached files as well as the in-memory cache before the
        // activity is torn down.
        if (mBrowserView != null) {
            mBrowserView.clearCache(true);
        }
        super.onDestroy();
    }

    /**
     * title点击事件
     */
    @Override
    public void onTitleClick(View v) {

    }

    /**
     * 进行相关按钮
     */
    @Override
    public void onRightClick(View v) {

    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the WebView history. Only when there is no earlier page does
        // the activity handle the key in the normal way.
        if (keyCode == KeyEvent.KEYCODE_BACK && mBrowserView.canGoBack()) {
            mBrowserView.goBack(); // 返回前一个页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }



    /**
     * Static join point that describes execution of the reload method. It is built once when the
     * class loads and is passed to Factory.makeJP on each call to s().
     */
    public static final JoinPoint.StaticPart reloadJoinPoint;

    // 切面织入 reload 方法的连接点
    static {
        Factory factory = new Factory("GameBrowserViewActivity.java", GameBrowserViewActivity.class);
        reloadJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "reload", "com.lormedex.ydn.ui.activity.GameBrowserViewActivity", "", "", "", "void"), 85);
    }

    /**
     * Reloads the current page after a connectivity check. If the application and a
     * ConnectivityManager are both available and there is no active or connected network, it shows
     * a toast and returns without reloading. If either the application or the manager is missing,
     * the check is skipped and the reload goes ahead.
     */
    @MethodMarker
    public final void s() {
        try {
            Factory.makeJP(reloadJoinPoint, this, this);

            CheckNetAspect.aspectOf();

            // The MethodMarker annotation on s() is looked up by reflection on the first call
            // only, then cached in the static reloadAnnotation.
            Annotation annotation = reloadAnnotation;
            if (annotation == null) {
                annotation = GameBrowserViewActivity.class.getDeclaredMethod("s").getAnnotation(MethodMarker.class);
                reloadAnnotation = annotation;
            }
            MethodMarker anAnnotation = (MethodMarker) annotation;

            // 检查网络是否可用
            Application application = ActivityManager.getInstance().getApplication();
            if (application != null) {
                ConnectivityManager manager = ContextCompat.getSystemService(application, ConnectivityManager.class);
                if (manager != null) {
                    NetworkInfo activeNetworkInfo = manager.getActiveNetworkInfo();
                    if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                        ToastUtils.show(R.string.hint_layout_no_data);
                        return;
                    }
                }
            }
            mBrowserView.reload();
        } catch (Throwable thrown) {
            // Any throwable, checked or not, is passed on unchanged through rethrow.
            throw rethrow(thrown);
        }
    }
    /**
     * Cache for the annotation read in s(). It stays null until the first call.
     */
    public static Annotation reloadAnnotation;

    // 不经声明直接抛出受检异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }


    // WebViewClient
    public class BrowserPageClient extends BrowserView.ViewClient {
        public final GameBrowserViewActivity activity = GameBrowserViewActivity.this;

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Logger.d(url);
            // 跳转到微信客户端
            if (!TextUtils.isEmpty(url)) {
                if (url.startsWith("weixin://")) {
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else if (url.startsWith("alipays://")) {
                    try {
                        Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        intent.setSelector(null);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
            // The bar is shown at every page start, including the app-scheme cases above.
            mProgressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            mProgressBar.setVisibility(View.GONE);
            // Hides the status layout when a page finishes, so a state shown earlier is cleared
            // after the load.
            StatusLayout statusLayout = GameBrowserViewActivity.this.statusLayout;
            if (statusLayout != null && statusLayout.isShowing()) {
                statusLayout.hide();
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // The error is not handled inside the callback. A GameBrowserPostTask holding this
            // client is posted to run later.
            post(new GameBrowserPostTask(this));
        }

    }

    // WebChromeClient
    public class BrowserChromeClient extends BrowserView.ChromeClient {

        public BrowserChromeClient(BrowserView webView) {
            super(webView);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            mProgressBar.setProgress(newProgress);
        }

        @Override
        public void onReceivedIcon(WebView view, Bitmap icon) {
            if (icon != null) {
                // Wrapping the bitmap with the activity's resources gives the drawable the
                // screen's density.
                setRightIcon(new BitmapDrawable(getResources(), icon));
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            if (title != null) {
                setTitle(title);
            }
        }
    }
}
