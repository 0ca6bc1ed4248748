/*
 * Builds the download-list rows for FreeAreaActivity from a list of DownTaskDTO objects. For each
 * DTO it looks up a cached download task by package name. A found task gets a status code in its
 * md5 field, based on the installed-package list, a version comparison and the receive flag.
 * Otherwise a fresh DownloadEntity is used. Each row carries the DTO's game data as JSON in its
 * str field, and the full list replaces the adapter's data. A null list leaves the adapter
 * untouched.
 */
package app.ui.listener;

import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.arialyy.aria.core.download.DownloadEntity;
import com.lormedex.ydn.base.Constant;
import com.lormedex.ydn.entity.AppEntity;
import com.lormedex.ydn.entity.FreeAreaEntity;
import com.lormedex.ydn.helper.Utils;
import com.lormedex.ydn.ui.activity.FreeAreaActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class FreeAreaTaskBuilder implements Runnable {
    public final FreeAreaActivity activity;
    /**
     * Raw list whose elements must be FreeAreaEntity.DownTaskDTO, or the cast in run throws.
     */
    public final List dtoList;

    @Override
    public final void run() {
        FreeAreaActivity freeAreaActivity = activity;
        List list = dtoList;
        Objects.requireNonNull(freeAreaActivity);
        if (list != null) {
            List<DownloadEntity> taskList = freeAreaActivity.cacheHelper.getTaskList();
            List<PackageInfo> installPackageList = Constant.installPackageList;
            List arrayList = new ArrayList();
            for (int i = 0; i < list.size(); i++) {
                FreeAreaEntity.DownTaskDTO dto = (FreeAreaEntity.DownTaskDTO) list.get(i);
                String package_name = dto.getPackage_name();
                String game_version = dto.getGame_version();
                DownloadEntity queue = Utils.getQueue(taskList, package_name);
                if (queue != null) {
                    // The md5 code field carries the install state of an existing task
                    String isInstalledBackVersion = Utils.isInstalledBackVersion(installPackageList, package_name);
                    // An empty installed-version string gives 203. A non-empty one goes on to the
                    // version comparison.
                    if (!TextUtils.isEmpty(isInstalledBackVersion)) {
                        // Letters and the symbols < > $ & ^ * % are removed from the server
                        // version first, so "v1.2.3" is compared as "1.2.3".
                        int compareVersion = Utils.compareVersion(isInstalledBackVersion, game_version.replaceAll("[a-zA-Z<>$&^*%]", ""));
                        // A comparison result of 1 or 0 gives 202 when receive is 1 and 204
                        // otherwise. Any other result, such as -1, gives 200.
                        if (1 == compareVersion || compareVersion == 0) {
                            if (1 == dto.getReceive()) {
                                queue.setMd5Code("202");
                            } else {
                                queue.setMd5Code("204");
                            }
                        } else {
                            queue.setMd5Code("200");
                        }
                    } else {
                        queue.setMd5Code("203");
                    }
                } else {
                    // No md5 code is set on a new entity, so only cached tasks get one of the
                    // codes above.
                    queue = new DownloadEntity();
                }
                AppEntity appEntity = new AppEntity();
                // The game id is fixed at 0 for these rows. The DTO title becomes the game name
                // and its icon goes into url_addr.
                appEntity.setGame_id(Long.valueOf(0));
                appEntity.setGame_name(dto.getTitle());
                appEntity.setUrl_addr(dto.getIcon());
                appEntity.setPackage_name(dto.getPackage_name());
                appEntity.setApk_url(dto.getApk_url());
                appEntity.setGame_version(dto.getGame_version());
                appEntity.setGame_size(dto.getGame_size());
                appEntity.setShort_introduce(dto.getShort_introduce());
                appEntity.setType(dto.getType());
                // receive is stored as its decimal string, so 1 becomes "1".
                appEntity.setReceive(dto.getReceive() + "");
                queue.setStr(JSON.toJSONString(appEntity));
                arrayList.add(queue);
            }
            // One row per DTO, in the same order as the DTO list.
            freeAreaActivity.downloadAdapter.setData(arrayList);
        }
    }

    public FreeAreaTaskBuilder(FreeAreaActivity activity, List list) {
        this.activity = activity;
        this.dtoList = list;
    }
}
