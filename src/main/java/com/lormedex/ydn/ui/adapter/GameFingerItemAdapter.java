/*
 * Renders FingerItemEntity titles as a vertical list in which the item whose choice flag is set
 * gets one background, text color and bold face, and every other item gets a second set with a
 * normal face. Selection lives in each entity's flag, not in the adapter, so changing it means
 * updating the entities and rebinding the affected rows. Each row's click listener receives the
 * holder, the item id and the bound position.
 */
package com.lormedex.ydn.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.base.BaseAdapter;
import com.base.R;
import com.lormedex.ydn.base.MAdapter;
import com.lormedex.ydn.entity.FingerItemEntity;
import com.lormedex.ydn.helper.WLinearLayoutManager;

import app.ui.adapter.item.GameFingerItemClickListener;

public class GameFingerItemAdapter extends MAdapter {
    public FingerItemCallback callback;

    public GameFingerItemAdapter(Context context) {
        super(context);
    }

    public BaseAdapter.ViewHolder newHolder() {
        return new FingerItemViewHolder();
    }

    @Override
    public RecyclerView.LayoutManager generateDefaultLayoutManager(Context context) {
        // The context parameter is ignored; the adapter's own context is used.
        return new WLinearLayoutManager(this.getContext(), RecyclerView.VERTICAL, false);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return newHolder();
    }

    public final class FingerItemViewHolder extends ViewHolder {
        public final GameFingerItemAdapter adapter = GameFingerItemAdapter.this;
        public TextView titleText;
        public RelativeLayout rootLayout;

        public FingerItemViewHolder() {
            super(2131427550);
            titleText = (TextView) findViewById(2131232004);
            rootLayout = (RelativeLayout) findViewById(2131231555);
        }

        @Override
        public void onBindView(final int position) {
            // The cast and getters run without checks, so each item must be a non-null
            // FingerItemEntity.
            FingerItemEntity entity = (FingerItemEntity) getItem(position);
            String title = entity.getTitle();
            final int id = entity.getId();
            titleText.setText(title);

            // Highlight the selected item
            if (entity.isChoice()) {
                rootLayout.setBackgroundColor(ContextCompat.getColor(GameFingerItemAdapter.this.getContext(), R.color.white));
                titleText.setTextColor(ContextCompat.getColor(GameFingerItemAdapter.this.getContext(), R.color.C3D3D3D));
                // Typeface.defaultFromStyle returns the platform default typeface in the given
                // style, replacing any typeface set on the view before.
                titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                // Every property set in the chosen branch is set again here, because a recycled
                // holder may still carry the chosen style from an earlier row.
                rootLayout.setBackgroundColor(ContextCompat.getColor(GameFingerItemAdapter.this.getContext(), R.color.CF4F5F7));
                titleText.setTextColor(ContextCompat.getColor(GameFingerItemAdapter.this.getContext(), R.color.CBF1A1A1A));
                titleText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }

            // The listener is given the id and the position as they stand at this bind.
            rootLayout.setOnClickListener(new GameFingerItemClickListener(this, id, position));
        }
    }

    public interface FingerItemCallback {
    }
}
