// Plain device stand-in (own code, written from the app's callers) for the native face SDK's FaceHandler
// (com.example.face_lib, a JNI library whose models and .so are not shipped). No model is evaluated: a
// non-empty frame counts as exactly one frontal, sharp face of fixed quality, an empty frame as none.
// The face box is the middle half of the frame (frame size read from the JPEG header when there is one).
package com.example.face_lib;

import android.content.Context;

public class FaceHandler {

    /** Quality written by EXFACE_quality for a frame with a face (callers accept 0.5 and up). */
    private static final float FACE_QUALITY = 0.8f;
    /** Sharpness written by EXFACE_judge_front for a frame with a face (callers accept above 50). */
    private static final double FACE_SHARPNESS = 100.0;
    /** Frame size assumed when the bytes carry no JPEG header: a 640x480 preview turned upright. */
    private static final int DEFAULT_WIDTH = 480;
    private static final int DEFAULT_HEIGHT = 640;

    private static final int NO_FACE = -3;
    private static final int NOT_READY = -999;

    private static boolean modelsLoaded;
    private static boolean detectorReady;

    /** Takes the seven model files; each must be present (the stand-in does not read them). */
    public FaceHandler(Context context, byte[] landmark, byte[] left, byte[] right, byte[] pose,
                       byte[] liveness, byte[] edge, byte[] quality) {
        synchronized (FaceHandler.class) {
            modelsLoaded = landmark != null && left != null && right != null && pose != null
                    && liveness != null && edge != null && quality != null;
        }
    }

    public static synchronized void FACE_detect_init() {
        detectorReady = modelsLoaded;
    }

    public static synchronized void FACE_detect_release() {
        detectorReady = false;
    }

    public static synchronized void FACE_destroy_model() {
        detectorReady = false;
        modelsLoaded = false;
    }

    /**
     * Returns the number of faces found (0 or 1), or NOT_READY before FACE_detect_init. For a face,
     * info[0..3] get the box x, y, width, height.
     */
    public static int FACE_detect(byte[] data, int[] info) {
        if (!isReady()) {
            return NOT_READY;
        }
        if (!hasFace(data)) {
            return 0;
        }
        if (info != null && info.length >= 4) {
            int[] size = jpegSize(data);
            int w = size[0];
            int h = size[1];
            info[0] = w / 4;
            info[1] = h / 4;
            info[2] = w / 2;
            info[3] = h / 2;
        }
        return 1;
    }

    /** Writes the face quality to out[0]; 0 when done, NO_FACE when the frame holds no face. */
    public static int EXFACE_quality(byte[] data, float[] out) {
        if (!isReady()) {
            return NOT_READY;
        }
        boolean face = hasFace(data);
        if (out != null && out.length > 0) {
            out[0] = face ? FACE_QUALITY : 0f;
        }
        return face ? 0 : NO_FACE;
    }

    public static int EXFACE_ready_to_judge(byte[] data, int size) {
        if (!isReady()) {
            return NOT_READY;
        }
        return hasFace(data) ? 0 : NO_FACE;
    }

    /** 0 when the frame holds the face the action is judged on, NO_FACE otherwise. */
    public static int EXFACE_judge_action(byte[] data, int action) {
        if (!isReady()) {
            return NOT_READY;
        }
        return hasFace(data) ? 0 : NO_FACE;
    }

    public static int EXFACE_finish_judge() {
        return isReady() ? 0 : NOT_READY;
    }

    /**
     * Frontal-face check: 0 with the sharpness in blur[0] for a frame with a face, NO_FACE (-3,
     * "no face or several faces") otherwise.
     */
    public int EXFACE_judge_front(byte[] data, double[] blur, int mode) {
        if (!isReady()) {
            return NOT_READY;
        }
        boolean face = hasFace(data);
        if (blur != null && blur.length > 0) {
            blur[0] = face ? FACE_SHARPNESS : 0;
        }
        return face ? 0 : NO_FACE;
    }

    private static synchronized boolean isReady() {
        return detectorReady;
    }

    private static boolean hasFace(byte[] data) {
        return data != null && data.length > 0;
    }

    /** Width and height from the first JPEG start-of-frame marker, or the default size. */
    private static int[] jpegSize(byte[] d) {
        if (d.length > 4 && (d[0] & 0xFF) == 0xFF && (d[1] & 0xFF) == 0xD8) {
            int i = 2;
            while (i + 9 < d.length && (d[i] & 0xFF) == 0xFF) {
                int marker = d[i + 1] & 0xFF;
                int length = ((d[i + 2] & 0xFF) << 8) | (d[i + 3] & 0xFF);
                boolean startOfFrame = marker >= 0xC0 && marker <= 0xCF
                        && marker != 0xC4 && marker != 0xC8 && marker != 0xCC;
                if (startOfFrame) {
                    int h = ((d[i + 5] & 0xFF) << 8) | (d[i + 6] & 0xFF);
                    int w = ((d[i + 7] & 0xFF) << 8) | (d[i + 8] & 0xFF);
                    if (w > 0 && h > 0) {
                        return new int[]{w, h};
                    }
                    break;
                }
                i += 2 + length;
            }
        }
        return new int[]{DEFAULT_WIDTH, DEFAULT_HEIGHT};
    }
}
