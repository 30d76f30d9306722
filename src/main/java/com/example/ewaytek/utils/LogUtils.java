package com.example.ewaytek.utils;

import android.util.Log;

import com.example.ewaytek.Constats;

/**
 * Log lines of the face SDK facade, printed while Constats.isPrinLog is on.
 */
public class LogUtils {

    private static final String TAG = "EwayTek";

    public static void e(String msg) {
        if (Constats.isPrinLog) {
            Log.e(TAG, String.valueOf(msg));
        }
    }

    public static void i(String msg) {
        if (Constats.isPrinLog) {
            Log.i(TAG, String.valueOf(msg));
        }
    }
}
