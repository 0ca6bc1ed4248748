/*
 * Binds the member search activity to the adapter's search-click callback interface; besides the
 * constructor, only the activity reference is declared here.
 */
package app.ui.listener;

import com.lormedex.ydn.ui.activity.BigMemberSearchActivity;
import com.lormedex.ydn.ui.adapter.BigMemberSearchAdapter;

public final class BigMemberSearchItemListener implements BigMemberSearchAdapter.OnSearchClickListener {
    public final BigMemberSearchActivity activity;

    public BigMemberSearchItemListener(BigMemberSearchActivity activity) {
        this.activity = activity;
    }
}
