/*
 * Keeps a GameHotFragment for GameFeatureAdapter's feature callback. The class overrides no
 * interface methods, so calls use the interface's own definitions.
 */
package app.ui.callback;

import com.lormedex.ydn.ui.adapter.GameFeatureAdapter;
import com.lormedex.ydn.ui.fragment.GameHotFragment;

/**
 * 函数说明: 游戏特性列表回调
 */
public final class GameFeatureClickListener implements GameFeatureAdapter.FeatureCallback {

    public final GameHotFragment fragment;

    public GameFeatureClickListener(GameHotFragment gameHotFragment) {
        this.fragment = gameHotFragment;
    }
}
