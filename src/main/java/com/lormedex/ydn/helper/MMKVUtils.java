/*
 * Process-wide key-value store over one private SharedPreferences file named "mmkv", offering
 * typed put and get pairs. init must run before any other call, because every method uses the
 * preferences field, which is null until then. Each put writes with apply, which updates memory
 * immediately and saves to disk in the background, so a following get already sees the new value.
 */
package com.lormedex.ydn.helper;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 键值存储。接口沿用 MMKV 的写法，数据存在 SharedPreferences 中
 */
public class MMKVUtils {

    private static final MMKVUtils INSTANCE = new MMKVUtils();

    private SharedPreferences preferences;

    public static MMKVUtils get() {
        return INSTANCE;
    }

    public void init(Context context) {
        // Uses the application context, so the store keeps no reference to an activity.
        preferences = context.getApplicationContext().getSharedPreferences("mmkv", Context.MODE_PRIVATE);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public String getString(String key) {
        // A missing key reads as an empty string here, as 0 through getInt and as false through
        // getBoolean.
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        // Reading a key that was stored with a different type makes SharedPreferences throw
        // ClassCastException.
        return preferences.getString(key, defValue);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public int getInt(String key) {
        return getInt(key, 0);
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public long getLong(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }
}
