/*
 * Holds the home fragment for the cloud recommend adapter's item-click interface. The class body
 * declares only that field and its constructor.
 */
package app.ui.callback;

import com.lormedex.ydn.ui.adapter.CloudRecommendAdapter;
import com.lormedex.ydn.ui.fragment.HHomeFragment;

public final class CloudRecommendListener implements CloudRecommendAdapter.OnItemClickListener {

    public final HHomeFragment fragment;

    public CloudRecommendListener(HHomeFragment fragment) {
        this.fragment = fragment;
    }
}
