/*
 * Relays status callbacks from a reflective proxy. Each call reads four Integer values (status,
 * start flag, prepare time, line) and a nullable string from the arguments. It passes them to the
 * proxy's single status callback when that is set, then to every key in the registry's listener
 * map.
 */
package sdk.loader;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

import sdk.play.ParamKey;

public class StatusCallbackHandler implements InvocationHandler {

    public final SdkProxy proxy;

    public StatusCallbackHandler(SdkProxy proxy) {
        this.proxy = proxy;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        String msg = null;
        int status = 0;
        int prepareTime = 0;
        int line = 0;
        int isStart = 0;
        // The single callback is notified first, and registered listeners are still notified after
        // it even when it is null.
        if (this.proxy.statusCallback != null) {
            status = (Integer) args[0];
            isStart = (Integer) args[1];
            prepareTime = (Integer) args[2];
            line = (Integer) args[3];
            msg = (String) (args[4] == null ? null : args[4]);
            this.proxy.statusCallback.onStatus(status, isStart, prepareTime, line, msg);
        }

        ComponentRegistry listeners = this.proxy.listeners;
        status = (Integer) args[0];
        isStart = (Integer) args[1];
        prepareTime = (Integer) args[2];
        line = (Integer) args[3];
        msg = (String) (args[4] == null ? null : args[4]);
        for (ParamKey paramKey : listeners.listeners.keySet()) {
            paramKey.onStatus(status, isStart, prepareTime, line, msg);
        }
        return null;
    }
}
