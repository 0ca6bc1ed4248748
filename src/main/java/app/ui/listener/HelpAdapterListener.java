/*
 * Holds a HelpActivity for HelpAdapter's item callbacks; this class declares no callback methods.
 */
package app.ui.listener;

import com.lormedex.ydn.ui.activity.HelpActivity;
import com.lormedex.ydn.ui.adapter.HelpAdapter;

public final class HelpAdapterListener implements HelpAdapter.HelpItemListener {
    public final HelpActivity activity;

    public HelpAdapterListener(HelpActivity activity) {
        this.activity = activity;
    }
}
