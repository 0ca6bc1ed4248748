/*
 * Lists help topics vertically, one row per HelpEntity, each showing its title in a
 * LastLineSpaceTextView. Binding sets the title and attaches a HelpClickListener that carries the
 * holder and the entity. Unlike the sibling holders, this one finds its views through itemView
 * directly.
 */
package com.lormedex.ydn.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.base.BaseAdapter;
import com.lormedex.ydn.R;
import com.lormedex.ydn.base.MAdapter;
import com.lormedex.ydn.entity.HelpEntity;
import com.lormedex.ydn.helper.WLinearLayoutManager;
import com.lormedex.ydn.widget.LastLineSpaceTextView;

import app.ui.adapter.item.HelpClickListener;

public class HelpAdapter extends MAdapter {

    /**
     * Typed to the empty HelpItemListener, which declares no methods.
     */
    public HelpItemListener listener;

    public HelpAdapter(Context context) {
        super(context);
    }

    public BaseAdapter.ViewHolder newViewHolder() {
        return new HelpViewHolder();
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

    public interface HelpItemListener {
    }

    public final class HelpViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {
        /**
         * Gives code that receives only this holder, such as HelpClickListener, access to the
         * enclosing adapter.
         */
        public final HelpAdapter adapter = HelpAdapter.this;

        public LastLineSpaceTextView titleText;

        public RelativeLayout itemLayout;

        private HelpViewHolder() {
            super(R.layout.item_help);
            titleText = itemView.findViewById(R.id.title_text);
            itemLayout = itemView.findViewById(R.id.item_layout);
        }

        @Override
        public void onBindView(int position) {
            // Items must be non-null HelpEntity objects, because both the cast and the getTitle
            // call depend on it.
            HelpEntity item = (HelpEntity) HelpAdapter.this.getItem(position);
            String title = item.getTitle();
            titleText.setText(title);

            itemLayout.setOnClickListener(new HelpClickListener(this, item));
        }
    }
}
