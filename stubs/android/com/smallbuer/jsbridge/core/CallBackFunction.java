// Stand-in for smallbuer JsBridge's CallBackFunction (com.smallbuer:jsbridge, not on Maven Central): answers the page's call.
package com.smallbuer.jsbridge.core;

public interface CallBackFunction {
    void onCallBack(String data);
}
