/*
 * Runs the action for one download row of the recommend list, chosen by a numeric task state. The
 * closure's state array carries the fragment, the DownloadEntity, the state, a position and a join
 * point. The entity's str field holds an AppEntity as JSON, which is parsed back for its package
 * name and apk url. Several states just pass the entity id to the fragment's cacheHelper. State
 * 203 checks for an existing task, an apk url and storage permission before it starts a fresh
 * download.
 */
package app.ui.callback;

import android.Manifest;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.arialyy.aria.core.download.DownloadEntity;
import com.lormedex.ydn.entity.AppEntity;
import com.lormedex.ydn.helper.Utils;
import com.lormedex.ydn.ui.fragment.AppsRecommendFragment;

import java.util.List;

import app.ui.dialog.TextDialog;
import com.hjq.permissions.XXPermissions;

public class AppDownloadActionTask extends org.aspectj.runtime.internal.AroundClosure {
    public AppDownloadActionTask(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        AppsRecommendFragment fragment = (AppsRecommendFragment) state[0];
        DownloadEntity entity = (DownloadEntity) state[1];
        int taskState = org.aspectj.runtime.internal.Conversions.intValue(state[2]);
        int position = org.aspectj.runtime.internal.Conversions.intValue(state[3]);
        org.aspectj.lang.JoinPoint joinPoint = (org.aspectj.lang.JoinPoint) state[4];
        // Without an entity there is no id or JSON to act on, so the click is dropped.
        if (entity == null) {
            return null;
        }
        AppEntity fileEntity = JSON.toJavaObject(JSON.parseObject(entity.getStr()), AppEntity.class);
        if (taskState == 4) {
            fragment.cacheHelper.stop(entity.getId());
        } else if (taskState == 200) {
            //下载
            fragment.cacheHelper.reStart(entity.getId());
        } else if (taskState == 202) {
            // States 202 and 201 both call installOrLaunchApp with the same path and package; only
            // the last flag differs, false here and true for 201.
            fragment.installOrLaunchApp(entity.getFilePath(), fileEntity.getPackage_name(), false);
        } else if (taskState == 201) {
            fragment.installOrLaunchApp(entity.getFilePath(), fileEntity.getPackage_name(), true);
        } else if (taskState == 0) {
            //重试
            fragment.cacheHelper.reTry(entity.getId());
        } else if (taskState == 2) {
            fragment.cacheHelper.resume(entity.getId(), true);
        } else if (taskState == 3) {
            fragment.toast("请等待其它APP下载完成");
        } else if (taskState == 203) {
            String packageName = fileEntity.getPackage_name();
            // A package name is required because it is the key used to look up an existing task
            // below.
            if (TextUtils.isEmpty(packageName)) {
                fragment.toast("下载失败");
                return null;
            }
            List<DownloadEntity> downloadingList = fragment.cacheHelper.getTaskList();
            // If cacheHelper already holds a task for this package, its file goes to
            // installOrLaunchApp instead of a new download; an exception there is only printed,
            // and the click ends either way.
            DownloadEntity downloadEntity = Utils.getQueue(downloadingList, packageName);
            if (downloadEntity != null) {
                try {
                    fragment.installOrLaunchApp(downloadEntity.getFilePath(), fileEntity.getPackage_name(), true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }
            if (TextUtils.isEmpty(fileEntity.getApk_url())) {
                fragment.toast("下载地址不存在");
                return null;
            }
            // Without both storage permissions, a TextDialog is shown whose
            // AppInstallDialogListener holds the fragment and the app, and the download is left to
            // that listener.
            if (!XXPermissions.isGranted(fragment.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                TextDialog textDialog = new TextDialog(fragment.getContext(), "为了优化您的用户体验，下载得需要存储权限，请允许获取存储权限哦，不然无法下载！");
                textDialog.listener = new AppInstallDialogListener(fragment, fileEntity);
                textDialog.show();
                return null;
            }
            fragment.startDownload(fileEntity);
        }
        return null;
    }
}
