package com.norlaro.henansocialsecurity.util;

import android.util.Base64;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtils {
    private static final String TAG = "FileUtils";

    /**
     * Decodes a Base64 document (the "data" of a PDF download reply) and writes it to filePath,
     * creating the parent folder when needed. Returns whether the file was written.
     */
    public static boolean BasetoPdffile(String base64, String filePath) {
        if (base64 == null || filePath == null) {
            return false;
        }
        FileOutputStream out = null;
        try {
            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            File file = new File(filePath);
            File parent = file.getParentFile();
            if (parent != null && !parent.exists() && !parent.mkdirs()) {
                return false;
            }
            out = new FileOutputStream(file);
            out.write(bytes);
            out.flush();
            return true;
        } catch (IllegalArgumentException | IOException e) {
            Log.e(TAG, "BasetoPdffile: " + e.getMessage());
            return false;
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
