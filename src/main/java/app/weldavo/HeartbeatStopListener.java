/*
 * Handles the bill request's reply. Success and failure both disconnect the shared heartbeat
 * client and close the "GameEasyFloat" window, so the session's UI ends whatever the server
 * returns; failures are also logged.
 */
package app.weldavo;

import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import com.lzf.easyfloat.EasyFloat;
import com.lormedex.ydn.helper.CommonHeartBeatHelper;
import com.lormedex.ydn.ui.MainActivity;

public class HeartbeatStopListener implements OnHttpListener {
    public HeartbeatStopListener(MainActivity activity) {

    }

    @Override
    public void onFail(Exception e) {
        Logger.d(e.getMessage());
        CommonHeartBeatHelper.getInstance().heartbeatDisConnect();
        EasyFloat.dismiss("GameEasyFloat");

    }

    @Override
    public void onSucceed(Object result) {
        CommonHeartBeatHelper.getInstance().heartbeatDisConnect();
        EasyFloat.dismiss("GameEasyFloat");

    }
}
