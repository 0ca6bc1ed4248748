/*
 * Downloads, verifies and unpacks a plugin package, and reports the outcome of loadPlugin as an
 * integer code where 0 means the plugin is ready. loadPlugin first checks the installed copy
 * against two records in private shared preferences: sdk_info, holding the package's version, url
 * and md5, and lib_info, holding an md5 for each extracted file. It then asks a config endpoint
 * for the current package description. If the stored description or the extracted files do not
 * match, it downloads the package to a temp file, checks its md5, swaps it in, extracts the dex
 * and native library entries, and rewrites both records. The config request, the download and the
 * extraction each retry a fixed number of times, and failures are appended as text through
 * QueryBuilder.
 */
package sdk.loader;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.text.TextHelper;
import sdk.net.CallEventLogger;
import sdk.net.HttpClientHolder;
import sdk.net.LogUtil;
import sdk.net.QueryBuilder;
import sdk.player.PluginLoader;
import sdk.util.SdkUtils;

public class SdkLoader implements PluginLoader {
    /**
     * Every method reads it for the files directory or the preferences, so it has to be set before
     * any call.
     */
    public Context context;
    /**
     * Sent unchanged as the access_key query parameter.
     */
    public String accessKey;
    public String appId;
    /**
     * Added to the query only when non-empty.
     */
    public String clientId;

    /**
     * True only when a stored sdk_info record exists and the md5 of the package on disk is
     * non-empty and equal to the stored md5 exactly.
     */
    public final boolean isApkValid() {
        PluginInfo new_info = readPluginInfo();
        String new_md5 = SdkUtils.md5Of(SdkUtils.pluginApkPath(context));
        if (new_info != null && !TextUtils.isEmpty(new_md5) && new_md5.equals(new_info.md5)) {
            return true;
        }
        return false;
    }

    /**
     * Every record this loader keeps, namely sdk_info, lib_info and nonce, lives in this one
     * private preferences file.
     */
    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("lp-sdk-prefs", Context.MODE_PRIVATE);
    }

    /**
     * Returns null when sdk_info is absent or not valid JSON; otherwise any missing fields come
     * back as empty strings.
     */
    public final PluginInfo readPluginInfo() {
        SharedPreferences prefs = SdkLoader.getPrefs(context);
        String sdkInfoStr = prefs.getString("sdk_info", "");
        try {
            if (!TextUtils.isEmpty(sdkInfoStr)) {
                JSONObject json = new JSONObject(sdkInfoStr);
                return PluginInfo.fromJson(json);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Reads lib_info, a Base64 string holding a JSON object from file path to md5. It returns true
     * only if the record has at least one entry and every listed file's current md5 matches,
     * ignoring case; an absent, empty or unparsable record yields false.
     */
    public final boolean areLibsValid() {
        String libInfoStrBase64 = getPrefs(context).getString("lib_info", "");

        Map<String, String> libInfo = new HashMap<>();

        if (!TextUtils.isEmpty(libInfoStrBase64)) {
            try {
                // Flag 0 is Base64.DEFAULT, the same flag used when the record is written.
                JSONObject jsonObject = new JSONObject(new String(Base64.decode(libInfoStrBase64, 0), StandardCharsets.UTF_8));
                Iterator<String> it = jsonObject.keys();
                while (it.hasNext()) {
                    String key = it.next();
                    libInfo.put(key, jsonObject.optString(key));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (libInfo.size() > 0) {
            for (Map.Entry<String, String> it : libInfo.entrySet()) {
                String path = it.getKey();
                String oldMd5 = it.getValue();
                String newMd5 = SdkUtils.md5Of(path);
                // One mismatch is enough to reject the whole set.
                if (oldMd5 == null || !oldMd5.equalsIgnoreCase(newMd5)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Returns 0 when a verified plugin is installed, otherwise the last error. 101 means the
     * config request failed, 102 no usable package info, 110 the download threw, 111 the
     * downloaded md5 did not match, and 105 extraction failed. 103 and 104 only start the download
     * and are always replaced by its result.
     */
    @Override
    public int loadPlugin() {
        PluginInfo oldPinfo = null;
        // oldPinfo is read only after both file checks pass; short-circuiting leaves it null
        // otherwise. So the local version goes to the server only for an install that fully
        // verifies.
        boolean isForceDownload = !(areLibsValid() && isApkValid() && (oldPinfo = readPluginInfo()) != null && !TextUtils.isEmpty(oldPinfo.version));
        String oldVersion;
        if (!isForceDownload && oldPinfo != null && !TextUtils.isEmpty(oldPinfo.version)) {
            oldVersion = oldPinfo.version;
        } else {
            oldVersion = null;
        }

        // These count extra attempts: the config request gets at most 2 attempts, the download 3
        // and the extraction 2.
        int retryTime_http = 0;
        int retryTime_download = 0;
        int retryTime_unzip = 0;
        PluginInfo apkPInfo = null;

        // Random nonce generated once and kept in the preferences
        SharedPreferences prefs = getPrefs(context);
        String nonce = prefs.getString("nonce", "");
        if (TextUtils.isEmpty(nonce)) {
            Random random = new Random();
            StringBuffer sb = new StringBuffer();
            String str = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
            // Twelve picks from the 62-character alphabet; nextInt(62) returns 0 to 61, which
            // covers every index.
            for (int i = 0; i < 12; i++) {
                int number = random.nextInt(62);
                sb.append(str.charAt(number));
            }
            nonce = sb.toString();
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("nonce", nonce);
            editor.apply();
        }

        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(clientId)) {
            params.put("vrviu_id", clientId);
        }
        params.put("access_key", accessKey);
        if (!TextUtils.isEmpty(oldVersion)) {
            params.put("local_version", oldVersion);
        }
        params.put("nonce", nonce);
        params.put("lite_sdk_version", "6.40");
        int errorCode = 0;
        String response = null;

        // HashMap iteration order is unspecified, so the order of parameters in the query can
        // differ between runs.
        StringBuilder query = new StringBuilder();
        if (!params.isEmpty()) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // No separator goes before the first pair, so the result looks like
                // access_key=K&nonce=N.
                if (!TextUtils.isEmpty(query.toString())) {
                    query.append("&");
                }
                query.append(entry.getKey()).append("=").append(entry.getValue());
            }
        }
        // A system property can override the base URL; the query is appended right after its
        // trailing '?'.
        String url = System.getProperty("ydn.sdk.config", "https://api-cfg.sdkvendor.example:18116/v1/config/groove/34/litesdkloader?") + query;

        // Fetch the plugin config, retrying once
        while (response == null) {
            // A new client with its own CallEventLogger is built for each attempt, so the logged
            // trace covers only that attempt.
            OkHttpClient baseClient = HttpClientHolder.clientFor(url);
            CallEventLogger logger = new CallEventLogger();
            OkHttpClient client = baseClient.newBuilder()
                    .eventListener(logger)
                    .build();
            Request request = new Request.Builder()
                    .url(url)
                    .get()
                    .build();

            Response httpResponse = null;
            try {
                httpResponse = client.newCall(request).execute();
            } catch (IOException e) {
                e.printStackTrace();
                QueryBuilder.append("Http Request, label=PluginConfig, Exception=" + e.getMessage() + ", stageText=" + logger.trace.toString());
            }
            // A non-2xx status leaves response null and counts as a failed attempt, just like an
            // exception.
            if (httpResponse != null && httpResponse.isSuccessful()) {
                try {
                    if (httpResponse.body() != null) {
                        response = httpResponse.body().string();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    QueryBuilder.append(
                            "Http Read, label=PluginConfig, Exception=" + e.getMessage() + ", stageText=" + logger.trace.toString());
                }
            }
            // Closing releases the connection whether or not the body was read.
            if (httpResponse != null) {
                httpResponse.close();
            }
            if (response != null) {
                break;
            }
            // The first failure allows one more pass; the second ends the loop with response still
            // null.
            if (retryTime_http < 1) {
                retryTime_http++;
            } else {
                break;
            }
        }

        if (response == null) {
            LogUtil.debug("SDKLoaderImpl", "sdkLoad JSON request failure..");
            errorCode = 101;
        }


        // retCode is parsed apart from the error path and stays -1 when the reply is missing,
        // malformed or lacks ret.code. The local fallback near the end depends on it.
        int retCode = -1;
        if (response != null) {
            try {
                JSONObject responseJson = new JSONObject(response);
                JSONObject retJson = responseJson.optJSONObject("ret");

                if (retJson != null) {
                    retCode = retJson.optInt("code", -1);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        LogUtil.debug("SDKLoaderImpl", "sdkLoad JSON request URL=" + url + ", response=" + response);

        if (errorCode == 0) {
            JSONObject body = null;
            try {
                JSONObject responseJson = new JSONObject(response);
                JSONObject retJson = responseJson.optJSONObject("ret");
                // A body is taken only when ret.code is 0 or 1006; any other code leaves body
                // null, which becomes error 102.
                if (retJson != null && (retJson.optInt("code", -1) == 0 || retJson.optInt("code", -1) == 1006)) {
                    body = responseJson.optJSONObject("body");
                }
            } catch (JSONException e) {
                body = null;
                e.printStackTrace();
            }

            // fromJson(null) returns null, so a missing body and a missing url both end up here.
            apkPInfo = PluginInfo.fromJson(body);
            if (apkPInfo == null || TextUtils.isEmpty(apkPInfo.url)) {
                LogUtil.debug("SDKLoaderImpl", "sdkLoad JSON request ApkPluginInfo is NULL");
                errorCode = 102;
            }
        }

        if (errorCode == 0) {
            boolean verifyPrefs = false;
            try {
                String sdkInfoStr = getPrefs(context).getString("sdk_info", "");
                if (!TextUtils.isEmpty(sdkInfoStr)) {
                    JSONObject sdkInfoJson = new JSONObject(sdkInfoStr);
                    PluginInfo sdkInfo = PluginInfo.fromJson(sdkInfoJson);

                    String localMd5 = SdkUtils.md5Of(SdkUtils.pluginApkPath(context));
                    // equals compares version, url and md5, so any change served by the config
                    // forces a download. The package on disk must also hash to the stored md5,
                    // ignoring case.
                    if (sdkInfo.equals(apkPInfo) && sdkInfo.md5.equalsIgnoreCase(localMd5)) {
                        verifyPrefs = true;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            LogUtil.debug("SDKLoaderImpl", verifyPrefs ? "verifyPrefs ok." : "verifyPrefs fail.");
            // Both 103 and 104 lead into the download below.
            if (verifyPrefs) {
                boolean verifyLibs = areLibsValid();
                LogUtil.debug("SDKLoaderImpl", verifyLibs ? "verifyLibs ok." : "verifyLibs fail.");
                if (!verifyLibs) {
                    errorCode = 104;
                }
            } else {
                errorCode = 103;
            }
            if (errorCode != 0) {
                LogUtil.debug("SDKLoaderImpl", "Download start..");
                for (; ; ) {
                    // The download goes to a temp file, so a failed attempt leaves the installed
                    // package in place.
                    String filePath = context.getFilesDir().getAbsolutePath() + "/lp-sdk/lp-plugin-apk.tmp";
                    String urlStr = apkPInfo.url;
                    String newMd5 = apkPInfo.md5;
                    boolean isSuccess = true;
                    File file = new File(filePath);
                    if (!file.getParentFile().exists()) {
                        file.getParentFile().mkdirs();
                    }
                    // Any leftover from an earlier attempt is removed, so the file holds only this
                    // attempt's bytes.
                    if (file.exists()) {
                        file.delete();
                    }
                    OutputStream output = null;
                    try {
                        output = new FileOutputStream(file);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    OkHttpClient baseClient = HttpClientHolder.clientFor(urlStr);
                    Request request = new Request.Builder().url(urlStr).build();
                    InputStream input = null;
                    String md5 = null;

                    try {
                        // The digest is updated while the body streams, so the file never has to
                        // be read a second time.
                        MessageDigest digest = MessageDigest.getInstance("MD5");
                        Response response1 = baseClient.newCall(request).execute();
                        if (response1.isSuccessful()) {
                            input = response1.body().byteStream();
                            byte[] buf = new byte[1024];
                            int ret;
                            while ((ret = input.read(buf)) != -1) {
                                output.write(buf, 0, ret);
                                digest.update(buf, 0, ret);
                            }
                        } else {
                            response1.close();
                        }
                        // An unsuccessful response leaves the digest empty, so the md5 check below fails
                        byte[] hash = digest.digest();
                        // BigInteger drops leading zero digits. If the first byte is 0x0f,
                        // toString(16) gives 31 digits, and one '0' is prefixed to reach 32.
                        BigInteger bigInteger = new BigInteger(1, hash);
                        md5 = bigInteger.toString(16);
                        while (md5.length() < 32) {
                            StringBuilder zero = new StringBuilder();
                            int count = 32 - md5.length();
                            for (int i = 0; i < count; i++) {
                                zero.append('0');
                            }
                            md5 = zero.toString() + md5;
                        }
                        // Clears 103 or 104, or the previous attempt's error, before the md5
                        // check.
                        errorCode = 0;
                    } catch (Exception e) {
                        isSuccess = false;
                        LogUtil.debug("Downloader", "sdk download failure. " + "exception: " + e.getMessage());
                        QueryBuilder.append("download_err=" + e.getMessage());

                        // Free internal storage is logged as available blocks times block size;
                        // for example, 1000 blocks of 4096 bytes report 4096000.
                        File sdcardDir = Environment.getDataDirectory();
                        StatFs sf = new StatFs(sdcardDir.getPath());
                        long blockSize = sf.getBlockSize();
                        long availCount = sf.getAvailableBlocks();
                        QueryBuilder.append("availableInternalMemorySize=" + availCount * blockSize);
                        errorCode = 110;
                    } finally {
                        try {
                            if (input != null) {
                                input.close();
                            }
                            if (output != null) {
                                output.close();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            QueryBuilder.append("download_closeStream_err=" + e.getMessage());
                        }
                    }
                    // Runs only when no exception occurred. An empty expected or computed md5 also
                    // counts as a mismatch, and case is ignored.
                    if (errorCode == 0 && (TextUtils.isEmpty(newMd5) || TextUtils.isEmpty(md5) ||
                            !(newMd5 == md5 || newMd5.equalsIgnoreCase(md5)))) {
                        LogUtil.debug("Downloader", TextHelper.joinFive("dFile md5: ", md5, ", json Md5: ", newMd5, "##"));
                        isSuccess = false;
                        errorCode = 111;
                    }
                    // retryTime_download goes 0, 1, 2, so there are at most three attempts before
                    // the last code stands.
                    if (!isSuccess) {
                        if (retryTime_download < 2) {
                            retryTime_download++;
                        } else {
                            break;
                        }
                    } else {
                        break;
                    }
                }
                // Only a verified download replaces the installed package: the old file is deleted
                // and the temp file renamed into its place.
                if (errorCode == 0) {
                    File oldFile = new File(SdkUtils.pluginApkPath(context));
                    File newFile = new File(context.getFilesDir().getAbsolutePath() + "/lp-sdk/lp-plugin-apk.tmp");
                    oldFile.delete();
                    newFile.renameTo(oldFile);
                    LogUtil.debug("SDKLoaderImpl", "Download complete.");

                    List<String> unzipFile = null;
                    // On failure, extraction starts again from scratch; unzipFile ends as the list
                    // of written paths, or null if every attempt failed.
                    for (; ; ) {
                        String filePath = SdkUtils.pluginApkPath(context);
                        String dirPath = context.getFilesDir().getAbsolutePath() + "/lp-sdk/";
                        File srcFile = new File(filePath);
                        unzipFile = null;
                        boolean isSuccess = true;
                        int unzipCheckRet = -1;
                        StringBuilder unzipText = new StringBuilder();
                        // The do-while(false) runs exactly once and only groups the extraction
                        // with its result check.
                        do {
                            if (srcFile.exists()) {
                                File destDirFile = new File(dirPath);
                                if (!destDirFile.exists()) {
                                    destDirFile.mkdirs();
                                }
                                unzipFile = new ArrayList<>();
                                ZipFile zipFile = null;
                                try {
                                    zipFile = new ZipFile(srcFile);
                                    Enumeration<? extends ZipEntry> entries = zipFile.entries();
                                    while (entries.hasMoreElements()) {
                                        ZipEntry entry = entries.nextElement();
                                        String entryName = entry.getName();
                                        // Entries whose names contain ../ are skipped instead of
                                        // being extracted.
                                        if (entryName.contains("../")) {
                                            continue;
                                        }
                                        // Only native libraries and dex files are extracted
                                        if (entryName.contains(".so") || entryName.contains(".dex")) {
                                            if (entry.isDirectory()) {
                                                // dirPath already ends in '/', and java.io.File
                                                // collapses the doubled separator, so the recorded
                                                // paths use single slashes.
                                                String path = dirPath + "/" + entryName;
                                                File directory = new File(path);
                                                directory.mkdirs();
                                            } else {
                                                File file = new File(dirPath + "/" + entryName);
                                                if (!file.getParentFile().exists()) {
                                                    file.getParentFile().mkdirs();
                                                }
                                                // An existing file is replaced, not appended to.
                                                if (file.exists()) {
                                                    file.delete();
                                                }
                                                file.createNewFile();

                                                InputStream input = zipFile.getInputStream(entry);
                                                FileOutputStream output = new FileOutputStream(file);
                                                byte[] buffer = new byte[2048];
                                                int len;
                                                while ((len = input.read(buffer)) != -1) {
                                                    output.write(buffer, 0, len);
                                                }
                                                // A path is recorded only after its bytes are fully
                                                // copied.
                                                unzipFile.add(file.getPath());
                                                output.close();
                                                input.close();
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    // Any failure throws away the partial list, so the attempt
                                    // counts as failed even if some files were written.
                                    QueryBuilder.append("unzip_err=" + e.getMessage());
                                    LogUtil.debug("Download", "sdk unzip failure. exception: " + e.getMessage());
                                    isSuccess = false;
                                    unzipFile = null;
                                } finally {
                                    if (zipFile != null) {
                                        try {
                                            zipFile.close();
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            } else {
                                isSuccess = false;
                            }
                            // The result is 0 only when both required native libraries appear
                            // among the extracted paths under soLibDir. If one is missing the
                            // result is 106, and the full list is logged.
                            if (unzipFile == null) {
                                unzipText.append("unzipFile==Null");
                                unzipCheckRet = -1;
                            } else if (!unzipFile.contains(SdkUtils.soLibDir(context) + "/liblightplay-coree.so") ||
                                    !unzipFile.contains(SdkUtils.soLibDir(context) + "/libxrtc_router.so")) {
                                unzipText.append("All unzipFiles:");
                                unzipText.append(unzipFile);
                                unzipCheckRet = 106;
                            } else {
                                unzipCheckRet = 0;
                            }

                        } while (false);

                        if (unzipCheckRet != 0) {
                            isSuccess = false;
                            LogUtil.debug("SDKLoaderImpl", "Unzip fail unzipRet=" + unzipCheckRet);
                            QueryBuilder.append("unzipCheckRet:" + unzipCheckRet + ", unzipTry=" + retryTime_unzip + ", unzipText=" + unzipText.toString());
                        }
                        // A second failure sets unzipFile to null, which becomes error 105 below.
                        if (!isSuccess) {
                            if (retryTime_unzip < 1) {
                                retryTime_unzip++;
                            } else {
                                unzipFile = null;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                    if (unzipFile != null) {
                        LogUtil.debug("SDKLoaderImpl", "unZip complete.");

                        // sdk_info is written from the server's values, which isApkValid and the
                        // next config comparison read later.
                        SharedPreferences.Editor editor = getPrefs(context).edit();
                        JSONObject newSdkInfoJson = new JSONObject();
                        try {
                            newSdkInfoJson.put("version", apkPInfo.version);
                            newSdkInfoJson.put("url", apkPInfo.url);
                            newSdkInfoJson.put("md5", apkPInfo.md5);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        editor.putString("sdk_info", newSdkInfoJson.toString());
                        editor.apply();

                        String softPrefix = context.getFilesDir().getAbsolutePath() + "/lp-sdk/";
                        String dex = softPrefix + "classes.dex";
                        String csoPath = SdkUtils.soLibDir(context);

                        // Remember the md5 of every extracted dex and library for later verification
                        SharedPreferences.Editor editor2 = getPrefs(context).edit();
                        Map<String, String> lObj = new HashMap<>();
                        // Only files under the classes.dex path or the native library directory
                        // are recorded. The map is stored Base64-encoded as lib_info, the format
                        // areLibsValid reads.
                        for (String file : unzipFile) {
                            if (file.contains(dex) || file.contains(csoPath)) {
                                String newMd5 = SdkUtils.md5Of(file);
                                lObj.put(file, newMd5);
                            }
                        }
                        JSONObject jsonObject = new JSONObject();
                        for (Map.Entry<String, String> entry : lObj.entrySet()) {
                            try {
                                jsonObject.put(entry.getKey(), entry.getValue());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        String jsonString = jsonObject.toString();
                        String encodedLibInfo = Base64.encodeToString(jsonString.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);

                        editor2.putString("lib_info", encodedLibInfo);
                        editor2.apply();
                    } else {
                        errorCode = 105;
                    }
                }
            }
        }
        // Fall back to the installed plugin when the server answered with code 0 or 1005 and local files verify
        if (errorCode != 0) {
            // If no reply arrived or it lacked a code, retCode is -1 and no fallback happens, so
            // error 101 always stands.
            if ((retCode == 0 || retCode == 1005)) {
                if (areLibsValid() && isApkValid()) {
                    LogUtil.debug("SDKLoaderImpl", "Local lib verify ok, continue.");
                    errorCode = 0;
                }
            }
        }
        // Retry counts are reported only when a retry actually happened.
        if (retryTime_http > 0) {
            QueryBuilder.append("retryTime_http=" + retryTime_http);
        }
        if (retryTime_download > 0) {
            QueryBuilder.append("retryTime_download=" + retryTime_download);
        }
        if (retryTime_unzip > 0) {
            QueryBuilder.append("retryTime_unzip=" + retryTime_unzip);
        }

        // Failures are also written to the Android log together with all three retry counts.
        if (errorCode != 0) {
            Log.e("LppSDK", LogUtil.buildMessage("SDKLoaderImpl", TextHelper.newBuilderFive("ApkPlugin load failed .. errorCode:", errorCode, " retryTime_http:", retryTime_http, " retryTime_download: ").append(retryTime_download).append(" retryTime_unzip:").append(retryTime_unzip).toString()));
        }
        return errorCode;
    }
}
