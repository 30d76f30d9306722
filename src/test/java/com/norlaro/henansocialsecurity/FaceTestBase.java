package com.norlaro.henansocialsecurity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.os.Environment;
import android.os.Looper;

import org.junit.Before;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.io.OutputStream;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the face-check module's tests share: a device with a mounted SD card, a sound player that
 * knows the module's prompt, a camera preview frame and a JPEG encoder for it (real bitmaps).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = FaceTestBase.JpegYuvImage.class)
abstract class FaceTestBase extends AppTestBase {
    static final int PREVIEW_W = 640;
    static final int PREVIEW_H = 480;

    @Before
    public void faceDevice() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /** One NV21 preview frame of the camera's 640x480: a light square on a dark ground. */
    static byte[] frame() {
        byte[] nv21 = new byte[PREVIEW_W * PREVIEW_H * 3 / 2];
        for (int y = 0; y < PREVIEW_H; y++) {
            for (int x = 0; x < PREVIEW_W; x++) {
                boolean face = Math.abs(x - PREVIEW_W / 2) < 120 && Math.abs(y - PREVIEW_H / 2) < 150;
                nv21[y * PREVIEW_W + x] = (byte) (face ? 200 : 40);
            }
        }
        java.util.Arrays.fill(nv21, PREVIEW_W * PREVIEW_H, nv21.length, (byte) 128);
        return nv21;
    }

    /** The camera the screen holds open (in its field of that name). */
    static Camera cameraOf(Activity screen, String field) {
        Camera camera = ReflectionHelpers.getField(screen, field);
        if (camera == null) {
            throw new AssertionError("the screen opened no camera");
        }
        return camera;
    }

    /** Runs the main looper's clock on by this much. */
    void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The bytes are a JPEG picture of this size. */
    static void assertJpeg(byte[] jpeg, int width, int height) {
        Bitmap picture = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        assertEquals(width + "x" + height, picture.getWidth() + "x" + picture.getHeight());
    }

    /** The camera frame's JPEG encoding, which Robolectric leaves out: the luma as grey pixels. */
    @Implements(YuvImage.class)
    public static class JpegYuvImage {
        @RealObject
        private YuvImage real;

        @Implementation
        protected boolean compressToJpeg(Rect r, int quality, OutputStream out) {
            byte[] yuv = real.getYuvData();
            int[] pixels = new int[r.width() * r.height()];
            for (int y = 0; y < r.height(); y++) {
                for (int x = 0; x < r.width(); x++) {
                    int l = yuv[(r.top + y) * real.getWidth() + r.left + x] & 0xFF;
                    pixels[y * r.width() + x] = 0xFF000000 | l << 16 | l << 8 | l;
                }
            }
            return Bitmap.createBitmap(pixels, r.width(), r.height(), Bitmap.Config.ARGB_8888)
                    .compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
    }
}
