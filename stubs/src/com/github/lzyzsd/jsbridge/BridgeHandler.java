// Plain stand-in (own replacement) for the JsBridge library's BridgeHandler, written from the app's callers.
package com.github.lzyzsd.jsbridge;

/** Java side of a handler the page can call by name; answer the page through {@code function}. */
public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
