/*
 * Carries out a download-list button action for the essential-apps fragment as an AspectJ
 * around-closure. run unpacks the captured state, parses the app details stored as JSON in the
 * download entity, and branches on the status code. Depending on the code it stops, restarts,
 * retries or resumes the fragment's cache task, installs or opens the file, or starts a new
 * download. A null entity does nothing, and the result is always null.
 */
package app.ui.callback;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.arialyy.aria.core.download.DownloadEntity;
import com.lormedex.ydn.entity.AppEntity;
import com.lormedex.ydn.helper.Utils;
import com.lormedex.ydn.ui.fragment.AppsEssentialFragment;

// state holds: fragment, download entity, status code, position, flag
public class DownloadStateAction extends org.aspectj.runtime.internal.AroundClosure {
    public DownloadStateAction(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        // The values come from the array captured by the constructor; the state argument passed to
        // run is not read.
        Object[] new_state = this.state;
        AppsEssentialFragment fragment = (AppsEssentialFragment) new_state[0];

        DownloadEntity entity = (DownloadEntity) new_state[1];
        int statusCode = org.aspectj.runtime.internal.Conversions.intValue(new_state[2]);
        org.aspectj.runtime.internal.Conversions.intValue(new_state[3]);
        Object flag = new_state[4];
        boolean isDetailStatus;
        // A missing flag counts as false; any value that is not a Boolean throws
        // ClassCastException before any branch runs.
        if (flag == null) {
            isDetailStatus = false;
        } else {
            if (!(flag instanceof Boolean)) {
                throw new ClassCastException(flag.getClass().getName() + " can not be converted to boolean");
            }
            isDetailStatus = (Boolean) flag;
        }

        if (entity != null) {
            // The package name and download URL used below come from this parsed JSON, not from
            // the download entity's own fields.
            AppEntity appEntity = JSON.toJavaObject(JSON.parseObject(entity.getStr()), AppEntity.class);
            // Codes 4, 200, 202 and 201 act only when the flag is true; 0 and 2 act either way;
            // any code not listed here does nothing.
            if (statusCode == 4) {
                if (isDetailStatus) fragment.cacheHelper.stop(entity.getId());
            } else if (statusCode == 200) {
                if (isDetailStatus) fragment.cacheHelper.reStart(entity.getId());

            } else if (statusCode == 202) {
                if (isDetailStatus)
                    fragment.installOrOpenApp(entity.getFilePath(), appEntity.getPackage_name(), false);
            } else if (statusCode == 201) {
                if (isDetailStatus)
                    fragment.installOrOpenApp(entity.getFilePath(), appEntity.getPackage_name(), true);
            } else if (statusCode == 0) {
                fragment.cacheHelper.reTry(entity.getId());
            } else if (statusCode == 2) {
                fragment.cacheHelper.resume(entity.getId(), true);
            } else if (statusCode == 3) {
                // With the flag false, code 3 starts a fresh download only if both the package
                // name and the download URL are present, and otherwise shows a toast and returns.
                if (isDetailStatus) fragment.toast("请等待其它APP下载完成");
                else {
                    appEntity.getPackage_name();
                    if (TextUtils.isEmpty(appEntity.getPackage_name())) {
                        fragment.toast("下载失败");
                        return null;
                    }
                    if (TextUtils.isEmpty(appEntity.getApk_url())) {
                        fragment.toast("下载地址不存在");
                        return null;
                    }
                    fragment.requestDownload(appEntity);
                }
            } else if (statusCode == 203) {
                String pkgName = appEntity.getPackage_name();
                if (TextUtils.isEmpty(appEntity.getPackage_name())) {
                    fragment.toast("下载失败");
                    return null;
                }
                // With the flag true, a queued task whose package matches is installed or opened
                // from its file path and the method returns, even if that call throws; with no
                // match it falls through to the download below.
                if (isDetailStatus) {
                    DownloadEntity downEntity = Utils.getQueue(fragment.cacheHelper.getTaskList(), pkgName);
                    if (downEntity != null) {
                        try {
                            fragment.installOrOpenApp(downEntity.getFilePath(), appEntity.getPackage_name(), true);
                            return null;
                        } catch (Exception e) {
                            e.printStackTrace();
                            return null;
                        }
                    }
                }
                if (TextUtils.isEmpty(appEntity.getApk_url())) {
                    fragment.toast("下载地址不存在");
                    return null;
                }
                fragment.requestDownload(appEntity);
            }
        }
        return null;
    }
}
