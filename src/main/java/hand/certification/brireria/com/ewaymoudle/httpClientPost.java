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
 * Sends the recorded face video to the liveness service and tells the activity the outcome.
 */
public class httpClientPost {

    /** Java system property holding the face service address (scheme, host, port). */
    public static final String SETTING_SERVER = "face.url.server";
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
        URL url = new URL(System.getProperty(SETTING_SERVER, DEFAULT_SERVER).replaceAll("/+$", "") + "/liveness");
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        boolean passed;
        try {
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            conn.setRequestProperty("Content-Type", contentType);
            OutputStream out = conn.getOutputStream();
            InputStream in = new FileInputStream(path);
            try {
                copy(in, out);
            } finally {
                in.close();
                out.close();
            }
            int status = conn.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                throw new IOException("liveness: HTTP " + status);
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            InputStream reply = conn.getInputStream();
            try {
                copy(reply, body);
            } finally {
                reply.close();
            }
            try {
                passed = new JSONObject(body.toString("UTF-8")).getBoolean("success");
            } catch (JSONException e) {
                throw new IOException("liveness: no success in reply", e);
            }
        } finally {
            conn.disconnect();
        }
        if (handler != null) {
            handler.sendEmptyMessage(passed ? MSG_PASSED : MSG_FAILED);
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
