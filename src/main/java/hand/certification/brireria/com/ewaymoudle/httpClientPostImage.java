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
 * Sends the captured face image to the liveness service and tells the activity the outcome.
 */
public class httpClientPostImage {

    /** Java system property holding the face service address (scheme, host, port). */
    public static final String SETTING_SERVER = "face.url.server";
    private static final String DEFAULT_SERVER = "http://203.0.113.10:8006";
    /** Messages the activity's handler gets: the check passed / did not pass. */
    private static final int MSG_PASSED = 444;
    private static final int MSG_FAILED = 555;

    /** The image file to send when no file is given (set from FileService.filepath). */
    public static String filepath;

    /**
     * POSTs the image file (file, or filepath when file is null) as image/jpeg to
     * {server}/liveness and, by the boolean "success" of the JSON reply, sends message 444
     * (passed) or 555 (not passed) to handler.
     */
    public static void HttpClientPost(String file, Handler handler) throws IOException {
        String path = file != null ? file : filepath;
        if (path == null) {
            throw new IOException("no image file to send");
        }
        URL url = new URL(System.getProperty(SETTING_SERVER, DEFAULT_SERVER).replaceAll("/+$", "") + "/liveness");
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        boolean passed;
        try {
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            conn.setRequestProperty("Content-Type", "image/jpeg");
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
