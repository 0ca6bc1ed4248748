/*
 * Reloads the browser page on a click after checking for a connected network. The click first
 * builds the join point and fetches the CheckNetAspect instance. It then reads the MethodMarker
 * annotation of CommonBrowserActivity.s and caches it in a static field, so the reflection lookup
 * runs only while that field is empty. When the application or the connectivity service is
 * unavailable, the check is skipped and the page reloads. With no connected network, a no-data
 * hint is toasted and the reload is skipped.
 */
package app.ui.listener;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.base.R;
import com.base.toast.ToastUtils;
import com.lormedex.ydn.aop.CheckNetAspect;
import com.lormedex.ydn.helper.ActivityManager;
import com.lormedex.ydn.ui.activity.CommonBrowserActivity;

import org.aspectj.runtime.reflect.Factory;

import java.lang.annotation.Annotation;

import app.annotation.MethodMarker;

public final class ReloadClickListener implements View.OnClickListener {

	private final CommonBrowserActivity.WebClient owner;

	public ReloadClickListener(CommonBrowserActivity.WebClient owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		try {
			CommonBrowserActivity activity = owner.activity;
			Factory.makeJP(CommonBrowserActivity.reloadFactory, activity, activity);
			CheckNetAspect.aspectOf();
			// 读取并缓存 s() 方法上的注解
			Annotation annotation = CommonBrowserActivity.cachedAnnotation;
			if (annotation == null) {
				// getDeclaredMethod throws a checked NoSuchMethodException if s is absent; the
				// catch below passes it on unchanged through rethrow.
				annotation = CommonBrowserActivity.class.getDeclaredMethod("s").getAnnotation(MethodMarker.class);
				CommonBrowserActivity.cachedAnnotation = annotation;
			}
			MethodMarker marker = (MethodMarker) annotation;
			Application application = ActivityManager.getInstance().getApplication();
			if (application != null) {
				ConnectivityManager manager = ContextCompat.getSystemService(application, ConnectivityManager.class);
				if (manager != null) {
					NetworkInfo activeNetworkInfo = manager.getActiveNetworkInfo();
					// 无网络时提示并中止刷新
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
	 * The unchecked cast to T lets a checked throwable escape a method that declares none. The
	 * RuntimeException return type lets callers write throw rethrow(...), so the compiler sees
	 * that path end, though the method itself always throws.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
