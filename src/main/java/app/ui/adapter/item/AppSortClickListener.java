/*
 * Click handler for a whole sort group: it forwards the group's entity to the adapter's sort
 * listener, which must be an app.ui.callback.AppSortClickListener.
 */
package app.ui.adapter.item;

import android.view.View;

import com.lormedex.ydn.entity.AppSortEntity;
import com.lormedex.ydn.ui.adapter.AppSortAdapter;

public final class AppSortClickListener implements View.OnClickListener {
    public final AppSortAdapter.AppSortViewHolder holder;
    public final AppSortEntity entity;

    public AppSortClickListener(AppSortAdapter.AppSortViewHolder holder, AppSortEntity entity) {
        this.holder = holder;
        this.entity = entity;
    }

    @Override
    public final void onClick(View v) {
        AppSortAdapter.OnSortClickListener sortClickListener = holder.adapter.sortListener;
        // Passes the fixed -111 where a child click passes the child's getCateId(). With no
        // listener set, the click is ignored.
        if (sortClickListener != null) {
            ((app.ui.callback.AppSortClickListener) sortClickListener).onSortClick(entity, -111);
        }
    }
}
