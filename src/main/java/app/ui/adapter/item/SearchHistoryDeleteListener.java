/*
 * Removes one keyword from the search history and saves the remaining list. It works on the
 * SearchActivity's own history adapter, found through the adapter's listener, which must be a
 * SearchActionListener. After the removal the list is redrawn and stored as JSON under
 * "searchRecord".
 */
package app.ui.adapter.item;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.lormedex.ydn.helper.MMKVUtils;
import com.lormedex.ydn.ui.activity.SearchActivity;

import java.util.List;

import app.ui.listener.SearchActionListener;
import app.widget.list.ListRecyclerAdapter;

public class SearchHistoryDeleteListener implements View.OnClickListener {
    public final SearchHistoryAdapter adapter;
    public final String keyword;
    public final int position;

    public SearchHistoryDeleteListener(SearchHistoryAdapter adapter, String keyword, int position) {
        this.adapter = adapter;
        this.keyword = keyword;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            // Kept as an int so remove(int) removes by index, not by matching string. The position
            // must still be a valid index when the press happens, or remove throws.
            final int index = position;
            final SearchActivity activity = ((SearchActionListener) adapter.listener).activity;
            final ListRecyclerAdapter<String, Object> historyAdapter = activity.historyAdapter;
            if (null != historyAdapter.items) {
                historyAdapter.items.remove(index);
            }
            // The view is refreshed even when items is null.
            historyAdapter.refresh();

            final List<String> data = activity.historyAdapter.items;
            // Example: with history a, b, c and position 1, the stored value becomes the JSON
            // array of a and c.
            MMKVUtils.get().putString("searchRecord", JSON.toJSONString(data));
        }
    }
}
