package hand.certification.brireria.com.ewaymoudle;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

/**
 * Asynchronous requests to the face service: the request runs on its own thread, the callback on
 * the main thread.
 */
public class RequestManager {

    /** Java system property holding the face service address (scheme, host, port). */
    public static final String SETTING_SERVER = "face.url.server";
    private static final String DEFAULT_SERVER = "http://203.0.113.10:8006";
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
                    deliverSuccess(postJson(actionUrl, new JSONObject(paramsMap).toString()), callBack);
                } catch (IOException e) {
                    deliverFailure(e.getMessage(), callBack);
                }
            }
        }, "RequestManager").start();
    }

    private String postJson(String actionUrl, String json) throws IOException {
        URL url = new URL(System.getProperty(SETTING_SERVER, DEFAULT_SERVER).replaceAll("/+$", "") + "/" + actionUrl);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        try {
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            OutputStream out = conn.getOutputStream();
            try {
                out.write(json.getBytes("UTF-8"));
            } finally {
                out.close();
            }
            int status = conn.getResponseCode();
            if (status / 100 != 2) {
                throw new IOException(actionUrl + ": HTTP " + status);
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            InputStream in = conn.getInputStream();
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    body.write(buffer, 0, n);
                }
            } finally {
                in.close();
            }
            return body.toString("UTF-8");
        } finally {
            conn.disconnect();
        }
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
