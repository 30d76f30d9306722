package hand.certification.brireria.com.ewaymoudle;

import android.hardware.Camera;

/**
 * Device checks of the face check.
 */
public class CommonUtils {

    /** Whether the device has a camera facing the user. */
    public static boolean hasFrontFacingCamera() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return true;
            }
        }
        return false;
    }
}
