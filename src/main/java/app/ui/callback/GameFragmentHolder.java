/*
 * Keeps a reference to the game fragment in a final field and does nothing else.
 */
package app.ui.callback;

import com.lormedex.ydn.ui.fragment.GameGameFragment;

public final class GameFragmentHolder {

    public final GameGameFragment fragment;

    public GameFragmentHolder(GameGameFragment fragment) {
        this.fragment = fragment;
    }
}
