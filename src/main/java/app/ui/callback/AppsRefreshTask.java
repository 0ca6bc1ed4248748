/*
 * Turns a page of AppEntity items into DownloadEntity rows and pushes them into the fragment's
 * adapter. For each app it reuses a matching queued download when one exists and tags it with a
 * status code from comparing installed and server versions. Otherwise it creates a blank
 * DownloadEntity. Either way the app is stored on the row as JSON. Mode 3 appends the rows; any
 * other mode replaces the list.
 */
package app.ui.callback;

import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.arialyy.aria.core.download.DownloadEntity;
import com.lormedex.ydn.base.Constant;
import com.lormedex.ydn.entity.AppEntity;
import com.lormedex.ydn.helper.Utils;
import com.lormedex.ydn.ui.fragment.AppsClassifyFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * App 更新数据任务
 */
public final
class AppsRefreshTask
        implements Runnable
{

    /** {@link AppsClassifyFragment} */
    public final AppsClassifyFragment fragment;

    /** 应用列表 */
    public final List list;

    /** 刷新模式 */
    public final int mode;

    public
    AppsRefreshTask(
                    AppsClassifyFragment fragment,
                    List list,
                    int mode
    )
    {
        this.fragment = fragment;
        this.list = list;
        this.mode = mode;
    }

    @Override
    public final
    void run()
    {
        Objects.requireNonNull(fragment);
        if (list == null) {
            // A null list leaves the adapter untouched instead of clearing it.
            return;
        }
        List<DownloadEntity> taskList = fragment.cacheHelper.getTaskList();
        List<PackageInfo> packageList = Constant.installPackageList;
        ArrayList<DownloadEntity> data = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            AppEntity entity = (AppEntity) list.get(i);
            String gamePackageName = entity.getPackage_name();
            String gameVersion = entity.getGame_version();

            DownloadEntity downloadEntity = Utils.getQueue(taskList, gamePackageName);
            if (downloadEntity != null) {
                // 已安装版本
                String installVersion = Utils.isInstalledBackVersion(packageList, gamePackageName);
                if (!TextUtils.isEmpty(installVersion)) {
                    // 已安装版本与服务端版本比较
                    int result = Utils.compareVersion(installVersion, gameVersion.replaceAll("[a-zA-Z<>$&^*%]", ""));
                    // Results 1 and 0 map to "202" and any other result to "200"; the status is
                    // kept in the md5Code field.
                    if (1 == result || 0 == result) {
                        downloadEntity.setMd5Code("202");
                    }
                    else {
                        downloadEntity.setMd5Code("200");
                    }
                }
                // 未安装
                else {
                    downloadEntity.setMd5Code("203");
                }
            }
            else {
                downloadEntity = new DownloadEntity();
            }
            // Every row, reused or new, gets the app serialized as JSON.
            downloadEntity.setStr(JSON.toJSONString(entity));
            data.add(downloadEntity);
        }

        if (mode == 3) {
            fragment.adapter.addData(data);
        }
        else {
            fragment.adapter.setData(data);
        }
    }
}
