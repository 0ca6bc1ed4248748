/*
 * Click listener that makes the hot ranking activity load page 1 of its ranking, whatever page is
 * shown now.
 */
package app.ui.listener;

import android.view.View;

import com.lormedex.ydn.ui.activity.RankHotActivity;

public final class RankHotPageClickListener implements View.OnClickListener {
  public final RankHotActivity owner;

  public RankHotPageClickListener(RankHotActivity owner) {
    this.owner = owner;
  }

  @Override
  public final void onClick(View v) {
    RankHotActivity activity = owner;
    activity.loadRanking(1);
  }
}
