package app.ui.adapter.item;

import com.lormedex.ydn.R;

import app.widget.list.ListRecyclerAdapter;

/**
 * List of past search strings, one search_history_item row each. The delete listeners read its
 * listener.
 */
public class SearchHistoryAdapter extends ListRecyclerAdapter<String, Object> {
    public SearchHistoryListener listener;

    public SearchHistoryAdapter() {
        super(R.layout.search_history_item);
    }

    public interface SearchHistoryListener {
    }
}
