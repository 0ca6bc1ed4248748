/*
 * Serves as the game type item adapter's listener and declares nothing but a constructor that
 * keeps the fragment.
 */
package app.ui.callback;

import com.lormedex.ydn.ui.adapter.GameTypeItemAdapter;
import com.lormedex.ydn.ui.fragment.GameTypeFragment;

public final class GameTypeItemClickListener implements GameTypeItemAdapter.GameTypeItemListener {

    public final GameTypeFragment fragment;

    public GameTypeItemClickListener(GameTypeFragment fragment) {
        this.fragment = fragment;
    }

}
