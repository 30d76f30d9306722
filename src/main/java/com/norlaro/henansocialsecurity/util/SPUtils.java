package com.norlaro.henansocialsecurity.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences wrapper. Every key of the app lives in one preferences file.
 */
public class SPUtils {
    private static final String FILE_NAME = "henan_social_security";

    /**
     * Keys of the signed-in account. The remembered sign-in form (loginPhone, loginPwd, loginName,
     * loginNum), the city and position, and FIRST_OPEN stay: LoginActivity pre-fills its form from
     * them after a logout.
     */
    private static final String[] ACCOUNT_KEYS = {"is_login", "token", "uid", "mid", "name", "headImage",
            "type", "account", "status", "phone", "idNumber", "num", "socialNum", "jigouNum", "orginSocialNum"};

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static void saveString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static float getFloat(Context context, String key, float defValue) {
        return sp(context).getFloat(key, defValue);
    }

    public static void saveFloat(Context context, String key, float value) {
        sp(context).edit().putFloat(key, value).apply();
    }

    /**
     * Logs out: removes the signed-in state (is_login, token, uid) and every key describing the
     * account and its chosen personal number.
     */
    public static void clearAccountInfo(Context context) {
        SharedPreferences.Editor editor = sp(context).edit();
        for (String key : ACCOUNT_KEYS) {
            editor.remove(key);
        }
        editor.apply();
    }
}
