/*
 * Handles the action buttons on download items in the classified-app list. A user who is not
 * logged in is sent to the login screen. Otherwise the click is routed through the
 * PermissionsAspect around-advice. A join point and an AppDownloadStateAction closure capture the
 * fragment, the entity and both ints. The aspect receives them together with the MethodPermissions
 * annotation read from the fragment class.
 */
package app.ui.callback;

import com.arialyy.aria.core.download.DownloadEntity;
import com.lormedex.ydn.aop.PermissionsAspect;
import com.lormedex.ydn.helper.CommonDataHelper;
import com.lormedex.ydn.ui.activity.LoginActivity;
import com.lormedex.ydn.ui.adapter.AppClassifyAdapter;
import com.lormedex.ydn.ui.fragment.AppsClassifyFragment;
import app.annotation.MethodPermissions;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.lang.annotation.Annotation;

public final class AppClassifyDownloadListener implements AppClassifyAdapter.OnItemActionListener {
    
    public final AppsClassifyFragment fragment;
    
    @Override
    public final void onItemAction(final DownloadEntity entity, final int tag, final int id) {
        try {
            if (CommonDataHelper.getInstance().isLogin()) {
                final JoinPoint.StaticPart staticPart = AppsClassifyFragment.joinPointFactory;
                final JoinPoint joinPointCall = Factory.makeJP(staticPart, (Object)fragment, (Object)fragment, new Object[] { entity, tag, id });
                final PermissionsAspect aspect = PermissionsAspect.aspectOf();
                // The closure state must keep this order, because AppDownloadStateAction.run reads
                // it by index: fragment, entity, tag, id, join point.
                final ProceedingJoinPoint proceedingJoinPoint = new AppDownloadStateAction(new Object[] { fragment, entity, tag, id, joinPointCall }).linkClosureAndJoinPoint(69648);
                Annotation annotation = AppsClassifyFragment.buttonClickAnnotation;
                if (annotation == null) {
                    // look up the permission annotation of the intercepted method once and cache it
                    annotation = AppsClassifyFragment.class.getDeclaredMethod("i", DownloadEntity.class, int.class, int.class).getAnnotation(MethodPermissions.class);
                    AppsClassifyFragment.buttonClickAnnotation = annotation;
                }
                // The download action itself lives in AppDownloadStateAction.run, which the aspect
                // reaches by proceeding on the closure.
                aspect.aroundJoinPoint(proceedingJoinPoint, (MethodPermissions)annotation);
            }
            else {
                LoginActivity.start(fragment.getContext());
            }
        }
        catch (Throwable throwable) {
            // Checked exceptions, such as NoSuchMethodException from the reflective lookup, pass
            // up unchanged through rethrow instead of being wrapped.
            throw rethrow(throwable);
        }
    }
    
    public AppClassifyDownloadListener(final AppsClassifyFragment fragment) {
        super();
        this.fragment = fragment;
    }
    
    // rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
