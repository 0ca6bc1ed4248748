/*
 * Binds the big-member fragment to the adapter's member-click callback; it stores the fragment and
 * defines no handler body itself.
 */
package app.ui.callback;

import com.lormedex.ydn.ui.adapter.BigMemberAdapter;
import com.lormedex.ydn.ui.fragment.BigMemberFragment;

public final class BigMemberClickListener implements BigMemberAdapter.OnMemberClickListener {
    
    public final BigMemberFragment fragment;
    
    public BigMemberClickListener(final BigMemberFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
