// Stand-in for the Getui one-click login SDK's GyCallBack (an outside service that cannot run here).
package com.g.bratanix;

public interface GyCallBack {
    void onSuccess(GYResponse response);

    void onFailed(GYResponse response);
}
