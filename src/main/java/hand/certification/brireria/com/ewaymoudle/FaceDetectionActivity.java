/*
 * Runs a camera-based face check and returns a captured face image to the calling activity. On
 * resume the camera preview starts, and a tap on the shot button starts a worker thread that keeps
 * requesting one-shot preview callbacks. onPreviewFrame turns each frame into a rotated JPEG and
 * stores frames until two are held, raising frameIndex to 2. The worker then runs FaceHandler
 * detection, frontal-face and quality checks on the first frame and reports through handler:
 * message 1 returns the JPEG with result code 12, while message 3 shows a retry dialog. The static
 * volatile exit flag and frameIndex are shared by the UI thread, the preview callbacks and the
 * worker, and lifecycle callbacks set both to stop the worker.
 */
package hand.certification.brireria.com.ewaymoudle;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.ewaytek.EwayTek;
import com.example.face_lib.FaceHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class FaceDetectionActivity extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback, View.OnClickListener {

    /**
     * Intent extra key under which updateUI returns the accepted JPEG bytes.
     */
    private final static String FACE_IMG_DATA="FACE_IMG_DATA";
    private SurfaceView surfaceView;
    private Camera mCamera = null;
    private SurfaceHolder holder;

    // 默认前置或者后置相机
    private boolean bBack=true;
    /**
     * Camera ids used by onChange: bBack true opens iFontCameraIndex and false opens
     * iBackCameraIndex. iCameraCnt is the number of cameras getCameraInfo scanned.
     */
    private int iFontCameraIndex;
    private int iBackCameraIndex;
    private int iCameraCnt;

    /**
     * Gate for onPreviewFrame and for stopPreview in faceResult. setCamera and surfaceChanged set
     * it true, and the lifecycle callbacks clear it when they release the camera, so frames
     * arriving after a release are ignored.
     */
    private boolean isThread = true;
    // 基准帧分割线程
    private Thread initThread = null;
    // 用于跳转返回
    private static volatile boolean exit = true;
    // 分割基准帧
    private volatile int frameIndex = 0;
    /**
     * Makes the worker pause 10 ms before its first pass. The loop clears it afterwards, so later
     * passes and later worker threads skip the pause unless it is set true again.
     */
    private boolean wait = true;

    /**
     * Raw resource bytes loaded by getRawData and passed to the FaceHandler constructor. They are
     * static, so every instance shares the copy loaded last.
     */
    private static byte[] landmarkSymbol;
    private static byte[] leftSymbol;
    private static byte[] rightSymbol;
    private static byte[] poseSymbol;
    private static byte[] liveSymbol;
    private static byte[] edgeSymbol;
    private static byte[] qualitySymbol;

    // 人脸检测特征点SDK
    private FaceHandler landmarkHandler;
    /**
     * Holds the frames stored by onPreviewFrame, indexed by frameIndex 0 and 1.
     */
    private byte[][] use = new byte[3][];
    /**
     * The worker analyses a frame only while step is 0.
     */
    private int step = 0;

    /**
     * Counted failures. actionPassFailed ends the attempt when this reaches exactly 3, and
     * faceResult and the retry dialog reset it to 0.
     */
    private int errorTimes = 0;
    // 判断是否预览
    private boolean isPre = false;
    private byte[] image;
    private byte[] Pic_str = null;
    private int ready_front;
    private int finishId = 0;
    /**
     * One-element array passed to EXFACE_judge_front and read back as blur[0]. For a frontal face
     * to pass, blur[0] must exceed threshold_dis (50).
     */
    private double[] blur = new double[1];
    private Button iv_shot;
    private  TextView iv_shot_tv;
    private RelativeLayout face_determine_btn;
    private RelativeLayout face_again_btn;
    /**
     * Filled by FACE_detect. faceIsCenter reads its first four entries as the x, y, width and
     * height of a face box.
     */
    private int[] faceNums = new int[1024];
    /**
     * One-element array passed to EXFACE_quality. A frame is accepted when quality[0] is at least
     * 0.5.
     */
    private float[] quality = new float[1];
    private boolean isQuality = true;
    private boolean isFaceFront = true;
    private String base64Photo;

    // 图像中心位置
    private int model_x = 240;
    /**
     * Together with model_x, gives the point (240, 200). faceIsCenter compares the centre of the
     * face box with this point, allowing a distance below threshold_dis.
     */
    private int model_y = 200;

    // 人脸距离门限
    private final double threshold_dis = 50;

    private RelativeLayout btn_re;
    private ImageView iv_again;
    private ImageView iv_image;
    private LinearLayout ll_ok;
    private AlertDialog dialog;

    private MediaPlayer player;

    private long startTime;
    private long endTime;
    private String sdkResult;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // initEvent must follow initView because it attaches listeners to the views that initView
        // looks up.
        super.onCreate(savedInstanceState);
        setContentView(getContentView());

        initHandler();
        initView();
        initEvent();
        initData();

    }
    /**
     * what: 1.人脸检测通过 3.人脸检测失败
     */
    protected Handler handler;

    /**
     * The Handler is created on the UI thread, so messages the worker sends with sendEmptyMessage
     * are handled there by updateUI, which can then touch views.
     */
    protected void initHandler() {
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                updateUI(msg);
            }
        };
    }


    public int getContentView() {
        return R.layout.activity_face_detecation;
    }

    public void initView() {
        iv_shot = (Button) findViewById(R.id.iv_shot);
        face_determine_btn = (RelativeLayout) findViewById(R.id.face_determine_btn);
        face_again_btn = (RelativeLayout) findViewById(R.id.face_again_btn);
        iv_shot_tv = (TextView) findViewById(R.id.iv_shot_tv);
        surfaceView = (SurfaceView) findViewById(R.id.surface);
    }

    /**
     * The model bytes must be loaded before FaceHandler is built from them. getCameraInfo must
     * fill the camera ids before onChange opens one. The surface callback registered here lets
     * surfaceChanged restart the preview once the surface is ready.
     */
    public void initData() {

        getRawData();

        face_again_btn.setVisibility(View.INVISIBLE);
        EwayTek.sharedInstance().eway_InitSDK(this);
        landmarkHandler = new FaceHandler(this, landmarkSymbol, leftSymbol, rightSymbol, poseSymbol, liveSymbol, edgeSymbol, qualitySymbol);
        holder = surfaceView.getHolder();
        // 设置管理方式为推送缓冲区
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        holder.addCallback(this);
        getCameraInfo();
        onChange();

    }

    /**
     * Each call reads a whole raw resource into a byte array through LoadRawFileUtils. initData
     * passes the seven arrays to the FaceHandler constructor in this order.
     */
    private void getRawData() {
        landmarkSymbol = LoadRawFileUtils.readRawFile(getApplicationContext(),R.raw.landmark);
        leftSymbol = LoadRawFileUtils.readRawFile(getApplicationContext(),R.raw.left);
        rightSymbol = LoadRawFileUtils.readRawFile(getApplicationContext(),R.raw.right);
        poseSymbol = LoadRawFileUtils.readRawFile(getApplicationContext(),R.raw.pose);
        liveSymbol = LoadRawFileUtils.readRawFile(getApplicationContext(),R.raw.mobileliveness);
        edgeSymbol = LoadRawFileUtils.readRawFile(getApplicationContext(),R.raw.edgeliveness);
        qualitySymbol = LoadRawFileUtils.readRawFile(getApplicationContext(),R.raw.quality);
    }

    /**
     * Called from onResume. It re-enables the shot button, plays the face_in sound, reopens the
     * camera through onChange and clears exit so a new scan can run. MediaPlayer.create makes a
     * new player on each call; onPause, onStop and onDestroy release it.
     */
    private void init() {
        iv_shot.setEnabled(true);
        iv_shot_tv.setVisibility(View.VISIBLE);
        iv_shot_tv.setText("点击开始扫描");
        player = MediaPlayer.create(this, R.raw.face_in);
        player.start();
        onChange();
        exit = false;
    }

    public void initEvent() {
        iv_shot.setOnClickListener(this);
        face_determine_btn.setOnClickListener(this);
        face_again_btn.setOnClickListener(this);
    }

    /**
     * Runs on the UI thread. Message 1 follows faceResult, which has already copied the accepted
     * frame into Pic_str. Message 3 follows the third counted failure or an edge failure.
     */
    protected void updateUI(Message msg) {
        int what = msg.what;
        switch (what) {
            case 1:
                endTime = System.currentTimeMillis();
                sdkResult = "人脸检测通过";

                iv_shot_tv.setText("人脸检测成功，正在提交数据");
                iv_shot_tv.setVisibility(View.VISIBLE);

                face_again_btn.setEnabled(true);
                iv_shot.setEnabled(true);

                // Pic_str holds the rotated JPEG of the accepted frame. It is returned under
                // FACE_IMG_DATA with result code 12, and the activity closes; when it is null the
                // activity stays open.
                if (Pic_str != null) {
                        AppLog.D("base64Photo:"+(base64Photo == null ? 0 : base64Photo.length()));

                Intent intent = new Intent();
                intent.putExtra(FACE_IMG_DATA,Pic_str);
                setResult(12,intent);
                finish();
                }
                break;
            case 3:
                endTime = System.currentTimeMillis();
                sdkResult = "人脸检测失败";

                // player was created in init; the prompt sound is stopped before the dialog
                // appears.
                player.stop();
                iv_shot_tv.setText("人脸识别失败，请重新识别");


                face_again_btn.setEnabled(true);

                showDialog();

                break;
            default:
                break;
        }

    }

    /**
     * The dialog is built only while the activity is not finishing. It cannot be cancelled, so the
     * user must choose either retry or close.
     */
    private void showDialog() {
        // 弹出dialog 点击重试 则开始扫描
        if (!isFinishing()) {
            // 检测失败 弹窗提示
            iv_shot_tv.setText("人脸识别失败，请重新识别");

            dialog = new AlertDialog.Builder(this).setTitle("检测失败，请重试").setMessage("可能失败的原因：\n1.光线太暗或太亮,\n2.非常规操作").setCancelable(false).setPositiveButton("重新扫描", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    base64Photo = null;
                    Pic_str=null;
                    Log.e("camera:", "重新扫描");
                    // Retry restores what a fresh scan needs. isThread re-enables frame handling
                    // and the preview restarts. exit and frameIndex reset so the new worker's loop
                    // runs and collects frames from index 0, and errorTimes returns to 0 so three
                    // more failures are allowed.
                    isThread = true;
                    mCamera.startPreview();
                    exit = false;
                    frameIndex = 0;
                    errorTimes = 0;
                    FaceFrontThread();

                    iv_shot.setEnabled(false);
                    face_again_btn.setEnabled(false);
                    dialog.dismiss();
                }

            }).setNegativeButton("关闭页面", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Closing returns result code 11 with no data, unlike the success path's 12.
                    setResult(11);
                    finish();
                    dialog.dismiss();

                }
            }).show();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Starting a scan clears exit and frameIndex, so the worker loop runs and onPreviewFrame
        // stores frames from use[0]. The buttons are disabled so that repeated taps do not start a
        // second worker while this one runs.
        if (id == R.id.iv_shot) {
            Log.e("camera:", "开始扫描");
            iv_shot_tv.setVisibility(View.GONE);
            exit = false;
            frameIndex = 0;
            FaceFrontThread();
            iv_shot.setEnabled(false);
            face_again_btn.setEnabled(false);
        } else if (id == R.id.face_determine_btn) {
            // Switching cameras. exit stops the current worker, and join waits on the UI thread
            // until that thread has ended, so it is no longer using the camera when onChange
            // releases it. onChange clears exit again before the new worker starts.
            bBack = !bBack;
            exit = true;
            if (initThread != null) {
                try {
                    initThread.join();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            onChange();
            FaceFrontThread();
        } else if (id == R.id.iv_determine) {
            if (TextUtils.isEmpty(base64Photo)) {
                //  提示先扫描
                Toast.makeText(this,"请先扫描",Toast.LENGTH_SHORT).show();
            } else {
                AppLog.D("camera:确定");
            }
        }

    }

    /**
     * Each call starts a new worker thread. Each pass of its loop asks for one more preview
     * callback, so frames arrive one at a time rather than through a persistent callback.
     */
    private void FaceFrontThread() {
        iv_shot_tv.setText("正在进行人脸识别，请稍侯");
        initThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // The loop runs while frameIndex is below 3. Values 0 and 1 mean frames are still
                // being collected and 2 means detection is running. faceResult sets 5, the third
                // failure sets 3, and lifecycle callbacks set 4; any of these ends this thread and
                // stops onPreviewFrame from storing more frames.
                while ((frameIndex < 3) && !exit) {

                    if (wait) {
                        try {
                            Thread.sleep(10);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        wait = false;
                    }


                    // This lock is shared with onPause's release and with faceResult's
                    // stopPreview, so onPause cannot release the camera between the checks and the
                    // callback request.
                    synchronized (FaceDetectionActivity.this) {
                        if (mCamera != null && !isFinishing() && !exit) {
                            mCamera.setOneShotPreviewCallback(FaceDetectionActivity.this);
                        }
                    }


                    // Detection starts only once onPreviewFrame has stored frames 0 and 1. Only
                    // use[0] is analysed; use[1] is collected but not read.
                    if (frameIndex == 2) {
                        // faceDetect, faceFront and faceqQuality all read this field, and
                        // faceResult returns it as Pic_str.
                        image = use[0];

                        AppLog.D("image:" + image);
                        AppLog.D("image:" + image.length);

                        if (step == 0) {
                            //开始检测人脸
                            long start_time = System.currentTimeMillis();

                            // A face count above 0 moves on to the frontal and quality checks.
                            // With isFaceFront and isQuality both true, as they start, faceFront
                            // runs both checks; the other flag combinations skip the frontal
                            // check, the quality check or both.
                            if (faceDetect(start_time) > 0) {
                                if (isFaceFront && isQuality) {
                                    faceFront(null, start_time);
                                } else if (isFaceFront) {
                                    faceFront(null, start_time);
                                } else if (isQuality) {
                                    faceqQuality(System.currentTimeMillis());
                                    if (quality[0] >= 0.5) {
                                        faceResult();
                                    }
                                    actionPassFailed();
                                } else {
                                    faceResult();
                                }

                            } else {
                                // No face was found: collection restarts from use[0] without
                                // counting a failure, so this case on its own never ends the scan.
                                frameIndex = 0;

                            }
                        }
                    }
                }
            }
        });
        initThread.start();
    }

    /**
     * Scans every camera id. After the loop, each index holds the last id of its facing, or stays
     * 0 if no camera has that facing.
     */
    protected void getCameraInfo() {
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        iCameraCnt = Camera.getNumberOfCameras();
        for (int i = 0; i < iCameraCnt; i++) {
            Camera.getCameraInfo(i, cameraInfo);

            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                iFontCameraIndex = i;
            } else if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                iBackCameraIndex = i;
            }
        }
    }

    /**
     * Releases any camera already held before opening the next one, since a camera id can be held
     * by only one client at a time. The two branches differ only in the id they open; each
     * attaches the preview to the surface and starts it.
     */
    public void onChange() {
        // 检测相机是否已经初始化
        if (mCamera != null) {
            mCamera.release();
            mCamera = null;
        }
        if (bBack) {
            mCamera = Camera.open(iFontCameraIndex);
            setCamera();
            try {
                mCamera.setPreviewDisplay(surfaceView.getHolder());

            } catch (IOException e) {
                e.printStackTrace();
            }
            mCamera.startPreview();
        } else {
            mCamera = Camera.open(iBackCameraIndex);
            setCamera();
            try {
                mCamera.setPreviewDisplay(surfaceView.getHolder());

            } catch (IOException e) {
                e.printStackTrace();
            }
            mCamera.startPreview();
        }
        // Clearing exit here lets the worker loop run again after a camera switch or a resume.
        exit = false;


    }

    /**
     * Called right after each open in onChange. The 90 degree rotation affects only the on-screen
     * preview; frame bytes given to onPreviewFrame stay unrotated, which is why onPreviewFrame
     * rotates its bitmap itself.
     */
    private void setCamera() {
        // 将预览旋转90度
        mCamera.setDisplayOrientation(90);
        Camera.Parameters parameter = mCamera.getParameters();
        // onPreviewFrame reads this size back to decode frames. 640x480 is used when the camera
        // offers it, else the first size it offers.
        Camera.Size size = parameter.getSupportedPreviewSizes().get(0);
        for (Camera.Size s : parameter.getSupportedPreviewSizes()) {
            if (s.width == 640 && s.height == 480) {
                size = s;
            }
        }
        parameter.setPreviewSize(size.width, size.height);
        parameter.setPictureFormat(ImageFormat.JPEG);
        mCamera.setParameters(parameter);
        // Re-enables frame handling in onPreviewFrame after a lifecycle callback has cleared
        // isThread.
        isThread = true;
    }

    /**
     * 分割,正反面检测
     */
    private void faceFront(Message msg, long start_time) {
        AppLog.D("message:" + msg);
        // The returned code selects the branch below. Code 0 with blur[0] above 50 goes on to the
        // quality check, or straight to faceResult when isQuality is false. Codes -1 to -4, and
        // code 0 with blur at or below 50, each count one failure through actionPassFailed. Code
        // -5 ends the attempt at once through actionPassFailedByEdge. Any other code leaves
        // frameIndex at 2, so the next loop pass analyses the same frame again.
        ready_front = landmarkHandler.EXFACE_judge_front(image, blur, -4);

        AppLog.D("ready_front:" + ready_front);
        Log.i("face_thread","end exface_judge_front time:" + (System.currentTimeMillis() - start_time));
        // 【注】以上代码为人脸检测特征点SDK，功能正/反面判断。以下代码为我们对SDK的使用调用。

        if (ready_front == 0 && blur[0] > threshold_dis) {
            AppLog.D("正脸检测通过,ready_judge=" + ready_front);
            // 正脸检测通过，人脸检测通过
            startTime = System.currentTimeMillis();
            //人脸质量值
            if (!isQuality) {
                faceResult();
            } else {
                faceqQuality(System.currentTimeMillis());
                AppLog.D("人脸质量quality=" + quality[0]);

                // A quality of 0.5 or more accepts the frame. For example, 0.62 reaches
                // faceResult, while 0.41 does not.
                if (quality[0] >= 0.5) {
                    faceResult();
                }
                actionPassFailed();
            }
        } else if (ready_front == 0 && blur[0] <= threshold_dis) {
            AppLog.D("正脸模糊,ready_front=" + ready_front + ",blur=" + blur[0]);
            actionPassFailed();
        } else if (ready_front == -1) {
            AppLog.D("正脸检测没通过-基准帧不是正脸,ready_front=" + ready_front);
            actionPassFailed();

        } else if (ready_front == -2) {
            AppLog.D("正脸检测没通过-人脸离屏幕过远,ready_front=" + ready_front);

            actionPassFailed();

        } else if (ready_front == -3) {
            AppLog.D("正脸检测没通过-检测不到人脸或多张人脸,ready_front=" + ready_front);

            actionPassFailed();
        } else if (ready_front == -4) {
            AppLog.D("正脸检测没通过-不是真人（照片、视频攻击,ready_judge=" + ready_front);
            actionPassFailed();
        } else if (ready_front == -5) {
            AppLog.D("正脸检测没通过-有边框，可能照片、视频攻击,ready_front=" + ready_front);
            actionPassFailedByEdge();
        }

    }

    /**
     * Fills quality[0] from image through EXFACE_quality. Callers read that value and ignore the
     * returned code; start_time is used only for the timing log.
     */
    private int faceqQuality(long start_time) {
        int quality_result = landmarkHandler.EXFACE_quality(image, quality);
        Log.i("人脸数目quality=", quality + "");
        Log.i("face_thread","end face_quality time:" + (System.currentTimeMillis() - start_time));
        return quality_result;
    }

    /**
     * Ends the attempt: exit and frameIndex 5 stop both the worker loop and onPreviewFrame's
     * storing, and errorTimes resets. The preview is stopped under the same lock as onPause's
     * release, and only while isThread shows the camera has not been released.
     */
    private void faceResult() {
        exit = true;
        frameIndex = 5;
        errorTimes = 0;
        synchronized (this) {
            if (isThread) {
                mCamera.stopPreview();
            }
        }
        // 返回人脸图
        Pic_str = image;
        // Pic_str is set before the message is sent, so case 1 in updateUI sees the accepted
        // frame.
        handler.sendEmptyMessage(1);


    }

    /**
     * A counted failure sends collection back to use[0]. Trace: on the first and second failures
     * frameIndex becomes 0 and the loop collects new frames. On the third, errorTimes becomes 3,
     * frameIndex is set to 3 so the loop ends, and message 3 opens the retry dialog.
     */
    private void actionPassFailed() {
        frameIndex = 0;
        errorTimes++;
        Log.e("errorTimes:", errorTimes + "");
        if (errorTimes == 3) {
            frameIndex = 3;
            handler.sendEmptyMessage(3);

        }
    }

    /**
     * Ends the attempt on the first edge failure, whatever errorTimes holds: frameIndex 3 ends the
     * loop, and message 3 shows the dialog.
     */
    private void actionPassFailedByEdge() {
        frameIndex = 0;
        errorTimes++;
        frameIndex = 3;
        handler.sendEmptyMessage(3);

    }

    /**
     * 人脸检测
     */
    private int faceDetect(long start_time) {
        // Returns the face count that FACE_detect reports for image and fills faceNums.
        // faceIsCenter is evaluated only for the log, and its result does not decide whether the
        // frame passes.
        int faceNum = landmarkHandler.FACE_detect(image, faceNums);
        Log.e("faceIsCenter()", faceIsCenter() + "");
        Log.i("人脸数目faceNum=", faceNum + "");
        Log.i("face_thread","end face_detect time:" + (System.currentTimeMillis() - start_time));
        return faceNum;

    }

    /**
     * Measures the distance from the centre of the face box in faceNums to (model_x, model_y) and
     * returns true when it is below threshold_dis. Example: x0=200, y0=150, w=100, h=100 give the
     * centre (250, 200), which is 10 from (240, 200), so true. With x0=300 and the same box, the
     * centre is (350, 200), 110 away, so false.
     */
    private boolean faceIsCenter() {
        int x0 = faceNums[0];
        int y0 = faceNums[1];
        int w = faceNums[2];
        int h = faceNums[3];
        Log.e("人脸距离111", "x" + x0 + "y" + y0 + "w" + w + "h" + h);
        // w / 2 and h / 2 use integer division, so an odd width of 101 counts as 50. Math.pow with
        // exponent 0.5 takes the square root.
        double distance = Math.pow((((x0 + w / 2) - model_x) * ((x0 + w / 2) - model_x) + ((y0 + h / 2) - model_y) * ((y0 + h / 2) - model_y)), 0.5);
        Log.e("人脸距离", distance + "");
        if (distance < threshold_dis) {


            return true;
        } else {

            return false;
        }
    }


    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {

        // Runs on the thread whose looper opened the camera, here the UI thread, so each frame's
        // conversion runs there. Frames are handled only while isThread shows a live camera.
        if (isThread) {
            // This is the preview size setCamera chose, so YuvImage gets the width and height of
            // the NV21 buffer. At 640x480, data holds 640*480*3/2 = 460800 bytes.
            Camera.Size size = mCamera.getParameters().getPreviewSize();
            int w = size.width;
            int h = size.height;
            // 将系统相机图片转化为图片
            YuvImage image = new YuvImage(data, ImageFormat.NV21, w, h, null);
            ByteArrayOutputStream out = new ByteArrayOutputStream(data.length);
            System.out.println("in2");
            // If JPEG encoding fails, the frame is dropped without advancing frameIndex, and the
            // worker's next one-shot request fetches another.
            if (!image.compressToJpeg(new Rect(0, 0, w, h), 80, out))// 将NV21格式图片，以质量80压缩成Jpeg，并得到JPEG数据流
                return;
            byte[] imageBytes = out.toByteArray();
            Bitmap bmp = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
            //处理前置相机和后置相机旋转角度不同的问题
            Bitmap bmp1;
            // bBack true means the camera was opened from iFontCameraIndex, and its frames are
            // turned 270 degrees; frames from the other camera are turned 90.
            if (bBack) {
                bmp1 = PicProcessUtils.rotaingImageView(270, bmp);
            } else {
                bmp1 = PicProcessUtils.rotaingImageView(90, bmp);
            }
            System.out.println("out2");
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bmp1.compress(Bitmap.CompressFormat.JPEG, 80, baos);
            AppLog.D("bmp1.w:" + bmp1.getWidth());
            AppLog.D("bmp1.h:" + bmp1.getHeight());
            AppLog.D("bmp1.C" + bmp1.getByteCount());
            byte[] img = baos.toByteArray();
            // 基准帧分割
            if (frameIndex < 2) {
                // Only frames 0 and 1 are stored. Once frameIndex reaches 2 the worker analyses
                // use[0], and later frames are converted but discarded until frameIndex drops back
                // to 0.
                use[frameIndex] = img;
                frameIndex++;
            }
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Attaches the preview to the new surface when a camera is already open; surfaceChanged
        // then restarts the preview.
        try {
            if (mCamera != null) {
                mCamera.setPreviewDisplay(surfaceView.getHolder());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (mCamera == null) {
            return;
        }
        // The parameters are read and written back unchanged before the preview restarts on the
        // resized surface.
        Camera.Parameters parameters = mCamera.getParameters();
        mCamera.setParameters(parameters);
        try {
            mCamera.setPreviewDisplay(holder);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // isThread is set true again here, so frames are handled again once the surface is back.
        isThread = true;
        mCamera.startPreview();
        isPre = true;
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

        // Losing the surface stops the worker through exit and frameIndex 4. The camera stays open
        // here; the lifecycle callbacks release it.
        isPre = false;
        exit = true;
        frameIndex = 4;
    }

    //停止Activity
    @Override
    protected void onStop() {
        // Releases the player and the camera and stops the worker. The camera is released without
        // the lock used in onPause; isThread false then makes onPreviewFrame and faceResult skip
        // it. Buttons and text are hidden and any open dialog is dismissed, so no stale prompt
        // remains when the activity returns.
        super.onStop();
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
        exit = true;
        frameIndex = 4;
        if (mCamera != null) {
            mCamera.release();
            isThread = false;
        }
        face_determine_btn.setVisibility(View.INVISIBLE);
        iv_shot_tv.setText("");
        face_again_btn.setVisibility(View.INVISIBLE);
        iv_shot_tv.setVisibility(View.INVISIBLE);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog=null;
        }
    }

    //暂停Activity
    @Override
    protected void onPause() {
        super.onPause();
        if (player != null || player.isPlaying()) {
            player.stop();
            player.release();
            player = null;
        }
        exit = true;
        frameIndex = 4;
        // The release happens inside the lock that the worker holds while requesting a callback
        // and that faceResult holds while stopping the preview, so neither of those calls runs on
        // a camera released here.
        synchronized (this) {
            if (mCamera != null) {
                mCamera.release();
                isThread = false;
            }
        }
    }

    //销毁Activity
    @Override
    protected void onDestroy() {
        // Stops the player, the worker and the camera once more as the activity is destroyed.
        super.onDestroy();
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
        exit = true;
        frameIndex = 4;
        if (mCamera != null) {
            mCamera.release();
            isThread = false;
        }
    }

    //开始Activity
    @Override
    protected void onResume() {
        // Each resume reopens the camera and re-enables scanning through init, restoring what
        // onPause and onStop released.
        super.onResume();
        init();
    }
}
