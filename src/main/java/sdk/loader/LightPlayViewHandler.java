/*
 * Builds the plugin's play view by reflection once both the registered activity and the loaded SDK
 * are ready, fills the activity's container with it, and asks the SDK object to start playback
 * into it. The activity comes from the proxy, the player from that activity, and the plugin
 * manager and SDK object from that player. The invoked method and its arguments are ignored, and
 * every path returns null.
 */
package sdk.loader;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lormedex.ydn.ui.activity.LightPlayActivity;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import sdk.dexloader.PluginManager;
import sdk.play.InitListener;
import sdk.play.LightPlayer;

public class LightPlayViewHandler implements InvocationHandler {

    public final SdkProxy proxy;

    public LightPlayViewHandler(SdkProxy proxy) {
        this.proxy = proxy;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        InitListener listener = this.proxy.activity;
        // Without a registered activity there is no container to attach the view to, so the call
        // does nothing.
        if (listener == null) {
            return null;
        }
        LightPlayActivity activity = (LightPlayActivity) listener;
        LightPlayer player = activity.player;
        FrameLayout lightPlayView = activity.lightPlayView;

        SdkProxy sdkProxy = (SdkProxy) player;
        // isReady logs and returns false until a successful init has set the SDK object, so an
        // early call is dropped.
        if (!sdkProxy.isReady()) {
            return null;
        }
        PluginManager reflector = sdkProxy.reflector;
        // The view class comes from the plugin manager, not the app's own class loader, and must
        // have a constructor taking a Context.
        Class<?> viewClass = reflector.loadClass("com.light.play.api.LightPlayView");
        Object view;
        try {
            view = viewClass.getConstructor(new Class[]{Context.class}).newInstance(new Object[]{activity});
        } catch (NoSuchMethodException | IllegalAccessException | InstantiationException | InvocationTargetException e) {
            e.printStackTrace();
            view = null;
        }
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lightPlayView.addView((View) view, params);
        Object sdkObject = sdkProxy.sdkObject;
        // startPlay is looked up by name with the view's runtime class and Activity as the
        // parameter types.
        Method startPlay = reflector.findMethod(sdkObject, "startPlay",
                new Class[]{view.getClass(), Activity.class});
        if (startPlay != null) {
            reflector.invokeMethod(startPlay, sdkObject, new Object[]{view, activity});
        } else {
            Log.e("Invoke Error", "error: method[startPlay] can not be found");
        }
        return null;
    }
}
