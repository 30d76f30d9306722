package hand.certification.brireria.com.ewaymoudle;

import android.os.Handler;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Sends the recorded face video to the liveness service and tells the activity the outcome. Holds
 * the face service's POST that the image uploads and RequestManager use too.
 */
public class httpClientPost {

    /** Java system property holding the face service address (scheme, host, port). */
    private static final String SETTING_SERVER = "face.url.server";
    private static final String DEFAULT_SERVER = "http://203.0.113.10:8006";
    /** Messages the activity's handler gets: the check passed / did not pass. */
    private static final int MSG_PASSED = 444;
    private static final int MSG_FAILED = 555;

    /**
     * POSTs the video file as video/mp4 to {server}/liveness and, by the boolean "success" of
     * the JSON reply, sends message 444 (passed) or 555 (not passed) to handler.
     */
    public static void HttpClientPost(String file, Handler handler) throws IOException {
        if (file == null) {
            throw new IOException("no video file to send");
        }
        post(file, "video/mp4", handler);
    }

    /** POSTs the file with this content type to {server}/liveness; 444 or 555 to handler. */
    static void post(String path, String contentType, Handler handler) throws IOException {
        JSONObject reply = liveness(path, contentType);
        boolean passed;
        try {
            passed = reply.getBoolean("success");
        } catch (JSONException e) {
            throw new IOException("liveness: no success in reply", e);
        }
        if (handler != null) {
            handler.sendEmptyMessage(passed ? MSG_PASSED : MSG_FAILED);
        }
    }

    /** POSTs the file at path with this content type to {server}/liveness; returns the JSON reply. */
    protected static JSONObject liveness(String path, String contentType) throws IOException {
        String reply = send("liveness", contentType, new FileInputStream(path));
        try {
            return new JSONObject(reply);
        } catch (JSONException e) {
            throw new IOException("liveness: reply is not JSON", e);
        }
    }

    /**
     * POSTs body (closed here) with this content type to {server}/action and returns the reply
     * text; any status other than 2xx is an IOException.
     */
    protected static String send(String action, String contentType, InputStream body) throws IOException {
        HttpURLConnection conn = null;
        try {
            URL url = new URL(System.getProperty(SETTING_SERVER, DEFAULT_SERVER).replaceAll("/+$", "") + "/" + action);
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            conn.setRequestProperty("Content-Type", contentType);
            OutputStream out = conn.getOutputStream();
            try {
                copy(body, out);
            } finally {
                out.close();
            }
            int status = conn.getResponseCode();
            if (status / 100 != 2) {
                throw new IOException(action + ": HTTP " + status);
            }
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            InputStream in = conn.getInputStream();
            try {
                copy(in, reply);
            } finally {
                in.close();
            }
            return reply.toString("UTF-8");
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
            body.close();
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
    }
}
