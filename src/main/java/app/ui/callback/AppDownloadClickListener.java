/*
 * Forwards item actions from the app classify adapter to the essential-apps fragment, but only
 * when CommonDataHelper reports a logged-in user; otherwise it opens the login screen with the
 * fragment's context. The fragment passed at construction is the only state kept.
 */
package app.ui.callback;

import com.arialyy.aria.core.download.DownloadEntity;
import com.lormedex.ydn.helper.CommonDataHelper;
import com.lormedex.ydn.ui.activity.LoginActivity;
import com.lormedex.ydn.ui.adapter.AppClassifyAdapter;
import com.lormedex.ydn.ui.fragment.AppsEssentialFragment;

public final class AppDownloadClickListener implements AppClassifyAdapter.OnItemActionListener {
    public final AppsEssentialFragment fragment;

    public AppDownloadClickListener(AppsEssentialFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemAction(DownloadEntity entity, int statusCode, int position)  {
        // only logged-in users may download; others go to the login screen
        if (CommonDataHelper.getInstance().isLogin()) {
            fragment.buttonClick(entity, statusCode, position, true);
        } else {
            LoginActivity.start(fragment.getContext());
        }
    }
}
