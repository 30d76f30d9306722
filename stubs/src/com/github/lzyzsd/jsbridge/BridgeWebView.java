// Plain stand-in (own replacement) for the JsBridge library's BridgeWebView, written from the app's callers.
package com.github.lzyzsd.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * A WebView with a two-way message bridge to its page.
 * <p>
 * Page to Java: the page calls {@code JsBridgeNative.postMessage(json)} (this view, added as a
 * JavaScript interface), normally through the injected {@code WebViewJavascriptBridge.callHandler}.
 * A message {@code {"handlerName":n,"data":d,"callbackId":id}} runs the handler registered under
 * {@code n}; what the handler passes to its CallBackFunction goes back to the page as
 * {@code {"responseId":id,"responseData":answer}}. A message {@code {"responseId":id,"responseData":r}}
 * answers an earlier {@link #callHandler} and reaches that call's CallBackFunction.
 * <p>
 * Java to page: each message is handed to
 * {@code WebViewJavascriptBridge._handleMessageFromNative(json)} with evaluateJavascript.
 */
public class BridgeWebView extends WebView {

    private static final String TAG = "BridgeWebView";
    /** Name of the JavaScript interface the page posts its messages to. */
    public static final String JS_INTERFACE_NAME = "JsBridgeNative";

    private static final String PAGE_SCRIPT = "(function(){"
            + "if(window.WebViewJavascriptBridge){return;}"
            + "var handlers={},callbacks={},seq=0;"
            + "function post(m){" + JS_INTERFACE_NAME + ".postMessage(JSON.stringify(m));}"
            + "var bridge={"
            + "registerHandler:function(name,fn){handlers[name]=fn;},"
            + "callHandler:function(name,data,cb){var m={handlerName:name,data:data};"
            + "if(cb){var id='js_cb_'+(++seq);callbacks[id]=cb;m.callbackId=id;}post(m);},"
            + "_handleMessageFromNative:function(text){var m=JSON.parse(text);"
            + "if(m.responseId){var cb=callbacks[m.responseId];if(cb){delete callbacks[m.responseId];cb(m.responseData);}return;}"
            + "var fn=handlers[m.handlerName];if(!fn){return;}"
            + "fn(m.data,function(answer){if(m.callbackId){post({responseId:m.callbackId,responseData:answer});}});}"
            + "};"
            + "window.WebViewJavascriptBridge=bridge;"
            + "var ev=document.createEvent('Events');ev.initEvent('WebViewJavascriptBridgeReady');ev.bridge=bridge;"
            + "document.dispatchEvent(ev);"
            + "})();";

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Map<String, CallBackFunction> pendingCallbacks = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private long callbackSeq;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(this, JS_INTERFACE_NAME);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    /** Lets the page call {@code handler} by {@code name}; a later registration under the same name replaces it. */
    public void registerHandler(String name, BridgeHandler handler) {
        if (handler == null) {
            handlers.remove(name);
        } else {
            handlers.put(name, handler);
        }
    }

    /** Calls the page's handler {@code name} with {@code data}; the page's answer reaches {@code callBack}. */
    public void callHandler(String name, String data, CallBackFunction callBack) {
        JSONObject message = new JSONObject();
        try {
            message.put("handlerName", name);
            message.put("data", data);
            if (callBack != null) {
                String id = "java_cb_" + (++callbackSeq);
                pendingCallbacks.put(id, callBack);
                message.put("callbackId", id);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        sendToPage(message);
    }

    /**
     * Entry point of every message from the page (a JSON text, see the class comment). The page
     * calls it on a WebView thread; the work runs on the main thread.
     */
    @JavascriptInterface
    public void postMessage(final String json) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                dispatchPageMessage(json);
            }
        });
    }

    void injectPageScript() {
        evaluateJavascript(PAGE_SCRIPT, null);
    }

    private void dispatchPageMessage(String json) {
        JSONObject message;
        try {
            message = new JSONObject(json);
        } catch (JSONException e) {
            Log.w(TAG, "page sent a message that is not JSON: " + json);
            return;
        }
        String responseId = message.optString("responseId", null);
        if (responseId != null) {
            CallBackFunction callBack = pendingCallbacks.remove(responseId);
            if (callBack != null) {
                callBack.onCallBack(asText(message.opt("responseData")));
            }
            return;
        }
        String name = message.optString("handlerName", null);
        BridgeHandler handler = name == null ? null : handlers.get(name);
        if (handler == null) {
            Log.w(TAG, "no handler registered for " + name);
            return;
        }
        final String callbackId = message.optString("callbackId", null);
        handler.handler(asText(message.opt("data")), new CallBackFunction() {
            @Override
            public void onCallBack(String answer) {
                if (callbackId == null) {
                    return;
                }
                JSONObject response = new JSONObject();
                try {
                    response.put("responseId", callbackId);
                    response.put("responseData", answer);
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                sendToPage(response);
            }
        });
    }

    private void sendToPage(JSONObject message) {
        final String script = "window.WebViewJavascriptBridge&&window.WebViewJavascriptBridge"
                + "._handleMessageFromNative(" + JSONObject.quote(message.toString()) + ");";
        runOnMain(new Runnable() {
            @Override
            public void run() {
                evaluateJavascript(script, null);
            }
        });
    }

    private void runOnMain(Runnable work) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            work.run();
        } else {
            mainHandler.post(work);
        }
    }

    private static String asText(Object value) {
        if (value == null || value == JSONObject.NULL) {
            return null;
        }
        if (value instanceof JSONObject || value instanceof JSONArray) {
            return value.toString();
        }
        return String.valueOf(value);
    }
}
