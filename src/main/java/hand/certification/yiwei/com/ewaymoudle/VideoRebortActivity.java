/*
 * Runs a camera liveness check: once camera permission is granted it opens a preview, and a
 * handler polls one preview frame at a time. Each frame becomes a rotated JPEG in the shared field
 * update, which the handler passes to the face-detection SDK. When exactly one face is found, the
 * image is saved and a worker thread hands it to httpClientPost together with the handler.
 * Constants.SCORE then decides whether the DES-encrypted image goes back to the caller or the
 * retry dialog appears. The handler, the preview callback and the worker thread all share update,
 * count, td and Constants.SCORE.
 */
package hand.certification.yiwei.com.ewaymoudle;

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

import hand.certification.yiwei.com.ewaymoudle.face.ui.CenterDialog;
import hand.certification.yiwei.com.ewaymoudle.face.ui.TitleBar;
import hand.certification.yiwei.com.ewaymoudle.face.utils.CommonUtils;
import hand.certification.yiwei.com.ewaymoudle.face.utils.Constants;
import hand.certification.yiwei.com.ewaymoudle.face.utils.FileService;
import hand.certification.yiwei.com.ewaymoudle.face.utils.httpClientPost;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.ExecutorService;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoRebortActivity extends Activity implements
		CenterDialog.OnCenterItemClickListener, SurfaceHolder.Callback,
		Camera.PreviewCallback {
	private SurfaceView surfaceViewOverlap;
	

	private static final String TAG = "FacePlugin:LivenessActivity";
	private boolean mIsStopped = true;
	private ExecutorService mLivenessExecutor = null;
	private SurfaceHolder holder;
	private Bitmap bitmapRotated;
	private TitleBar mTitleBar = null;
	private SurfaceView surfaceVerticalLine;
	private SurfaceView surfaceFaceOverlap;
	private final String url = "liveness";

	private ImageView myimage;

	/**
	 * Counts retry dialogs shown with the confirm button; once it reaches 3, the button is hidden.
	 */
	private int liveCount = 0;

	private CenterDialog centerDialog;
	private Animation verticalAnimation = null;
	private Camera camera;
	/**
	 * Output buffer handed to eway_Detect with each frame; nothing here reads its contents.
	 */
	private int[] faceNums = new int[1024];
	/**
	 * Polls made since the last start or retry; the handler stops rescheduling after 5.
	 */
	private int count = 0;
	/**
	 * Static handle to the running activity; onDestroy clears it only if it still points here.
	 */
	public static VideoRebortActivity instance;
	/**
	 * Latest frame as rotated JPEG bytes, written by onPreviewFrame and read by the handler; null
	 * until the first frame arrives.
	 */
	private byte[] update;
	/**
	 * Worker thread that posts the image; createThread replaces it because a Thread can be started
	 * only once.
	 */
	private Thread td;
	private Des ds;

	private String inKey = "CHANGEME";

	private static JSONArray updatearray;

	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_face_plugin1);

		// ds is keyed with inKey and later encrypts the accepted image before it goes into the
		// result intent.
		ds = new Des();//加密
		ds.setKey(inKey);

		// Opens and releases a camera only to log whether one is available; it runs before the
		// preview camera is opened, so the two opens never overlap.
		Log.e("iscamer", booleanisCameraUseable() + "");
		updatearray = new JSONArray();

		permission();

		//屏幕设置常亮
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		liveCount = 0;
		// 0.99 marks "no server answer yet"; showDialog compares against exactly this value.
		Constants.SCORE = 0.99;
		instance = this;

		//实例化控件
		initTitleBar();
		mTextInfo = (TextView) findViewById(R.id.textInfo);
		surfaceViewOverlap = (SurfaceView) findViewById(R.id.surfaceViewOverlap);
		surfaceVerticalLine = (SurfaceView) findViewById(R.id.surfaceVerticalLine);
		surfaceFaceOverlap = (SurfaceView) findViewById(R.id.surfaceFaceOverlap);

		centerDialog = new CenterDialog(VideoRebortActivity.this, R.layout.dialog_center_layout, new int[]{R.id.dialog_cancel, R.id.dialog_sure}, "活体检测失败");

		// 给自定义的弹出框添加点击监听
		centerDialog.setOnCenterItemClickListener(this);
		// The surface callback also drives camera setup: surfaceCreated calls initCamer when
		// permission exists and no camera is open.
		holder = surfaceViewOverlap.getHolder();
		holder.addCallback(this);
		holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

	}

	private void initCamer() {

		//打开相机预览
		try {
			// A preview failure is only logged, so polling still starts; with no camera, update
			// stays null and the polls count up to the failure dialog.
			preview();
		} catch (Exception e) {
			e.printStackTrace();
		}
		//人脸模块初始化

        initEwaytk();
 
		myimage = (ImageView) findViewById(R.id.myimage);

		//开始人脸检测
		hand_2.sendEmptyMessageDelayed(2222, 1000);

	}
	//判断用户是否有摄像头的权限
	private void permission()
	{
		//判断是否允许了摄像头使用权限。
		if ( ContextCompat.checkSelfPermission( this,
				Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED )
		{

			//判断是否需要向用户解释为什么需要申请该权限
			if( ActivityCompat.shouldShowRequestPermissionRationale( this,
					Manifest.permission.CAMERA))
			{
				// This branch sends the user to the app's settings page and does not call
				// initCamer; surfaceCreated checks the permission again later.
				new AlertDialog.Builder(this)
						.setMessage("需要开启权限才能使用此功能")
						.setPositiveButton("设置", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								Intent intent = new Intent();
								intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
								intent.setData(Uri.fromParts("package", getPackageName(), null));
								startActivity(intent);
							}
						}).setNegativeButton("取消",null)
						.create().show();

			} else {

				//申请 相机 权限
				ActivityCompat.requestPermissions(this,
						new String[]{Manifest.permission.CAMERA}, 1111);

			}

		} else {
			// 有权限了，去放肆吧。
					initCamer();

		}
	}
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// 1111 matches the request code used in permission(); a denial leaves the screen without a
		// camera.
		if (requestCode == 1111 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			initCamer();
		}
	}

	private void initEwaytk() {

		// createThread here makes td non-null before the handler can reach the branches of
		// showDialog that interrupt it.
		EwayTek.sharedInstance().eway_InitSDK(this);

		createThread();

	}

	private void initTitleBar() {
		mTitleBar = (TitleBar) findViewById(R.id.titleBar);
		mTitleBar.setLeftImageResource(R.drawable.back_white);
		mTitleBar.setLeftTextColor(Color.WHITE);
		mTitleBar.setLeftClickListener( new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		mTitleBar.setTitle( "实名认证");
		mTitleBar.setTitleColor(Color.WHITE);
		mTitleBar.setTitleSize( 20 );
	}



	private void startAnimation(){
		// Guards against restarting the sweep on a repeat detection; the animation repeats until
		// the activity ends.
		if(verticalAnimation != null){
			return;
		}
		surfaceVerticalLine.clearAnimation();

		int drawLeft = surfaceFaceOverlap.getLeft();
		int drawRight = surfaceFaceOverlap.getRight();
		int drawViewWidth = drawRight-drawLeft;
		// Scales constants laid out for a 720-pixel-wide overlay; e.g. width 1080 gives ratio 1.5,
		// so the line sits at x=113, sweeps y from 53 to 915, and is 855 wide and 6 high.
		float ratio = drawViewWidth*1.0f/720.0f;

		int laserLineStart = Math.round(75*ratio);
		int laserLineEnd = Math.round(570*ratio);
		int verticalLineStartY = Math.round(35*ratio);
		int verticalLineEndY = Math.round(610*ratio);
		ViewGroup.LayoutParams p =  surfaceVerticalLine.getLayoutParams();
		p.width = laserLineEnd;
		p.height = Math.round((laserLineEnd*1.0f/430.0f)*3);
		verticalAnimation = new  TranslateAnimation(
				laserLineStart,
				laserLineStart,
				verticalLineStartY,
				verticalLineEndY
		);
		verticalAnimation.setDuration(3000);
		verticalAnimation.setRepeatCount(Animation.INFINITE);
		surfaceVerticalLine.setVisibility(View.VISIBLE);
		surfaceVerticalLine.startAnimation(verticalAnimation);
	}

	//活体检测失败弹出框
	private void showNormalDialog(String title, String msg) {
		Button btn=(Button) centerDialog.findViewById( R.id.dialog_sure );
		// The first three failures increment liveCount and keep the retry button; from the fourth
		// on it is hidden, leaving only cancel.
		if(liveCount < 3){
			liveCount++;
		} else {
			btn.setVisibility( View.GONE );
		}

		centerDialog.show();
	}


	//弹出框点击事件
	@Override
	public void OnCenterItemClick(CenterDialog dialog, View view) {
		int id = view.getId();
		// Retry resets the poll counter and the score sentinel, then restarts polling after 1 s.
		if (id == R.id.dialog_sure) {// 确定
			count = 0;
			Constants.SCORE = 0.99;
			hand_2.sendEmptyMessageDelayed(2222, 1000);
		} else if (id == R.id.dialog_cancel) {// 取消
			finish();
		}
	}

	private void preview() throws IOException {
		// 有前置摄像头时打开前置摄像头，否则打开0索引的相机
		if (CommonUtils.hasFrontFacingCamera()) {
			// Index 1 is used as the front camera when one exists; setDisplayOrientation only
			// rotates the on-screen preview, so onPreviewFrame rotates the frames itself.
			camera = Camera.open(1);
		} else {
			camera = Camera.open(0);
		}
		camera.setDisplayOrientation(90);

		Camera.Parameters parameters = camera.getParameters();
		List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
		// Falls back to the first supported size unless 640x480 is offered.
		Camera.Size size = sizes.get(0);
		for (Camera.Size s : sizes) {
			if (s.width == 640 && s.height == 480) {
				size = s;
			}
		}
		int width = size.width;
		int height = size.height;

		parameters.setPreviewSize(width, height);

		camera.setParameters(parameters);

		camera.setPreviewDisplay(holder);

		camera.startPreview();

	}

	private TextView mTextInfo;

	/**
	 * Message 2222 polls one frame; 3333 re-enters showDialog.
	 */
	public Handler hand_2 = new Handler() {
		private JSONArray array;

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case 2222:
					if (camera != null) {
						// The one-shot callback delivers only the next frame to onPreviewFrame, so
						// each poll asks for a single fresh frame.
						camera.setOneShotPreviewCallback(VideoRebortActivity.this);
					}
					// Polls run at 1 s and then every 3 s; polls 1 to 5 reschedule, and the sixth,
					// about 16 s after start, shows the failure dialog.
					count = count + 1;
					//最多每隔3秒重复检测5次
					if (count <= 5) {
						hand_2.sendEmptyMessageDelayed(2222, 3000);
					} else {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {

								showNormalDialog( "消息", "人脸检测失败，请重试" );
							}
						});
						
					}
					
					
					// Both this handler and the preview callback run on the main thread, so
					// detection sees the frame captured for an earlier poll; the first poll
					// usually finds update null.
					if (update != null) {
						// The return value is the face count: 1 proceeds, while 0 or more than 1
						// ask the user to reposition.
						int result = EwayTek.sharedInstance().eway_Detect(update,
								faceNums);

					//result==1 说明有一张人脸，result==0 没有人脸

						if (result == 1) {
							// Stops polling so the failure dialog cannot fire while the server
							// check runs.
							hand_2.removeMessages(2222);
							mTextInfo.setText("人脸识别过程中，请保持人脸位置");
							//人脸检测过程中就开始执行动画

							startAnimation();
							array = new JSONArray();
							// 调用工具方法生成二进制图片路径
							FileService.saveFileToSdcard("face.jpg",
									update);
							// Flag 0 is Base64.DEFAULT, which wraps lines, unlike the NO_WRAP
							// encoding used for the result.
							String bytesString = Base64.encodeToString(update, 0);
							array.put(bytesString);
							// The client reads the saved file path from a static field, so the
							// save must come first.
							httpClientPost.filepath = FileService.filepath;
							// 向服务器做进一步的判断
							showDialog();
							
						} else if  (result == 0){
							
							mTextInfo.setText("请将脸部移到方框内");
						} else if  (result > 1){
							
							mTextInfo.setText("请将脸部移到方框内");
						}

					}

					break;

				case 3333:

					showDialog();
					break;
				default:
					break;
			}
		}

		// Branches three ways on SCORE: equal to 0.99 starts an upload, below it returns success,
		// above it shows the failure dialog.
		private void showDialog() {
			if (Constants.SCORE == 0.99) {
				
				// SCORE 仍为初始值时，启动线程向服务器提交图片
				
				createThread();
				// A fresh Thread is built each time because a started Thread cannot be started
				// again.
				td.start();
			} else if (Constants.SCORE < 0.99) {
				// 检测通过，将结果返回给调用方
				Intent intent = new Intent();

				JSONObject obj = new JSONObject();

				try {
					obj.put("livesuccess", true);

				} catch (JSONException e) {
					e.printStackTrace();
				}
				td.interrupt();

				byte[] en = null;

				// 先将byte数组加密为byte[],最后转换为String
				try {
					// Encrypts the accepted JPEG with the same key bytes ds was set up with.
					en = ds.DesEncrypt(inKey.getBytes(), update, 1);
				} catch (Exception e) {
					e.printStackTrace();
				}

				String string = Base64.encodeToString(en, Base64.NO_WRAP);

				// The result carries the raw JPEG, its encrypted Base64 text and
				// {"livesuccess":true} under resp, with result code 111.
				intent.putExtra("imagebyte", update);
				intent.putExtra("image", string);

				intent.putExtra("resp", obj.toString());
				VideoRebortActivity.this.setResult(111, intent);
				finish();
			} else if (Constants.SCORE > 0.99) {
				
					
					runOnUiThread(new Runnable() {
						@Override
						public void run() {

							showNormalDialog( "消息", "人脸检测失败，请重试" );
						}
					});
					td.interrupt();
				
			}

			// On a 3333 message array still holds the Base64 image from the last successful
			// detection, or null if none.
			updatearray = array;
		

		}
	};

	

	/**
	 * Only builds td; callers decide when to start it.
	 */
	private void createThread() {


		td = new Thread(new Runnable() {
			@Override
			public void run() {

				try {
					// Receives the handler so the upload can report back through it.
					httpClientPost.HttpClientPost(hand_2);
					
				} catch (IOException e) {
					e.printStackTrace();
				}

			}
		});
	}

	@Override
	public void surfaceCreated(SurfaceHolder arg0) {
		try {
			// Reopens the camera when the surface comes back after surfaceDestroyed released it;
			// when onCreate already opened it, this is skipped.
			if (camera == null && ContextCompat.checkSelfPermission(this,
					Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
				initCamer();
			}
			if (camera != null) {
				camera.setPreviewDisplay(surfaceViewOverlap.getHolder());
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
							   int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder arg0) {
		// Releases the camera and drops pending polls when the surface goes away; surfaceCreated
		// reopens it.
		if (camera != null) {
			camera.stopPreview();
			camera.setPreviewCallback(null);
			camera.release();
			camera = null;
		}

		if (hand_2 != null) {

			hand_2.removeMessages(2222);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// 未获得相机权限时线程尚未创建
		if (td != null) {
			td.interrupt();
		}
		if (instance == this) {
			instance = null;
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
	public void onPreviewFrame(byte[] data, Camera camera) {
		// The preview size read here matches the size set in preview().
		Camera.Size size = camera.getParameters().getPreviewSize(); // 获取预览大小
		final int w = size.width; // 宽度
		final int h = size.height;
		// Preview frames are NV21; each is compressed at quality 100, decoded, rotated 270 degrees
		// for a front camera or 90 otherwise, then recompressed at quality 80 into update.
		final YuvImage image = new YuvImage(data, ImageFormat.NV21, w, h, null);
		ByteArrayOutputStream os = new ByteArrayOutputStream(data.length);
		System.out.println("in2");
		if (!image.compressToJpeg(new Rect(0, 0, w, h), 100, os)) {

			// On failure update keeps the previous frame.
			return;
		}
		update = os.toByteArray();
		Bitmap bitmap1 = BitmapFactory.decodeByteArray(update, 0, update.length);
		if (CommonUtils.hasFrontFacingCamera()) {

			bitmapRotated = PicProcessUtils.rotaingImageView(270, bitmap1);

		} else {

			bitmapRotated = PicProcessUtils.rotaingImageView(90, bitmap1);
		}

		System.out.println("out2");
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bitmapRotated.compress(Bitmap.CompressFormat.JPEG, 80, baos);
		update = baos.toByteArray();
	}

	/**
	 * Returns false if opening the camera or the parameter round-trip throws; any opened camera is
	 * released either way.
	 */
	public boolean booleanisCameraUseable() {
		boolean canUse = true;
		Camera mCamera = null;
		try {
			mCamera = Camera.open();
			Camera.Parameters mParameters = mCamera.getParameters();
			mCamera.setParameters(mParameters);
		} catch (Exception e) {
			canUse = false;
		}
		if (mCamera != null) {
			mCamera.release();
		}
		return canUse;
	}
}
