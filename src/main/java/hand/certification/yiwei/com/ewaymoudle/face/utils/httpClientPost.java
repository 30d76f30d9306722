package hand.certification.yiwei.com.ewaymoudle.face.utils;

import android.os.Handler;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Sends the face image to the liveness service and hands its score to the activity.
 */
public class httpClientPost {

    /** Java system property holding the face service address (scheme, host, port). */
    public static final String SETTING_SERVER = "face.url.server";
    private static final String DEFAULT_SERVER = "http://203.0.113.10:8006";
    /** Message the activity's handler gets once Constants.SCORE holds the server's score. */
    private static final int MSG_SCORE = 3333;

    /** The image file to send (set from FileService.filepath). */
    public static String filepath;

    /**
     * POSTs the file at filepath (image/jpeg) to {server}/liveness, reads "score" from the JSON
     * reply into Constants.SCORE and sends message 3333 to handler.
     */
    public static void HttpClientPost(Handler handler) throws IOException {
        if (filepath == null) {
            throw new IOException("no image file to send");
        }
        URL url = new URL(System.getProperty(SETTING_SERVER, DEFAULT_SERVER).replaceAll("/+$", "") + "/liveness");
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        try {
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            conn.setRequestProperty("Content-Type", "image/jpeg");
            OutputStream out = conn.getOutputStream();
            InputStream in = new FileInputStream(new File(filepath));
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
                Constants.SCORE = new JSONObject(body.toString("UTF-8")).getDouble("score");
            } catch (JSONException e) {
                throw new IOException("liveness: no score in reply", e);
            }
        } finally {
            conn.disconnect();
        }
        if (handler != null) {
            handler.sendEmptyMessage(MSG_SCORE);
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
