/*
 * Reports a tapped filter option, with its entity and position, to the filter adapter's listener;
 * with no listener, nothing happens.
 */
package app.ui.adapter.item;

import android.view.View;

import com.lormedex.ydn.entity.RentComputerFilterEntity;

public final class RentComputerFilterClickListener implements View.OnClickListener {
    public final FilterOptionAdapter.FilterViewHolder holder;
    public final RentComputerFilterEntity entity;
    /**
     * Entity and position are both fixed at construction and passed together, so the receiver gets
     * the option and its row index without looking either up.
     */
    public final int position;

    public RentComputerFilterClickListener(FilterOptionAdapter.FilterViewHolder filterViewHolder, RentComputerFilterEntity rentComputerFilterEntity, int position) {
        this.holder = filterViewHolder;
        this.entity = rentComputerFilterEntity;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        FilterOptionAdapter.OnFilterItemClickListener onFilterItemClickListener = holder.adapter.listener;
        if (onFilterItemClickListener != null) {
            onFilterItemClickListener.onFilterItemClick(entity, position);
        }
    }
}
