package app.ui.listener;

import com.lormedex.ydn.ui.activity.DownloadManageActivity;
import com.lormedex.ydn.ui.adapter.AppDownloadAdapter;

/**
 * Binds AppDownloadAdapter item events to a DownloadManageActivity held in a final field; this
 * class declares no methods.
 */
public final class DownloadItemListener implements AppDownloadAdapter.OnDownloadItemListener {
    public final DownloadManageActivity activity;

    public DownloadItemListener(DownloadManageActivity activity) {
        this.activity = activity;
    }
}
