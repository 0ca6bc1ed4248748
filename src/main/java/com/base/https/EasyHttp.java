/*
 * Entry points that create a GET or POST request bound to the given LifecycleOwner, ready for
 * chained configuration and request(listener).
 */
package com.base.https;

import androidx.lifecycle.LifecycleOwner;

import com.base.https.request.GetRequest;
import com.base.https.request.PostRequest;

/**
 * desc   : 网络请求入口，请求跟随 LifecycleOwner 的生命周期，销毁后不再回调
 */
public final class EasyHttp {

    public static GetRequest get(LifecycleOwner lifecycleOwner) {
        return new GetRequest(lifecycleOwner);
    }

    public static PostRequest post(LifecycleOwner lifecycleOwner) {
        return new PostRequest(lifecycleOwner);
    }
}
