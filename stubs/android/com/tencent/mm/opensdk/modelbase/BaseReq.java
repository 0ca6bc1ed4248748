// Stand-in for the WeChat OpenSDK's BaseReq (an outside service that cannot run here).
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
}
