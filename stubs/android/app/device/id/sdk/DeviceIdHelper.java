// Stand-in for the OAID (MSA device id) helper, an outside service that cannot run here: OAID is not supported on this device.
package app.device.id.sdk;

import android.content.Context;

import oaid.helper.OaidCallback;

public class DeviceIdHelper {
    private static final DeviceIdHelper INSTANCE = new DeviceIdHelper();

    public static DeviceIdHelper getInstance(Context context) {
        return INSTANCE;
    }

    public boolean isSupported() {
        return false;
    }

    /** Not supported, so no id ever comes. */
    public void requestId(OaidCallback callback) {
    }
}
