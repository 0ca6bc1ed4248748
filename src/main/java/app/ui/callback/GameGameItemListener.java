/*
 * Implements BannerVideoAdapter's VideoBannerListener for the game fragment, holding the fragment
 * and an item list passed in; it declares no methods of its own.
 */
package app.ui.callback;

import com.lormedex.ydn.ui.fragment.GameGameFragment;

import java.util.List;

import app.ui.adapter.item.BannerVideoAdapter;

public final class GameGameItemListener
        implements BannerVideoAdapter.VideoBannerListener {
    public final GameGameFragment fragment;
    public final List items;

    public GameGameItemListener(GameGameFragment gameGameFragment, List list) {
        this.fragment = gameGameFragment;
        this.items = list;
    }
}
