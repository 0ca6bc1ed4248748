/*
 * On click, reloads the sub fragment by calling loadData with 1, the same action
 * GameSubDefaultClickListener performs.
 */
package app.ui.callback;

import android.view.View;

import com.lormedex.ydn.ui.fragment.GameSubFragment;

public final class GameSubClickListener implements View.OnClickListener {
    public final GameSubFragment holder;

    @Override
    public final void onClick(View view) {
        GameSubFragment gameSubFragment = holder;
        int defaultType = GameSubFragment.DEFAULT_TYPE;
        // The argument is fixed at 1 whichever view was clicked.
        gameSubFragment.loadData(1);
    }

    public GameSubClickListener(GameSubFragment holder) {
        this.holder = holder;
    }
}
