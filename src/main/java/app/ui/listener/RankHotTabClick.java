/*
 * On any click, loads ranking 1 on the hot-ranking screen.
 */
package app.ui.listener;

import android.view.View;

import com.lormedex.ydn.ui.activity.RankHotActivity;

public final class RankHotTabClick implements View.OnClickListener {
    public final  RankHotActivity owner;

    public RankHotTabClick(RankHotActivity owner) {
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        owner.loadRanking(1);
    }
}
