/*
 * Opens the detail screen for an app id clicked in the classified-app list, starting
 * AppDetailActivity with the owning fragment's context and the clicked id.
 */
package app.ui.callback;

import com.lormedex.ydn.ui.activity.AppDetailActivity;
import com.lormedex.ydn.ui.adapter.AppClassifyAdapter;
import com.lormedex.ydn.ui.fragment.AppsClassifyFragment;

public final class AppClassifyDetailListener implements AppClassifyAdapter.OnIdClickListener {
    
    public final AppsClassifyFragment fragment;
    
    @Override
    public final void onIdClick(final long id) {
        AppDetailActivity.start(this.fragment.getContext(), id);
    }
    
    public AppClassifyDetailListener(final AppsClassifyFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
