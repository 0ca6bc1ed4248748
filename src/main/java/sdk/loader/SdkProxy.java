/*
 * Holds the state the loader's reflective handlers share: the plugin manager, the SDK object set
 * after a successful init, the activity, the optional single callbacks and the listener registry.
 * The handlers read these public fields directly.
 */
package sdk.loader;

import sdk.dexloader.PluginManager;
import sdk.net.LogUtil;
import sdk.play.ErrorListener;
import sdk.play.InitListener;
import sdk.play.LightPlayer;
import sdk.play.ParamKey;
import sdk.play.ParamOption;

public class SdkProxy implements LightPlayer {

    public static SdkProxy instance;

    public PluginManager reflector;
    /* 通过反射调用的SDK实例对象 */
    public Object sdkObject;

    public InitListener activity;

    public ParamKey statusCallback;

    public ParamOption eventCallback;

    public ErrorListener sdkCallback;

    public ComponentRegistry listeners;

    public SdkProxy() {
        reflector = PluginManager.getInstance();
        listeners = ComponentRegistry.instance;
    }

    /**
     * Requires both the plugin manager and the SDK object; otherwise it logs a debug line and
     * returns false.
     */
    public final boolean isReady() {
        if (reflector != null && sdkObject != null) {
            return true;
        }
        LogUtil.debug("SDKProxy", "SDK init is not finished!!!");
        return false;
    }


}
