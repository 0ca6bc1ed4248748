/*
 * Calls the sub fragment's loadData with 1 on any click, matching GameSubClickListener.
 */
package app.ui.callback;

import android.view.View;

import com.lormedex.ydn.ui.fragment.GameSubFragment;

public final class GameSubDefaultClickListener implements View.OnClickListener {
    public final GameSubFragment holder;

    @Override
    public final void onClick(View view) {
        GameSubFragment gameSubFragment = holder;
        int defaultType = GameSubFragment.DEFAULT_TYPE;
        // The clicked view is ignored, so every view this listener is set on triggers the same
        // reload.
        gameSubFragment.loadData(1);
    }

    public GameSubDefaultClickListener(GameSubFragment holder) {
        this.holder = holder;
    }
}
