/*
 * Picks the body of a POST request when setMethod runs, in priority order. A map passed to
 * json(..) is serialized with fastjson and sent as UTF-8 JSON. Otherwise the request API object
 * from the base class becomes a multipart form built by reflection over its fields. Otherwise an
 * empty body is posted. setMethod reads mJson at the moment it runs, so json(..) only takes effect
 * if it is called before that.
 */
package com.base.https.request;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSON;
import com.base.https.Logger;
import com.base.https.config.IRequestApi;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URLConnection;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * desc   : POST 请求：json(..) 的 Map 作为 JSON 请求体；接口对象的字段作为 multipart 表单（File 字段是文件）；
 * 都没有时是空请求体
 */
public final class PostRequest extends BaseRequest<PostRequest> {

    private static final MediaType JSON_TYPE = MediaType.get("application/json; charset=utf-8");

    /**
     * Null until json(..) is called; once set, it wins over the API object even when both are
     * present.
     */
    private Map<String, ?> mJson;

    public PostRequest(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    public PostRequest json(Map<String, ?> json) {
        mJson = json;
        return this;
    }

    @Override
    protected void setMethod(Request.Builder builder) {
        if (mJson != null) {
            String json = JSON.toJSONString(mJson);
            Logger.d(json);
            builder.post(RequestBody.create(json, JSON_TYPE));
        } else if (getRequestApi() != null) {
            builder.post(createMultipart(getRequestApi()));
        } else {
            // OkHttp refuses a POST with a null body, so an empty byte body is passed instead.
            builder.post(RequestBody.create(new byte[0], null));
        }
    }

    /**
     * Adds each non-null field of the API object as a form part named after the field, with values
     * from non-static, non-transient, non-synthetic fields. Example: fields name="a" and
     * avatar=File("p.png") give a text part name=a and a file part avatar with filename p.png,
     * typed by guessContentTypeFromName.
     */
    private static RequestBody createMultipart(IRequestApi api) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        boolean added = false;
        // Walks from the runtime class up to, but not including, Object. Subclass fields come
        // first; a field name declared in both a subclass and a superclass yields two parts with
        // that name.
        for (Class<?> clazz = api.getClass(); clazz != Object.class; clazz = clazz.getSuperclass()) {
            for (Field field : clazz.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) {
                    continue;
                }
                // setAccessible lets private fields be read. An IllegalAccessException skips that
                // field instead of failing the whole request.
                field.setAccessible(true);
                Object value;
                try {
                    value = field.get(api);
                } catch (IllegalAccessException e) {
                    continue;
                }
                if (value instanceof File) {
                    File file = (File) value;
                    // An unknown extension, e.g. "data.xyz", gives null and falls back to
                    // application/octet-stream.
                    String type = URLConnection.guessContentTypeFromName(file.getName());
                    body.addFormDataPart(field.getName(), file.getName(),
                            RequestBody.create(file, MediaType.parse(type != null ? type : "application/octet-stream")));
                    added = true;
                } else if (value != null) {
                    // Non-file values go through String.valueOf, so a nested object is sent as its
                    // toString text.
                    body.addFormDataPart(field.getName(), String.valueOf(value));
                    added = true;
                }
            }
        }
        // MultipartBody.Builder.build throws when no part was added, so an empty body is returned
        // instead.
        return added ? body.build() : RequestBody.create(new byte[0], null);
    }
}
