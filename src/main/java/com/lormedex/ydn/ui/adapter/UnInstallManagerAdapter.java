/*
 * Lists UnInstallEntity games as selectable vertical rows. Each row shows an icon, name, short
 * introduction and size, plus a check mark that reflects the entity's choice flag. A row click
 * goes to an UninstallItemClickListener built from the holder and the position. The check mark is
 * set only in onBindView, so it changes on screen only when the row is bound again from the
 * entity.
 */
package com.lormedex.ydn.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.base.BaseAdapter;
import com.lormedex.ydn.R;
import com.lormedex.ydn.base.MAdapter;
import com.lormedex.ydn.entity.UnInstallEntity;
import com.lormedex.ydn.helper.CoilHelper;
import com.lormedex.ydn.helper.WLinearLayoutManager;

import app.ui.adapter.item.UninstallItemClickListener;

public class UnInstallManagerAdapter extends MAdapter {

    /**
     * Callback supplied by the adapter's owner; UninstallCallback declares no methods.
     */
    public UninstallCallback listener;

    public UnInstallManagerAdapter(Context ctx) {
        super(ctx);
    }

    public BaseAdapter.ViewHolder newViewHolder() {
        return new UninstallViewHolder();
    }

    @Override
    public RecyclerView.LayoutManager generateDefaultLayoutManager(Context ctx) {
        return new WLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    }

    @Override
    public int getItemViewType(int pos) {
        return super.getItemViewType(pos);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder();
    }

    /**
     * Row holder built on uninstall_item; it caches the six views looked up by id.
     */
    public final class UninstallViewHolder extends ViewHolder {
        public final UnInstallManagerAdapter adapter = UnInstallManagerAdapter.this;

        public ImageView icon;
        public TextView name;
        public TextView introView;
        public TextView sizeView;
        public ImageView checkIcon;
        public RelativeLayout itemLayout;

        public UninstallViewHolder() {
            super(R.layout.uninstall_item);
            this.icon = (ImageView) findViewById(R.id.icon);
            this.name = (TextView) findViewById(R.id.name);
            this.introView = (TextView) findViewById(R.id.short_intro);
            this.sizeView = (TextView) findViewById(R.id.size);
            this.checkIcon = (ImageView) findViewById(R.id.check_icon);
            this.itemLayout = (RelativeLayout) findViewById(R.id.item_layout);
        }

        @Override
        public void onBindView(int pos) {
            // Items must be UnInstallEntity instances, or the cast throws ClassCastException.
            UnInstallEntity item = (UnInstallEntity) UnInstallManagerAdapter.this.getItem(pos);
            // A null item returns early and leaves the reused row showing its previous game and
            // check state.
            if (null == item) return;
            String name = item.getGame_name();
            String thumb = item.getUrl_addr();
            String intro = item.getShort_introduce();
            String size = item.getGame_size();
            this.name.setText(name);
            // Corners use four equal 15.0f values, larger than the 8.0f used by the search result
            // rows.
            CoilHelper.Companion.get().loadImageRounded(icon, thumb, 15.0f, 15.0f, 15.0f, 15.0f);
            introView.setText(intro);
            sizeView.setText(size);
            // The drawable follows isChoice on each bind. Changing the flag on the entity does not
            // update the icon until this row is rebound.
            if (item.isChoice()) {
                checkIcon.setImageDrawable(ContextCompat.getDrawable(UnInstallManagerAdapter.this.getContext(), R.drawable.ic_checked));
            } else {
                checkIcon.setImageDrawable(ContextCompat.getDrawable(UnInstallManagerAdapter.this.getContext(), R.drawable.ic_not_check));
            }
            // The listener receives this holder and the position, not the entity.
            itemLayout.setOnClickListener(new UninstallItemClickListener(this, pos));
        }

    }


    /**
     * Declares no methods, so it only gives the listener field a type.
     */
    public interface UninstallCallback {
    }

}
