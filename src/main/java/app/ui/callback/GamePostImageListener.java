/*
 * Holds the game fragment for the post image adapter's callback interface. The class body declares
 * only that field and its constructor.
 */
package app.ui.callback;

import com.lormedex.ydn.ui.adapter.GamePostImageAdapter;
import com.lormedex.ydn.ui.fragment.GameGameFragment;

public final class GamePostImageListener implements GamePostImageAdapter.PostImageCallback {

    public final GameGameFragment fragment;

    public GamePostImageListener(GameGameFragment fragment) {
        this.fragment = fragment;
    }
}
