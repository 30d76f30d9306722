// Plain stand-in (own replacement) for the Chuanglan one-click login SDK's OpenLoginAuthListener, written from the app's callers.
package com.chuanglan.shanyan_sdk.listener;

/** Told whether the sign-in page could be opened (code 1000) or not (any other code). */
public interface OpenLoginAuthListener {
    void getOpenLoginAuthStatus(int code, String result);
}
