/*
 * Wraps one private SharedPreferences file named at construction. Writes commit right away; reads
 * fall back to "" for strings and false for booleans unless a default is passed.
 */
package com.gartetix.mmf.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 读写工具类, 一个实例对应一个偏好文件
 */
public final class PrefsHelper {

    private final SharedPreferences prefs;

    public PrefsHelper(String prefsName, Context context) {
        prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    public void putString(String key, String value) {
        // commit writes on the calling thread and blocks until it finishes; its boolean result is
        // dropped, so a failed write goes unnoticed here.
        prefs.edit().putString(key, value).commit();
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).commit();
    }

    public String getStringWithDefault(String key, String def) {
        return prefs.getString(key, def);
    }

    public String getString(String key) {
        return prefs.getString(key, "");
    }

    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }
}
