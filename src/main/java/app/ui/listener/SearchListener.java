/*
 * Keeps a SearchActivity reference for the search list adapter's SearchCallback and adds no
 * behaviour of its own.
 */
package app.ui.listener;

import app.widget.list.ListRecyclerAdapter;
import com.lormedex.ydn.ui.activity.SearchActivity;

public final class SearchListener implements ListRecyclerAdapter.SearchCallback {

    public final SearchActivity activity;

    public SearchListener(SearchActivity activity) {
        this.activity = activity;
    }
}
