/*
 * Runnable for EasyPlayActivity that posts an end-of-session request and passes the reply to
 * EasyPlayExitCallback.
 */
package app.ui.listener;

import com.base.https.EasyHttp;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.helper.HttpCallback;
import com.lormedex.ydn.ui.activity.EasyPlayActivity;

public final class ContextDismissListener implements Runnable {
    public final EasyPlayActivity activity;

    public ContextDismissListener(EasyPlayActivity easyPlayActivity) {
        this.activity = easyPlayActivity;
    }

    @Override
    public final void run() {
        String apiPath;
        // Calling equals on the literal means a null configurationName simply selects highPlayJzC,
        // as does any value other than "ydw".
        if ("ydw".equals(activity.configurationName)) {
            apiPath = YdnApi.billPlease;
        } else {
            apiPath = YdnApi.highPlayJzC;
        }
        EasyHttp.post(activity).api(apiPath).request(new HttpCallback<>(new EasyPlayExitCallback(activity)));
    }
}
