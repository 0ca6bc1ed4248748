/*
 * Sends a stored app id to the adapter's id listener when a row view is tapped.
 */
package app.ui.adapter.item;

import android.view.View;

import com.lormedex.ydn.ui.adapter.AppClassifyAdapter;

/**
 * Reports the app id given to the constructor to the adapter's idListener.
 */
public final class AppClassifyIdClickListener implements View.OnClickListener {
    public final AppClassifyAdapter.ClassifyViewHolder holder;
    /**
     * Stored once at construction; a click reports this value rather than one read from the
     * holder.
     */
    public final long id;

    public AppClassifyIdClickListener(AppClassifyAdapter.ClassifyViewHolder classifyViewHolder, long id) {
        this.holder = classifyViewHolder;
        this.id = id;
    }

    @Override
    public final void onClick(View view) {
        // The labelled block only scopes the local listener, and nothing breaks out of it.
        ClassifyViewHolderAccess: {
            AppClassifyAdapter.OnIdClickListener listener = holder.adapter.idListener;
            // The click is ignored when no id listener is set.
            if (listener != null) {
                listener.onIdClick(id);
            }
        }
    }
}
