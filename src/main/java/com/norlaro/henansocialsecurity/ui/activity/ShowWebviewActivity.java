/*
 * Shows a progress web view that loads the intent's "url" extra. The title bar shows the intent's
 * "title" extra when one is given, and the page title otherwise. The web view receives this
 * activity through setActivity and reports page titles through getWebTitle. Back taps first ask
 * the web view whether it can go back, and close the activity only when it cannot. File-picker and
 * camera results come back through onActivityResult, which answers whichever page callback is
 * pending once and then clears it; the camera path is the one recorded by getAddress.
 */
package com.norlaro.henansocialsecurity.ui.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlaro.henansocialsecurity.R;
import com.norlaro.henansocialsecurity.base.BaseActivity;
import com.norlaro.henansocialsecurity.callback.PageFinshListener;
import com.norlaro.henansocialsecurity.customView.ProgressWebView;
import com.norlaro.henansocialsecurity.util.StringUtils;

import java.io.File;

public class ShowWebviewActivity extends BaseActivity implements PageFinshListener {

    @BindView(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;
    @BindView(R.id.progress_webview)
    ProgressWebView mWebView;
    @BindView(R.id.common_title_left_tv)
    TextView commonTitleLeftTv;
    @BindView(R.id.common_title_img)
    ImageView commonTitleImg;
    @BindView(R.id.common_title_right_tv)
    TextView commonTitleRightTv;
    @BindView(R.id.common_title)
    RelativeLayout commonTitle;


    //小于5.0系统上传
    public ValueCallback<Uri> uploadMessage;
    //大于5.0系统上传
    public ValueCallback<Uri[]> uploadMessageAboveL;
    /**
     * Read once from the "title" extra in initView; when non-empty, it overrides every page title.
     */
    private String titleContent;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_show_webview);
        ButterKnife.bind(this);
        mWebView.setActivity(this);
        commonTitleBackIv.setVisibility(View.VISIBLE);
        String url = getIntent().getStringExtra("url");
        titleContent = getIntent().getStringExtra("title");
        Log.d(TAG, "initView: " + url);
        // Registered before loadUrl so the first title callback is not missed.
        mWebView.setPageFinshListener(this);
        mWebView.loadUrl(url);
    }

    @Override
    protected void requestData() {

    }

    /**
     * 上传图片所需变量
     */
    public ValueCallback<Uri> mUploadMessage;
    /**
     * These request codes decide which branch of onActivityResult handles a returned intent.
     */
    public static final int FILE_CHOOSER_RESULT_CODE = 128;
    public static final int FILE_CAMERA_RESULT_CODE = 129;
    /**
     * Written by getAddress before a camera shot and read back in onActivityResult.
     */
    String cameraFielPath = null;

    /**
     * Builds a path at the root of shared external storage, named by the current millisecond
     * count. For example, 123456 ms gives 123456.jpg. The path is recorded in cameraFielPath so
     * the camera result can be found.
     */
    public String getAddress() {
        String path;
        String inputTime = System.currentTimeMillis() + "";
        path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + inputTime + ".jpg";
        cameraFielPath = path;
        return path;
    }


    @Override
    public void getWebTitle(String title) {
        // The page title is shown only when no caller title was given.
        if (!StringUtils.isEmpty(titleContent)) {
            commonTitleTv.setText(titleContent);
        } else {
            commonTitleTv.setText(title);
        }
    }

    @OnClick({R.id.common_title_back_iv, R.id.common_title_left_tv})
    public void onViewClicked(View view) {
        // The back icon and the left-hand text behave alike: the activity finishes only when
        // canBack() returns false, and otherwise it stays open.
        switch (view.getId()) {
            case R.id.common_title_back_iv:
                if (!mWebView.canBack()) {
                    finish();
                }
                break;
            case R.id.common_title_left_tv:
                if (!mWebView.canBack()) {
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results that arrive with no page waiting are ignored.
        if (uploadMessage == null && uploadMessageAboveL == null) return;


        // Any non-OK result answers both pending callbacks with null and clears them, so a later
        // choice starts fresh.
        if (Activity.RESULT_OK != resultCode) {

            if (uploadMessageAboveL != null) {

                uploadMessageAboveL.onReceiveValue(null);

                uploadMessageAboveL = null;

            }

            if (uploadMessage != null) {

                uploadMessage.onReceiveValue(null);

                uploadMessage = null;

            }

            return;

        }

        if (requestCode == FILE_CAMERA_RESULT_CODE) {
            Uri results;
            // An image returned in the intent wins. The file at cameraFielPath is the fallback,
            // and it is used only if it exists.
            if (data != null && data.getData() != null) {
                results = data.getData();
            } else {
                Log.d(TAG, "onActivityResult: 获取到的data为空");
                results = null;
            }
            Log.d(TAG, "onActivityResult: " + cameraFielPath);
            Log.d(TAG, "onActivityResult: 文件是否存在：" + hasFile(cameraFielPath));
            //拍照成功
            if (results == null && hasFile(cameraFielPath)) {
                // Before Android N a file URI is built directly; from N on it comes from the
                // FileProvider under the package name plus .fileprovider.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    results = Uri.fromFile(new File(cameraFielPath));
                } else {
                    results = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(cameraFielPath));
                }
            }
            // Only one callback is answered, the array one first. A missing result is sent as
            // null, not as an array that holds null.
            if (uploadMessageAboveL != null) {
                uploadMessageAboveL.onReceiveValue(results != null ? new Uri[]{results} : null);
                uploadMessageAboveL = null;
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(results);
                uploadMessage = null;
            }
        } else if (requestCode == FILE_CHOOSER_RESULT_CODE) {

            // The single-URI callback takes the intent's data. The array callback is handled in
            // onActivityResultAboveL, which also reads ClipData.
            Uri result = data == null ? null : data.getData();

            if (uploadMessageAboveL != null) {

                onActivityResultAboveL(data);

            } else if (uploadMessage != null) {

                uploadMessage.onReceiveValue(result);

                uploadMessage = null;

            }

        }

    }

    /**
     * Any exception during the check, for example a null name rejected by the File constructor,
     * counts as no file.
     */
    public static boolean hasFile(String name) {
        try {
            File file = new File(name);
            if (!file.exists()) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * Called only when uploadMessageAboveL is set. ClipData gives one URI per selected item, but a
     * non-null data string replaces that with a single parsed URI; a null intent yields null.
     */
    private void onActivityResultAboveL(Intent intent) {

        Uri[] results = null;

        if (intent != null) {

            String dataString = intent.getDataString();

            ClipData clipData = intent.getClipData();

            if (clipData != null) {

                results = new Uri[clipData.getItemCount()];

                for (int i = 0; i < clipData.getItemCount(); i++) {

                    ClipData.Item item = clipData.getItemAt(i);

                    results[i] = item.getUri();

                }

            }

            if (dataString != null) results = new Uri[]{Uri.parse(dataString)};

        }

        uploadMessageAboveL.onReceiveValue(results);

        uploadMessageAboveL = null;

    }

    @Override
    public void success(int requestCode, Object response) {

    }

    @Override
    public void failed(int requestCode, String error) {

    }

}
