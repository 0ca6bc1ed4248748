/*
 * AspectJ around-closure that acts on one task from the download management screen. Its state
 * array holds the activity, the DownloadEntity, two boxed ints (status first) and the join point.
 * A null entity does nothing. Otherwise the task's JSON string is parsed into an AppEntity, the
 * status drives the activity's cacheHelper, install/open or a toast, and status 203 follows the
 * new-download path. Afterwards the bulk start/pause button's text and tag are recomputed from the
 * running-task count.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.arialyy.aria.core.download.DownloadEntity;
import com.lormedex.ydn.entity.AppEntity;
import com.lormedex.ydn.helper.Utils;
import com.lormedex.ydn.ui.activity.DownloadManageActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

import java.util.List;

import app.ui.dialog.TextDialog;
import org.aspectj.runtime.internal.Conversions;

/**
 * 下载任务
 */
public class DownloadManageTask extends AroundClosure {

    public DownloadManageTask(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DownloadManageActivity activity = (DownloadManageActivity) state[0];
        DownloadEntity entity = (DownloadEntity) state[1];
        // Only this first int chooses the action.
        int status = Conversions.intValue(state[2]);
        Conversions.intValue(state[3]);
        JoinPoint joinPoint = (JoinPoint) state[4];
        if (entity != null) {
            // Parsed before the status check, so every branch that reads the package name uses
            // this object.
            AppEntity app = JSON.toJavaObject(JSON.parseObject(entity.getStr()), AppEntity.class);
            if (status == 4) {
                activity.cacheHelper.stop(entity.getId());
            } else if (status == 200) {
                activity.cacheHelper.reStart(entity.getId());
            } else if (status == 202) {
                // Same call as status 201 but with the final flag false.
                activity.installOrOpenApp(entity.getFilePath(), app.getPackage_name(), false);
            } else if (status == 201) {
                activity.installOrOpenApp(entity.getFilePath(), app.getPackage_name(), true);
            } else if (status == 0) {
                activity.cacheHelper.reTry(entity.getId());
            } else if (status == 2) {
                activity.cacheHelper.resume(entity.getId(), true);
            } else if (status == 3) {
                activity.toast("请等待其它APP下载完成");
            } else if (status == 203) {
                String packageName = app.getPackage_name();
                if (TextUtils.isEmpty(packageName)) {
                    activity.toast("下载失败");
                    return null;
                }
                // An existing task for the package is installed or opened instead of queuing a
                // duplicate download.
                DownloadEntity queue = Utils.getQueue(activity.cacheHelper.getTaskList(), packageName);
                if (queue != null) {
                    // Exceptions from installOrOpenApp are printed and the method returns without
                    // refreshing the button.
                    try {
                        activity.installOrOpenApp(queue.getFilePath(), app.getPackage_name(), true);
                        return null;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return null;
                    }
                }
                if (TextUtils.isEmpty(app.getApk_url())) {
                    activity.toast("下载地址不存在");
                    return null;
                }
                // Without both storage permissions, the dialog's listener receives the activity
                // and app so it can start the download later.
                if (com.hjq.permissions.XXPermissions.isGranted(activity.getContext(), "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE")) {
                    activity.startDownload(app);
                } else {
                    TextDialog dialog = new TextDialog(activity.getContext(),
                            "为了优化您的用户体验，下载得需要存储权限，请允许获取存储权限哦，不然无法下载！");
                    dialog.listener = new DownloadPermissionDialogListener(activity, app);
                    dialog.show();
                }
            }
            // 根据正在下载的任务数刷新“全部开始/全部暂停”按钮
            List<DownloadEntity> runningTasks = activity.cacheHelper.getDRunningTask();
            // A null or empty running list counts as none running.
            if (runningTasks != null && runningTasks.size() != 0) {
                // Example: 2 running tasks with 5 adapter items gives "全部开始" and tag 0; 5 of 5
                // gives "全部暂停" and tag 1.
                if (runningTasks.size() < activity.downloadAdapter.getCount()) {
                    activity.tv_button.setText("全部开始");
                    activity.tv_button.setTag(0);
                } else {
                    activity.tv_button.setText("全部暂停");
                    activity.tv_button.setTag(1);
                }
            } else {
                activity.tv_button.setText("全部开始");
                activity.tv_button.setTag(0);
            }
        }
        return null;
    }
}
