/*
 * A Runnable that, when run, replaces the app adapter's item at the captured position with the
 * captured download entity.
 */
package app.ui.listener;

import com.arialyy.aria.core.download.DownloadEntity;
import com.lormedex.ydn.ui.activity.AppDetailActivity;

public final class SetItemRunnable implements Runnable {
    public final  AppDetailActivity activity;
    public final  int position;
    public final  DownloadEntity downloadEntity;

    public SetItemRunnable(AppDetailActivity appDetailActivity, int position, DownloadEntity downloadEntity) {
        this.activity = appDetailActivity;
        this.position = position;
        this.downloadEntity = downloadEntity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        activity.appAdapter.setItem(this.position, this.downloadEntity);
    }
}
