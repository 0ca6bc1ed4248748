/*
 * Mirrors a file download's lifecycle onto an update dialog and one progress notification. onStart
 * puts the dialog into its downloading state. onProgress pushes each percentage to the status
 * button, the progress bar and an ongoing notification. onComplete turns the notification into a
 * dismissable entry that opens the installer, and onError removes it and deletes the file. onEnd
 * hides the bar and, unless the update is forced, makes the dialog cancelable again.
 */
package com.lormedex.ydn.widget.dialog;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.os.Build;
import android.view.View;

import androidx.core.app.NotificationCompat;

import com.base.R;
import com.base.https.listener.OnDownloadListener;

import java.io.File;

/**
 *
 * desc   : 下载监听
 */
public class DownloadListener implements OnDownloadListener {
    public final UpdateDialog.Builder dialogBuilder;
    public final NotificationManager manager;
    /**
     * The same id is used for every notify and cancel, so each update replaces the one
     * notification.
     */
    public final int notificationId;
    public final NotificationCompat.Builder notificationBuilder;

    public DownloadListener(UpdateDialog.Builder dialogBuilder,
                            NotificationManager manager,
                            int notificationId,
                            NotificationCompat.Builder notificationBuilder) {
        this.dialogBuilder = dialogBuilder;
        this.manager = manager;
        this.notificationId = notificationId;
        this.notificationBuilder = notificationBuilder;
    }

    @Override
    public void onStart(File file) {
        dialogBuilder.downloading = true;
        // Reset here so a retried download does not still read as finished.
        dialogBuilder.downloadComplete = false;
        dialogBuilder.cancelButton.setVisibility(View.GONE);
        dialogBuilder.progressBar.setVisibility(View.VISIBLE);
        dialogBuilder.statusButton.setText(R.string.update_status_start);
    }

    @Override
    public void onByte(File file, long writeLength, long totalLength) {
        // Defers to the interface's default; no per-byte work is done here.
        OnDownloadListener.super.onByte(file, writeLength, totalLength);
    }

    @Override
    public void onComplete(File file) {
        // The success text is formatted with 100 as the percentage.
        notificationBuilder.setContentText(String.format(dialogBuilder.getString(R.string.update_status_successful), 100));
        // 进度上限、当前进度、是否不确定进度
        notificationBuilder.setProgress(100, 100, false);
        // From Android 12 (S) a mutability flag is mandatory, so FLAG_IMMUTABLE is passed there and
        // FLAG_ONE_SHOT on older releases. Tapping the notification opens the installer for the
        // downloaded APK.
        notificationBuilder.setContentIntent(PendingIntent.getActivity(dialogBuilder.getContext(), 1,
                dialogBuilder.getInstallIntent(), (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) ? PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_ONE_SHOT));
        // Unlike during progress, the finished notification can be swiped away and dismisses
        // itself on tap.
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setOngoing(false);
        manager.notify(notificationId, notificationBuilder.build());
        dialogBuilder.statusButton.setText(R.string.update_status_successful);
        dialogBuilder.downloadComplete = true;
        dialogBuilder.c();
    }

    @Override
    public void onError(File file, Exception e) {
        // Cancelling by the same id removes the progress notification instead of leaving it stuck
        // at its last percentage.
        manager.cancel(notificationId);
        dialogBuilder.statusButton.setText(R.string.update_status_failed);
        // 如果下载文件不可用，删除下载文件
        file.delete();
    }

    @Override
    public void onEnd(File file) {
        // Resetting to 0 makes a later download start from an empty bar.
        dialogBuilder.progressBar.setProgress(0);
        dialogBuilder.progressBar.setVisibility(View.GONE);
        dialogBuilder.downloading = false;
        // With forceUpdate the dialog stays non-cancelable.
        if (!dialogBuilder.forceUpdate) {
            dialogBuilder.setCancelable(true);
        }
    }

    @Override
    public void onProgress(File file, int progress) {
        // A progress of 42 is formatted into the running-status string, and the same text is shown
        // in the notification.
        dialogBuilder.statusButton.setText(
                String.format(dialogBuilder.getString(R.string.update_status_running),
                        progress));
        dialogBuilder.progressBar.setProgress(progress);
        notificationBuilder.setContentText(
                String.format(dialogBuilder.getString(R.string.update_status_running),
                        progress));
        // The maximum of 100 makes progress a percentage from 0 to 100.
        notificationBuilder.setProgress(100, progress, false);
        notificationBuilder.setAutoCancel(false);
        // Ongoing keeps the notification from being swiped away mid-download.
        notificationBuilder.setOngoing(true);
        manager.notify(notificationId, notificationBuilder.build());
    }
}
