/*
 * Tears down the cloud-play screen when the exit request returns, whether it succeeded or failed.
 * It stops the remote desktop view if it is connected, clears the stored "boxParams" entry,
 * disconnects the shared heartbeat and finishes the activity. Both paths run the same teardown, so
 * leaving the screen never depends on the server's reply.
 */
package app.ui.listener;

import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import com.galririx.cloudgamesdk.view.RemoteDesktopView;
import com.lormedex.ydn.helper.CommonHeartBeatHelper;
import com.lormedex.ydn.helper.MMKVUtils;
import com.lormedex.ydn.ui.activity.EasyPlayActivity;

public class EasyPlayExitCallback implements OnHttpListener {

    public final EasyPlayActivity activity;

    public EasyPlayExitCallback(EasyPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFail(Exception e) {
        try {
            RemoteDesktopView remoteView = activity.remoteView;
            // stop() is called only on a view that exists and reports itself connected. Its
            // exceptions are caught so that the rest of the teardown still runs.
            if (remoteView != null && activity.connected) {
                remoteView.stop();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Writing an empty string means a later read of "boxParams" finds nothing left from this
        // session.
        MMKVUtils.get().putString("boxParams", "");
        CommonHeartBeatHelper.getInstance().heartbeatDisConnect();
        activity.finish();
        Logger.d(e.getMessage());
    }

    @Override
    public void onSucceed(Object result) {
        try {
            RemoteDesktopView remoteView = activity.remoteView;
            if (remoteView != null && activity.connected) {
                remoteView.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        CommonHeartBeatHelper.getInstance().heartbeatDisConnect();
        MMKVUtils.get().putString("boxParams", "");
        activity.finish();
    }
}
