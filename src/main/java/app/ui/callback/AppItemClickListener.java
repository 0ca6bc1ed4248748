/*
 * Opens the app detail page for the id a clicked app row reports, using the recommend fragment's
 * context.
 */
package app.ui.callback;

import com.lormedex.ydn.ui.activity.AppDetailActivity;
import com.lormedex.ydn.ui.adapter.AppClassifyAdapter;
import com.lormedex.ydn.ui.fragment.AppsRecommendFragment;

/**
 * Opens the detail page of the clicked app.
 */
public final class AppItemClickListener implements AppClassifyAdapter.OnIdClickListener {

    public final AppsRecommendFragment fragment;

    public AppItemClickListener(AppsRecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onIdClick(long appId) {
        // The reported id is passed on unchanged.
        AppDetailActivity.start(fragment.getContext(), appId);
    }
}
