/*
 * Makes download actions in the app recommendation list require login. A logged-in user's tap
 * passes the entity, position and action straight to fragment.d. Otherwise the login screen opens
 * and the action is dropped.
 */
package app.ui.callback;

import com.arialyy.aria.core.download.DownloadEntity;
import com.lormedex.ydn.helper.CommonDataHelper;
import com.lormedex.ydn.ui.activity.LoginActivity;
import com.lormedex.ydn.ui.adapter.AppClassifyAdapter;
import com.lormedex.ydn.ui.fragment.AppsRecommendFragment;

public final class RecommendDownloadClickListener implements AppClassifyAdapter.OnItemActionListener {

    public final AppsRecommendFragment fragment;

    public RecommendDownloadClickListener(AppsRecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemAction(DownloadEntity entity, int position, int action) {
        if (CommonDataHelper.getInstance().isLogin()) {
            fragment.d(entity, position, action);
        } else {
            LoginActivity.start(fragment.getContext());
        }
    }

}
