/*
 * Tears down a game session after the exit request returns. Success and failure do the same work:
 * stop the remote view if it is connected, clear the saved box parameters, disconnect the
 * heartbeat and finish the activity.
 */
package app.ui.listener;

import com.base.https.listener.OnHttpListener;
import com.lormedex.ydn.helper.CommonHeartBeatHelper;
import com.lormedex.ydn.helper.MMKVUtils;
import com.lormedex.ydn.ui.activity.GamePlayActivity;

public class GamePlayExitListener  implements OnHttpListener<Object> {
    public final GamePlayActivity activity;

    public GamePlayExitListener(GamePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFail(Exception exc) {
        try {
            // The stop call sits in a catch that swallows errors, so a failing stop still lets the
            // cleanup and finish below run.
            if (null != activity.remoteView && activity.connected) {
                activity.remoteView.stop();
            }
        } catch (Exception e) {
        }
        // Clearing boxParams stops later launches from reusing this session's box data.
        MMKVUtils.get().putString("boxParams","");
        CommonHeartBeatHelper.getInstance().heartbeatDisConnect();
        activity.finish();
    }

    @Override
    public void onSucceed(Object o) {
        try {
            if (null != activity.remoteView && activity.connected) {
                activity.remoteView.stop();
            }
        } catch (Exception e) {
        }
        CommonHeartBeatHelper.getInstance().heartbeatDisConnect();
        MMKVUtils.get().putString("boxParams","");
        activity.finish();
    }
}
