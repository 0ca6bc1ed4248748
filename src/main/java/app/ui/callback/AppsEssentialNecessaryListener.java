/*
 * Keeps the essential-apps fragment for the necessary-apps adapter's item callback and declares no
 * callback body of its own.
 */
package app.ui.callback;

import com.lormedex.ydn.ui.adapter.AppNecessaryAdapter;
import com.lormedex.ydn.ui.fragment.AppsEssentialFragment;

public final class AppsEssentialNecessaryListener implements AppNecessaryAdapter.OnNecessaryItemListener {
    
    public final AppsEssentialFragment fragment;
    
    public AppsEssentialNecessaryListener(final AppsEssentialFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
