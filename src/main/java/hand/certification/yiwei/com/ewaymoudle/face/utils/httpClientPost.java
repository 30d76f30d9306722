package hand.certification.yiwei.com.ewaymoudle.face.utils;

import android.os.Handler;

import org.json.JSONException;

import java.io.IOException;

/**
 * Sends the face image to the liveness service and hands its score to the activity, through the
 * other face module's httpClientPost.
 */
public class httpClientPost extends hand.certification.brireria.com.ewaymoudle.httpClientPost {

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
        try {
            Constants.SCORE = liveness(filepath, "image/jpeg").getDouble("score");
        } catch (JSONException e) {
            throw new IOException("liveness: no score in reply", e);
        }
        if (handler != null) {
            handler.sendEmptyMessage(MSG_SCORE);
        }
    }
}
