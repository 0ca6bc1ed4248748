package app.ui.listener;

import com.lormedex.ydn.ui.activity.GamePlayActivity;

/**
 * Immutable bundle of the activity, the hang priority id and the hang time in seconds.
 */
public final class GamePlayParams {
    public final GamePlayActivity activity;
    public final int id;
    public final long hangTime;

    public GamePlayParams(GamePlayActivity gamePlayActivity, int id, long hangTime) {
        this.activity = gamePlayActivity;
        this.id = id;
        this.hangTime = hangTime;
    }
}
