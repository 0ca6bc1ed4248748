/*
 * Opens the cloud game detail page for a tapped recently played item, passing its product_id and 1
 * to CloudGameDetailActivity.start. A null item, an empty product_id or an exception while
 * starting the page all end in the same delisted-game toast.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.lormedex.ydn.entity.RecentlyPlayedEntity;
import com.lormedex.ydn.ui.activity.CloudGameDetailActivity;
import com.lormedex.ydn.ui.activity.RecentlyPlayedActivity;
import com.lormedex.ydn.ui.adapter.RecentlyPlayedAdapter;

import java.util.Objects;

public final class RecentlyPlayedItemClickListener implements RecentlyPlayedAdapter.RecentlyPlayedItemCallback {
    public final RecentlyPlayedActivity activity;

    public RecentlyPlayedItemClickListener(RecentlyPlayedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(RecentlyPlayedEntity item) {
        // The activity is checked first, so a null activity throws here before any toast can be
        // shown.
        Objects.requireNonNull(activity);
        if (item == null) {
            activity.toast("该游戏已经下架");
            return;
        }
        String productId = item.getProduct_id();
        if (TextUtils.isEmpty(productId)) {
            activity.toast("该游戏已经下架");
            return;
        }
        try {
            CloudGameDetailActivity.start(activity.getContext(), productId, 1);
        } catch (Exception e) {
            activity.toast("该游戏已经下架");
            e.printStackTrace();
        }
    }
}
