/*
 * Runs a portrait face-capture screen: it opens the front camera (or the back one if none is
 * reported), previews it, and pulls one preview frame at a time through a one-shot callback that
 * handler message 111 requests. Each frame is turned from NV21 into a JPEG, rotated 270 degrees,
 * recompressed and passed to EwayTek detection. On a detected face the JPEG is saved and scored,
 * and message 222 either starts an upload or returns the result at once. Failed frames are retried
 * until maxCount is reached, and then a dialog offers a retry or exit. The SDK and the static
 * model buffers must be loaded in initData before any detection call, and results go back through
 * setResult(1111) as a "resp" JSON string plus "image" bytes.
 */
package hand.certification.brireria.com.ewaymoudle;

import android.annotation.SuppressLint;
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
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.GestureDetector;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.example.ewaytek.EwayTek;
import com.example.face_lib.FaceHandler;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 人脸识别活体检测
 */
public class IMageActivity extends AppCompatActivity implements SurfaceHolder.Callback,Camera.PreviewCallback {
    private static final String TAG = "IMageActivity";
    private SurfaceView mSurfaceView;
    private SurfaceHolder mSurfaceHolder;
    private Camera mCamera;
    private int videoWidth;
    private int videoHeight;
    private View mStartButton;
    private File mTargetFile;
    private Thread mProgressThread;
    private int mProgress;
    private static final int LISTENER_START=200;
    public static final int MAX_TIME = 10; //总时长
    private TextView mTvTip;
    private boolean isZoomIn = false;
    private GestureDetector mDetector;
    private boolean isRecording;
    private boolean isCancel;
    private boolean isRunning;
    private MediaPlayer player;
    private String personNo;
    private String distId;

    private JSONObject myjsb;
    /**
     * JPEG of the frame in which a face was detected, returned to the caller as the "image" extra;
     * it stays null until a detection succeeds.
     */
    private byte[] myImageByte;
    private String pakeagename;
    /**
     * Scratch buffer for the current frame, overwritten twice per frame: first with the
     * full-quality JPEG, then with the rotated quality-80 JPEG.
     */
    private byte[] tmp;
    private String filename,tv_str;
    private TextView dialog_tv,dialog_yes,dialog_resume;

    /**
     * Output buffer handed to eway_Detect on every frame and reused; nothing in this class reads
     * it back.
     */
    private int[] faceNums = new int[1024];

    /**
     * Consecutive frames whose detection result was not 1; only the retry button in quitAlert sets
     * it back to 0.
     */
    private int count = 0;

    /**
     * Each failed frame waits 111 ms before the next request, so 40 failures take at least about
     * 40 × 111 ms ≈ 4.4 s plus processing time before the failure dialog appears.
     */
    private int maxCount = 40;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_video_face);

        // initData runs first so the SDK and model buffers are ready before the surface callback
        // registered in initView can start the capture loop; initMedia then plays the face_in
        // sound.
        initData();
        initView();
        initMedia();

    }

    /**
     * Both buttons only dismiss the dialog; neither restarts the capture loop nor finishes the
     * activity.
     */
    private void failToFace(){
        if (!isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("检测失败，请重试");
            builder.setMessage("可能失败的原因：\n1." +
                    "光线太暗或太亮,\n2.非常规操作");
            builder.setCancelable(false);
            builder.setPositiveButton("重新扫描", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.setNegativeButton("关闭页面", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();

                }
            });
            builder.show();
        }
    }
    private void stopMedia(){
        // Setting player to null makes a second call do nothing, which matters because onDestroy
        // calls this.
        if (player!=null){
            player.stop();
            player.release();
            player=null;
        }
    }
    private void initMedia() {
        player = MediaPlayer.create(this, R.raw.face_in);
        player.start();
    }
    private void initData(){

        // Initialises the SDK, reads seven raw model files into the static buffers, and passes
        // them to a FaceHandler whose instance is not kept; it then reads the distId and personNo
        // extras.
        EwayTek.sharedInstance().eway_InitSDK(this);

        landmarkSymbol=readRawFile(getApplicationContext(),R.raw.landmark);
        leftSymbol=readRawFile(getApplicationContext(),R.raw.left);
        rightSymbol=readRawFile(getApplicationContext(),R.raw.right);
        poseSymbol=readRawFile(getApplicationContext(),R.raw.pose);
        liveSymbol=readRawFile(getApplicationContext(),R.raw.mobileliveness);
        edgeSymbol=readRawFile(getApplicationContext(),R.raw.edgeliveness);
        qualitySymbol=readRawFile(getApplicationContext(),R.raw.quality);
        new FaceHandler(this,landmarkSymbol,leftSymbol,rightSymbol,poseSymbol,liveSymbol,edgeSymbol,qualitySymbol);
        // Collects the "quilty", "活体" and "success" entries that are sent back serialized as the
        // "resp" extra.
        myjsb = new JSONObject();
        distId = getIntent().getStringExtra("distId");
        personNo = getIntent().getStringExtra("personNo");
        applicationContext=getApplicationContext();
    }

    private void initView(){
        // The preview size that startPreView asks for when the camera offers it.
        videoWidth = 640;
        videoHeight = 480;
        //预览
        mSurfaceView = findViewById(R.id.main_surface_view);
        mSurfaceHolder = mSurfaceView.getHolder();
        // The surface is fixed to the same 640x480 that startPreView prefers for the camera.
        mSurfaceHolder.setFixedSize(videoWidth, videoHeight);
        // Push-buffer surfaces were required for camera preview on old Android versions; later
        // versions set this type automatically.
        mSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        mSurfaceHolder.addCallback(this);
        mStartButton = findViewById(R.id.main_press_control);
        mTvTip=findViewById(R.id.main_tv_tip);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.d(TAG, "onStart: ");
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mSurfaceHolder = holder;
        startPreView(holder);
    }

    /**
     * 开始预览
     *
     * @param holder
     */
    private void startPreView(SurfaceHolder holder) {
        Log.d(TAG, "startPreView: ");
        // The null check keeps a repeated surfaceCreated from opening the camera twice;
        // surfaceDestroyed sets it back to null so the next surface reopens it.
        if (mCamera == null) {
            if(CommonUtils.hasFrontFacingCamera()){
                mCamera = Camera.open(Camera.CameraInfo.CAMERA_FACING_FRONT);//开启前置摄像头
            }else{
                mCamera = Camera.open(Camera.CameraInfo.CAMERA_FACING_BACK);//开启后置摄像头
            }

            // Only the on-screen preview is rotated for portrait; frames delivered to
            // onPreviewFrame stay unrotated, which is why that method rotates each JPEG itself.
            mCamera.setDisplayOrientation(90);
            Camera.Parameters parameters = mCamera.getParameters();
            List<Camera.Size> sizeList = parameters.getSupportedPreviewSizes();
            // Falls back to the first supported size, and the loop replaces it with 640x480 when
            // that is listed; onPreviewFrame reads the size back from the parameters, so
            // conversion matches either way.
            Camera.Size size = sizeList.get(0);
            for (Camera.Size s : sizeList) {
                if (s.width == 640 && s.height == 480) {
                    size = s;
                }
            }
            parameters.setPreviewSize(size.width, size.height);

            mCamera.setParameters(parameters);
            try {
                mCamera.setPreviewDisplay(holder);
            } catch (Exception e) {
            }

            mCamera.startPreview();
            // Starts the capture loop: after 111 ms, message 111 requests the first frame.
            hand_2.sendEmptyMessageDelayed(111,111);
        }

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    //相机进入后台必须要进行销毁调用
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Releasing and nulling the camera here also makes setpref a no-op for any 111 message
        // still queued.
        if (mCamera!=null){
            Log.d(TAG, "surfaceDestroyed: ");

            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }
    /**
     * Built without a Looper argument, so it runs on the thread that creates the activity. 111
     * requests a frame, 222 follows a detected face, 444 returns success, 555 and 666 show
     * quitAlert, and 333 is ignored.
     */
    private Handler hand_2 = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what){
                case 111:
                    setpref();
                    break;
                case 222:
                    // With liveness enabled, the upload runs off the main thread and receives
                    // hand_2 so it can report back through it; an IOException posts 666 to show
                    // the retry/exit dialog.
                    if (Constants.EnableFaceLiveness){
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    httpClientPostImage.HttpClientPost(filename,hand_2);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    Log.e("---------------------",e.toString());
                                    hand_2.sendEmptyMessage(666);
                                }
                            }
                        }).start();
                    }else{
                        try {
                            // Without liveness permission, the result returns at once with "活体"
                            // set to "无权限" along with the face JPEG.
                            Intent intent = new Intent();
                            myjsb.put("活体", "无权限");
                            intent.putExtra("resp", myjsb.toString());
                            intent.putExtra("image", myImageByte);
                            setResult(1111, intent);
                            finish();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 333:
                    break;
                case 444:
                    Toast.makeText(IMageActivity.this, "成功", Toast.LENGTH_SHORT).show();

                    // Marks success and returns the JSON with the face JPEG; result code 1111 is
                    // used for success, no permission and exit alike.
                    Intent intent = new Intent();
                    try {
                        myjsb.put("success", true);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    intent.putExtra("resp", myjsb.toString());
                    intent.putExtra("image", myImageByte);
                    setResult(1111, intent);
                    finish();
                    break;
                case 555:
                    quitAlert(IMageActivity.this);
                    break;
                case 666:
                    quitAlert(IMageActivity.this);
                    break;
            }
            // Returning false lets the Handler's own handleMessage run after this callback as
            // well.
            return false;
        }
    });


    /**
     * 请求下一帧预览回调
     */
    private void setpref() {
        if (mCamera!=null){
            // A one-shot callback delivers a single frame and then unregisters, so the loop
            // continues only because onPreviewFrame schedules the next 111 itself.
            mCamera.setOneShotPreviewCallback(IMageActivity.this);
        }
    }
    /**
     * Clamps the requested zoom to the camera's maximum (for example, 50 with a maximum of 30 sets
     * 30) and does nothing when there is no camera, zoom is unsupported or the maximum is 0.
     */
    public void setZoom(int value) {
        if (mCamera == null) return;
        Camera.Parameters parameters = mCamera.getParameters();
        if (parameters.isZoomSupported()) {
            int maxZoom = parameters.getMaxZoom();
            if (maxZoom == 0) {
                return;
            }
            if (value > maxZoom) {
                value = maxZoom;
            }
            parameters.setZoom(value);
            mCamera.setParameters(parameters);
        }
    }
    /**
     * The model buffers are static, so they outlive the activity instance; initData reloads all of
     * them on each creation.
     */
    private static byte[] qualitySymbol;

    static byte[] landmarkSymbol;
    static byte[] leftSymbol;
    static byte[] rightSymbol;
    static byte[] poseSymbol;
    static byte[] liveSymbol;
    static byte[] edgeSymbol;

    /**
     * 相机预览结果
     * @param data   相机预览结果
     * @param camera 相机
     */

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {


        // The actual preview size is read here rather than assumed, because startPreView may have
        // fallen back to the first supported size.
        Camera.Size previewSize = mCamera.getParameters().getPreviewSize();//获取尺寸,格式转换的时候要用到
        int w = previewSize.width;
        int h = previewSize.height;

        // NV21 is the camera's default preview format; no size change was made to it in
        // startPreView.
        final YuvImage image = new YuvImage(data, ImageFormat.NV21, w, h, null);
        ByteArrayOutputStream os = new ByteArrayOutputStream(data.length);
        System.out.println("in2");
        // Compresses the whole frame at quality 100; if that fails, the method returns without
        // scheduling another frame, so capture stops here.
        if(!image.compressToJpeg(new Rect(0, 0, w, h), 100, os)){
            return;
        }
        tmp = os.toByteArray();

        Bitmap bmp = BitmapFactory.decodeByteArray(tmp, 0, tmp.length);
        // Rotation by 270 degrees turns the sensor-oriented frame upright to match the 90-degree
        // portrait display.
        Bitmap scaleBitmap = PicProcessUtils.rotaingImageView(270, bmp);
        System.out.println("out2");
        os = new ByteArrayOutputStream();
        // This quality-80 JPEG is the one used for detection, the quality score, the saved file
        // and the returned "image" extra.
        scaleBitmap.compress(Bitmap.CompressFormat.JPEG, 80, os);
        tmp = os.toByteArray();
        Log.e("ssss--sss", "" + tmp);
        int detectResult = EwayTek.sharedInstance().eway_Detect(tmp, faceNums);
        Log.e("ssss--sss", "" + detectResult);
        // Only a result of exactly 1 counts as a face; any other value is treated as a failed
        // frame.
        if (detectResult==1) {
            myImageByte = tmp;
            // The JPEG is written as face.jpg, and the resulting path is copied into
            // httpClientPostImage.filepath for the upload step.
            FileService.saveFileToSdcard("face.jpg", myImageByte);
            httpClientPostImage.filepath = FileService.filepath;

            // eway_Quality fills this one-element array; the score is stored as a string, or "无权限"
            // when quality is disabled.
            float[] pb = new float[1];
            EwayTek.sharedInstance().eway_Quality(tmp,pb);
            try {
                if (Constants.EnableFaceQuality) {
                    myjsb.put("quilty", "" + pb[0]);
                } else {
                    myjsb.put("quilty", "无权限");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // No further 111 is scheduled, so capture stops after the first detected face, and
            // message 222 follows 800 ms later.
            hand_2.sendEmptyMessageDelayed(222,800);
        } else {
            // Failures 1 through 39 request another frame; the 40th sends 666 to show the
            // retry/exit dialog.
            count++;
            if (count < maxCount)
                hand_2.sendEmptyMessageDelayed(111,111);
            else
                hand_2.sendEmptyMessageDelayed(666,111);
        }


    }

    @Override
    protected void onDestroy() {
        // Only the sound is released here; the camera is released in surfaceDestroyed.
        stopMedia();
        super.onDestroy();
    }
    protected void quitAlert(Context context) {
        // The builder's EditText is replaced once the shown dialog's window content is set to
        // dialog_layout, so the buttons found below come from that layout.
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        EditText et = new EditText(this);
        builder.setView(et);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_layout);
        window.setBackgroundDrawableResource(R.color.transparent);
        // Clearing dim and blur keeps the camera preview visible behind the transparent dialog.
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND | WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        dialog_tv = (TextView) window.findViewById(R.id.dialog1_tv);
        dialog_yes = (TextView) window.findViewById(R.id.dialog_yes);
        dialog_resume = (TextView) window.findViewById(R.id.dialog_resume);
        dialog_yes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Resetting the counter grants another 40 frames before the dialog can return.
                count =0;
                hand_2.sendEmptyMessageDelayed(111,111);
            }
        });
        dialog_resume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent();
                try {
                    // Exiting returns "success" false with the JSON only, with no image extra.
                    myjsb.put("success", false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                intent.putExtra("resp", myjsb.toString());

                setResult(1111, intent);
                finish();
            }
        });
    }
    private static Context applicationContext;

    @SuppressLint("NewApi")
    public static byte[] readRawFile(Context mContext, int id){
        InputStream is = null;
        byte[] array = null;
        try {
            is = mContext.getResources().openRawResource(id);
            byte buffer[] =new byte[1024];
            int available = is.available();
            Log.i("test", available +"  -----");
            array = new byte[available + buffer.length]; // 多申请1K的空间，防止溢出
            int position = 0;
            int count;
            // read returns -1 at end of stream; it cannot return 0 here because the requested
            // length is always 1024.
            while ((count = is.read(buffer, 0, buffer.length)) >= 0) {
                System.arraycopy(buffer, 0, array, position, count);
                position += count;
            }
            array = Arrays.copyOf(array, position);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (null != is) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return array;
    }
}
