/*
 * Turns a list of app entries into download entities and hands them to one of the recommendation
 * fragment's two adapters. For each app it looks up a download task by package name, tags a found
 * task with a status string, and attaches the app as JSON. It sets view visibility, so it has to
 * run on the main thread.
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
import com.lormedex.ydn.ui.fragment.AppsRecommendFragment;

import java.util.ArrayList;
import java.util.List;

public final class AppListUpdateTask implements Runnable {

    public final AppsRecommendFragment fragment;

    /**
     * Raw list; each element must be an AppEntity. A null list makes run do nothing.
     */
    public final List items;

    /**
     * 1 fills the recommend list; any other value fills the featured list.
     */
    public final int type;

    public AppListUpdateTask(AppsRecommendFragment fragment, List items, int type) {
        this.fragment = fragment;
        this.items = items;
        this.type = type;
    }

    @Override
    public final void run() {
        if (items != null) {
            List<DownloadEntity> taskList = fragment.cacheHelper.getTaskList();
            List<PackageInfo> installPackageList = Constant.installPackageList;
            ArrayList<DownloadEntity> list = new ArrayList<>();
            for (int i = 0; i < items.size(); i++) {
                AppEntity entity = (AppEntity) items.get(i);
                String packageName = entity.getPackage_name();
                String gameVersion = entity.getGame_version();
                DownloadEntity queue = Utils.getQueue(taskList, packageName);
                if (queue != null) {
                    // compare the installed version with the listed one and store the result as a status code
                    String installedVersion = Utils.isInstalledBackVersion(installPackageList, packageName);
                    if (!TextUtils.isEmpty(installedVersion)) {
                        // Letters and the symbols <>$&^*% are removed first. For example, "v1.2.3"
                        // becomes "1.2.3", and "V.1.0" becomes ".1.0", whose leading dot the next
                        // step drops to give "1.0".
                        String version = installedVersion.replaceAll("[a-zA-Z<>$&^*%]", "");
                        if (version.startsWith(".")) {
                            version = version.substring(1);
                        }
                        int compareVersion = Utils.compareVersion(version, gameVersion.replaceAll("[a-zA-Z<>$&^*%]", ""));
                        // "200" when compareVersion returns neither 1 nor 0, "202" when it returns
                        // 1 or 0, and "203" below when no installed version is found.
                        if (1 != compareVersion && compareVersion != 0) {
                            queue.setMd5Code("200");
                        } else {
                            queue.setMd5Code("202");
                        }
                    } else {
                        queue.setMd5Code("203");
                    }
                } else {
                    // An app with no task still gets an empty entity, so the list keeps one entry
                    // per app in input order.
                    queue = new DownloadEntity();
                }
                queue.setStr(JSON.toJSONString(entity));
                list.add(queue);
            }
            if (type == 1) {
                fragment.classifyAdapter.setData(list);
                fragment.rl_recommend.setVisibility(View.VISIBLE);
            } else {
                fragment.featuredAdapter.setData(list);
                fragment.rl_featured.setVisibility(View.VISIBLE);
            }
        }
    }

}
