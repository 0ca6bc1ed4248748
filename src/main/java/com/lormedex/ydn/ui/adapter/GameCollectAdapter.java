/*
 * Shows game collections in a vertical list; each row holds a title and a nested three-column grid
 * of games. Every outer holder creates its own GameCollectSubAdapter in its constructor. On each
 * bind it gives that adapter a GameCollectSubCallback wrapping the outer holder, attaches it to
 * the inner list and passes in the collection's games. Collections with no games collapse their
 * row.
 */
package com.lormedex.ydn.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.base.BaseAdapter;
import com.widget.layout.WrapRecyclerView;
import com.lormedex.ydn.R;
import com.lormedex.ydn.base.MAdapter;
import com.lormedex.ydn.entity.CollectGameEntity;
import com.lormedex.ydn.helper.WGridLayoutManager;
import com.lormedex.ydn.helper.WLinearLayoutManager;

import java.util.List;

import app.ui.adapter.item.GameCollectSubCallback;
import app.util.text.TextHelper;

public class GameCollectAdapter extends MAdapter {
    public CollectListener listener;

    public GameCollectAdapter(@NonNull Context context) {
        super(context);
    }

    public BaseAdapter.ViewHolder newViewHolder() {
        return new CollectViewHolder();
    }

    @Override
    public RecyclerView.LayoutManager generateDefaultLayoutManager(Context context) {
        return new WLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return newViewHolder();
    }

    public interface CollectListener {
    }

    public final class CollectViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {
        public final GameCollectAdapter adapter = GameCollectAdapter.this;
        public WrapRecyclerView recyclerView;
        public GameCollectSubAdapter subAdapter;
        public TextView titleView;

        public CollectViewHolder() {
            super(R.layout.item_game_collect);
            titleView = findViewById(R.id.stv_title);
            // Each outer holder owns one sub adapter and keeps it across binds, and each bind
            // replaces its data, so two rows never share an inner adapter.
            subAdapter = new GameCollectSubAdapter(getContext());
            recyclerView = findViewById(R.id.rv_list);
            int spaceForDp = 30;
            // Spacing and the grid layout manager are set here, so they run once per holder
            // instead of on every bind.
            TextHelper.addGridDecoration(
                    spaceForDp,
                    false,
                    recyclerView);
            WGridLayoutManager wGridLayoutManager = new WGridLayoutManager(getContext(), 3);
            recyclerView.setLayoutManager(wGridLayoutManager);
        }

        @Override
        public void onBindView(int position) {
            // The item is cast without a null check, so every position must hold a
            // CollectGameEntity.
            CollectGameEntity itemEntity = (CollectGameEntity) getItem(position);
            final String title = itemEntity.getTitle();
            titleView.setText(title);

            List<CollectGameEntity.ListBean> list = itemEntity.getList();

            // A null or empty list hides both the title and the grid. Each branch sets both
            // visibilities because a recycled holder may still be in the other state.
            if (list == null || list.size() == 0) {
                titleView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
            } else {
                titleView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);

                // The listener wraps this outer holder and is replaced on each bind, before the
                // new list is handed to the sub adapter.
                subAdapter.listener = new GameCollectSubCallback(CollectViewHolder.this);
                recyclerView.setAdapter(subAdapter);

                subAdapter.setData(list);
            }
        }
    }
}
