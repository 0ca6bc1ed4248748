// Stand-in for Baidu Mobile Statistics' StatService (an outside service that cannot run here): records nothing.
package com.baidu.mobstat;

import android.content.Context;

public class StatService {
    public static void setAuthorizedState(Context context, boolean authorized) {
    }

    public static void init(Context context, String appKey, String channel) {
    }

    public static void start(Context context) {
    }
}
