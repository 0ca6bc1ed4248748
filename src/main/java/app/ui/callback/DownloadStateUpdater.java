/*
 * Builds the rows of the essential-apps lists by pairing each AppEntity with a DownloadEntity and
 * passing the result to one of two adapters. A queued task found by package name is reused and
 * tagged with a state code in its md5Code field. An app with no task gets a fresh, empty
 * DownloadEntity. Every row carries its AppEntity as JSON in str, the form AppDownloadActionTask
 * parses back, and the codes 200, 202 and 203 set here are among the states it handles.
 */
package app.ui.callback;

import android.content.pm.PackageInfo;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.arialyy.aria.core.download.DownloadEntity;
import com.lormedex.ydn.base.Constant;
import com.lormedex.ydn.entity.AppEntity;
import com.lormedex.ydn.helper.Utils;
import com.lormedex.ydn.ui.fragment.AppsEssentialFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class DownloadStateUpdater implements Runnable {
    public final AppsEssentialFragment fragment;
    public final List entities;
    public final int mode;

    @Override
    public final void run() {
        AppsEssentialFragment appsEssentialFragment = fragment;
        List list = entities;
        int listMode = mode;
        Objects.requireNonNull(appsEssentialFragment);
        // A null list leaves both adapters untouched.
        if (list != null) {
            List<DownloadEntity> taskList = appsEssentialFragment.cacheHelper.getTaskList();
            List<PackageInfo> installPackageList = Constant.installPackageList;
            ArrayList arrayList = new ArrayList();
            for (int i = 0; i < list.size(); i++) {
                AppEntity appEntity = (AppEntity) list.get(i);
                String package_name = appEntity.getPackage_name();
                String game_version = appEntity.getGame_version();
                DownloadEntity queue = Utils.getQueue(taskList, package_name);
                if (queue == null) {
                    queue = new DownloadEntity();
                } else {
                    String installedBackVersion = Utils.isInstalledBackVersion(installPackageList, package_name);
                    // When isInstalledBackVersion returns no version string, the task is tagged
                    // 203.
                    if (TextUtils.isEmpty(installedBackVersion)) {
                        queue.setMd5Code("203");
                    } else {
                        // Letters and the symbols <>$&^*% are stripped from both versions and a
                        // leading dot is dropped from the installed one, so an installed "V.3.0"
                        // becomes ".3.0" and then "3.0" before compareVersion runs.
                        String replaceAll = installedBackVersion.replaceAll("[a-zA-Z<>$&^*%]", "");
                        if (replaceAll.startsWith(".")) {
                            replaceAll = replaceAll.substring(1);
                        }
                        int compareVersion = Utils.compareVersion(replaceAll, game_version.replaceAll("[a-zA-Z<>$&^*%]", ""));
                        // A compareVersion result of 1 or 0 tags the task 202; any other result
                        // tags it 200.
                        if (1 == compareVersion || compareVersion == 0) {
                            queue.setMd5Code("202");
                        } else {
                            queue.setMd5Code("200");
                        }
                    }
                }
                queue.setStr(JSON.toJSONString(appEntity));
                arrayList.add(queue);
            }
            // Mode 0 fills necessaryAdapter; any other mode fills classifyAdapter and makes
            // ll_view visible.
            if (listMode == 0) {
                appsEssentialFragment.necessaryAdapter.setData(arrayList);
            } else {
                appsEssentialFragment.classifyAdapter.setData(arrayList);
                appsEssentialFragment.ll_view.setVisibility(View.VISIBLE);
            }
        }
    }

    public DownloadStateUpdater(AppsEssentialFragment appsEssentialFragment, List list, int mode) {
        this.fragment = appsEssentialFragment;
        this.entities = list;
        this.mode = mode;
    }
}
