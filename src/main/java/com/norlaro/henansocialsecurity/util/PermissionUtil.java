package com.norlaro.henansocialsecurity.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.norlaro.henansocialsecurity.R;
import com.norlaro.henansocialsecurity.base.BaseActivity;
import com.norlaro.henansocialsecurity.callback.SureDialogCallback;

/**
 * Camera permission for the face checks. The request uses code 7000; the activity passes its
 * onRequestPermissionsResult for that code to grantCameraResult.
 */
public class PermissionUtil {
    public static final int REQUEST_CAMERA_CODE = 7000;

    public interface PermissionGrantCallback {
        void grantSuccess();
    }

    /**
     * Runs the callback at once when the camera is already granted. Otherwise it explains the
     * purpose (the same dialog as the other permission requests) and, once the user agrees,
     * requests the permission.
     */
    public static void checkCameraPermission(final Activity activity, PermissionGrantCallback callback) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            callback.grantSuccess();
            return;
        }
        DialogUtils.showPermissionDialog(activity, activity.getString(R.string.permission_camera_purpose), new SureDialogCallback() {
            @Override
            public void sureDoSomething() {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_CODE);
            }

            @Override
            public void cancel() {
            }
        });
    }

    /**
     * Result of the 7000 request: the callback runs when every permission was granted. A refusal
     * the system will not ask again for leads to the app settings; any other refusal is told in
     * a toast.
     */
    public static void grantCameraResult(String[] permissions, int[] grantResults, Activity activity, PermissionGrantCallback callback) {
        boolean granted = grantResults != null && grantResults.length > 0;
        if (granted) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
        }
        if (granted) {
            callback.grantSuccess();
        } else if (activity instanceof BaseActivity
                && !ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA)) {
            DialogUtils.showMissingPermissionDialog((BaseActivity) activity);
        } else {
            ToastUtil.showToast("相机权限未授权");
        }
    }
}
