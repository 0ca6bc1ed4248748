/*
 * Offers an app update and handles download and install from a single status button. downloadUrl,
 * forceUpdate, apkFile and the two progress flags are public and are not assigned in this class.
 * onClick reads them to choose between a() and c(). a() checks connectivity, then passes an
 * UpdateDownloadTask to PermissionsAspect along with the storage permissions declared on a(). c()
 * passes a StartActivityTask to the same aspect with the install-packages permission.
 * getInstallIntent builds the ACTION_VIEW intent that opens apkFile as an Android package.
 */
package com.lormedex.ydn.widget.dialog;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.base.BaseDialog;
import com.base.R;
import com.base.action.AnimAction;
import com.base.toast.ToastUtils;
import com.lormedex.ydn.aop.CheckNetAspect;
import com.lormedex.ydn.aop.PermissionsAspect;
import com.lormedex.ydn.base.AppConfig;
import com.lormedex.ydn.helper.ActivityManager;
import com.lormedex.ydn.widget.LastLineSpaceTextView;

import java.io.File;
import java.lang.annotation.Annotation;

import app.annotation.MethodMarker;
import app.annotation.MethodPermissions;
import app.ui.dialog.StartActivityTask;
import app.ui.dialog.UpdateDownloadTask;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import androidx.core.content.ContextCompat;

public final class UpdateDialog {

/**
 *    desc   : 检查版本更新弹窗
 */
public static final class Builder
        extends BaseDialog.Builder<Builder> {

    // 切面使用的方法注解缓存
    public static Annotation downloadApkPermissions;
    /**
     * Each cache starts null and is filled by reflection the first time a() or c() runs. Later
     * calls skip getDeclaredMethod.
     */
    public static Annotation downloadApkCheckNet;
    public static Annotation installApkPermissions;
    // 切面连接点
    public static final JoinPoint.StaticPart downloadApkStaticPart;
    public static final JoinPoint.StaticPart installApkStaticPart;

    // 标题
    public final TextView titleView;
    // 内容
    public final LastLineSpaceTextView contentView;
    // 真实下载地址
    public String downloadUrl;
    // 是否强制更新
    public boolean forceUpdate;
    // 取消按钮
    public final TextView cancelButton;
    // 状态按钮
    public final TextView statusButton;
    // 进度条对象
    public final ProgressBar progressBar;
    // APK 文件
    public File apkFile;
    // 是否下载完毕
    public boolean downloadComplete;
    // 是否下载中
    public boolean downloading;

    static {
        // The static block builds both join point descriptions once per class load. a() and c()
        // hand them to Factory.makeJP on every call.
        Factory factory = new Factory("UpdateDialog.java", Builder.class);
        downloadApkStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "downloadApk", "com.lormedex.ydn.widget.dialog.Builder", "", "", "", "void"),
                154);
        installApkStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "installApk", "com.lormedex.ydn.widget.dialog.Builder", "", "", "", "void"),
                287);
    }

    public Builder(Context context) {
        super(context);
        setContentView(2131427677);
        setAnimStyle(AnimAction.ANIM_SCALE);
        setGravity(Gravity.CENTER);
        setCancelable(false);
        setBackgroundDimAmount(0.5f);
        titleView = findViewById(2131232118);
        contentView = findViewById(2131232117);
        progressBar = findViewById(2131231441);
        statusButton = findViewById(2131232119);
        cancelButton = findViewById(2131232116);
        setOnClickListener(statusButton, cancelButton);
    }

    /**
     * 下载安装包：先检查网络，再申请存储权限
     */
    @MethodMarker
    @MethodPermissions({"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"})
    public final void a() {
        try {
            // A fresh join point is made for each call. It is cast to ProceedingJoinPoint so
            // UpdateDownloadTask can carry it.
            JoinPoint joinPoint = Factory.makeJP(downloadApkStaticPart, this, this);
            CheckNetAspect.aspectOf();
            org.aspectj.lang.ProceedingJoinPoint proceedingJoinPoint = (org.aspectj.lang.ProceedingJoinPoint) joinPoint;
            Annotation checkNet = downloadApkCheckNet;
            if (checkNet == null) {
                // If method a cannot be found, getDeclaredMethod throws NoSuchMethodException. The
                // catch below rethrows it unchanged.
                checkNet = Builder.class.getDeclaredMethod("a").getAnnotation(MethodMarker.class);
                downloadApkCheckNet = checkNet;
            }
            MethodMarker checkNetAnnotation = (MethodMarker) checkNet;
            // 没有网络时提示并放弃下载
            Application application = ActivityManager.getInstance().getApplication();
            // If the application or the ConnectivityManager is unavailable, the check is skipped
            // and the download proceeds. Only a missing or disconnected active network stops it,
            // after a toast.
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
            PermissionsAspect aspect = PermissionsAspect.aspectOf();
            Object[] args = {this, proceedingJoinPoint};
            // aroundJoinPoint receives this closure together with the MethodPermissions
            // annotation, so the permission strings declared on a() reach the aspect.
            org.aspectj.lang.ProceedingJoinPoint closureJoinPoint = new UpdateDownloadTask(args).linkClosureAndJoinPoint(69648);
            Annotation permissions = downloadApkPermissions;
            if (permissions == null) {
                permissions = Builder.class.getDeclaredMethod("a").getAnnotation(MethodPermissions.class);
                downloadApkPermissions = permissions;
            }
            aspect.aroundJoinPoint(closureJoinPoint, (MethodPermissions) permissions);
        } catch (Throwable throwable) {
            // Any Throwable, checked ones included, leaves a() unwrapped, so a() declares no
            // exceptions.
            throw sneakyThrow(throwable);
        }
    }

    public final Intent getInstallIntent() {
        // 跳转到新版本应用安装页
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri data;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From API 24 a FileProvider content URI replaces the file URI. Its authority is the
            // package name plus ".provider". If no provider is declared with that authority,
            // getUriForFile throws IllegalArgumentException.
            data = FileProvider.getUriForFile(getContext(), AppConfig.getPackageName() + ".provider", apkFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            data = Uri.fromFile(apkFile);
        }
        intent.setDataAndType(data, "application/vnd.android.package-archive");
        // NEW_TASK allows the intent to be started from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * 安装应用：先申请安装权限
     */
    @MethodPermissions("android.permission.REQUEST_INSTALL_PACKAGES")
    public final void c() {
        try {
            // Unlike a(), c() runs no network check. It hands the plain JoinPoint to
            // StartActivityTask.
            JoinPoint joinPoint = Factory.makeJP(installApkStaticPart, this, this);
            PermissionsAspect aspect = PermissionsAspect.aspectOf();
            Object[] args = {this, joinPoint};
            org.aspectj.lang.ProceedingJoinPoint closureJoinPoint = new StartActivityTask(args).linkClosureAndJoinPoint(69648);
            Annotation permissions = installApkPermissions;
            if (permissions == null) {
                permissions = Builder.class.getDeclaredMethod("c").getAnnotation(MethodPermissions.class);
                installApkPermissions = permissions;
            }
            aspect.aroundJoinPoint(closureJoinPoint, (MethodPermissions) permissions);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == cancelButton) {
            dismiss();
        } else if (v == statusButton) {
            // A null or empty URL stops both the install and the download path before any progress
            // flag is read.
            if (TextUtils.isEmpty(downloadUrl)) {
                ToastUtils.show("下载地址不存在");
                return;
            }

            // 如果下载完成就直接安装
            if (downloadComplete) {
                // A download marked complete whose file is no longer a regular file leads to a new
                // download instead of an install.
                if (apkFile.isFile()) {
                    // 安装应用
                    c();
                } else {
                    // 重新下载
                    a();
                }
                return;
            }

            // 如果正在下载就忽略
            if (downloading) {
                return;
            }
            // Reached when nothing has finished downloading and no download is flagged as running.
            a();
        }
    }

    // 原样抛出受检异常
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is inferred as an unchecked type at the call site, Java lets the throw pass as
        // unchecked. At runtime the original Throwable propagates as is, and no value is ever
        // returned.
        throw (T) thrown;
    }
}
}
