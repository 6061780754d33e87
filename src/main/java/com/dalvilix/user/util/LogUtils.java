package com.dalvilix.user.util;

import android.util.Log;

import com.dalvilix.user.constant.IConstant;

/**
 * Logs only while IConstant.LOG_DEBUG is on.
 */
public class LogUtils {

    public static void e(String tag, String msg) {
        if (IConstant.LOG_DEBUG) {
            Log.e(tag, msg);
        }
    }
}
