package hand.certification.brireria.com.ewaymoudle;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Keeps the captured face image as a file for the upload.
 */
public class FileService {

    /** Absolute path of the file saveFileToSdcard wrote last, or null when the write failed. */
    public static String filepath;

    /**
     * Writes data to the file name in the temporary-file folder, which Android sets to the app's
     * private cache, so no other app reads the face image; sets filepath to it.
     */
    public static void saveFileToSdcard(String name, byte[] data) {
        File file = new File(System.getProperty("java.io.tmpdir"), name);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            out.write(data);
            filepath = file.getAbsolutePath();
        } catch (IOException e) {
            Log.e("FileService", "save " + name + " failed", e);
            filepath = null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
