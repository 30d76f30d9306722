package com.norlaro.henansocialsecurity;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Environment;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;

import javax.crypto.Cipher;

import hand.certification.brireria.com.ewaymoudle.EwayTek_Face_Activity;
import hand.certification.brireria.com.ewaymoudle.IMageActivity;
import hand.certification.yiwei.com.ewaymoudle.Des;
import hand.certification.yiwei.com.ewaymoudle.VideoRebortActivity;
import hand.certification.yiwei.com.ewaymoudle.face.LivenessActivity;
import hand.certification.yiwei.com.ewaymoudle.face.utils.httpClientPost;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The face-check module's video and liveness checks: each uploads what the camera saw and returns its result. */
public class FaceVideoTest extends FaceTestBase {

    @Test
    public void videoCheckOfAPersonOnRecordReportsSuccess() throws Exception {
        assertEquals("success", recordedVideoCheck("4101000123", "410100", true));
    }

    @Test
    public void videoCheckReportsFailForAnEmptyVideoOrAPersonNotOnRecord() throws Exception {
        // nothing recorded: the liveness service refuses, the user closes the retry dialog
        assertEquals("fail", recordedVideoCheck("4101000123", "410100", false));
        // the personal number is not on record in that district: the verify request is refused
        assertEquals("fail", recordedVideoCheck("4101000123", "410300", true));
    }

    @Test
    public void livenessCheckReturnsThePicture() throws Exception {
        VideoRebortActivity screen = launch(VideoRebortActivity.class);
        grantAtPrompt(screen);
        byte[] picture = checkLiveness(screen);
        assertJpeg(picture, PREVIEW_H, PREVIEW_W);
        assertArrayEquals(picture, shadowOf(screen).getResultIntent().getByteArrayExtra("imagebyte"));
        assertFalse("the face picture stays out of shared storage", onSharedStorage(httpClientPost.filepath));
    }

    @Test
    public void livenessCheckOfTheCallerReturnsTheSealedPicture() throws Exception {
        Intent intent = new Intent(app(), LivenessActivity.class).putExtra("CallBackID", "cb1");
        // the camera refused, the user closes the screen
        Robolectric.buildActivity(LivenessActivity.class, intent).setup().destroy();
        LivenessActivity screen = launch(LivenessActivity.class, intent);
        grantAtPrompt(screen);
        assertJpeg(checkLiveness(screen), PREVIEW_H, PREVIEW_W);
    }

    @Test
    public void imageCheckWithoutLicenceReturnsThePictureAndNoPermission() throws Exception {
        IMageActivity screen = launch(IMageActivity.class, new Intent(app(), IMageActivity.class)
                .putExtra("distId", "410100").putExtra("personNo", "4101000123"));
        showOneFace(screen, R.id.main_surface_view);

        waitFor("the check's result", screen::isFinishing);
        assertEquals(1111, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        JSONObject resp = new JSONObject(result.getStringExtra("resp"));
        assertEquals("无权限", resp.getString("quilty"));
        assertEquals("无权限", resp.getString("活体"));
        assertFalse(resp.has("success"));
        assertJpeg(result.getByteArrayExtra("image"), PREVIEW_H, PREVIEW_W);
    }

    /**
     * Opens the video check for a person, shows the camera one face and, while it records, puts a
     * few bytes of video in its file (or none); returns the "resp" the check gives back.
     */
    private String recordedVideoCheck(String personNo, String distId, boolean recordSomething) throws Exception {
        EwayTek_Face_Activity screen = launch(EwayTek_Face_Activity.class,
                new Intent(app(), EwayTek_Face_Activity.class).putExtra("distId", distId).putExtra("personNo", personNo));
        showOneFace(screen, R.id.main_surface_view);

        waitFor("the recording", () -> ReflectionHelpers.getField(screen, "mTargetFile") != null);
        File video = ReflectionHelpers.getField(screen, "mTargetFile");
        assertFalse("the face video stays out of shared storage", onSharedStorage(video.getPath()));
        if (recordSomething) {
            Files.write(video.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        } else {
            waitFor("the retry dialog", () -> ShadowDialog.getLatestDialog() != null
                    && ShadowDialog.getLatestDialog().isShowing());
            ShadowDialog.getLatestDialog().findViewById(R.id.dialog_resume).performClick();
        }
        waitFor("the check's result", screen::isFinishing);
        assertEquals(111, shadowOf(screen).getResultCode());
        return shadowOf(screen).getResultIntent().getStringExtra("resp");
    }

    private static boolean onSharedStorage(String path) {
        return path.startsWith(Environment.getExternalStorageDirectory().getPath());
    }

    /** The screen's surface comes up; once it asks for a preview frame, the camera delivers one with a face. */
    private void showOneFace(Activity screen, int surfaceId) {
        SurfaceHolder holder = ((SurfaceView) screen.findViewById(surfaceId)).getHolder();
        ((SurfaceHolder.Callback) screen).surfaceCreated(holder);
        idleFor(200);
        shadowOf(cameraOf(screen, "mCamera")).invokePreviewCallback(frame());
    }

    /**
     * The camera shows a face until the screen has checked it with the liveness service; returns
     * the picture it sealed in "image" (DES with the screen's key, then Base64), unsealed.
     */
    private byte[] checkLiveness(Activity screen) throws Exception {
        Camera camera = cameraOf(screen, "camera");
        byte[] frame = frame();
        waitFor("the liveness result", () -> {
            shadowOf(camera).invokePreviewCallback(frame);
            return screen.isFinishing();
        });
        assertEquals(111, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        assertTrue(new JSONObject(result.getStringExtra("resp")).getBoolean("livesuccess"));
        String key = ReflectionHelpers.getField(screen, "inKey");
        return new Des().DesEncrypt(key.getBytes(), Base64.getDecoder().decode(result.getStringExtra("image")),
                Cipher.DECRYPT_MODE);
    }
}
