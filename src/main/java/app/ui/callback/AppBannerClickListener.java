/*
 * Opens the app detail screen for a tapped banner in the app recommendation fragment, using the id
 * of the banner's entity.
 */
package app.ui.callback;

import com.youth.banner.listener.OnBannerListener;
import com.lormedex.ydn.entity.AppBannerEntity;
import com.lormedex.ydn.ui.activity.AppDetailActivity;
import com.lormedex.ydn.ui.fragment.AppsRecommendFragment;

public final class AppBannerClickListener implements OnBannerListener {

    public final AppsRecommendFragment fragment;

    public AppBannerClickListener(AppsRecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void OnBannerClick(final Object data, final int position) {
        // The banner data must be an AppBannerEntity or this cast throws; a null item is ignored.
        AppBannerEntity entity = (AppBannerEntity) data;
        if (entity != null) {
            AppDetailActivity.start(fragment.getContext(), entity.getId());
        }
    }

}
