package hand.certification.brireria.com.ewaymoudle;

import android.util.Log;

/**
 * Debug log of the face check.
 */
public class AppLog {

    private static final String TAG = "AppLog";

    public static void D(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
