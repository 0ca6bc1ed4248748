/*
 * Performs the download-button action for one item in the classified-app list when the permissions
 * aspect proceeds. It unpacks the fragment, the Aria DownloadEntity and the tag from the closure
 * state. It then parses the entity's stored JSON string back into an AppEntity. A dispatch on the
 * tag either drives the fragment's cacheHelper (stop, restart, retry, resume), installs or opens
 * the app, shows a toast, or starts a new download. A new download may first need the
 * storage-permission dialog.
 */
package app.ui.callback;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.arialyy.aria.core.download.DownloadEntity;
import com.lormedex.ydn.entity.AppEntity;
import com.lormedex.ydn.helper.Utils;
import com.lormedex.ydn.ui.fragment.AppsClassifyFragment;
import app.ui.dialog.TextDialog;
import com.hjq.permissions.XXPermissions;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class AppDownloadStateAction extends AroundClosure {
    
    public AppDownloadStateAction(final Object[] array) {
        super(array);
    }
    
    @Override
    public Object run(final Object[] array) {
        // captured state: fragment, download entity, two int arguments, join point
        final Object[] state = this.state;
        final AppsClassifyFragment fragment = (AppsClassifyFragment)state[0];
        final DownloadEntity downloadEntity = (DownloadEntity)state[1];
        // Only the first int, the tag, selects the action; the second is converted but not used
        // below.
        final int n = Conversions.intValue(state[2]);
        Conversions.intValue(state[3]);
        final JoinPoint joinPoint = (JoinPoint)state[4];
        final JoinPoint.StaticPart staticPart = AppsClassifyFragment.joinPointFactory;
        // A null entity ends the action with nothing done; every path of run returns null.
        if (downloadEntity == null) {
            return null;
        }
        // The JSON is parsed for every tag, though only tags 201, 202 and 203 read the resulting
        // AppEntity.
        final AppEntity appEntity = JSON.toJavaObject(JSON.parseObject(downloadEntity.getStr()), AppEntity.class);
        // A tag matched by none of the branches below falls through to the final return with no
        // effect.
        if (n == 4) {
            fragment.cacheHelper.stop(downloadEntity.getId());
        }
        else if (n == 200) {
            fragment.cacheHelper.reStart(downloadEntity.getId());
        }
        else if (n == 202) {
            // Tags 202 and 201 both pass the downloaded file path, differing only in the last
            // flag: false here, true for 201.
            fragment.installOrOpenApp(downloadEntity.getFilePath(), appEntity.getPackage_name(), false);
        }
        else if (n == 201) {
            fragment.installOrOpenApp(downloadEntity.getFilePath(), appEntity.getPackage_name(), true);
        }
        else if (n == 0) {
            fragment.cacheHelper.reTry(downloadEntity.getId());
        }
        else if (n == 2) {
            fragment.cacheHelper.resume(downloadEntity.getId(), true);
        }
        else if (n == 3) {
            fragment.toast("请等待其它APP下载完成");
        }
        else if (n == 203) {
            // Tag 203 checks several things in order before downloading: an empty package name is
            // reported as a failure, an existing task for the package is reused, and a missing apk
            // URL stops with a toast.
            final String package_name = appEntity.getPackage_name();
            if (TextUtils.isEmpty((CharSequence)package_name)) {
                fragment.toast("下载失败");
                return null;
            }
            final DownloadEntity queue = Utils.getQueue(fragment.cacheHelper.getTaskList(), package_name);
            // A non-null queue entry means a task for this package already exists, so its file
            // path goes to installOrOpenApp instead of downloading again; any exception there is
            // printed and swallowed.
            if (queue != null) {
                try {
                    fragment.installOrOpenApp(queue.getFilePath(), appEntity.getPackage_name(), true);
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                }
                return null;
            }
            if (TextUtils.isEmpty((CharSequence)appEntity.getApk_url())) {
                fragment.toast("下载地址不存在");
                return null;
            }
            // With both storage permissions granted the download starts at once. Otherwise the
            // explanatory dialog's confirm handler requests them, and
            // AppsClassifyPermissionListener starts the download on a full grant.
            if (XXPermissions.isGranted(fragment.getContext(), "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")) {
                fragment.downloadApp(appEntity);
            }
            else {
                final TextDialog textDialog = new TextDialog(fragment.getContext(), "为了优化您的用户体验，下载得需要存储权限，请允许获取存储权限哦，不然无法下载！");
                textDialog.listener = new StoragePermissionDialogListener(fragment, appEntity);
                textDialog.show();
            }
        }
        return null;
    }
}
