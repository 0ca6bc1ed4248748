/*
 * Reload handler for the browser page of GameBrowserViewActivity. It first builds the aspect join
 * point, fetches CheckNetAspect, and caches the MethodMarker annotation of method "s" in a static
 * field. It then checks connectivity: with no connected active network it shows a hint toast and
 * returns, otherwise it reloads mBrowserView. Any throwable, checked ones included, leaves
 * unchanged through rethrow.
 */
package app.ui.listener;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.base.R;
import com.base.toast.ToastUtils;
import com.lormedex.ydn.aop.CheckNetAspect;
import com.lormedex.ydn.helper.ActivityManager;
import com.lormedex.ydn.ui.activity.GameBrowserViewActivity;

import app.annotation.MethodMarker;

import java.lang.annotation.Annotation;
import androidx.core.content.ContextCompat;

public final class ReloadBrowserClickListener implements View.OnClickListener {

    public final GameBrowserViewActivity.BrowserPageClient holder;

    public ReloadBrowserClickListener(GameBrowserViewActivity.BrowserPageClient browserPageClient) {
        holder = browserPageClient;
    }

    /**
     * 点击刷新
     */
    @Override
    public final void onClick(View re) {
        try {
            GameBrowserViewActivity activity = holder.activity;
            org.aspectj.runtime.reflect.Factory.makeJP(GameBrowserViewActivity.reloadJoinPoint, activity, activity);
            CheckNetAspect.aspectOf();
            Annotation annotation = GameBrowserViewActivity.reloadAnnotation;
            if (annotation == null) {
                // Runs only while reloadAnnotation is still null; later clicks reuse the cached
                // value. A missing method throws NoSuchMethodException, which rethrow passes on.
                annotation = GameBrowserViewActivity.class.getDeclaredMethod("s").getAnnotation(MethodMarker.class);
                GameBrowserViewActivity.reloadAnnotation = annotation;
            }
            // Skip the reload and show a hint when there is no connected network
            Application application = ActivityManager.getInstance().getApplication();
            // If the application or ConnectivityManager is unavailable, the check is skipped and
            // the reload goes ahead.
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
            activity.mBrowserView.reload();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased at runtime, so the cast does nothing and the original throwable is thrown
        // without wrapping.
        throw (T) thrown;
    }
}
