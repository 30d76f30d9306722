package com.norlaro.henansocialsecurity.util;

import android.os.Handler;
import android.os.Looper;

public class ThreadUtil {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Runs the task on the main thread after delayMillis.
     */
    public static void runInUIThread(Runnable task, long delayMillis) {
        MAIN.postDelayed(task, delayMillis);
    }
}
