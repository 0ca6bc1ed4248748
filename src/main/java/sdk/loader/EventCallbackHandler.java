/*
 * Relays error callbacks from a reflective proxy. Each call reads an Integer status, an Integer
 * line and a nullable string from the first three arguments. It passes them to the proxy's single
 * error listener when one is set, then to every key of the registry's handler map.
 */
package sdk.loader;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

import sdk.play.ParamOption;

public class EventCallbackHandler implements InvocationHandler {

    public final SdkProxy proxy;

    public EventCallbackHandler(SdkProxy proxy) {
        this.proxy = proxy;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        String msg = null;
        int status = 0;
        int line = 0;
        if (this.proxy.eventCallback != null) {
            status = (Integer) args[0];
            line = (Integer) args[1];
            msg = (String) (args[2] == null ? null : args[2]);
            this.proxy.eventCallback.onError(status, line, msg);
        }

        ComponentRegistry listeners = this.proxy.listeners;
        // The arguments are read again here because the block above runs only when the single
        // listener exists; registered handlers are notified either way.
        status = (Integer) args[0];
        line = (Integer) args[1];
        msg = (String) (args[2] == null ? null : args[2]);
        for (ParamOption paramOption : listeners.handlers.keySet()) {
            paramOption.onError(status, line, msg);
        }
        return null;
    }
}
