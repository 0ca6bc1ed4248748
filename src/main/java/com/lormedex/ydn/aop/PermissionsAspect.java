/*
 * Puts methods carrying MethodPermissions behind a runtime permission request, made through
 * XXPermissions on the current top activity. aroundJoinPoint requests the permissions listed in
 * the annotation and runs the intercepted method only from the grant callback, and only when all
 * of them were granted. The instance is created in a static initializer and handed out by
 * aspectOf, which throws NoAspectBoundException if creation failed.
 */
package com.lormedex.ydn.aop;

import android.app.Activity;

import com.lormedex.ydn.helper.ActivityManager;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;

import app.annotation.MethodPermissions;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;

public class PermissionsAspect {
    public static PermissionsAspect ajc$perSingletonInstance;
    public static Throwable ajc$initFailureCause;

    static {
        try {
            ajc$perSingletonInstance = new PermissionsAspect();
        } catch (Throwable throwable) {
            ajc$initFailureCause = throwable;
        }

    }

    public void aroundJoinPoint(final ProceedingJoinPoint joinPoint, MethodPermissions permission) {
        Activity activity = ActivityManager.getInstance().getTopActivity();
        // If there is no top activity, or it is finishing or destroyed, the method is skipped
        // without any message and never runs.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        XXPermissions permissionUtils = XXPermissions.with(activity);
        permissionUtils.permission(permission.value());
        permissionUtils.request(new OnPermissionCallback() {

            @Override
            public void onGranted(List<String> permissions, boolean isAll) {
                // Run the annotated method only when every permission was granted
                if (isAll) {
                    try {
                        // Throwables from the intercepted method are printed here and not
                        // rethrown, and its return value is discarded.
                        joinPoint.proceed();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    public static PermissionsAspect aspectOf() {
        if (ajc$perSingletonInstance == null) {
            throw new NoAspectBoundException("com.lormedex.ydn.aop.PermissionsAspect", ajc$initFailureCause);
        } else {
            return ajc$perSingletonInstance;
        }
    }
}
