// Plain stand-in (own replacement) for the Chuanglan one-click login SDK's OneKeyLoginManager, written from the
// app's callers. No carrier is asked: the "phone number of this device" is whatever a test set with
// setPhoneForTest; the token handed out is "onekey-" and the number's UTF-8 bytes in hex (a test tells the
// backend stand-in which phone it stands for with putOneKeyToken). With no number set, opening the sign-in
// reports failure.
package com.chuanglan.shanyan_sdk;

import android.os.Handler;
import android.os.Looper;

import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.Charset;

public class OneKeyLoginManager {

    /** Code of a successful step. */
    private static final int CODE_SUCCESS = 1000;
    /** Code when one-click sign-in is not available (no number on this device). */
    private static final int CODE_NOT_AVAILABLE = 1023;

    private static final String TOKEN_PREFIX = "onekey-";
    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();
    private static volatile String phoneForTest;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private OneKeyLoginManager() {
    }

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    /** Stand-in only: the phone number one-click sign-in will vouch for; null makes it unavailable. */
    public static void setPhoneForTest(String phone) {
        phoneForTest = phone;
    }

    /** No page is shown, so the look is not kept. */
    public void setAuthThemeConfig(ShanYanUIConfig portraitConfig, ShanYanUIConfig landscapeConfig) {
    }

    /**
     * Opens the sign-in: {@code openListener} hears whether it opened; if it did, the user is taken
     * to have confirmed at once and {@code loginListener} gets {@code {"token":…}}. Both are called
     * on the main looper.
     */
    public void openLoginAuth(boolean autoFinish, final OpenLoginAuthListener openListener,
                              final OneKeyLoginListener loginListener) {
        final String phone = phoneForTest;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (phone == null || phone.isEmpty()) {
                    if (openListener != null) {
                        openListener.getOpenLoginAuthStatus(CODE_NOT_AVAILABLE,
                                result("message", "one-click sign-in is not available on this device"));
                    }
                    return;
                }
                if (openListener != null) {
                    openListener.getOpenLoginAuthStatus(CODE_SUCCESS, result("message", "sign-in page opened"));
                }
                if (loginListener != null) {
                    loginListener.getOneKeyLoginStatus(CODE_SUCCESS, result("token", tokenFor(phone)));
                }
            }
        });
    }

    private static String tokenFor(String phone) {
        StringBuilder token = new StringBuilder(TOKEN_PREFIX);
        for (byte b : phone.getBytes(Charset.forName("UTF-8"))) {
            token.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return token.toString();
    }

    private static String result(String key, String value) {
        try {
            return new JSONObject().put(key, value).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
