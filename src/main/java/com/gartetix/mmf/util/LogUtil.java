/*
 * Thin wrappers over android.util.Log: log, debug and d all write at debug level, and i writes at
 * info level, each with the given tag and message.
 */
package com.gartetix.mmf.util;

import android.util.Log;

/**
 * 日志工具类
 */
public final class LogUtil {

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
