/*
 * Builds a JSON failure report for one SDK init error code, POSTs it synchronously with OkHttp,
 * and then empties the shared QueryBuilder buffer. It first refreshes the device id, resolution
 * and network type held in SdkUtils statics. The text collected in the buffer goes into the
 * report's description. Flow id, area type and the default endpoint are chosen by whether the app
 * name contains a fixed substring. PluginManager.notifyResult runs it on ExecutorHolder's
 * executor, so the blocking request does not run on the caller's thread.
 */
package sdk.dexloader;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import sdk.util.SdkUtils;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import sdk.net.HttpClientHolder;
import sdk.net.LogUtil;
import sdk.net.QueryBuilder;

public class ErrorReportTask implements Runnable
{
	public final PluginManager manager;
	public final int errorCode;

	public ErrorReportTask(PluginManager manager, int errorCode)
	{
		this.manager = manager;
		this.errorCode = errorCode;
	}

	@Override
	public void run()
	{
		Context context = manager.context;
		// With a null context the device id stored earlier is kept; otherwise the Android ID is
		// read and stored for the dev_id field.
		SdkUtils.deviceId = context == null ? SdkUtils.deviceId : Settings.Secure.getString(context.getContentResolver(), "android_id");
		SdkUtils.getResolution(context);
		// Resolution and network type are stored in SdkUtils statics here, while the JSON fields
		// further down call the same getters with a null context.
		String resolution = SdkUtils.getResolution(context);
		SdkUtils.resolution = resolution;
		String netType = SdkUtils.getNetType(context);
		SdkUtils.netType = netType;

		int code = errorCode;

		JSONObject content = new JSONObject();
		try {
			content.put("event", 1900998);
			// The description holds the code plus everything appended to QueryBuilder.buffer, e.g.
			// code 160 followed by any createILightPlay_err entries added by failed
			// createLightPlay attempts.
			String msg = "lite sdk init error:ErrorCode:" + code + ", " + QueryBuilder.buffer.toString();
			content.put("desc", msg);
			content.put("event_param", "sdk init event");

			String appName = QueryBuilder.appName;
			// A null appName takes the second branch; the same test is repeated below for
			// area_type and the endpoint.
			String flowId = (appName != null && appName.contains("migu")) ? "1_litesdk0init" : "4031_litesdk0init";
			content.put("flow_id", flowId);
			content.put("sdk_flow_id", "sdkflowid1");
			content.put("user_id", QueryBuilder.startTime);
			content.put("game_id", 60);
			content.put("uuid", QueryBuilder.startTime);
			content.put("ugid", 60);
			content.put("vmid", 3432);
			content.put("sdk_type", "Android");
			content.put("sdk_version", "6.40");
			content.put("os_version", Build.VERSION.RELEASE);
			content.put("appid", QueryBuilder.appName);
			content.put("bizid", "lightplay_sdk_android");
			content.put("appcode", "0");
			content.put("timestamp", System.currentTimeMillis());
			Date currentTime = new Date();
			String timeStr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS ZZZZ", Locale.getDefault()).format(currentTime);
			content.put("date", timeStr);
			String appName2 = QueryBuilder.appName;
			content.put("area_type", (appName2 != null && appName2.contains("migu")) ? 1 : 4031);
			content.put("client_self_address", "");
			content.put("area_access_address", "192.168.1.1");
			content.put("area_access_port", 0);
			content.put("join_method", 0);
			content.put("dev_id", SdkUtils.deviceId);
			content.put("target_uuid", 0);
			content.put("net_support_ipv6", 2);
			content.put("prior_use_ipv6", 2);
			content.put("backend_use_ipv6", 1);
			content.put("engine_use_ipv6", 1);
			content.put("roomid", 0);
			content.put("user_ip", "127.0.0.1");
			content.put("mac", "02:00:00:00:00:00");
			content.put("model", Build.MODEL);
			content.put("resolution", SdkUtils.getResolution(null));
			content.put("ls_version", 0);
			content.put("brand", Build.BRAND);
			content.put("net_type", SdkUtils.getNetType(null));
			content.put("streamType", 2);
			content.put("in_beta", 1);
			content.put("connectionType", 1);
			content.put("sdk_lite_version", "6.40");
		} catch (JSONException e) {
			e.printStackTrace();
		}

		String appName3 = QueryBuilder.appName;
		// A system property overrides the endpoint; otherwise the default depends on the app name.
		String eventType = System.getProperty("ydn.sdk.report", appName3 != null && appName3.contains("migu") ? "http://report-one.example:18094/v1/client/report" : "http://report-two.example:18094/v1/client/report");
		String bodyText = content.toString();
		LogUtil.debug("Report", "url:" + eventType + ", body:" + bodyText);

		OkHttpClient clientForUrl = HttpClientHolder.clientFor(eventType);

		RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), bodyText);
		Request request = new Request.Builder().url(eventType).post(body).build();

		Response response = null;
		// execute() blocks until the server answers; an IOException leaves response null, so the
		// report is lost apart from the printed stack trace.
		try {
			response = clientForUrl.newCall(request).execute();
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (response != null) {
			if (response.isSuccessful()) {
				try {
					if (response.body() != null) {
						// The response body is read and discarded; the response is closed whether
						// or not the call succeeded.
						response.body().string();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			response.close();
		}

		// Emptying the shared buffer stops the next report from repeating these messages; it
		// happens even when sending failed.
		StringBuilder buffer = QueryBuilder.buffer;
		buffer.delete(0, buffer.length());
	}
}
