/*
 * Holds only a reference to the game play activity, with no behavior of its own.
 */
package app.ui.listener;

import com.lormedex.ydn.ui.activity.GamePlayActivity;

public final class GamePlayHolder {

    public final GamePlayActivity activity;

    public GamePlayHolder(GamePlayActivity activity) {
        this.activity = activity;
    }
}
