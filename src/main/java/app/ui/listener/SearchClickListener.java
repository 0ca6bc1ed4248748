/*
 * On click, stores the search box text as ChooseGameActivity's keyword and then calls
 * loadGames(1), so the load runs with the new keyword already set.
 */
package app.ui.listener;

import android.view.View;

import com.lormedex.ydn.ui.activity.ChooseGameActivity;

public final class SearchClickListener implements View.OnClickListener {
    public final ChooseGameActivity activity;

    @Override
    public final void onClick(View view) {
        activity.keyword = activity.search_edit_text.getText().toString();
        activity.loadGames(1);
    }

    public SearchClickListener(ChooseGameActivity activity) {
        this.activity = activity;
    }
}
