/*
 * Writes error messages to Android's log under one fixed tag, through a single instance that the
 * first getInstance call creates.
 */
package com.sina.oceanengine.sdk.utils;

import android.util.Log;

/**
 * One shared logger for the SDK wrapper; messages go to Android's log under one tag.
 */
public class LogUtils {

    private static final String TAG = "OceanengineSdk";
    private static LogUtils instance = null;

    public static LogUtils getInstance() {
        if (instance == null) {
            instance = new LogUtils();
        }
        return instance;
    }

    public void e(String msg) {
        Log.e(TAG, msg);
    }
}
