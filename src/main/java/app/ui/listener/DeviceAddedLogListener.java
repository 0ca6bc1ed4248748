/*
 * Logs each device reported through the device manager's added-device callback, writing the
 * entity's string form at debug level. The listener holds no state, so the single static INSTANCE
 * can be shared.
 */
package app.ui.listener;

import com.base.https.Logger;
import com.lormedex.ydn.entity.ExternalDeviceEntity;
import com.lormedex.ydn.helper.DeviceManagerHelper;

    public final class DeviceAddedLogListener implements DeviceManagerHelper.OnDeviceAddedListener {
        public static final DeviceAddedLogListener INSTANCE = new DeviceAddedLogListener();

        public DeviceAddedLogListener() {
        }

        @Override
        public final void onDeviceAdded(ExternalDeviceEntity entity) {
            // Concatenating with an empty string turns a null entity into "null" instead of
            // throwing.
            Logger.d(entity + "");
        }
    }
