/*
 * Describes a plugin package by version, download url and md5, built from a JSON object and
 * compared field by field.
 */
package sdk.loader;

import java.util.Objects;

import org.json.JSONObject;

public class PluginInfo {
    public String version;
    public String url;
    public String md5;

    public PluginInfo(String version, String url, String md5) {
        this.version = version;
        this.url = url;
        // Trimming keeps surrounding whitespace in a stored or served md5 from breaking equality.
        this.md5 = md5 != null ? md5.trim() : null;
    }

    /**
     * A null JSON gives a null result; missing keys become empty strings through optString, never
     * null.
     */
    public static PluginInfo fromJson(JSONObject json) {
        if (json == null) return null;
        return new PluginInfo(
                json.optString("version"),
                json.optString("url"),
                json.optString("md5")
        );
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || PluginInfo.class != o.getClass()) return false;
        PluginInfo info = (PluginInfo) o;
        return Objects.equals(version, info.version) &&
                Objects.equals(url, info.url) &&
                Objects.equals(md5, info.md5);
    }

    @Override
    public int hashCode() {
        return Objects.hash(version, url, md5);
    }
}
