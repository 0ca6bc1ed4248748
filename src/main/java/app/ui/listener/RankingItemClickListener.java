/*
 * Opens the detail screen for a tapped ranking item by passing its product id, an empty string,
 * the context and the value 1 to TextHelper.startDetailActivity.
 */
package app.ui.listener;

import com.lormedex.ydn.entity.GameRankingEntity;
import com.lormedex.ydn.ui.activity.RankHotActivity;
import com.lormedex.ydn.ui.adapter.GameRankingAdapter;

import app.util.text.TextHelper;

/** Adapter callback for ranked game items. */
public final class RankingItemClickListener implements GameRankingAdapter.RankingCallback {
  public final RankHotActivity activity;

  public RankingItemClickListener(RankHotActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onRankingClick(GameRankingEntity item) {
    RankHotActivity a = activity;
    // A null item is ignored, so the tap does nothing.
    if (item != null) {
      TextHelper.startDetailActivity(item.getProduct_id(), "", a.getContext(), 1);
    }
  }
}
