// Plain stand-in (own replacement) for the JsBridge library's BridgeWebViewClient, written from the app's callers.
package com.github.lzyzsd.jsbridge;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Web view client of a {@link BridgeWebView}: when a page has finished loading it puts the page side
 * of the bridge ({@code window.WebViewJavascriptBridge}) into it. Subclasses keep the bridge working
 * as long as they call {@code super.onPageFinished}.
 */
public class BridgeWebViewClient extends WebViewClient {

    private final BridgeWebView webView;

    public BridgeWebViewClient(BridgeWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        webView.injectPageScript();
    }
}
