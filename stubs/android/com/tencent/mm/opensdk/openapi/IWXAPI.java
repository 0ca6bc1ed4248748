// Stand-in for the WeChat OpenSDK's IWXAPI (an outside service that cannot run here).
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {
    /** false: the request did not reach WeChat. */
    boolean sendReq(BaseReq req);
}
