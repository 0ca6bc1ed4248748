/*
 * AspectJ around-closure that acts on one download task from the detail screen. Its state array
 * holds the activity, the DownloadEntity, a boxed int status and the join point. A null entity
 * does nothing. Otherwise the entity's stored JSON string is parsed into an AppEntity and the
 * status picks the action: control the task through the activity's downloader, install or open its
 * file, or toast. Status 203 follows the new-download path and, if permission is missing, shows a
 * dialog.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.arialyy.aria.core.download.DownloadEntity;
import com.lormedex.ydn.entity.AppEntity;
import com.lormedex.ydn.helper.Utils;
import com.lormedex.ydn.ui.activity.AppDetailActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

import app.ui.dialog.TextDialog;
import org.aspectj.runtime.internal.Conversions;

/**
 * 根据下载任务的状态执行对应操作
 */
public class AppDetailInstallTask extends AroundClosure {

    public AppDetailInstallTask(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        AppDetailActivity activity = (AppDetailActivity) state[0];
        DownloadEntity entity = (DownloadEntity) state[1];
        int status = Conversions.intValue(state[2]);
        JoinPoint joinPoint = (JoinPoint) state[3];
        if (entity != null) {
            // Parsed for every status, even those that only need the task id; a status matching no
            // branch leaves everything unchanged.
            AppEntity app = JSON.toJavaObject(JSON.parseObject(entity.getStr()), AppEntity.class);
            if (status == 4) {
                activity.downloader.stop(entity.getId());
            } else if (status == 200) {
                activity.downloader.reStart(entity.getId());
            } else if (status == 202) {
                // The same call as status 201 but with the last flag false.
                activity.installOrOpenApp(entity.getFilePath(), app.getPackage_name(), false);
            } else if (status == 201) {
                activity.installOrOpenApp(entity.getFilePath(), app.getPackage_name(), true);
            } else if (status == 0) {
                activity.downloader.reTry(entity.getId());
            } else if (status == 2) {
                activity.downloader.resume(entity.getId(), true);
            } else if (status == 3) {
                activity.toast("请等待其它APP下载完成");
            } else if (status == 203) {
                // The package comes from the parsed app, not from the screen, so a task saved with
                // an empty package name yields the failure toast.
                String packageName = app.getPackage_name();
                if (TextUtils.isEmpty(app.getPackage_name())) {
                    activity.toast("下载失败");
                } else {
                    // An already queued task for the package takes priority over starting a new
                    // download.
                    DownloadEntity queue = Utils.getQueue(activity.downloader.getTaskList(), packageName);
                    if (queue != null) {
                        try {
                            activity.installOrOpenApp(queue.getFilePath(), app.getPackage_name(), true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (TextUtils.isEmpty(app.getApk_url())) {
                        activity.toast("下载地址不存在");
                    } else if (com.hjq.permissions.XXPermissions.isGranted(activity.getContext(), "android.permission.WRITE_EXTERNAL_STORAGE",
                            "android.permission.READ_EXTERNAL_STORAGE")) {
                        // The download is started from the parsed AppEntity, whose apk URL was
                        // checked just above.
                        activity.downloadApp(app);
                    } else {
                        TextDialog dialog = new TextDialog(activity.getContext(),
                                "为了优化您的用户体验，下载得需要存储权限，请允许获取存储权限哦，不然无法下载！");
                        // The listener keeps the AppEntity so the download can be started later
                        // from the dialog.
                        dialog.listener = new AppDownloadPermissionListener(activity, app);
                        dialog.show();
                    }
                }
            }
        }
        return null;
    }
}
