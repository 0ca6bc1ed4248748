/*
 * Sends the request as a GET with no body, so any parameters have to be part of the api path
 * already.
 */
package com.base.https.request;

import androidx.lifecycle.LifecycleOwner;

import okhttp3.Request;

/**
 * desc   : GET 请求，参数都在地址里
 */
public final class GetRequest extends BaseRequest<GetRequest> {

    public GetRequest(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    protected void setMethod(Request.Builder builder) {
        builder.get();
    }
}
