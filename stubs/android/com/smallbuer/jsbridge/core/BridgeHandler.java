// Stand-in for smallbuer JsBridge's BridgeHandler (not on Maven Central): a handler the page calls by name.
package com.smallbuer.jsbridge.core;

import android.content.Context;

public abstract class BridgeHandler {
    public abstract void handler(Context context, String data, CallBackFunction function);
}
