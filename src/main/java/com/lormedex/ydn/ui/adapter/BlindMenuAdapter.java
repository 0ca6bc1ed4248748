/*
 * Shows menu entries as a horizontal strip of fixed-size cards, each with a title and a
 * description taken from a BlindMenuEntity. The adapter supplies a horizontal WLinearLayoutManager
 * and builds every row through newViewHolder, ignoring the parent and view type it is passed. Each
 * BlindMenuViewHolder inflates item_blind_menu and sizes its card once, from the screen width, in
 * its constructor. On every bind it fills the texts and attaches a BlindMenuClickListener built
 * from the holder and the current item.
 */
package com.lormedex.ydn.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.item.BlindMenuClickListener;

import com.lormedex.ydn.R;
import com.lormedex.ydn.base.MAdapter;
import com.lormedex.ydn.entity.BlindMenuEntity;
import com.lormedex.ydn.helper.DensityUtil;
import com.lormedex.ydn.helper.WLinearLayoutManager;

public class BlindMenuAdapter extends MAdapter {
    public OnItemClickListener onItemClickListener;

    public BlindMenuAdapter(Context context) {
        super(context);
    }

    public ViewHolder newViewHolder() {
        return new BlindMenuViewHolder();
    }

    @Override
    public RecyclerView.LayoutManager generateDefaultLayoutManager(Context context) {
        return new WLinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder();
    }

    //region Item监听方法
    public interface OnItemClickListener {
    }
    //endregion

    public final class BlindMenuViewHolder extends ViewHolder {
        /**
         * Reference to the enclosing adapter, so code that receives this holder can reach the
         * adapter that created it.
         */
        public final BlindMenuAdapter adapter = BlindMenuAdapter.this;
        public TextView titleView;
        public TextView descrView;
        public RelativeLayout contentLayout;

        BlindMenuViewHolder() {
            super(R.layout.item_blind_menu);
            titleView = (TextView) findViewById(R.id.tv_title);
            descrView = (TextView) findViewById(R.id.tv_descr);
            contentLayout = (RelativeLayout) findViewById(R.id.ll_layout);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) contentLayout.getLayoutParams();
            // Fits four cards into the screen width minus 66dp. For a 1080px screen where dp2px
            // gives 198px, (1080 - 198) / 4 = 220px, and the height below becomes (int) (220 *
            // 1.28) = 281px. The cast on the previous line throws ClassCastException if the
            // layout's params are of another type.
            int width = (DensityUtil.screenWidthPx(getContext()) - DensityUtil.dp2px(getContext(), 66)) / 4;
            layoutParams.width = width;
            layoutParams.height = (int) (width * 1.28);
            contentLayout.setLayoutParams(layoutParams);
        }

        @Override
        public void onBindView(int position) {
            BlindMenuEntity item = (BlindMenuEntity) getItem(position);
            // A null item returns before anything is set, so the recycled views keep whatever they
            // were last bound to.
            if (item == null) return;
            titleView.setText(item.getTitle());
            descrView.setText(item.getDescr());
            descrView.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD_ITALIC);
            // A new listener is set on every bind so a recycled card reports the item now shown,
            // not an earlier one.
            contentLayout.setOnClickListener(new BlindMenuClickListener(this, item));
        }
    }
}
