// Plain stand-in (own replacement) for the Chuanglan one-click login SDK's OneKeyLoginListener, written from the app's callers.
package com.chuanglan.shanyan_sdk.listener;

/** Told the outcome of the sign-in; on success (code 1000) result is JSON with a "token". */
public interface OneKeyLoginListener {
    void getOneKeyLoginStatus(int code, String result);
}
