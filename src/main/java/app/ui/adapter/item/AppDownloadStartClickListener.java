/*
 * Turns a tap on a download row's status view into a call on the download-management activity,
 * passing the entity, a state number taken from the status view's tag, and the row position. The
 * activity is reached through the adapter's app listener, which must be a DownloadAdapterListener.
 */
package app.ui.adapter.item;

import android.view.View;

import com.arialyy.aria.core.download.DownloadEntity;
import com.lormedex.ydn.ui.activity.DownloadManageActivity;
import com.lormedex.ydn.ui.adapter.AppDownloadAdapter;

import java.util.Objects;

import app.ui.listener.DownloadAdapterListener;

public final class AppDownloadStartClickListener implements View.OnClickListener {
    public final AppDownloadAdapter.DownloadViewHolder holder;
    public final DownloadEntity entity;
    public final int position;

    public AppDownloadStartClickListener(AppDownloadAdapter.DownloadViewHolder downloadViewHolder, DownloadEntity  downloadEntity, int position) {
        this.holder = downloadViewHolder;
        this.entity = downloadEntity;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        if (holder.adapter.appListener != null) {
            // 203 is used when the view carries no state tag
            Object tag = holder.statusView.getTag();
            // A non-numeric tag throws NumberFormatException here, before the try block, so that
            // exception is not caught.
            int state = tag == null ? 203 : Integer.parseInt(tag.toString());
            AppDownloadAdapter.OnDownloadActionListener listener = holder.adapter.appListener;

            // Any other listener type throws ClassCastException, and a DownloadAdapterListener
            // without an activity fails requireNonNull.
            DownloadManageActivity activity = ((DownloadAdapterListener) listener).activity;
            Objects.requireNonNull(activity);
            // Exceptions from the activity's handler are printed and swallowed, so a failed action
            // does not end the click with a crash.
            try {
                activity.s(entity, state, position);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
