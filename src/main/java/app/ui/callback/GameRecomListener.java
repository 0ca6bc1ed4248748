/*
 * Holds a GameHotFragment for use as the recommendation adapter's callback; no methods are
 * declared here.
 */
package app.ui.callback;

import com.lormedex.ydn.ui.adapter.GameRecomAdapter;
import com.lormedex.ydn.ui.fragment.GameHotFragment;

public final class GameRecomListener implements GameRecomAdapter.RecomCallback {
    public final GameHotFragment fragment;

    public GameRecomListener(GameHotFragment fragment) {
        this.fragment = fragment;
    }
}
