package com.norlaro.henansocialsecurity;

import android.hardware.Camera;

import org.junit.Test;

import hand.certification.brireria.com.ewaymoudle.FaceDetectionActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The face capture of the face-check module: a scan whose face and quality checks pass returns the picture. */
public class FaceCaptureTest extends FaceTestBase {

    @Test
    public void scanReturnsTheCheckedFacePicture() {
        FaceDetectionActivity screen = launch(FaceDetectionActivity.class);
        Camera camera = cameraOf(screen, "mCamera");
        click(screen, R.id.iv_shot);

        byte[] frame = frame();
        waitFor("the scan's result", () -> {
            shadowOf(camera).invokePreviewCallback(frame);
            return screen.isFinishing();
        });
        assertEquals(12, shadowOf(screen).getResultCode());
        // the front camera's frame, turned upright
        assertJpeg(shadowOf(screen).getResultIntent().getByteArrayExtra("FACE_IMG_DATA"), PREVIEW_H, PREVIEW_W);
    }
}
