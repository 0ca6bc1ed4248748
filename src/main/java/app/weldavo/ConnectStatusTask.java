/*
 * Sends a GET to YdnApi.easyUserConnectStatus when run and hands the reply to ConnectTypeListener,
 * which can reopen the game float for an active connection.
 */
package app.weldavo;

import com.base.https.EasyHttp;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.helper.HttpCallback;
import com.lormedex.ydn.ui.MainActivity;

public final class ConnectStatusTask implements Runnable {
    public final MainActivity activity;

    public ConnectStatusTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        EasyHttp
                .get(activity)
                .api(YdnApi.easyUserConnectStatus)
                .request(new HttpCallback<>(new ConnectTypeListener(activity)));
    }
}
