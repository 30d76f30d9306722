/*
 * Runs a face check screen. Once the preview surface exists, it opens the front camera (or the
 * back one if there is none), and a Handler message loop takes one preview frame every 111 ms,
 * rotates it and passes it to EwayTek's detector. A detected face starts an MP4 recording of about
 * six seconds, which is then uploaded on a background thread. Forty missed frames, storage or
 * recording errors, or an upload IOException open a dialog offering a retry or closing with result
 * code 111 and "resp" set to "fail". Message codes 111, 222, 333 and 666 drive this sequence on
 * the main thread.
 */
package hand.certification.brireria.com.ewaymoudle;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.example.ewaytek.EwayTek;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

public class EwayTek_Face_Activity extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    private static final String TAG = "EwayTek_Face_Activity";

    private SurfaceView mSurfaceView;
    private SurfaceHolder mSurfaceHolder;
    private MediaRecorder mMediaRecorder;
    private boolean isRecording;

    private View mStartButton;
    private Camera mCamera;
    private File mTargetFile;
    private int videoWidth;
    private int videoHeight;
    private boolean isRunning;
    private String personNo;
    private String distId;

    private TextView mTvTip;
    private MediaPlayer player;
    private TextView dialog_yes;
    private TextView dialog_resume;
    private TextView dialog_tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_myface);

        initData();
        initView();
        initMedia();
    }

    /**
     * Builds a dialog that can't be cancelled, where both buttons only dismiss it; the isFinishing
     * check keeps it from showing on an activity that is closing.
     */
    private void failToFace() {
        if (!isFinishing()) {
            new AlertDialog.Builder(this)
                    .setTitle("检测失败，请重试")
                    .setMessage("可能失败的原因：\n1.光线太暗或太亮,\n2.非常规操作")
                    .setCancelable(false)
                    .setPositiveButton("重新扫描", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setNegativeButton("关闭页面", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
        }
    }

    /**
     * Does nothing when no player exists; otherwise stops and releases it and clears the field.
     */
    private void stopMedia() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }

    /**
     * Releasing any earlier player first means each call, including the replay when a face is
     * found, keeps at most one MediaPlayer alive.
     */
    private void initMedia() {
        stopMedia();
        player = MediaPlayer.create(this, R.raw.face_in);
        player.start();
    }

    /**
     * distId and personNo come from the launching intent and may be null; they are sent only in
     * the verify request built for message 444.
     */
    private void initData() {
        distId = getIntent().getStringExtra("distId");
        personNo = getIntent().getStringExtra("personNo");

        EwayTek.sharedInstance().eway_InitSDK(this);
        applicationContext = getApplicationContext();
    }

    /**
     * The 640×480 size is used for the surface, for the recorder's video size and as the preferred
     * preview size.
     */
    private void initView() {

        videoWidth = 640;
        videoHeight = 480;

        mSurfaceView = findViewById(R.id.main_surface_view);
        mSurfaceHolder = mSurfaceView.getHolder();
        mSurfaceHolder.setFixedSize(videoWidth, videoHeight);
        mSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        mSurfaceHolder.addCallback(this);
        mStartButton = findViewById(R.id.main_press_control);
        mTvTip = findViewById(R.id.main_tv_tip);
        mMediaRecorder = new MediaRecorder();
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.d(TAG, "onStart: ");
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mSurfaceHolder = holder;
        // start preview
        startPreView(holder);
    }

    /**
     * Opens and configures the camera only when none is open, so a repeated surfaceCreated doesn't
     * reopen it. The recorder is recreated here because surfaceDestroyed releases it.
     */
    private void startPreView(SurfaceHolder holder) {
        Log.d(TAG, "startPreView: ");

        if (mMediaRecorder == null) {
            mMediaRecorder = new MediaRecorder();
        }

        if (mCamera == null) {
            if (CommonUtils.hasFrontFacingCamera()) {
                mCamera = Camera.open(Camera.CameraInfo.CAMERA_FACING_FRONT);
            } else {
                mCamera = Camera.open(Camera.CameraInfo.CAMERA_FACING_BACK);
            }

            // Rotates only the on-screen preview 90 degrees for the portrait layout; the frame
            // bytes stay unrotated and are turned in onPreviewFrame.
            mCamera.setDisplayOrientation(90);
            Camera.Parameters parameters = mCamera.getParameters();
            List<Camera.Size> previewSizes = parameters.getSupportedPreviewSizes();
            // Falls back to the first supported size when 640×480 isn't offered; if it is offered,
            // the loop picks it.
            Camera.Size cs = previewSizes.get(0);
            for (Camera.Size s : previewSizes) {
                if (s.width == 640 && s.height == 480) {
                    cs = s;
                }
            }
            parameters.setPreviewSize(cs.width, cs.height);
            mCamera.setParameters(parameters);
            // A failure to attach the surface is ignored, and the preview starts anyway.
            try {
                mCamera.setPreviewDisplay(holder);
            } catch (Exception e) {
            }
            mCamera.startPreview();
            // First detection attempt, 111 ms after the preview starts.
            hand_2.sendEmptyMessageDelayed(111, 111);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (mCamera != null) {
            Log.d(TAG, "surfaceDestroyed: ");
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }

        if (mMediaRecorder != null) {
            mMediaRecorder.release();
            mMediaRecorder = null;
        }
    }

    /**
     * Does nothing if the recorder has been released. Without mounted external storage it posts
     * 666 and returns.
     */
    private void startRecord() {
        if (mMediaRecorder != null) {
            if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                hand_2.sendEmptyMessage(666);
                return;
            }
            try {
                try {
                    // The camera must be unlocked before MediaRecorder can take it over; the lock
                    // call in the catch block hands it back to this activity after a failure.
                    mCamera.unlock();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // MediaRecorder needs this call order: camera and sources, then output format,
                // then size, frame rate and encoders, then output file, prepare and start. Moving
                // a setter to the other side of setOutputFormat makes it throw
                // IllegalStateException.
                mMediaRecorder.setCamera(mCamera);
                // video source: camera
                mMediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
                // audio source: microphone
                mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                // output format: MP4
                mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
                // video recording resolution
                mMediaRecorder.setVideoSize(videoWidth, videoHeight);
                // video frame rate
                mMediaRecorder.setVideoFrameRate(24);
                mMediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.DEFAULT);
                mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
                File rootFile = Environment.getExternalStorageDirectory();
                File targetDir = new File(rootFile, "ewaytek");
                if (!targetDir.exists()) {
                    targetDir.mkdirs();
                }

                // The clip goes into the app cache directory, named by System.currentTimeMillis()
                // with an .mp4 extension.
                String filePath = getCacheDir().toString() + "/" + System.currentTimeMillis() + ".mp4";
                mTargetFile = new File(filePath);
                if (!mTargetFile.exists()) {
                    mTargetFile.createNewFile();
                }
                mMediaRecorder.setOutputFile(filePath);
                mMediaRecorder.setPreviewDisplay(mSurfaceHolder.getSurface());
                // Stores 270 degrees of rotation metadata, the same angle applied to detection
                // frames in onPreviewFrame.
                mMediaRecorder.setOrientationHint(270);
                mMediaRecorder.prepare();
                mMediaRecorder.start();
                isRecording = true;
                Log.e("record", "success");
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("record", "fail" + e.toString());
                // reset puts the recorder back in its idle state so a later retry can configure it
                // again.
                mMediaRecorder.reset();
                try {
                    mCamera.lock();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                hand_2.sendEmptyMessage(666);
            }
        }
    }

    /**
     * One-shot: the camera delivers only the next frame to onPreviewFrame, so each further frame
     * needs another 111 message.
     */
    private void setpref() {
        if (mCamera != null)
            mCamera.setOneShotPreviewCallback(this);
    }

    /**
     * Message 333 calls this about 6.1 s after recording starts, and it does nothing unless a
     * recording is running. The upload runs on a new thread because Android forbids network calls
     * on the main thread, and an IOException there comes back through hand_2 as 666.
     * Constants.name gets the path at once, before the upload finishes.
     */
    private void stopRecordSave() {
        if (isRecording) {
            isRunning = false;
            mMediaRecorder.stop();
            isRecording = false;

            filename = mTargetFile.getAbsoluteFile().toString();
            Log.e("wuhawuhawuha", filename);

            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        httpClientPost.HttpClientPost(filename, hand_2);
                    } catch (IOException e) {
                        e.printStackTrace();
                        Log.e("---------------------", e.toString());
                        hand_2.sendEmptyMessage(666);
                    }
                }
            }).start();

            Constants.name = filename;
        }
    }

    private String filename;

    /**
     * Stops without keeping the clip. Errors from stop, which MediaRecorder raises when too little
     * was recorded, are only logged, and the file is deleted.
     */
    private void stopRecordUnSave() {
        if (isRecording) {
            isRunning = false;
            mMediaRecorder.setOnErrorListener(null);
            try {
                mMediaRecorder.stop();
            } catch (IllegalStateException e) {
                Log.w("Yixia", "stopRecord", e);
            } catch (RuntimeException e) {
                Log.w("Yixia", "stopRecord", e);
            } catch (Exception e) {
                Log.w("Yixia", "stopRecord", e);
            }
            isRecording = false;
            if (mTargetFile.exists()) {
                mTargetFile.delete();
            }
        }
    }

    /**
     * Clamps value to the camera's maximum zoom; for example, 50 with a maximum of 30 sets 30.
     * Does nothing when there is no camera, no zoom support or a maximum of 0.
     */
    public void setZoom(int value) {

        if (mCamera != null) {

            Camera.Parameters params = mCamera.getParameters();

            if (params.isZoomSupported()) {

                int maxZoom = params.getMaxZoom();

                if (maxZoom == 0) {

                    return;
                }

                if (value > maxZoom) {

                    value = maxZoom;
                }

                params.setZoom(value);
                mCamera.setParameters(params);
            }
        }
    }

    /**
     * Set in initData.
     */
    private static Context applicationContext;

    //40 times at most when face detection
    private int[] faceNums = new int[1024];
    /**
     * Missed detections since the start or since the last retry; the dialog's retry button resets
     * it to 0.
     */
    private int count = 0;
    /**
     * The first attempt comes from startPreView and each miss posts the next, so detection runs at
     * most 40 frames, about 4.4 s of 111 ms delays, before 666 opens the dialog.
     */
    private int maxCount = 40;
    /**
     * The last rotated JPEG handed to the detector; message 444 re-encodes it for the verify
     * request.
     */
    private byte[] tmp;

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {

        // Reads the current preview size instead of assuming 640×480, since startPreView may have
        // chosen the first supported size.
        Camera.Parameters parameters = mCamera.getParameters();
        Camera.Size size = parameters.getPreviewSize();
        int width = size.width;
        int height = size.height;
        YuvImage image = new YuvImage(data, ImageFormat.NV21, width, height, null);
        byte[] bytes = null;
        ByteArrayOutputStream stream = new ByteArrayOutputStream(data.length);

        System.out.println("in2");
        boolean result = image.compressToJpeg(new Rect(0, 0, width, height), 100, stream);
        if (!result) {
            return;
        }

        bytes = stream.toByteArray();
        tmp = bytes;
        Bitmap bitmap = BitmapFactory.decodeByteArray(tmp, 0, tmp.length);

        Bitmap bmp = PicProcessUtils.rotaingImageView(270, bitmap);
        System.out.println("out2");
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 80, baos);
        bytes = baos.toByteArray();

        tmp = bytes;
        Log.e("ssss--sss", "" + tmp);
        int res = EwayTek.sharedInstance().eway_Detect(tmp, faceNums);
        Log.e("ssss--sss", "" + res);
        // Only 1 counts as a found face; -999 (SDK not initialized) or any other code counts as a
        // miss.
        if (res == 1) {
            //face find
            hand_2.sendEmptyMessageDelayed(222, 111);

            initMedia();
        } else {
            // Example: after the 39th miss, count is 39 < 40 and 111 is posted; the 40th miss
            // makes count 40 and posts 666.
            count++;
            if (count < maxCount) {
                hand_2.sendEmptyMessageDelayed(111, 111);
            } else {
                hand_2.sendEmptyMessageDelayed(666, 111);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Drops pending delayed messages, such as a queued 111 or the 333 stop, so none of them
        // runs after the activity is gone.
        hand_2.removeCallbacksAndMessages(null);
        stopMedia();
        super.onDestroy();
    }

    private int mProgress;
    private Thread mProgressThread;
    private String tv_str;

    /**
     * Built during construction on the main thread, so its messages, including 666 posted from the
     * upload thread, are handled on the main thread.
     */
    private Handler hand_2 = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 111:
                    setpref();
                    break;
                case 222:
                    // 6111 ms later, message 333 stops and saves the recording.
                    startRecord();
                    hand_2.sendEmptyMessageDelayed(333, 6111);
                    break;
                case 333:
                    stopRecordSave();
                    break;
                case 444: {
                    // Sends the last detection frame as a Base64 PNG, together with distId and
                    // personNo, in the "verify" request. Success and failure both finish with
                    // result code 111 and set "resp" to match.
                    HashMap<String, String> map = new HashMap<>();
                    Bitmap bmp2 = ResourceTool.Bytes2Bimap(tmp);
                    ByteArrayOutputStream baos2 = new ByteArrayOutputStream();
                    bmp2.compress(Bitmap.CompressFormat.PNG, 100, baos2);
                    byte[] appicon2 = ResourceTool.Bitmap2Bytes(bmp2);// Converting bitmap Byte
                    final String icon2 = Base64.encodeToString(appicon2, Base64.NO_WRAP);
                    map.put("faceStr", icon2);
                    map.put("distId", distId);
                    map.put("personNo", personNo);
                    RequestManager.getInstance(EwayTek_Face_Activity.this).requestAsyn(
                            "verify", 1,
                            map, new RequestManager.ReqCallBack<String>() {
                                @Override
                                public void onReqSuccess(String result) {
                                    Intent mIntent = new Intent();
                                    mIntent.putExtra("resp", "success");
                                    EwayTek_Face_Activity.this.setResult(111, mIntent);
                                    EwayTek_Face_Activity.this.finish();
                                }

                                @Override
                                public void onReqFailed(String errorMsg) {
                                    Intent mIntent = new Intent();
                                    mIntent.putExtra("resp", "fail");
                                    EwayTek_Face_Activity.this.setResult(111, mIntent);
                                    EwayTek_Face_Activity.this.finish();
                                }
                            });
                    break;
                }
                // 555 and 666 both open the retry-or-quit dialog.
                case 555:
                    quitAlert(EwayTek_Face_Activity.this);
                    break;
                case 666:
                    quitAlert(EwayTek_Face_Activity.this);
                    break;
            }
            return false;
        }
    });

    /**
     * The dialog is shown before its window content is replaced with dialog_layout, because
     * AlertDialog installs its own layout when shown. Retry resets count and restarts detection
     * after 111 ms; the other button closes with "resp" set to "fail".
     */
    protected void quitAlert(final Context context) {
        final EditText et = new EditText(this);
        final Dialog dlg = new AlertDialog.Builder(this).setView(et)
                .create();
        dlg.setCanceledOnTouchOutside(false);
        dlg.show();
        Window window = dlg.getWindow();
        window.setContentView(R.layout.dialog_layout);
        window.setBackgroundDrawableResource(R.color.transparent);
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND
                | WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        dialog_tv = (TextView) window.findViewById(R.id.dialog1_tv);
        dialog_yes = (TextView) window.findViewById(R.id.dialog_yes);
        dialog_resume = (TextView) window.findViewById(R.id.dialog_resume);

        dialog_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
                count = 0;
                hand_2.sendEmptyMessageDelayed(111, 111);
            }
        });

        dialog_resume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
                Intent mIntent = new Intent();
                mIntent.putExtra("resp", "fail");
                EwayTek_Face_Activity.this.setResult(111, mIntent);
                EwayTek_Face_Activity.this.finish();
            }
        });

    }
}
