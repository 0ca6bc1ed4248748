/*
 * Posts to YdnApi.billPlease when run and passes the reply through HttpCallback to a
 * HeartbeatStopListener. On success or failure, that listener disconnects the heartbeat and
 * dismisses the "GameEasyFloat" window.
 */
package app.weldavo;

import com.base.https.EasyHttp;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.helper.HttpCallback;
import com.lormedex.ydn.ui.MainActivity;

public final class BillPleaseTask implements Runnable {
    public final MainActivity activity;

    public BillPleaseTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        EasyHttp
                .post(activity)
                .api(YdnApi.billPlease)
                .request(new HttpCallback<>(new HeartbeatStopListener(activity)));
    }
}
