/*
 * A search-history callback object for SearchActivity that only holds the activity it was built
 * with and declares no methods besides its constructor.
 */
package app.ui.listener;

import com.lormedex.ydn.ui.activity.SearchActivity;

import app.ui.adapter.item.SearchHistoryAdapter;

public final class SearchActionListener implements SearchHistoryAdapter.SearchHistoryListener {
    public final SearchActivity activity;

    public SearchActionListener(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }
}
