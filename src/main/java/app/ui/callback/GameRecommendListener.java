/*
 * Holds the game fragment for the cloud game recommend adapter's item-click interface. The class
 * body declares only that field and its constructor.
 */
package app.ui.callback;

import com.lormedex.ydn.ui.adapter.CloudGameRecommendAdapter;
import com.lormedex.ydn.ui.fragment.GameGameFragment;

public final class GameRecommendListener implements CloudGameRecommendAdapter.OnItemClickListener {

    public final GameGameFragment fragment;

    public GameRecommendListener(GameGameFragment fragment) {
        this.fragment = fragment;
    }
}
