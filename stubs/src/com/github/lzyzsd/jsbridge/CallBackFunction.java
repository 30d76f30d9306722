// Plain stand-in (own replacement) for the JsBridge library's CallBackFunction, written from the app's callers.
package com.github.lzyzsd.jsbridge;

/** Carries one answer across the bridge (Java to page, or page to Java). */
public interface CallBackFunction {
    void onCallBack(String data);
}
