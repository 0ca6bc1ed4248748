/*
 * Carries the sort view holder and sort entity for a sub-adapter's child-click callback. No
 * methods are defined here, so it only holds these two references.
 */
package app.ui.adapter.item;

import com.lormedex.ydn.entity.AppSortEntity;
import com.lormedex.ydn.ui.adapter.AppSortAdapter;
import com.lormedex.ydn.ui.adapter.AppSortSubAdapter;

public final class AppSortSubCallback implements AppSortSubAdapter.OnChildClickListener {
    public final AppSortAdapter.AppSortViewHolder holder;
    public final AppSortEntity entity;

    public AppSortSubCallback(AppSortAdapter.AppSortViewHolder holder, AppSortEntity entity) {
        this.holder = holder;
        this.entity = entity;
    }
}
