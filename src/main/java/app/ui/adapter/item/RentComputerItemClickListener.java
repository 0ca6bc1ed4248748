/*
 * Keeps a rental row's holder and entity. A click checks that the holder's adapter is non-null,
 * throwing NullPointerException if it is, and does nothing else.
 */
package app.ui.adapter.item;

import android.view.View;

import com.lormedex.ydn.entity.RentComputerEntity;
import com.lormedex.ydn.ui.adapter.RentComputerListAdapter;

import java.util.Objects;

public final class RentComputerItemClickListener implements View.OnClickListener {
    public final RentComputerListAdapter.RentComputerViewHolder holder;
    public final RentComputerEntity entity;

    public RentComputerItemClickListener(RentComputerListAdapter.RentComputerViewHolder rentComputerViewHolder, RentComputerEntity rentComputerEntity) {
        this.holder = rentComputerViewHolder;
        this.entity = rentComputerEntity;
    }

    @Override
    public final void onClick(View view) {
        Objects.requireNonNull(this.holder.adapter);
    }
}
