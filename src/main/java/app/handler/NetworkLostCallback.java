/*
 * Network callback that, when a network is lost, asks ActivityManager for the top activity.
 */
package app.handler;

import android.net.ConnectivityManager;
import android.net.Network;

import com.lormedex.ydn.helper.ActivityManager;

public class NetworkLostCallback extends ConnectivityManager.NetworkCallback {

    public NetworkLostCallback() {
    }

    @Override
    public void onLost(Network network) {
        ActivityManager.getInstance().getTopActivity();
    }

}
