/*
 * Reads a raw resource into a byte array sized from available() plus 1 KB, reading straight into
 * it, trimming to the bytes read, and closing the stream through try-with-resources.
 */
package hand.certification.brireria.com.ewaymoudle;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public class LoadRawFileUtils {

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static byte[] readRawFile(Context mContext, int id) {
        byte[] array = null;
        try (InputStream is = mContext.getResources().openRawResource(id)) {
            int available = is.available();
            Log.i("test", available + "  -----");
            array = new byte[available + 1024]; // 多申请1K的空间，防止溢出
            int position = 0;
            int count;
            while ((count = is.read(array, position, 1024)) >= 0) {
                position += count;
            }
            // Drops the spare capacity; for example, 5000 bytes read into a 6024-byte array leaves
            // 5000.
            array = Arrays.copyOf(array, position);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return array;
    }
}
