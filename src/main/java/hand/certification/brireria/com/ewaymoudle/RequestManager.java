package hand.certification.brireria.com.ewaymoudle;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.HashMap;

/**
 * Asynchronous requests to the face service (httpClientPost.send): the request runs on its own
 * thread, the callback on the main thread.
 */
public class RequestManager {

    /** requestType: POST the parameters as one JSON object. */
    private static final int TYPE_POST_JSON = 1;

    private static RequestManager instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private RequestManager() {
    }

    public static synchronized RequestManager getInstance(Context context) {
        if (instance == null) {
            instance = new RequestManager();
        }
        return instance;
    }

    /**
     * Sends paramsMap to {server}/actionUrl. A 2xx reply gives onReqSuccess with the reply text,
     * anything else (other status, no answer, unknown requestType) onReqFailed with the reason.
     */
    public <T> void requestAsyn(final String actionUrl, final int requestType,
                                final HashMap<String, String> paramsMap, final ReqCallBack<T> callBack) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (requestType != TYPE_POST_JSON) {
                        throw new IOException("unsupported request type " + requestType);
                    }
                    String json = new JSONObject(paramsMap).toString();
                    deliverSuccess(httpClientPost.send(actionUrl, "application/json; charset=utf-8",
                            new ByteArrayInputStream(json.getBytes("UTF-8"))), callBack);
                } catch (IOException e) {
                    deliverFailure(e.getMessage(), callBack);
                }
            }
        }, "RequestManager").start();
    }

    @SuppressWarnings("unchecked")
    private <T> void deliverSuccess(final String result, final ReqCallBack<T> callBack) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) {
                    callBack.onReqSuccess((T) result);
                }
            }
        });
    }

    private <T> void deliverFailure(final String errorMsg, final ReqCallBack<T> callBack) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) {
                    callBack.onReqFailed(errorMsg);
                }
            }
        });
    }

    public interface ReqCallBack<T> {
        void onReqSuccess(T result);

        void onReqFailed(String errorMsg);
    }
}
