package localserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Stand-in for the LightPlay SDK's own servers (SdkLoader's plugin config, the plugin's download
 * host, ErrorReportTask's report), which answer in the SDK's format {ret: {code, msg}, body}.
 *
 * "lpPlugin" is the plugin published: its version and what its APK holds (classes.dex and, for
 * each ABI, the native libraries the loader checks for; placeholders, the stream cannot run here).
 * The config answers code 0 with {version, url, md5}, or 1006 when the caller's local_version is
 * already that version. The download host holds the APKs of the versions in "lpPluginHosted".
 */
final class LightPlayArea implements Areas.Area {

    @Override
    public void register() {
        // ?access_key, local_version, nonce, lite_sdk_version, vrviu_id
        LocalServer.on("sdk/config", req -> {
            JSONObject plugin = LocalServer.data().object("lpPlugin");
            String version = plugin.getString("version");
            JSONObject body = new JSONObject(true);
            body.put("version", version);
            body.put("url", "http://" + req.header("Host") + "/sdk/plugin?version=" + version);
            body.put("md5", String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(apk(plugin, version)))));
            return answer(version.equals(req.param("local_version")) ? 1006 : 0, body);
        });
        // ?version: the plugin APK
        LocalServer.on("sdk/plugin", req -> {
            String version = req.param("version");
            if (!LocalServer.data().array("lpPluginHosted").contains(version)) {
                throw new FileNotFoundException("no plugin " + version);
            }
            return apk(LocalServer.data().object("lpPlugin"), version);
        });
        // {event, desc, ...}: an error event of the SDK's loader
        LocalServer.on("sdk/report", req -> answer(0, null));
    }

    private static byte[] answer(int code, JSONObject body) {
        JSONObject answer = new JSONObject(true);
        answer.put("ret", new JSONObject(true).fluentPut("code", code).fluentPut("msg", code == 1006 ? "already latest" : "ok"));
        answer.put("body", body);
        return JSON.toJSONString(answer).getBytes(StandardCharsets.UTF_8);
    }

    /** The plugin APK of a version, the same bytes each time. */
    private static byte[] apk(JSONObject plugin, String version) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            put(zip, "classes.dex", "LightPlay plugin " + version);
            for (Object abi : plugin.getJSONArray("abis")) {
                for (Object lib : plugin.getJSONArray("libs")) {
                    put(zip, "lib/" + abi + "/" + lib, lib + " " + version);
                }
            }
        }
        return bytes.toByteArray();
    }

    private static void put(ZipOutputStream zip, String name, String text) throws IOException {
        ZipEntry entry = new ZipEntry(name);
        entry.setTime(0);
        zip.putNextEntry(entry);
        zip.write(text.getBytes(StandardCharsets.UTF_8));
        zip.closeEntry();
    }
}
