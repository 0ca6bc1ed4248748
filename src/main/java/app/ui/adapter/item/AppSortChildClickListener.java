/*
 * Click handler for a child category cell inside a sort group. It walks from the child adapter's
 * listener back to the parent group's holder and entity. It then reports the parent entity and the
 * clicked child's category id to the outer sort listener.
 */
package app.ui.adapter.item;

import android.view.View;

import com.lormedex.ydn.entity.AppSortEntity;
import com.lormedex.ydn.ui.adapter.AppSortAdapter;
import com.lormedex.ydn.ui.adapter.AppSortSubAdapter;

public final class AppSortChildClickListener implements View.OnClickListener {
    public final AppSortSubAdapter.AppSortChildViewHolder holder;
    public final AppSortEntity.ChildDTO child;

    public AppSortChildClickListener(AppSortSubAdapter.AppSortChildViewHolder holder, AppSortEntity.ChildDTO child) {
        this.holder = holder;
        this.child = child;
    }

    @Override
    public final void onClick(View v) {
        AppSortSubAdapter.OnChildClickListener childClickListener = holder.adapter.childListener;
        if (childClickListener != null) {
            int id = child.getCateId();
            // The child listener must be an AppSortSubCallback and the outer sort listener an
            // app.ui.callback.AppSortClickListener, or the cast throws ClassCastException. If the
            // outer listener is null, the click is dropped silently.
            AppSortSubCallback callback = (AppSortSubCallback) childClickListener;
            AppSortAdapter.AppSortViewHolder viewHolder = callback.holder;
            AppSortEntity cdtoTwo = callback.entity;
            AppSortAdapter.OnSortClickListener sortClickListener = viewHolder.adapter.sortListener;
            if (sortClickListener != null) {
                ((app.ui.callback.AppSortClickListener) sortClickListener).onSortClick(cdtoTwo, id);
            }
        }
    }
}
