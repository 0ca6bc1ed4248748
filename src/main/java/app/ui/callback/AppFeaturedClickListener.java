/*
 * Serves as the featured adapter's click listener and declares nothing but a constructor that
 * keeps the recommendation fragment.
 */
package app.ui.callback;

import com.lormedex.ydn.ui.adapter.AppFeaturedAdapter;
import com.lormedex.ydn.ui.fragment.AppsRecommendFragment;

public final class AppFeaturedClickListener implements AppFeaturedAdapter.OnFeaturedClickListener {

    public final AppsRecommendFragment fragment;

    public AppFeaturedClickListener(AppsRecommendFragment fragment) {
        this.fragment = fragment;
    }
}
