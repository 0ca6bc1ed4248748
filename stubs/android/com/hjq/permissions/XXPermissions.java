// Stand-in for XXPermissions (com.github.getActivity:XXPermissions, JitPack only): runtime permission requests.
package com.hjq.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class XXPermissions {
    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public void request(OnPermissionCallback callback) {
        if (getDenied(context, permissions).isEmpty()) {
            callback.onGranted(new ArrayList<>(permissions), true);
            return;
        }
        PermissionFragment.launch((Activity) context, permissions.toArray(new String[0]), callback);
    }

    public static boolean isGranted(Context context, String... permissions) {
        return getDenied(context, Arrays.asList(permissions)).isEmpty();
    }

    static List<String> getDenied(Context context, List<String> permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            // Only the runtime permission state is read here, whereas the real library checks
            // special permissions such as the overlay through their own settings APIs.
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }

    public static void startPermissionActivity(Context context, List<String> permissions) {
        Intent intent = getSmartPermissionIntent(context, permissions);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** The settings screen of the one special permission asked for, else the app's details page. */
    public static Intent getSmartPermissionIntent(Context context, List<String> permissions) {
        Uri packageUri = Uri.parse("package:" + context.getPackageName());
        // Only these three special permissions get their own page here; the real library maps
        // more, such as all-files access.
        if (permissions != null && permissions.size() == 1 && Build.VERSION.SDK_INT >= 23) {
            String permission = permissions.get(0);
            if (Manifest.permission.SYSTEM_ALERT_WINDOW.equals(permission)) {
                return new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, packageUri);
            }
            if (Manifest.permission.WRITE_SETTINGS.equals(permission)) {
                return new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, packageUri);
            }
            if (Build.VERSION.SDK_INT >= 26 && Manifest.permission.REQUEST_INSTALL_PACKAGES.equals(permission)) {
                return new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
            }
        }
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri);
    }
}
