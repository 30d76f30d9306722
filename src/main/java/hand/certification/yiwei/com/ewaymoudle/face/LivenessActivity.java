/*
 * Runs a camera-based face liveness check and returns the result to the calling activity. Once
 * camera permission is granted, the front camera (or camera 0 if there is none) previews into a
 * surface. A handler tick every few seconds asks for one preview frame, which onPreviewFrame turns
 * into a rotated JPEG kept in a shared field, and passes the last such frame to the EwayTek
 * detector. When the detector returns status 1, the frame is saved and a background thread calls
 * httpClientPost with the handler. The handler's showDialog then branches on Constants.SCORE: 0.99
 * means still pending, lower means success, higher means failure.
 */
package hand.certification.yiwei.com.ewaymoudle.face;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Base64;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.ewaytek.EwayTek;

import hand.certification.yiwei.com.ewaymoudle.Des;
import hand.certification.yiwei.com.ewaymoudle.PicProcessUtils;
import hand.certification.yiwei.com.ewaymoudle.R;
import hand.certification.yiwei.com.ewaymoudle.face.ui.CenterDialog;
import hand.certification.yiwei.com.ewaymoudle.face.ui.TitleBar;
import hand.certification.yiwei.com.ewaymoudle.face.utils.CommonUtils;
import hand.certification.yiwei.com.ewaymoudle.face.utils.Constants;
import hand.certification.yiwei.com.ewaymoudle.face.utils.FileService;
import hand.certification.yiwei.com.ewaymoudle.face.utils.httpClientPost;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutorService;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 活体检测请求类
 */
public class LivenessActivity extends Activity implements CenterDialog.OnCenterItemClickListener, SurfaceHolder.Callback, Camera.PreviewCallback {

    private static final String TAG = "FacePlugin:LivenessActivity";
    private static final String LICENSE_FILE_NAME = "SENSEID_LIVENESS_00000000-0000-0000-0000-000000000000.lic";
    private static final String MODEL_FILE_NAME = "SenseID_Silent_Liveness.model";
    private static final String FILES_PATH = Environment.getExternalStorageDirectory().getPath() + "/ewaytek/";

    private String mCallBackID;

    private TextView mTextInfo;
    private boolean mIsStopped = true;
    private ExecutorService mLivenessExecutor = null;

    private TitleBar mTitleBar = null;
    private CenterDialog centerDialog;
    private SurfaceView surfaceViewOverlap;
    private SurfaceView surfaceVerticalLine;
    private SurfaceView surfaceFaceOverlap;
    /**
     * Set to the running activity in onCreate; it is static, so it outlives any one screen unless
     * reassigned.
     */
    public static LivenessActivity instance;
    private final String url = "liveness";
    /**
     * Counts how often the failure dialog has been shown; from the fourth showing on, the retry
     * button is hidden.
     */
    private int liveCount = 0;
    private Camera camera;
    private SurfaceHolder holder;
    private ImageView myimage;
    //活体检测上线移动的动画
    private Animation verticalAnimation = null;
    /**
     * Latest processed preview frame as JPEG bytes; it stays null until the first one-shot frame
     * arrives, and detection is skipped while it is null.
     */
    private byte[] update;
    /**
     * Output buffer handed to eway_Detect on every detection call; it is reused across calls.
     */
    private int[] faceNums = new int[1024];
    /**
     * Number of detection ticks since the last start or retry; it drives the timeout in the
     * handler.
     */
    private int count = 0;
    /**
     * The same key is given to Des.setKey and to DesEncrypt when the result image is encrypted.
     */
    private String inKey = "CHANGEME";
    private Bitmap bitmapRotated;
    private Des ds;
    /**
     * Static copy of the handler's last Base64 image array, set at the end of each showDialog
     * call.
     */
    private static JSONArray updatearray;
    /**
     * Rebuilt before every start because a Java Thread can be started only once.
     */
    private Thread td;
    /**
     * Records whether detection ticks were pending when the surface was destroyed, so
     * surfaceCreated can restart them.
     */
    private boolean mResumeDetect = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_face_plugin);
        ds = new Des();
        ds.setKey(inKey);
        // Opens and immediately releases a camera only to test it; the result is just logged. It
        // runs before permission() so that this probe camera is closed before preview() opens one.
        final boolean iscamer = booleanisCameraUseable();
        Log.e("iscamer", iscamer + "");
        updatearray = new JSONArray();
        permission();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        liveCount = 0;
        // Resets the score to the 0.99 "pending" value that showDialog uses to decide whether to
        // start the upload thread.
        Constants.SCORE = 0.99;
        Intent intent = getIntent();
        if (intent != null) {
            mCallBackID = intent.getStringExtra("CallBackID");
            Log.e("mCallBackID", mCallBackID);
        }
        instance = this;
        initTitleBar();
        mTextInfo = (TextView) findViewById(R.id.textInfo);
        surfaceViewOverlap = (SurfaceView) findViewById(R.id.surfaceViewOverlap);
        surfaceVerticalLine = (SurfaceView) findViewById(R.id.surfaceVerticalLine);
        surfaceFaceOverlap = (SurfaceView) findViewById(R.id.surfaceFaceOverlap);
        centerDialog = new CenterDialog(this, R.layout.dialog_center_layout, new int[]{R.id.dialog_cancel, R.id.dialog_sure}, "活体检测失败");
        centerDialog.setOnCenterItemClickListener(this);
        holder = surfaceViewOverlap.getHolder();
        holder.addCallback(this);
        // Surface callbacks from here on close and reopen the camera as the surface comes and
        // goes.
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    /**
     * Must run only after camera permission is granted. myimage being non-null afterwards is the
     * flag onResume and surfaceCreated use to tell that initialisation has happened.
     */
    private void initCamer() {
        //----------------打开前置摄像头并预览-----------------------
        try {
            preview();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        initEwaytk();
        myimage = (ImageView) findViewById(R.id.myimage);
        // The first detection tick comes one second after setup, giving the preview time to start.
        hand_2.sendEmptyMessageDelayed(2222, 1000);
    }

    /**
     * If permission is granted, initialisation happens right away. Otherwise it either shows a
     * dialog linking to the app's settings page or asks the system, and initCamer waits for
     * onRequestPermissionsResult or the next onResume.
     */
    private void permission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.CAMERA)) {
                AlertDialog dialog = new AlertDialog.Builder(this).setMessage("需要开启权限才能使用此功能")
                        .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.setData(Uri.fromParts("package", getPackageName(), null));
                                startActivity(intent);
                            }
                        }).setNegativeButton("取消", null).create();
                dialog.show();
            } else {
                // Request code 1111 must match the check in onRequestPermissionsResult.
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.CAMERA},1111);
            }
        }else {
            initCamer();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a grant for this request starts the camera; a denial leaves the screen without
        // preview or detection.
        if (requestCode == 1111 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            initCamer();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Covers returning from the settings screen: if permission is now granted and initCamer
        // has not yet run, it runs here.
        if (myimage == null && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
            initCamer();
        }
    }

    private void initEwaytk() {
        EwayTek.sharedInstance().eway_InitSDK(this);
        // The thread is only created here; showDialog starts it.
        createThread();
    }

    private void initTitleBar() {
        mTitleBar = (TitleBar) findViewById(R.id.titleBar);
        mTitleBar.setLeftImageResource(R.drawable.back_white);
        mTitleBar.setLeftTextColor(Color.WHITE);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTitleBar.setTitle("实名认证");
        mTitleBar.setTitleColor(Color.WHITE);
        mTitleBar.setTitleSize(20);
    }


    private void stopAnimation(){
        surfaceVerticalLine.clearAnimation();
        surfaceVerticalLine.setVisibility(View.GONE);
        verticalAnimation = null;
    }
    /**
     * Scales a layout designed for a 720-pixel-wide face frame. For example, with a width of 360,
     * zoomrate is 0.5, x goes from 38 to 285, y goes from 18 to 305 and the line height is 2; with
     * a width of 720, these values are 75, 570, 35, 610 and 4.
     */
    private void startAnimation()
    {
        // A running animation is left alone; stopAnimation clears the field so the animation can
        // start again.
        if(verticalAnimation != null) return;
        surfaceVerticalLine.clearAnimation();
        int left = surfaceFaceOverlap.getLeft();
        int width = surfaceFaceOverlap.getRight() - left;
        float zoomrate = width * 1.0f / 720;
        int start_x = Math.round(75 * zoomrate);
        int end_x = Math.round(570 * zoomrate) ;
        int start_y = Math.round(35 * zoomrate);
        int end_y = Math.round(610 * zoomrate);

        ViewGroup.LayoutParams params  =  surfaceVerticalLine.getLayoutParams();
        params.width = end_x;
        // The height keeps the line's 430:3 aspect ratio relative to its width.
        params.height = Math.round((end_x*1.0f/430)*3);
        surfaceVerticalLine.setLayoutParams(params);

        // The x value stays fixed, so the line only moves vertically, repeating every 3 seconds
        // without end.
        verticalAnimation = new TranslateAnimation(start_x, start_x, start_y, end_y);
        verticalAnimation.setDuration(3000);
        verticalAnimation.setRepeatCount(-1);
        surfaceVerticalLine.setVisibility(View.VISIBLE);
        surfaceVerticalLine.startAnimation(verticalAnimation);
    }

    /**
     * 活体检测失败点击重试重新获取
     */
    private  void showNormalDialog(String title, String msg) {
        Button btnSure = (Button) centerDialog.findViewById(R.id.dialog_sure);
        // liveCount goes 0, 1, 2, 3 over the first three showings; on the fourth and later
        // showings only cancel remains visible.
        if (liveCount < 3) {
            ++liveCount;
        } else {
            btnSure.setVisibility(View.GONE);
        }
        centerDialog.show();
    }

    @Override
    public void OnCenterItemClick(CenterDialog dialog, View view) {
        int id = view.getId();
        if (id == R.id.dialog_sure) {
            // A retry restarts the full cycle: the tick count is cleared, the score is set back to
            // pending and ticks resume after one second.
            count = 0;
            Constants.SCORE = 0.99;
            hand_2.sendEmptyMessageDelayed(2222, 1000);
        } else if (id == R.id.dialog_cancel) {
            finish();
        }
    }

    //---------------打摄像头的-------------------------------------
    private void preview() throws IOException {
        // Camera id 1 is used when a front camera exists and id 0 otherwise; onPreviewFrame uses
        // the same test to choose the rotation.
        if (CommonUtils.hasFrontFacingCamera()) {
            camera = Camera.open(1);
        } else {
            camera = Camera.open(0);
        }
        camera.setDisplayOrientation(90);
        Camera.Parameters mCamParams = camera.getParameters();
        // 640x480 is used if supported; otherwise the first size the camera lists is used.
        Camera.Size size = mCamParams.getSupportedPreviewSizes().get(0);
        for (Camera.Size s : mCamParams.getSupportedPreviewSizes()) {
            if (s.width == 640 && s.height == 480) {
                size = s;
            }
        }
        mCamParams.setPreviewSize(size.width, size.height);
        camera.setParameters(mCamParams);
        camera.setPreviewDisplay(holder);//SurfaceView
        camera.startPreview();
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        // If the camera is still open, only the display is reattached. If it was released and
        // initCamer has already run, preview is reopened, and ticks resume if they were pending
        // when the surface was destroyed.
        try {
            if (camera != null) {
                camera.setPreviewDisplay(surfaceViewOverlap.getHolder());
            } else if (myimage != null) {
                preview();
                if (mResumeDetect) {
                    hand_2.sendEmptyMessageDelayed(2222, 1000);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        // Releasing the camera here means surfaceCreated must reopen it. Pending ticks are removed
        // so none fire while no camera exists.
        if (camera != null) {
            camera.stopPreview();
            camera.setPreviewCallback(null);
            camera.release();
            camera = null;
        }
        mResumeDetect = hand_2.hasMessages(2222);
        hand_2.removeMessages(2222);
    }

    /*创建检测的线程*/
    private void createThread() {
        // The runnable passes the handler to HttpClientPost; the handler's 3333 case then reruns
        // showDialog to read the updated score.
        td = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    httpClientPost.HttpClientPost(hand_2);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Interrupts the worker thread and releases the camera if the surface callback has not
        // already done so.
        if (td != null) {
            td.interrupt();
        }
        if (camera != null) {
            camera.stopPreview();
            camera.setPreviewCallback(null);
            camera.release();
            camera = null;
        }
        if (hand_2 != null) {
            hand_2 = null;
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera1) {
            /*处理data*/
        Camera.Parameters parameters = camera1.getParameters();
        // The frame size is read from the camera each time, so it matches whatever size preview()
        // chose.
        Camera.Size size = parameters.getPreviewSize(); //获取预览分辨率
        int w = size.width;
        int h = size.height;
        // NV21 frame to JPEG at quality 100 to Bitmap to a rotated Bitmap to JPEG at quality 80.
        // The result replaces update, which the next handler tick gives to the detector.
        YuvImage image = new YuvImage(data, ImageFormat.NV21, w, h, null);
        ByteArrayOutputStream stream = new ByteArrayOutputStream(data.length);
        System.out.println("in2");
        if (!image.compressToJpeg(new Rect(0, 0, w, h), 100, stream))
            return;
        update = stream.toByteArray();
        Bitmap bitmap = BitmapFactory.decodeByteArray(update, 0, update.length);
        // Front-camera frames are turned 270 degrees and back-camera frames 90 degrees, so the
        // face is upright.
        if (CommonUtils.hasFrontFacingCamera()) {
            bitmapRotated = PicProcessUtils.rotaingImageView(270, bitmap);
        } else {
            bitmapRotated = PicProcessUtils.rotaingImageView(90, bitmap);
        }
        System.out.println("out2");
        ByteArrayOutputStream stream1 = new ByteArrayOutputStream();
        bitmapRotated.compress(Bitmap.CompressFormat.JPEG, 80, stream1);// (0-100)压缩文件
        update = stream1.toByteArray();
    }

    /**
     * Returns false if opening or configuring the default camera throws; any camera opened is
     * released before returning.
     */
    public boolean booleanisCameraUseable() {
        boolean isCameraUseable = true;
        Camera mCamera = null;
        try {
            mCamera = Camera.open();
            Camera.Parameters mParameters;
            mParameters = mCamera.getParameters();
            mCamera.setParameters(mParameters);
        } catch (Exception e) {
            isCameraUseable = false;
        }
        if (mCamera != null) {
            mCamera.release();
        }
        return isCameraUseable;
    }

    /**
     * Created on the main thread, so ticks, detection and dialog logic all run there, as do the
     * one-shot preview callbacks from a camera opened on that thread.
     */
    public Handler hand_2 = new Handler() {
        private JSONArray array;

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 2222:
                    // Asks for exactly one more frame. It arrives after this tick, so this tick
                    // checks the frame requested on the previous tick.
                    if (camera != null) {
                        camera.setOneShotPreviewCallback(LivenessActivity.this);
                    }
                    // Ticks fire at 1, 4, 7, 10, 13 and 16 seconds. On the sixth tick count
                    // reaches 6, so no new tick is scheduled and the failure dialog opens;
                    // detection still runs on that tick.
                    ++count;
                    if (count <= 5) {
                        hand_2.sendEmptyMessageDelayed(2222, 3000);
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showNormalDialog("消息", "人脸检测失败，请重试");
                            }
                        });
                    }
                    if (update != null) {
                        // Status 1 is taken as a single face found; status 0 and statuses above 1
                        // both ask the user to move into the frame, and negative statuses leave
                        // the prompt unchanged.
                        int status = EwayTek.sharedInstance().eway_Detect(update, faceNums);
                        if (status == 1) {
                            // Stopping the ticks freezes update at this accepted frame, which is
                            // later encrypted and returned.
                            hand_2.removeMessages(2222);
                            mTextInfo.setText("人脸识别过程中，请保持人脸位置");
                            startAnimation();
                            array = new JSONArray();
                            // The saved file's path is handed to httpClientPost before the upload
                            // thread starts.
                            FileService.saveFileToSdcard("face.jpg", update);
                            httpClientPost.filepath = FileService.filepath;
                            String jsonInfo = android.util.Base64.encodeToString(update, android.util.Base64.DEFAULT);
                            array.put(jsonInfo);
                            showDialog();
                        } else if (status == 0) {
                            mTextInfo.setText("请将脸部移到方框内");
                        } else if (status > 1) {
                            mTextInfo.setText("请将脸部移到方框内");
                        }
                    }
                    break;
                // Reruns showDialog so the branch matching the current Constants.SCORE is taken.
                case 3333://弹出提示框
                    //比对成功或失败
                    showDialog();

                    break;
            }
        }

        // The score is compared with 0.99 exactly: equal starts a new upload thread, below ends
        // with success, above shows the retry dialog.
        private void showDialog() {
            if (Constants.SCORE == 0.99) {
                createThread();
                td.start();
            } else if (Constants.SCORE < 0.99) {//检测成功
                Intent intent = new Intent();
                JSONObject jo = new JSONObject();
                try {
                    jo.put("livesuccess", true);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                td.interrupt();
                // Encrypts the accepted JPEG with the DES key and returns it as unwrapped Base64.
                byte[] enc = ds.DesEncrypt(inKey.getBytes(), update, 1);
                String imgStr = Base64.encodeToString(enc, Base64.NO_WRAP);
                // Both puts use the key "image", so the later Base64 string replaces the byte
                // array in the extras.
                intent.putExtra("image", update);
                intent.putExtra("image", imgStr);
                intent.putExtra("resp", jo.toString());
                setResult(111, intent);
                LivenessActivity.this.finish();
            } else if (Constants.SCORE > 0.99) {
                //检测失败提示检测框
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showNormalDialog("消息", "人脸检测失败，请重试");
                    }
                });
                td.interrupt();
            }
            // Copies the instance array, which keeps the last Base64 face image, into the static
            // field.
            updatearray = array;
        }
    };


}
