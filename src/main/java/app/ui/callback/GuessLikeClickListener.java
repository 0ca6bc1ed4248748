/*
 * Keeps a GameHotFragment for GuessLikeAdapter's item listener. The class overrides no interface
 * methods, so calls use the interface's own definitions.
 */
package app.ui.callback;

import com.lormedex.ydn.ui.adapter.GuessLikeAdapter;
import com.lormedex.ydn.ui.fragment.GameHotFragment;

/**
 * 函数说明: 猜你喜欢列表回调
 */
public final class GuessLikeClickListener implements GuessLikeAdapter.GuessLikeItemListener {

    public final GameHotFragment fragment;

    public GuessLikeClickListener(GameHotFragment gameHotFragment) {
        this.fragment = gameHotFragment;
    }
}
