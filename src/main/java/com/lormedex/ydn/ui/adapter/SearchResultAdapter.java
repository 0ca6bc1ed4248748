/*
 * Renders search results as a vertical list of titled sections, and each section holds its own
 * nested list of games. SectionViewHolder reads a SearchListEntity, shows its name, and passes the
 * section's objects to one of four inner adapters chosen by the section's type number. Each inner
 * adapter binds one game entity kind into a row with a name, a description and a rounded thumbnail
 * loaded through CoilHelper. It then attaches a click listener built from the row holder and the
 * entity. Inner adapters and their holders expose final references to their enclosing adapter.
 */
package com.lormedex.ydn.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.base.BaseAdapter;
import com.widget.layout.WrapRecyclerView;
import com.lormedex.ydn.R;
import com.lormedex.ydn.base.MAdapter;
import com.lormedex.ydn.entity.SearchEntity;
import com.lormedex.ydn.entity.SearchListEntity;
import com.lormedex.ydn.helper.CoilHelper;
import com.lormedex.ydn.helper.WLinearLayoutManager;

import app.ui.adapter.item.SearchResultGameClickListener;
import app.ui.adapter.item.SearchResultH5ClickListener;
import app.ui.adapter.item.SearchSYGameClickListener;
import app.ui.adapter.item.SearchYDWGameClickListener;

/**
 * Outer items must be SearchListEntity instances, because SectionViewHolder casts each one and any
 * other type throws ClassCastException.
 */
public class SearchResultAdapter extends MAdapter {

    /**
     * Callback supplied by whoever owns this adapter; its onResultClick takes the clicked object
     * and an int type.
     */
    public ResultCallback listener;

    public SearchResultAdapter(Context ctx) {
        super(ctx);
    }

    /**
     * Every section row is a SectionViewHolder whatever its view type, and onCreateViewHolder
     * routes here too.
     */
    public BaseAdapter.ViewHolder newViewHolder() {
        return new SectionViewHolder();
    }

    @Override
    public RecyclerView.LayoutManager generateDefaultLayoutManager(Context ctx) {
        // Ignores the ctx argument and builds the manager from the adapter's own context, so
        // sections stack vertically in normal, non-reversed order.
        return new WLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    }

    @Override
    public int getItemViewType(int pos) {
        // Delegates unchanged; the value has no effect on which holder is built, because
        // onCreateViewHolder ignores it.
        return super.getItemViewType(pos);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Neither parent nor viewType is used, because the holder passes its own layout id to its
        // super constructor.
        return newViewHolder();
    }

    /**
     * The four inner adapters are created once per holder, so a reused holder keeps the same
     * adapter objects and only changes which one the nested list shows and what data it holds.
     */
    public final class SectionViewHolder extends ViewHolder {

        /**
         * One adapter per section type, in the dispatch order of onBindView: 1 uses ydwAdapter, 2
         * uses syAdapter, 3 uses h5Adapter and 4 uses ggAdapter; all share this adapter's context.
         */
        public YDWGameAdapter ydwAdapter;
        public SYGameAdapter syAdapter;
        public H5GameAdapter h5Adapter;
        public GGGameAdapter ggAdapter;

        public TextView title;
        public WrapRecyclerView list;

        public SectionViewHolder() {
            super(R.layout.search_list_section_item);
            this.ydwAdapter = new YDWGameAdapter(SearchResultAdapter.this.getContext());
            this.syAdapter = new SYGameAdapter(SearchResultAdapter.this.getContext());
            this.h5Adapter = new H5GameAdapter(SearchResultAdapter.this.getContext());
            this.ggAdapter = new GGGameAdapter(SearchResultAdapter.this.getContext());
            // Both views come from search_list_section_item; the title is the view with id name.
            title = (TextView) findViewById(R.id.name);
            list = (WrapRecyclerView) findViewById(R.id.list);
        }

        @Override
        public void onBindView(int pos) {
            SearchListEntity item = (SearchListEntity) SearchResultAdapter.this.getItem(pos);
            // A null item returns before any view is touched, so a reused holder keeps the title
            // and nested list of the section it showed before.
            if (null == item) return;
            title.setText(item.getName());
            // A type outside 1 to 4 matches no branch, so the nested list keeps whatever adapter
            // and data it was last given.
            int type = item.getType();
            // The section type selects which game list adapter shows the objects
            if (1 == type) {
                // setAdapter and setData both run on every bind, even when the same adapter is
                // already attached. For example, rebinding a type-1 section reattaches ydwAdapter
                // and replaces its objects.
                list.setAdapter(ydwAdapter);
                // The objects of a type-1 section must be SearchEntity.YDWGame entries, because
                // YDWGameViewHolder casts each one.
                ydwAdapter.setData(item.getObjects());
            } else if (2 == type) {
                list.setAdapter(syAdapter);
                syAdapter.setData(item.getObjects());
            } else if (3 == type) {
                list.setAdapter(h5Adapter);
                h5Adapter.setData(item.getObjects());
            } else if (4 == type) {
                list.setAdapter(ggAdapter);
                ggAdapter.setData(item.getObjects());
            }
        }
    }

    /**
     * 游戏列表适配器
     */
    public class GGGameAdapter extends MAdapter {
        /**
         * Final reference to the enclosing SearchResultAdapter, held next to the implicit outer
         * instance.
         */
        public final SearchResultAdapter adapter = SearchResultAdapter.this;

        public GGGameAdapter(Context ctx) {
            super(ctx);
        }

        public BaseAdapter.ViewHolder newViewHolder() {
            return new GGGameViewHolder();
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
         * Row for a GG_Game entry, using the shared search_gg_game_item layout with icon, name,
         * desc and container views.
         */
        public final class GGGameViewHolder extends ViewHolder {
            public final GGGameAdapter gameAdapter = GGGameAdapter.this;

            public ImageView icon;
            public TextView title;
            public TextView desc;
            public LinearLayout container;

            public GGGameViewHolder() {
                super(R.layout.search_gg_game_item);
                icon = (ImageView) findViewById(R.id.icon);
                title = (TextView) findViewById(R.id.name);
                desc = (TextView) findViewById(R.id.desc);
                container = (LinearLayout) findViewById(R.id.container);
            }

            @Override
            public void onBindView(int pos) {
                // Items must be SearchEntity.GG_Game; any other object in a type-4 section's list
                // throws ClassCastException here.
                SearchEntity.GG_Game item = (SearchEntity.GG_Game) GGGameAdapter.this.getItem(pos);
                if (null == item) return;
                String name = item.getGame_name();
                title.setText(name);
                desc.setText(item.getGame_introduce());
                // Unlike the other three game kinds, the GG thumbnail comes from getList_img
                // rather than getUrl_addr.
                String thumb = item.getList_img();
                // Four equal 8.0f values give every corner the same rounding, which matches the
                // other game rows in this file.
                CoilHelper.Companion.get().loadImageRounded(icon, thumb, 8.0f, 8.0f, 8.0f, 8.0f);
                // A new listener is built from this holder and the current item on every bind, and
                // it replaces the one from any earlier bind of this holder.
                container.setOnClickListener(new SearchResultGameClickListener(this, item));
            }

        }

    }

    /**
     * 游戏列表适配器
     */
    public class H5GameAdapter extends MAdapter {
        public final SearchResultAdapter adapter = SearchResultAdapter.this;

        public H5GameAdapter(Context ctx) {
            super(ctx);
        }

        public BaseAdapter.ViewHolder newViewHolder() {
            return new H5GameViewHolder();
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

        public final class H5GameViewHolder extends ViewHolder {
            public final H5GameAdapter gameAdapter = H5GameAdapter.this;

            public ImageView icon;
            public TextView title;
            public TextView desc;
            public LinearLayout container;

            public H5GameViewHolder() {
                // Uses the same row layout as the GG and YDW rows.
                super(R.layout.search_gg_game_item);
                icon = (ImageView) findViewById(R.id.icon);
                title = (TextView) findViewById(R.id.name);
                desc = (TextView) findViewById(R.id.desc);
                container = (LinearLayout) findViewById(R.id.container);
            }

            @Override
            public void onBindView(int pos) {
                // Items must be SearchEntity.H5Game, so a type-3 section's objects must all be of
                // that kind.
                SearchEntity.H5Game item = (SearchEntity.H5Game) H5GameAdapter.this.getItem(pos);
                if (null == item) return;
                String name = item.getGame_name();
                title.setText(name);
                // H5 entries show no introduction of their own; every row gets the same fixed
                // placeholder text saying the game has no description.
                desc.setText("此游戏暂无描述");
                String thumb = item.getUrl_addr();
                CoilHelper.Companion.get().loadImageRounded(icon, thumb, 8.0f, 8.0f, 8.0f, 8.0f);
                // The listener gets this holder and the H5Game item, and a new listener is created
                // on every bind.
                container.setOnClickListener(new SearchResultH5ClickListener(this, item));
            }
        }

    }

    /**
     * 游戏列表适配器
     */
    public class SYGameAdapter extends MAdapter {
        public final SearchResultAdapter resultAdapter = SearchResultAdapter.this;

        public SYGameAdapter(Context ctx) {
            super(ctx);
        }

        public BaseAdapter.ViewHolder newViewHolder() {
            return new SYGameViewHolder();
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

        public final class SYGameViewHolder extends ViewHolder {
            public final SYGameAdapter gameAdapter = SYGameAdapter.this;

            public ImageView icon;
            public TextView title;
            public TextView desc;
            public LinearLayout container;

            public SYGameViewHolder() {
                // This is the only game row that inflates search_item instead of
                // search_gg_game_item, so that layout must provide icon, name, desc and container
                // ids with the same view types.
                super(R.layout.search_item);
                icon = (ImageView) findViewById(R.id.icon);
                title = (TextView) findViewById(R.id.name);
                desc = (TextView) findViewById(R.id.desc);
                container = (LinearLayout) findViewById(R.id.container);
            }

            @Override
            public void onBindView(int pos) {
                // Items must be SearchEntity.SYGame, so a type-2 section's objects must all be of
                // that kind.
                SearchEntity.SYGame item = (SearchEntity.SYGame) SYGameAdapter.this.getItem(pos);
                if (null == item) return;
                String name = item.getGame_name();
                title.setText(name);
                desc.setText(item.getGame_introduce());
                String thumb = item.getUrl_addr();
                CoilHelper.Companion.get().loadImageRounded(icon, thumb, 8.0f, 8.0f, 8.0f, 8.0f);
                // The listener gets this holder and the SYGame item, and a new listener is created
                // on every bind.
                container.setOnClickListener(new SearchSYGameClickListener(this, item));
            }
        }

    }

    /**
     * 游戏列表适配器
     */
    public class YDWGameAdapter extends MAdapter {
        public final SearchResultAdapter resultAdapter = SearchResultAdapter.this;

        public YDWGameAdapter(Context ctx) {
            super(ctx);
        }

        public BaseAdapter.ViewHolder newViewHolder() {
            return new YDWGameViewHolder();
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

        public final class YDWGameViewHolder extends ViewHolder {
            public final YDWGameAdapter gameAdapter = YDWGameAdapter.this;

            public ImageView icon;
            public TextView title;
            public TextView desc;
            public LinearLayout container;

            public YDWGameViewHolder() {
                // Shares search_gg_game_item with the GG and H5 rows.
                super(R.layout.search_gg_game_item);
                icon = (ImageView) findViewById(R.id.icon);
                title = (TextView) findViewById(R.id.name);
                desc = (TextView) findViewById(R.id.desc);
                container = (LinearLayout) findViewById(R.id.container);
            }

            @Override
            public void onBindView(int pos) {
                // Items must be SearchEntity.YDWGame, matching the type-1 dispatch in
                // SectionViewHolder.
                SearchEntity.YDWGame item = (SearchEntity.YDWGame) YDWGameAdapter.this.getItem(pos);
                if (null == item) return;
                String name = item.getGame_name();
                title.setText(name);
                desc.setText(item.getGame_introduce());
                String thumb = item.getUrl_addr();
                CoilHelper.Companion.get().loadImageRounded(icon, thumb, 8.0f, 8.0f, 8.0f, 8.0f);
                // The listener gets this holder and the YDWGame item, and a new listener is
                // created on every bind.
                container.setOnClickListener(new SearchYDWGameClickListener(this, item));
            }

        }

    }

    /**
     * Receives a clicked result object together with an int type.
     */
    public interface ResultCallback {
        void onResultClick(Object item, int type);
    }

}
