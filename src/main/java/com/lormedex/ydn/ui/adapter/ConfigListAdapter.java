/*
 * Lists saved configurations vertically, each row showing a title, a check mark and a selected
 * state from a SaveConfigEntity. The enabled flag and the chosen flag are separate. An is_enabled
 * value of 1 adds a suffix to the title, while isChoice drives the selected state and the check
 * mark. Clicks go to a ConfigListClickListener built from the holder and the position, so the
 * listener receives the index rather than the entity.
 */
package com.lormedex.ydn.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.item.ConfigListClickListener;

import com.lormedex.ydn.R;
import com.lormedex.ydn.base.MAdapter;
import com.lormedex.ydn.entity.SaveConfigEntity;
import com.lormedex.ydn.helper.WLinearLayoutManager;

public class ConfigListAdapter extends MAdapter {
    public OnItemClickListener onItemClickListener;

    public ConfigListAdapter(Context context) {
        super(context);
    }

    public ViewHolder newViewHolder() {
        return new ConfigListViewHolder();
    }

    @Override
    public RecyclerView.LayoutManager generateDefaultLayoutManager(Context context) {
        return new WLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder();
    }

    public interface OnItemClickListener {
    }

    public final class ConfigListViewHolder extends ViewHolder {
        public final ConfigListAdapter adapter = ConfigListAdapter.this;
        public TextView titleView;
        public View checkView;
        public LinearLayout clickLayout;

        ConfigListViewHolder() {
            super(R.layout.item_config_list);
            titleView = (TextView) findViewById(R.id.tv_title);
            checkView = findViewById(R.id.view_check);
            clickLayout = (LinearLayout) findViewById(R.id.ll_layout);
        }

        @Override
        public void onBindView(int position) {
            SaveConfigEntity item = (SaveConfigEntity) getItem(position);
            String itemTitle = item.getTitle();
            boolean isChoice = item.isChoice();
            int isEnabled = item.getIs_enabled();
            // Only the value 1 adds the "(已启用)" suffix. A title "Default" with is_enabled 1 shows
            // as "Default(已启用)"; with 0 or any other value it shows as plain "Default".
            titleView.setText(1 == isEnabled ? itemTitle + "(已启用)" : itemTitle);
            // Selection state is set on every bind so a recycled row does not stay selected from
            // its previous item.
            titleView.setSelected(isChoice);
            // INVISIBLE rather than GONE keeps the check mark's space, so titles do not shift
            // between chosen and unchosen rows.
            checkView.setVisibility(isChoice ? View.VISIBLE : View.INVISIBLE);
            clickLayout.setOnClickListener(new ConfigListClickListener(this, position));
        }
    }
}
