/*
 * Handles the install button of an essential-apps item. The current state is taken from the status
 * view's tag. For a logged-in user it is passed with the entity and position to the fragment's
 * buttonClick; otherwise the login screen opens.
 */
package app.ui.adapter.item;

import android.view.View;

import com.arialyy.aria.core.download.DownloadEntity;
import com.lormedex.ydn.helper.CommonDataHelper;
import com.lormedex.ydn.ui.activity.LoginActivity;
import com.lormedex.ydn.ui.adapter.AppNecessaryAdapter;
import com.lormedex.ydn.ui.fragment.AppsEssentialFragment;

import app.ui.callback.AppsEssentialNecessaryListener;

public final class AppNecessaryInstallClickListener implements View.OnClickListener {
    public final AppNecessaryAdapter.NecessaryViewHolder holder;
    public final DownloadEntity entity;
    public final int position;

    public AppNecessaryInstallClickListener(AppNecessaryAdapter.NecessaryViewHolder holder, DownloadEntity entity, int position) {
        this.holder = holder;
        this.entity = entity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (holder.adapter.itemListener != null) {
            // A missing tag gives state 203. A tag whose text is not an integer makes parseInt
            // throw NumberFormatException.
            int state = holder.statusView.getTag() == null ? 203 : Integer.parseInt(holder.statusView.getTag().toString());
            AppsEssentialFragment fragment = ((AppsEssentialNecessaryListener) holder.adapter.itemListener).fragment;
            if (CommonDataHelper.getInstance().isLogin()) {
                // This listener always passes true as the fourth argument to buttonClick.
                fragment.buttonClick(entity, state, position, true);
            } else {
                LoginActivity.start(fragment.getContext());
            }
        }
    }
}
