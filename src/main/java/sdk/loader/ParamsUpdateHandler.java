/*
 * Serves as a reflective invocation handler that treats the first argument of any call as a JSON
 * string. Only when the host's sdkCallback is set does it parse that string and log the
 * stream_bitrate, recv_fps and video_resolution values.
 */
package sdk.loader;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.https.Logger;

import app.util.text.TextHelper;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public class ParamsUpdateHandler implements InvocationHandler {
    public final SdkProxy host;

    public ParamsUpdateHandler(SdkProxy host) {
        this.host = host;
    }
    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        if (host.sdkCallback != null) {
            String paramsJson = args[0] != null ? (String)args[0] : null;
            JSONObject json = JSON.parseObject(paramsJson);
            Logger.d(TextHelper.newBuilderOf("onParamsUpdate  \u7801\u7387\uff1a")
                    .append(json.getInteger("stream_bitrate")).append("kbps   \u5e27\u7387:")
                    .append(json.getInteger("recv_fps")).append("  \u5206\u8fa8\u7387:").append(json.getString("video_resolution")).toString());
        }
        // Every call returns null, whatever method was invoked.
        return null;
    }
}
