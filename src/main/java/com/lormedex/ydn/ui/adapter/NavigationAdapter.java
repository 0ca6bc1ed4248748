/*
 * A navigation bar adapter that lays every item out in one row and keeps a single selected index.
 * onItemClick ignores taps on the item already selected. With a listener, it moves MainActivity's
 * ViewPager to that page for positions 0 to 3 and only then updates the selection.
 * NavigationViewHolder marks the icon and title as selected when their position equals
 * selectedPosition. Each change calls notifyDataSetChanged, so every row is rebound and the old
 * selection is cleared.
 */
package com.lormedex.ydn.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.BaseAdapter;
import com.lormedex.ydn.base.AppAdapter;
import com.lormedex.ydn.ui.MainActivity;

public final class NavigationAdapter extends AppAdapter implements BaseAdapter.OnItemClickListener {

    public ItemSelectListener listener;

    /**
     * Index of the highlighted item; starts at 0, so the first item shows as selected before any
     * tap.
     */
    public int selectedPosition = 0;

    public NavigationAdapter(Context context) {
        super(context);
        // The adapter handles its own item clicks, so selection logic stays in onItemClick.
        setOnItemClickListener(this);
    }

    public interface ItemSelectListener {

    }

    @Override
    public RecyclerView.LayoutManager generateDefaultLayoutManager(Context context) {
        // The span count equals the item count, so all items fit one row; with 4 items each takes
        // a quarter of the width. Items must be set before this runs, since GridLayoutManager
        // rejects a span count below 1.
        return new GridLayoutManager(context, getCount(), RecyclerView.VERTICAL, false);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NavigationViewHolder();
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        // Tapping the current item does nothing, so there is no extra page switch or rebind.
        if (selectedPosition == position) {
            // 如果两次点击了同一个 Item 就不进行处理
            return;
        }
        // Without a listener, the tap only moves the highlight and rebinds all rows.
        if (listener == null) {
            selectedPosition = position;
            notifyDataSetChanged();
            return;
        }

        // The listener must really be a MainActivity; any other ItemSelectListener fails this
        // cast.
        MainActivity mainActivity = (MainActivity) listener;
        boolean result = false;
        int index = position;
        // Only positions 0 to 3 have pages. For example, tapping 2 while 0 is selected sets the
        // pager to page 2 and moves the highlight, while tapping 4 changes nothing.
        switch (position) {
            case 0:
                case 1:
                case 2:
                case 3:
                    mainActivity.mViewPager.setCurrentItem(position);
                    result = true;
                    break;
            default:
                break;
        }

        if (result) {
            // 切换 Item 并且切换 Fragment 成功才允许取消选中
            selectedPosition = index;
            notifyDataSetChanged();
        }
    }

    /**
     * Immutable title and icon pair that the holder reads for each position.
     */
    public static class NavigationItem {

        public final String title;

        public final Drawable icon;

        public NavigationItem(String title, Drawable icon) {
            this.title = title;
            this.icon = icon;
        }
    }

    public final class NavigationViewHolder extends ViewHolder {

        public final ImageView iconView;
        public final TextView titleView;

        public NavigationViewHolder() {
            super(2131427497);
            iconView = findViewById(2131231169);
            titleView = findViewById(2131231956);
        }

        @Override
        public void onBindView(int position) {
            NavigationItem item = (NavigationItem) getItem(position);
            iconView.setImageDrawable(item.icon);
            // setSelected switches the icon and text between their selected and normal states; it
            // is set on every bind so a recycled row drops a stale highlight.
            iconView.setSelected(selectedPosition == position);
            titleView.setText(item.title);
            titleView.setSelected(selectedPosition == position);
        }
    }
}
