package app.ui.listener;

import com.lormedex.ydn.ui.activity.DownloadManageActivity;
import com.lormedex.ydn.ui.adapter.AppDownloadAdapter;

/**
 * Binds AppDownloadAdapter download actions to a DownloadManageActivity held in a final field; no
 * methods are declared here.
 */
public final class DownloadAdapterListener implements AppDownloadAdapter.OnDownloadActionListener {
    public final DownloadManageActivity activity;

    public DownloadAdapterListener(DownloadManageActivity activity) {
        this.activity = activity;
    }
}
