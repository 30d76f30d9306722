package hand.certification.brireria.com.ewaymoudle;

import android.os.Handler;

import java.io.IOException;

/**
 * Sends the captured face image to the liveness service and tells the activity the outcome.
 */
public class httpClientPostImage {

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
        httpClientPost.post(path, "image/jpeg", handler);
    }
}
