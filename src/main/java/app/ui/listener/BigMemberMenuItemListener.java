/*
 * Ties BigMemberMenuAdapter menu clicks to a BigMemberActivity kept in a final field; it declares
 * no methods of its own.
 */
package app.ui.listener;

import com.lormedex.ydn.ui.activity.BigMemberActivity;
import com.lormedex.ydn.ui.adapter.BigMemberMenuAdapter;

public final class BigMemberMenuItemListener implements BigMemberMenuAdapter.OnMenuClickListener {
    public final BigMemberActivity activity;

    public BigMemberMenuItemListener(BigMemberActivity activity) {
        this.activity = activity;
    }
}
