/*
 * Forwards a tap on a row's action view to the adapter's item listener, together with the row's
 * download entity, its position and a state number parsed from the action view's tag.
 */
package app.ui.adapter.item;

import android.view.View;

import com.arialyy.aria.core.download.DownloadEntity;
import com.lormedex.ydn.ui.adapter.AppClassifyAdapter;

public final class AppClassifyDownloadClickListener implements View.OnClickListener {
    public final AppClassifyAdapter.ClassifyViewHolder holder;
    public final DownloadEntity entity;
    public final int position;

    public AppClassifyDownloadClickListener(AppClassifyAdapter.ClassifyViewHolder classifyViewHolder, DownloadEntity  entity, int position) {
        this.holder = classifyViewHolder;
        this.entity = entity;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // With no item listener set, the click does nothing and the tag is never read.
        if (holder.adapter.itemListener != null) {
            // 203 is used when the view carries no state tag
            Object tag = holder.actionView.getTag();
            // A tag of "5" passes 5; tag text that is not an integer makes parseInt throw
            // NumberFormatException.
            int state = tag == null ? 203 : Integer.parseInt(tag.toString());
            holder.adapter.itemListener.onItemAction(entity, state, position);
        }
    }
}
