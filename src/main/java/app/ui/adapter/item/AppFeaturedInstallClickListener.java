/*
 * Handles the install button of a featured item. It reads the button's current state from the
 * status view's tag. A logged-in user's click passes the entity, state and position to the hosting
 * fragment's d method; a logged-out user is sent to the login screen.
 */
package app.ui.adapter.item;

import android.view.View;

import com.arialyy.aria.core.download.DownloadEntity;
import com.lormedex.ydn.helper.CommonDataHelper;
import com.lormedex.ydn.ui.activity.LoginActivity;
import com.lormedex.ydn.ui.adapter.AppFeaturedAdapter;
import com.lormedex.ydn.ui.fragment.AppsRecommendFragment;

import app.ui.callback.AppsFeaturedListener;

public final class AppFeaturedInstallClickListener implements View.OnClickListener {
    public final AppFeaturedAdapter.FeaturedViewHolder holder;
    public final DownloadEntity entity;
    public final int position;

    public AppFeaturedInstallClickListener(AppFeaturedAdapter.FeaturedViewHolder holder, DownloadEntity entity, int position) {
        this.holder = holder;
        this.entity = entity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (holder.adapter.itemListener != null) {
            // The tag holds the state as text, and with no tag the state is 203. A tag whose text
            // is not an integer makes parseInt throw NumberFormatException.
            int state = holder.statusView.getTag() == null ? 203 : Integer.parseInt(holder.statusView.getTag().toString());
            AppsRecommendFragment fragment = ((AppsFeaturedListener) holder.adapter.itemListener).fragment;
            // Login is checked at click time, so no rebind is needed after the user logs in.
            if (CommonDataHelper.getInstance().isLogin()) {
                fragment.d(entity, state, position);
            } else {
                LoginActivity.start(fragment.getContext());
            }
        }
    }
}
