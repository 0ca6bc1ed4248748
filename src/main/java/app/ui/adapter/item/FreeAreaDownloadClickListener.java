/*
 * Click listener for a download item in the free area. It stores its holder, download entity and
 * position.
 */
package app.ui.adapter.item;

import android.view.View;

import com.arialyy.aria.core.download.DownloadEntity;
import com.lormedex.ydn.ui.adapter.FreeAreaDownloadAdapter;

public final class FreeAreaDownloadClickListener implements View.OnClickListener {
    public final FreeAreaDownloadAdapter.DownloadViewHolder holder;
    public final DownloadEntity entity;
    /**
     * The fields are public and final, so code holding this listener can still read which entity
     * and position it was built for.
     */
    public final int position;

    public FreeAreaDownloadClickListener(FreeAreaDownloadAdapter.DownloadViewHolder holder, DownloadEntity entity, int position) {
        this.holder = holder;
        this.entity = entity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored.
    }
}
