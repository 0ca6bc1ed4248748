/*
 * Opens the detail screen of a tapped ranking entry, using the same TextHelper call as the news
 * banner with the entry's product id, an empty second argument and flag 1.
 */
package app.ui.callback;

import com.lormedex.ydn.entity.GameRankingEntity;
import com.lormedex.ydn.ui.adapter.GameRankingAdapter;
import com.lormedex.ydn.ui.fragment.GameNewsFragment;

import app.util.text.TextHelper;

import java.util.Objects;

/** 游戏排行 - 列表 */
public final
class GameRankingItemListener
        implements GameRankingAdapter.RankingCallback
{

    /** {@link GameNewsFragment} */
    public final GameNewsFragment fragment;

    public
    GameRankingItemListener(GameNewsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final
    void onRankingClick(GameRankingEntity gameRankingEntity)
    {
        Objects.requireNonNull(fragment);
        final GameRankingEntity entity = gameRankingEntity;
        // A null entry is ignored; the requireNonNull above throws only if the fragment itself is
        // null.
        if (entity != null)
        {
            TextHelper.startDetailActivity(entity.getProduct_id(), "", fragment.getContext(), 1);
        }
    }
}
