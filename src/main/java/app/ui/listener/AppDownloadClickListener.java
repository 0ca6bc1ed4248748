/*
 * Handles an item action from the download adapter. A logged-in user has the activity's method t
 * run through the permissions aspect; anyone else is sent to the login screen. The join point, its
 * closure and the MethodPermissions annotation of t are built here and handed to
 * PermissionsAspect.aroundJoinPoint, which decides whether t proceeds. Any throwable on the way is
 * rethrown unchecked.
 */
package app.ui.listener;

import com.arialyy.aria.core.download.DownloadEntity;
import com.lormedex.ydn.aop.PermissionsAspect;
import com.lormedex.ydn.helper.CommonDataHelper;
import com.lormedex.ydn.ui.activity.AppDetailActivity;
import com.lormedex.ydn.ui.activity.LoginActivity;
import com.lormedex.ydn.ui.adapter.AppClassifyAdapter;

import app.annotation.MethodPermissions;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.lang.annotation.Annotation;

/** Adapter callback routed through the permission aspect. */
public final class AppDownloadClickListener implements AppClassifyAdapter.OnItemActionListener {
  public final AppDetailActivity activity;

  public AppDownloadClickListener(AppDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onItemAction(DownloadEntity data, int position, int type) {
    try {
      AppDetailActivity a = activity;
      // The type argument is ignored; only data and position reach t.
      if (CommonDataHelper.getInstance().isLogin()) {
        // Woven call of AppDetailActivity#t: the permissions aspect decides whether it proceeds
        JoinPoint joinPoint =
            Factory.makeJP(AppDetailActivity.downloadStaticPart, a, a, new Object[]{data, position});
        PermissionsAspect aspect = PermissionsAspect.aspectOf();
        Object[] state = {a, data, position, joinPoint};
        ProceedingJoinPoint proceeding = new AppDetailInstallTask(state).linkClosureAndJoinPoint(69648);
        // The annotation is read by reflection on the first click and cached in a static field of
        // AppDetailActivity, so later clicks skip getDeclaredMethod.
        Annotation annotation = AppDetailActivity.downloadAnnotation;
        if (annotation == null) {
          annotation = AppDetailActivity.class.getDeclaredMethod("t", DownloadEntity.class, int.class)
              .getAnnotation(MethodPermissions.class);
          AppDetailActivity.downloadAnnotation = annotation;
        }
        aspect.aroundJoinPoint(proceeding, (MethodPermissions) annotation);
      } else {
        LoginActivity.start(a.getContext());
      }
    } catch (Throwable t) {
      // The callback cannot declare checked exceptions from reflection or the aspect, so they
      // leave through sneakyThrow unchanged.
      throw sneakyThrow(t);
    }
  }

  /** Rethrows any throwable unchanged without declaring it. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is unchecked and does nothing at runtime; the RuntimeException return type
    // only lets callers write throw.
    throw (T) thrown;
  }
}
