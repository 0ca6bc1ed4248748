/*
 * Implements AppFeaturedAdapter's featured-item callback; it only keeps the recommend fragment
 * passed in and declares no methods of its own.
 */
package app.ui.callback;

import com.lormedex.ydn.ui.adapter.AppFeaturedAdapter;
import com.lormedex.ydn.ui.fragment.AppsRecommendFragment;

public final class AppsFeaturedListener
        implements AppFeaturedAdapter.OnFeaturedItemListener {
    public final AppsRecommendFragment fragment;

    public AppsFeaturedListener(AppsRecommendFragment appsRecommendFragment) {
        this.fragment = appsRecommendFragment;
    }
}
