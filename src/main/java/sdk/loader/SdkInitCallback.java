/*
 * Wraps a caller's init listener so that a successful plugin load also configures the SDK. On
 * result code 0 it stores the plugin manager's lightPlay object as the proxy's SDK object. It then
 * calls that object's initSDK with the application context and the stored app id, key and channel,
 * and hands it the shared resources and a package name through setResource. After that, the
 * wrapped listener receives the result whatever the code was.
 */
package sdk.loader;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import java.lang.reflect.Method;

import sdk.dexloader.PluginManager;
import sdk.dexloader.ResourceHolder;
import sdk.play.event.PlayEventListener;

public class SdkInitCallback implements PlayEventListener {

    public final SdkProxy proxy;
    public final Context context;
    public final String appId, appKey, channel;
    public final PlayEventListener delegate;

    public SdkInitCallback(SdkProxy proxy,
                    Context context, String appId, String appKey, String channel,
                    PlayEventListener initListener) {
        this.proxy = proxy;
        this.context = context;
        this.appId = appId;
        this.appKey = appKey;
        this.channel = channel;
        delegate = initListener;
    }

    @Override
    public void onInitResult(int resultCode, String msg) {
        if (resultCode == 0) {
            PluginManager reflector = proxy.reflector;
            Object lightPlay = reflector.lightPlay;
            // Setting sdkObject here is what lets SdkProxy.isReady pass, so the other proxy
            // handlers only act after this success path has run.
            proxy.sdkObject = lightPlay;
            Method initSdk = reflector.findMethod(lightPlay, "initSDK",
                    new Class[]{Context.class, String.class, String.class, String.class});
            if (initSdk != null) {
                reflector.invokeMethod(initSdk, lightPlay,
                        new Object[]{context.getApplicationContext(), appId, appKey, channel});
            } else {
                Log.e("Invoke Error", "error: method[initSDK] can not be found");
            }

            PluginManager resourceReflector = proxy.reflector;
            Object sdkObject = proxy.sdkObject;
            Method setResource = resourceReflector.findMethod(sdkObject, "setResource",
                    new Class[]{Resources.class, String.class});
            if (setResource != null) {
                resourceReflector.invokeMethod(setResource, sdkObject,
                        new Object[]{ResourceHolder.resources, "com.lp.sdk.plugin"});
            } else {
                Log.e("Invoke Error", "error: method[setResource] can not be found");
            }
        }
        // Runs for every result code; on success it runs after both SDK calls, so the delegate
        // sees an already configured SDK.
        delegate.onInitResult(resultCode, msg);
    }
}
