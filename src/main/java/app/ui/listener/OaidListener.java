/*
 * Saves the device's OAID when it arrives and attaches it to outgoing requests.
 */
package app.ui.listener;

import com.base.https.EasyConfig;
import com.base.https.Logger;
import com.lormedex.ydn.base.Constant;
import com.lormedex.ydn.helper.MMKVUtils;
import com.lormedex.ydn.ui.activity.SplashActivity;

import oaid.helper.OaidCallback;

public class OaidListener implements OaidCallback {


    /**
     * The activity argument is ignored, so nothing is kept.
     */
    public OaidListener(SplashActivity splashActivity) {

    }

    @Override
    public void onOaid(String oaid) {

        Logger.d("OAID: "+oaid);
        // Persisted under Constant.oaid and added as an "oaid" header on the shared EasyConfig.
        MMKVUtils.get().putString(Constant.oaid, oaid);
        EasyConfig.getInstance().addHeader("oaid",oaid);

    }


}
