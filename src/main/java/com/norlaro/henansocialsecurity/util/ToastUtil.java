/*
 * Shows a short toast on the application context from any thread: on the main thread it shows at
 * once, and on any other thread the same toast is posted to a main-looper handler. A null or empty
 * message shows nothing.
 */
package com.norlaro.henansocialsecurity.util;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.norlaro.henansocialsecurity.MyApplication;

/**
 * Short toasts on the application context. Callable from any thread.
 */
public class ToastUtil {

    public static void showToast(final String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        // Comparing loopers tells whether the caller already runs on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(MyApplication.getContext(), message, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(MyApplication.getContext(), message, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
