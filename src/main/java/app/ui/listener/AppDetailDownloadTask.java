/*
 * AspectJ around-closure that runs the detail screen's download button action. Its state array
 * holds the activity, a boxed int status and the join point. run looks up the existing download
 * task for the shown app's package and branches on the status: listed codes stop, restart, retry
 * or resume that task, open or install the app, or show a toast. Any other code falls through to
 * checks that install an already queued file, reject a missing package name or download URL, or
 * start a new download once storage permission is granted.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.arialyy.aria.core.download.DownloadEntity;
import com.lormedex.ydn.helper.Utils;
import com.lormedex.ydn.ui.activity.AppDetailActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

import java.io.File;

import app.ui.dialog.TextDialog;
import org.aspectj.runtime.internal.Conversions;

/**
 * 处理下载按钮
 */
public class AppDetailDownloadTask extends AroundClosure {

    public AppDetailDownloadTask(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        AppDetailActivity activity = (AppDetailActivity) state[0];
        // Unboxed from the state array and compared with fixed codes; a code not listed below
        // reaches the new-download checks.
        int status = Conversions.intValue(state[1]);
        JoinPoint joinPoint = (JoinPoint) state[2];
        String packageName = activity.appInfo.getPackage_name();
        // Found by package name; null means no task exists yet, so the task-control branches then
        // do nothing.
        DownloadEntity queue = Utils.getQueue(activity.downloader.getTaskList(), packageName);
        if (4 == status) {
            if (queue != null) {
                activity.downloader.stop(queue.getId());
            }
        } else if (status == 200) {
            if (queue != null) {
                activity.downloader.reStart(queue.getId());
            }
        } else if (status == 202) {
            Utils.jumpApp(activity.getContext(), packageName);
        } else if (status == 201) {
            if (queue != null) {
                Utils.installApk(activity.getContext(), new File(queue.getFilePath()));
            }
        } else if (status == 0) {
            if (queue != null) {
                activity.downloader.reTry(queue.getId());
            }
        } else if (2 == status) {
            if (queue != null) {
                activity.downloader.resume(queue.getId(), true);
            }
        } else if (3 == status) {
            activity.toast("请等待其它APP下载完成");
        } else if (TextUtils.isEmpty(packageName)) {
            activity.toast("下载失败");
        } else if (queue != null) {
            // A failure here is printed and swallowed, so the click handler returns normally.
            try {
                activity.installOrOpenApp(queue.getFilePath(), packageName, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (TextUtils.isEmpty(activity.appInfo.getDownload_url())) {
            activity.toast("下载地址不存在");
        } else if (com.hjq.permissions.XXPermissions.isGranted(activity.getContext(), "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE")) {
            activity.startDownload();
        } else {
            TextDialog dialog = new TextDialog(activity.getContext(),
                    "为了优化您的用户体验，下载得需要存储权限，请允许获取存储权限哦，不然无法下载！");
            dialog.listener = new AppDetailDialogListener(activity);
            dialog.show();
        }
        return null;
    }
}
