/*
 * Refreshes the app detail screen from download and install state. It first copies the shared
 * installed-package list into the activity. It then finds the download task for the shown app and
 * sets the main button's label and integer tag. When given a list that did not come from cache, it
 * also builds one download entity per app for the recommendation adapter. Each entity carries a
 * status code in md5Code and the whole app as JSON in str.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.arialyy.aria.core.common.AbsEntity;
import com.arialyy.aria.core.download.DownloadEntity;
import com.lormedex.ydn.base.Constant;
import com.lormedex.ydn.entity.AppEntity;
import com.lormedex.ydn.helper.Utils;
import com.lormedex.ydn.ui.activity.AppDetailActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class AppDetailRefreshTask implements Runnable {
    public final  AppDetailActivity activity;
    /**
     * A raw list that run treats as a list of AppEntity. It is read only when it is non-null and
     * fromCache is false.
     */
    public final  List list;
    public final  boolean fromCache;

    public AppDetailRefreshTask(AppDetailActivity appDetailActivity, List list, boolean fromCache) {
        this.activity = appDetailActivity;
        this.list = list;
        this.fromCache = fromCache;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Objects.requireNonNull(activity);
        
        // This is copied first because both the state-1 branch and the per-item loop read
        // activity.installPackageList.
        activity.installPackageList = Constant.installPackageList;
        List<DownloadEntity> taskList = activity.downloadReceiver.getTaskList();
        String package_name = activity.appInfo.getPackage_name();
        AbsEntity queue = Utils.getQueue(taskList, package_name);
        // With no task for this package, the button offers a download, tagged 203.
        if (queue == null) {
            activity.tv_button.setText("下载");
            activity.tv_button.setTag(203);
        } else {
            // States 4, 0, 2 and 3 reuse the state number as the tag. State 1 maps to 201 or 202,
            // and any other state falls back to download (203), the same as having no task.
            if (queue.getState() == 4) {
                activity.tv_button.setText("下载中");
                activity.tv_button.setTag(4);
            } else if (queue.getState() == 1) {
                // An empty installed-version result selects install (201). Any non-empty result
                // selects open (202).
                if (TextUtils.isEmpty(Utils.isInstalledBackVersion(activity.installPackageList, package_name))) {
                    activity.tv_button.setText("安装");
                    activity.tv_button.setTag(201);
                } else {
                    activity.tv_button.setText("打开");
                    activity.tv_button.setTag(202);
                }
            } else if (queue.getState() == 0) {
                activity.tv_button.setText("下载失败\n重新下载");
                activity.tv_button.setTag(0);
            } else if (queue.getState() == 2) {
                activity.tv_button.setText("继续下载");
                activity.tv_button.setTag(2);
            } else if (queue.getState() == 3) {
                activity.tv_button.setText("等待中");
                activity.tv_button.setTag(3);
            } else {
                activity.tv_button.setText("下载");
                activity.tv_button.setTag(203);
            }
        }
        // Cached loads skip this block, so the adapter keeps whatever data it already had.
        if (list != null && !fromCache) {
            List<AppEntity> appEntities = list;
            ArrayList<DownloadEntity> downloadEntities = new ArrayList();
            for (int i = 0; i < appEntities.size(); i++) {
                AppEntity appEntity = appEntities.get(i);
                String packageName = appEntity.getPackage_name();
                String gameVersion = appEntity.getGame_version();
                DownloadEntity queue1 = Utils.getQueue(taskList, packageName);
                if (queue1 != null) {
                    String isInstalledBackVersion = Utils.isInstalledBackVersion(activity.installPackageList, packageName);
                    // md5Code 用作列表项的按钮状态标记
                    if (!TextUtils.isEmpty(isInstalledBackVersion)) {
                        // Both versions are stripped of letters and the characters < > $ & ^ * %,
                        // and one leading dot is dropped from the installed version. For example,
                        // "v.1.2" becomes ".1.2" and then "1.2". A compare result of 1 or 0 marks
                        // the item 202; any other result marks it 200.
                        int compareVersion = Utils.compareVersion(isInstalledBackVersion.replaceAll("[a-zA-Z<>$&^*%]", "").startsWith(".") ? isInstalledBackVersion.replaceAll("[a-zA-Z<>$&^*%]", "").substring(1) : isInstalledBackVersion.replaceAll("[a-zA-Z<>$&^*%]", ""), gameVersion.replaceAll("[a-zA-Z<>$&^*%]", ""));
                        if (1 == compareVersion || compareVersion == 0) {
                            queue1.setMd5Code("202");
                        } else {
                            queue1.setMd5Code("200");
                        }
                    } else {
                        // The app has a download task but no installed version, so the item is
                        // marked 203.
                        queue1.setMd5Code("203");
                    }
                } else {
                    // An app without a matching task gets an empty entity with no md5Code. It is
                    // still added, so the adapter receives one entry per app in list order.
                    queue1 = new DownloadEntity();
                }
                // The whole AppEntity is serialized into str, so each adapter item carries the
                // full app data.
                queue1.setStr(JSON.toJSONString(appEntity));
                downloadEntities.add(queue1);
            }
            activity.appAdapter.setData(downloadEntities);
        }
    }
}
