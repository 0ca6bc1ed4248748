/*
 * Links a nested collect sub-adapter back to its outer collect view holder, so clicks can climb to
 * the outer adapter.
 */
package app.ui.adapter.item;

import com.lormedex.ydn.ui.adapter.GameCollectAdapter;
import com.lormedex.ydn.ui.adapter.GameCollectSubAdapter;

public final class GameCollectSubCallback implements GameCollectSubAdapter.CollectSubListener {
    public final GameCollectAdapter.CollectViewHolder holder;

    public GameCollectSubCallback(GameCollectAdapter.CollectViewHolder holder) {
        this.holder = holder;
    }
}
