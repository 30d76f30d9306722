package hand.certification.brireria.com.ewaymoudle;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * Bitmap helpers of the face check.
 */
public class PicProcessUtils {

    /** Returns the bitmap turned clockwise by angle degrees. */
    public static Bitmap rotaingImageView(int angle, Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
