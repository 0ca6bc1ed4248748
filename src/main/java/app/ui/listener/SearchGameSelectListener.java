/*
 * A game-selection callback object for PlayingGameAdapter that only holds the SearchActivity it
 * was built with and declares no methods besides its constructor.
 */
package app.ui.listener;

import com.lormedex.ydn.ui.activity.SearchActivity;
import com.lormedex.ydn.ui.adapter.PlayingGameAdapter;

public final class SearchGameSelectListener implements PlayingGameAdapter.PlayingGameCallback {
    public final SearchActivity activity;

    public SearchGameSelectListener(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }
}
