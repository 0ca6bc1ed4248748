package app.ui.adapter.item;

import android.view.View;

import com.arialyy.aria.core.download.DownloadEntity;
import com.lormedex.ydn.helper.DoubleUtils;
import com.lormedex.ydn.helper.Utils;
import com.lormedex.ydn.ui.activity.DownloadManageActivity;
import com.lormedex.ydn.ui.adapter.AppDownloadAdapter;

import java.util.Objects;

import app.ui.dialog.MessageDialog;
import app.ui.listener.DownloadDeleteListener;
import app.ui.listener.DownloadItemListener;

/**
 * Asks for confirmation before deleting a download task, and shows how much has already been
 * downloaded.
 */
public final class AppDownloadDeleteClickListener implements View.OnClickListener {
    public final AppDownloadAdapter.DownloadViewHolder holder;
    public final DownloadEntity entity;
    public final int position;

    public AppDownloadDeleteClickListener(AppDownloadAdapter.DownloadViewHolder downloadViewHolder, DownloadEntity  downloadEntity, int position) {
        this.holder = downloadViewHolder;
        this.entity = downloadEntity;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        AppDownloadAdapter.OnDownloadItemListener listener = holder.adapter.itemListener;
        if (listener != null) {
            DownloadManageActivity activity = ((DownloadItemListener) listener).activity;
            // The listener must be a DownloadItemListener with an activity set. A null entity
            // does nothing.
            Objects.requireNonNull(activity);
            if (entity != null) {
                // bytes downloaded so far, from the total size and the percent done
                long downloaded = (long) (entity.getFileSize() * DoubleUtils.mul(Double.valueOf(Double.parseDouble(""
                        + entity.getPercent())), Double.valueOf(0.01)));
                // Example: a 2,000,000-byte file at percent 45 gives 900,000 bytes, and the cast
                // truncates the fraction. A negative result is shown as 0.
                String sizeText = Utils.formatFileSizes(downloaded < 0L ? 0L : downloaded);
                MessageDialog dialog = new MessageDialog(activity.getContext(), "删除下载任务",
                        "已下载" + sizeText + "，确认删除下载任务和已下载的内容吗？",
                        "删除任务");
                // This click deletes nothing itself. The deletion is left to
                // DownloadDeleteListener, which is set before the dialog is shown.
                dialog.listener = new DownloadDeleteListener(activity, entity);

                dialog.show();
            }
        }
    }
}
