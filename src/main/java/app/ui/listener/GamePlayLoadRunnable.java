/*
 * Runnable that, when run, posts for GamePlayActivity to the API path fixed at construction and
 * hands the reply to GamePlayExitListener.
 */
package app.ui.listener;

import com.base.https.EasyHttp;
import com.lormedex.ydn.helper.HttpCallback;
import com.lormedex.ydn.ui.activity.GamePlayActivity;

public final class GamePlayLoadRunnable implements Runnable {
    public final GamePlayActivity activity;
    public final String apiPath;

    public GamePlayLoadRunnable(GamePlayActivity gamePlayActivity, String apiPath) {
        this.activity = gamePlayActivity;
        this.apiPath = apiPath;
    }

    @Override
    public final void run() {
        EasyHttp.post(activity)
                .api(apiPath)
                .request(new HttpCallback<>(new GamePlayExitListener(activity)));
    }
}
