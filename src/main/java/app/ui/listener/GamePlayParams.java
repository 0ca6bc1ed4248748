package app.ui.listener;

import com.lormedex.ydn.ui.activity.GamePlayActivity;

/**
 * Immutable bundle of the activity, a list position and a start timestamp.
 */
public final class GamePlayParams {
    public final GamePlayActivity activity;
    public final int position;
    public final long startTime;

    public GamePlayParams(GamePlayActivity gamePlayActivity, int position, long startTime) {
        this.activity = gamePlayActivity;
        this.position = position;
        this.startTime = startTime;
    }
}
