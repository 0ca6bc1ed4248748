/*
 * Shows saved search keywords as chips in the search_history_item layout. A tap or a long press is
 * wired per view when createView builds it.
 */
package app.ui.adapter.item;

import android.view.View;
import android.view.ViewGroup;

import com.lormedex.ydn.R;
import com.lormedex.ydn.ui.activity.SearchActivity;

import app.ui.listener.SearchListener;
import app.widget.list.ListRecyclerAdapter;

public class SearchHistoryAdapter extends ListRecyclerAdapter<String, Object> {
    public SearchHistoryListener listener;

    public SearchHistoryAdapter() {
        super(R.layout.search_history_item);
    }

    /**
     * Tapping a chip searches its keyword again; a long press removes it from the history.
     */
    @Override
    public View createView(ViewGroup parent, int position) {
        View view = super.createView(parent, position);
        // keyword and position are captured when the view is built, so both handlers act on that
        // row.
        String keyword = items.get(position);
        view.setOnClickListener(v -> {
            // itemListener must be a SearchListener, since the SearchActivity is taken from it.
            SearchActivity activity = ((SearchListener) itemListener).activity;
            activity.et_search.setText(keyword);
            activity.keyword = keyword;
            activity.searchGame(false);
        });
        view.setOnLongClickListener(v -> {
            // The long press only has an effect when the listener field is set, because
            // SearchHistoryDeleteListener checks it. Returning true marks the press as consumed.
            new SearchHistoryDeleteListener(this, keyword, position).onClick(v);
            return true;
        });
        return view;
    }

    public interface SearchHistoryListener {
    }
}
