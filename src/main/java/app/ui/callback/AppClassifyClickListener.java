/*
 * Opens the app detail screen for an item clicked in the classify list of the essential-apps
 * fragment, passing the clicked id.
 */
package app.ui.callback;

import com.lormedex.ydn.ui.activity.AppDetailActivity;
import com.lormedex.ydn.ui.adapter.AppClassifyAdapter;
import com.lormedex.ydn.ui.fragment.AppsEssentialFragment;

public final class AppClassifyClickListener implements AppClassifyAdapter.OnIdClickListener {
    /**
     * Held only so the fragment's context can be read when a click arrives.
     */
    public final AppsEssentialFragment fragment;

    @Override
    public final void onIdClick(long id) {
        AppDetailActivity.start(fragment.getContext(), id);
    }

    public AppClassifyClickListener(AppsEssentialFragment appsEssentialFragment) {
        this.fragment = appsEssentialFragment;
    }
}
