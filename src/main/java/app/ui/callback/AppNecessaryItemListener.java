/*
 * Container-click listener for the necessary-apps adapter; it only holds the essential-apps
 * fragment passed to its constructor.
 */
package app.ui.callback;

import com.lormedex.ydn.ui.adapter.AppNecessaryAdapter;
import com.lormedex.ydn.ui.fragment.AppsEssentialFragment;

public final class AppNecessaryItemListener implements AppNecessaryAdapter.OnContainerClickListener {
    public final AppsEssentialFragment fragment;

    public AppNecessaryItemListener(AppsEssentialFragment fragment) {
        this.fragment = fragment;
    }
}
