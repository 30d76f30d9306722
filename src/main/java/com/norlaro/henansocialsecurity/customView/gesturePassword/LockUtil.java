/*
 * Persists a gesture pattern and an on/off flag in one private SharedPreferences file.
 * setPwdToDisk writes the indexes as a comma-joined string, so {0,4,8} is stored as "0,4,8", and
 * getPwd splits and parses that string back in the same order.
 */
package com.norlaro.henansocialsecurity.customView.gesturePassword;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * Stores the gesture password (the touched point indexes 0-8 in order) and whether it is on.
 */
public class LockUtil {
    private static final String FILE_NAME = "gesture_password";
    private static final String KEY_PWD = "pwd";
    private static final String KEY_STATUS = "status";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /** The stored pattern, an empty array when none is stored. */
    public static int[] getPwd(Context context) {
        String stored = sp(context).getString(KEY_PWD, "");
        if (TextUtils.isEmpty(stored)) {
            return new int[0];
        }
        // Splitting and parsing assume the format setPwdToDisk writes; a part that is not a number
        // makes parseInt throw NumberFormatException.
        String[] parts = stored.split(",");
        int[] indexs = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            indexs[i] = Integer.parseInt(parts[i]);
        }
        return indexs;
    }

    public static void setPwdToDisk(Context context, int[] indexs) {
        StringBuilder sb = new StringBuilder();
        // A null array writes an empty string, which getPwd reads back as an empty array, the same
        // result as after clearPwd.
        for (int i = 0; indexs != null && i < indexs.length; i++) {
            if (i > 0) {
                sb.append(',');
            }
            sb.append(indexs[i]);
        }
        // apply() writes to disk asynchronously, but the in-memory value is visible to the next
        // read at once.
        sp(context).edit().putString(KEY_PWD, sb.toString()).apply();
    }

    public static void clearPwd(Context context) {
        sp(context).edit().remove(KEY_PWD).apply();
    }

    public static boolean getPwdStatus(Context context) {
        return sp(context).getBoolean(KEY_STATUS, false);
    }

    public static void setPwdStatus(Context context, boolean on) {
        sp(context).edit().putBoolean(KEY_STATUS, on).apply();
    }
}
