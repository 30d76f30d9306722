/*
 * Hosts a progress web view that loads a URL taken from the launching intent and passes what the
 * page reports back to the caller through setResult and finish. The page reports in two ways: a
 * bridge handler named "getFaceResult", and the postMessage and close methods exposed under the
 * name "AndroidBridge". postMessage either hands its text to loginPresenter with what code 1,
 * which success and failed also check for, or returns the text at once. When the page title is
 * "查看", a share button appears. Tapping it, after storage permission where needed, asks the page
 * through "viewPdfShare" for a URL, title, Authorization value and query object, and stores them
 * in fields. requestData then posts those to fetch a PDF, writes it to the app's download folder
 * into fileName, and opens a share popup whose choice arrives in onInSurveyOptionSelect.
 */
package com.norlaro.henansocialsecurity.ui.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlaro.henansocialsecurity.R;
import com.norlaro.henansocialsecurity.base.BaseActivity;
import com.norlaro.henansocialsecurity.base.IView;
import com.norlaro.henansocialsecurity.callback.OnInSurveyOptionSelectListener;
import com.norlaro.henansocialsecurity.callback.PageFinshListener;
import com.norlaro.henansocialsecurity.callback.SureDialogCallback;
import com.norlaro.henansocialsecurity.customView.ProgressSocialMutualWebView;
import com.norlaro.henansocialsecurity.presenter.api.FileDownloadAPI;
import com.norlaro.henansocialsecurity.util.DialogUtils;
import com.norlaro.henansocialsecurity.util.FileUtils;
import com.norlaro.henansocialsecurity.util.ToastUtil;
import com.norlaro.henansocialsecurity.view.LoadingDialog;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Implements PageFinshListener for page titles, OnInSurveyOptionSelectListener for the share
 * popup, and IView for presenter results; the web view and dialog helpers call back into this
 * activity through these.
 */
public class ShowSocialMutualWebviewActivity extends BaseActivity implements PageFinshListener, OnInSurveyOptionSelectListener, IView {
    /**
     * Package names used to build explicit component targets in the two share methods, so the
     * share intents go straight to those apps' activities.
     */
    public static final String PACKAGE_WECHAT = "com.tencent.mm";  //微信
    public static final String PACKAGE_MOBILE_QQ = "com.tencent.mobileqq";  //QQ

    ProgressSocialMutualWebView mWebView;
    LoadingDialog loadingDialog;
    ImageView commonTitleImg;
    ImageView commonTitleBackIv;
    TextView commonTitleTv;
    TextView commonTitleRightTv;
    RelativeLayout commonTitle;

    /**
     * Labels shown in the share popup; their order matters because onInSurveyOptionSelect maps
     * position 0 and 1 to the two share methods.
     */
    private List<String> shareContentList = new ArrayList<>();
    /**
     * Last label picked in the popup, passed back into it the next time it opens.
     */
    private String select_share_content = "";
    /**
     * Relative download path supplied by the page's viewPdfShare reply and read by requestData;
     * initView uses a local of the same name, so this field stays null until the page answers a
     * share request.
     */
    private String url;
    /**
     * Absolute path of the PDF written by requestData, later wrapped in a File by
     * onInSurveyOptionSelect for sharing.
     */
    private String fileName;
    private String titleName;
    /**
     * Value copied into the Authorization header by the interceptor in requestData; it is read
     * when each request is sent.
     */
    private String authorization;
    /**
     * Query object from the page's reply, serialized as the JSON body of the download POST.
     */
    private JSONObject jsonObject1;
    private String ewayKey;
    /**
     * Last non-empty text received by postMessage, returned to the caller as the "faceStr" extra.
     */
    private String faceMessage;
    private boolean needDecodeFace=true;//是否需要人脸识别
    private boolean addTm=true;//url是否添加tm时间戳

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The layout must be set and bound before any view field is touched below.
        setContentView(R.layout.activity_show_social_mutual_webview);
        ButterKnife.bind(this);
        mWebView.setActivity(this);
        commonTitleBackIv.setVisibility(View.VISIBLE);
        String url = getIntent().getStringExtra("url");
        ewayKey = getIntent().getStringExtra("ewayKey");
        addTm = getIntent().getBooleanExtra("addTm", true);
        boolean showTitle=getIntent().getBooleanExtra("showTitle", true);
        needDecodeFace = getIntent().getBooleanExtra("needDecodeFace", true);
        // The title bar shows only when no ewayKey extra was given and showTitle is true; for
        // example, ewayKey "abc" hides it even with showTitle true.
        if (TextUtils.isEmpty(ewayKey)&&showTitle) {
            commonTitle.setVisibility(View.VISIBLE);
        } else {
            commonTitle.setVisibility(View.GONE);
        }
        // Appends "&tm=" plus the current millisecond time, so the URL is expected to already
        // carry a query string; "page?a=1" becomes "page?a=1&tm=<millis>", which makes each load a
        // distinct URL.
        if (addTm){
            url = url + "&tm=" + System.currentTimeMillis();
        }
        Log.d(TAG, "initView: "+url);
        // Registering the listener before loadUrl ensures getWebTitle is called for this first
        // page.
        mWebView.setPageFinshListener(this);
        mWebView.loadUrl(url);
        // Prepared here but shown only when requestData starts a download; a dim amount of 0 keeps
        // the page visible, and not cancelable keeps the user from dismissing it mid-download.
        loadingDialog = new LoadingDialog(this);
        Window window = loadingDialog.getWindow();
        window.setDimAmount(0f);
        loadingDialog.setLoadingText("下载文件中...");
        loadingDialog.setCancelable(false);
        shareContentList.add("分享到微信");
        shareContentList.add("分享到QQ");
        mWebView.setDownLoad(this);
        // Makes this activity's @JavascriptInterface methods, postMessage and close, callable from
        // page script as AndroidBridge; methods without that annotation stay hidden from the page
        // on API 17 and above.
        mWebView.mWebView.addJavascriptInterface(this, "AndroidBridge");
        // Parses the page's JSON and branches on "type". For faceResult, "true" returns code 111
        // with an empty intent, and "false" finishes without setting a result. phoneResult and
        // idResult return RESULT_OK with their two fields, but only when both are non-empty;
        // otherwise the activity stays open. Any other type does nothing.
        mWebView.mWebView.registerHandler("getFaceResult", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (!TextUtils.isEmpty(jsonObject.getString("type"))){
                        // When type is not faceResult, the && stops before reading "success", so
                        // {"type":"phoneResult"} reaches the next branch; for faceResult, a
                        // missing "success" key throws and lands in the catch.
                        if ("faceResult".equals(jsonObject.getString("type"))&&!TextUtils.isEmpty(jsonObject.getString("success"))){
                            if ("true".equals(jsonObject.getString("success"))){
                                Log.d(TAG, "handler: 人脸识别成功");
                                setResult(111, new Intent());
                                finish();
                            }else if ("false".equals(jsonObject.getString("success"))){
                                Log.d(TAG, "handler: 人脸识别失败");
                                finish();
                            }
                        }else if ("phoneResult".equals(jsonObject.getString("type"))){
                            String phone=jsonObject.getString("phone");
                            String password=jsonObject.getString("password");
                            if (!TextUtils.isEmpty(phone)&&!TextUtils.isEmpty(password)){
                                Intent intent = new Intent();
                                intent.putExtra("type",jsonObject.getString("type"));
                                intent.putExtra("phone",phone);
                                intent.putExtra("password",password);
                                setResult(RESULT_OK,intent);
                                finish();
                            }
                        }else if ("idResult".equals(jsonObject.getString("type"))){
                            String name=jsonObject.getString("name");
                            String idNumber=jsonObject.getString("idNumber");
                            if (!TextUtils.isEmpty(name)&&!TextUtils.isEmpty(idNumber)){
                                Intent intent = new Intent();
                                intent.putExtra("type",jsonObject.getString("type"));
                                intent.putExtra("name",name);
                                intent.putExtra("idNumber",idNumber);
                                setResult(RESULT_OK,intent);
                                finish();
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The page is always acknowledged, even after a parse error or after finish was
                // called.
                function.onCallBack("get face result success");
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Destroys the inner web view before the activity's own teardown runs.
        mWebView.mWebView.destroy();
        super.onDestroy();
    }

    @Override
    protected void requestData() {
        //创建retrofit对象
        GsonConverterFactory gsonConverterFactory = GsonConverterFactory.create();
        // A new client is built on every download; the interceptor adds the JSON content type and
        // the current authorization value to each outgoing request.
        OkHttpClient okHttpClient = new OkHttpClient().newBuilder().addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request().newBuilder()
                        .addHeader("Content-Type", "application/json")
                        .addHeader("Authorization", authorization)
                        .build();
                return chain.proceed(request);
            }
        }).build();
        // The base URL comes from the "app.url.web" system property, with the literal used only
        // when that property is unset.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("app.url.web", "https://siwsfw.hrss.henan.gov.cn/"))
                .client(okHttpClient)
                .addConverterFactory(gsonConverterFactory)
                .build();
        // 创建 网络请求接口 的实例
        FileDownloadAPI request = retrofit.create(FileDownloadAPI.class);
        //对 发送请求 进行封装
        if (url.startsWith("/")){
            //去掉url开头的斜杠
            url = url.substring(1, url.length());
        }
        // Retrofit resolves a path with a leading slash against the host root, which would drop
        // any path in the base URL, so stripping it keeps the base path; "/a/b" becomes "a/b".
        Log.d(TAG, "requestData: "+url);
        Log.d(TAG, "requestData: "+jsonObject1.toString());
        // The request body is the requestQueries object from the page, serialized as UTF-8 JSON.
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                jsonObject1.toString());
        Call<ResponseBody> call = request.downloadFileWithDynamicUrlSync(url, requestBody);
        // The dialog is shown before enqueue and dismissed in every callback path below; enqueue
        // runs the call off the main thread, and Retrofit on Android delivers these callbacks on
        // the main thread.
        loadingDialog.show();
        call.enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                //请求成功的回调
                try {
                    // The body is read before isSuccessful is checked; any exception here,
                    // including a body that is not JSON, ends in a catch that only dismisses the
                    // dialog.
                    String jsonString = response.body().string();
                    Log.d(TAG, "onResponse: " + jsonString);
                    JSONObject jsonObject = new JSONObject(jsonString);
                    File downloadDir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                    // The PDF is named after the page-supplied title; for example, titleName
                    // "report" gives "<app download dir>/report.pdf".
                    fileName = downloadDir.getAbsolutePath() + "/" + titleName + ".pdf";
                    // Canonicalizing resolves ".." and similar segments, so a title such as "../x"
                    // that would place the file outside the download folder throws instead of
                    // writing there.
                    if (!new File(fileName).getCanonicalPath().startsWith(downloadDir.getCanonicalPath() + File.separator)) {
                        throw new IOException("Invalid file name: " + titleName);
                    }
                    if (response.isSuccessful()) {
                        Log.d(TAG, "server contacted and has file");

                        // Hands the response's "data" string and the target path to
                        // FileUtils.BasetoPdffile; its boolean result is only logged, and the
                        // popup below opens whatever it returns.
                        boolean writtenToDisk = FileUtils.BasetoPdffile(jsonObject.getString("data"), fileName);

                        Log.d(TAG, "file download was a success? " + writtenToDisk);
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        // Anchors the share popup to the title bar with tag "sharePdf", which
                        // onInSurveyOptionSelect checks before acting on the chosen position.
                        DialogUtils.inSurveySelectShowPopup1(ShowSocialMutualWebviewActivity.this, commonTitle,
                                "sharePdf", shareContentList, select_share_content);
                    } else {
                        Log.d(TAG, "server contact failed");
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // On network failure the dialog is closed and nothing else is shown to the user.
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                Log.e(TAG, "error");
            }
        });
    }

    @Override
    public void success(int what, Object result) {
        // Code 1 is the what value postMessage passes to decodeFaceInfo; on success the caller
        // gets code 111, with "faceStr" attached only if text was received.
        if (what == 1) {
            if (!TextUtils.isEmpty(faceMessage)){
                Intent intent = new Intent();
                intent.putExtra("faceStr",faceMessage);
                setResult(111, intent);
            }else {
                setResult(111);
            }
            finish();
        }
    }

    @Override
    public void failed(int what, String message) {
        // Shows the failure message and closes without setting a result, so the caller sees the
        // default canceled result.
        if (what == 1) {
            ToastUtil.showToast(message);
            finish();
        }
    }

    /**
     * Path built by getAddress and read in onActivityResult as a fallback when a camera result
     * comes back without data.
     */
    String cameraFielPath = null;

    /**
     * Builds a path without creating a file, using the current time in milliseconds as the name;
     * for example, "<app download dir>/1712345678901.jpg". It also stores the path in
     * cameraFielPath for onActivityResult.
     */
    public String getAddress() {
        String fileName = (System.currentTimeMillis()) + "";
        //获取原图本地路径
        cameraFielPath = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/" + fileName + ".jpg";
        return cameraFielPath;
    }

    public void sharePictureToWechatFriend(Context mContext, File photoFile) {
        Intent wechatIntent = new Intent();
        ComponentName componentName = new ComponentName(PACKAGE_WECHAT, PACKAGE_WECHAT + ".ui.tools.ShareImgUI");

        wechatIntent.setComponent(componentName);
        wechatIntent.setAction(Intent.ACTION_SEND);
        wechatIntent.setType("text/*");
        wechatIntent.putExtra(Intent.EXTRA_STREAM, Build.VERSION.SDK_INT < Build.VERSION_CODES.N ? Uri.fromFile(photoFile) : FileProvider.getUriForFile(mContext, getPackageName() + ".fileprovider", photoFile));
        wechatIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The intent is wrapped in a chooser and started with FLAG_ACTIVITY_NEW_TASK, so the
        // Context passed in does not have to be an activity.
        mContext.startActivity(Intent.createChooser(wechatIntent, "sharePictureToWechatFriend"));
    }

    /**
     * Same flow as the method above, but targets an activity in the PACKAGE_MOBILE_QQ app.
     */
    public void sharePictureToQQFriend(Context mContext, File photoFile) {
        Intent qqIntent = new Intent();
        ComponentName componentName = new ComponentName(PACKAGE_MOBILE_QQ, PACKAGE_MOBILE_QQ + ".activity.JumpActivity");

        qqIntent.setComponent(componentName);
        qqIntent.setAction(Intent.ACTION_SEND);
        qqIntent.setType("text/*");
        qqIntent.putExtra(Intent.EXTRA_STREAM, Build.VERSION.SDK_INT < Build.VERSION_CODES.N ? Uri.fromFile(photoFile) : FileProvider.getUriForFile(mContext, getPackageName() + ".fileprovider", photoFile));
        qqIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(Intent.createChooser(qqIntent, "shareImageToQQFriend"));
    }

    @Override
    public void getWebTitle(String title) {
        commonTitleTv.setText(title);
        if ("查看".equals(title)) {
            mWebView.setminInitialScale();
            commonTitleRightTv.setVisibility(View.VISIBLE);
            commonTitleRightTv.setText("分享");
        } else {
            mWebView.setNormalInitialScale();
            commonTitleRightTv.setVisibility(View.GONE);
        }

    }

    @OnClick({R.id.common_title_back_iv, R.id.common_title_right_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_title_back_iv:
                finish();
                break;
            case R.id.common_title_right_tv:
                Log.d(TAG, "onViewClicked: 点击了分享");
                // Storage permissions are checked only from API 23 up to, but not including, API
                // 29; outside that range the page is asked for the PDF details right away.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                        Build.VERSION.SDK_INT < Build.VERSION_CODES.Q &&
                        (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED ||
                                checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED)){
                    // Cancel does nothing. Confirm requests both storage permissions with code
                    // 20000, which onRequestPermissionsResult picks up to continue the share.
                    DialogUtils.showPermissionDialog(this, getString(R.string.permission_storage_purpose), new SureDialogCallback() {
                        @Override
                        public void cancel() {
                        }

                        @Override
                        public void sureDoSomething() {
                            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 20000);
                        }
                    });
                }else {
                    // The page replies with JSON carrying url, titleName,
                    // requestHeaders.Authorization and requestQueries, which fill the fields
                    // requestData reads. requestData runs even if parsing threw, using whatever
                    // those fields already hold.
                    mWebView.mWebView.callHandler("viewPdfShare", "发送数据给web指定接收", new CallBackFunction() {
                        @Override
                        public void onCallBack(String data) {
                            Log.e(TAG, "来自web的回传数据：" + data);
                            JSONObject jsonObject;
                            try {
                                jsonObject = new JSONObject(data);
                                //获取回传的查看链接
                                url = jsonObject.getString("url");
                                //解析标题
                                titleName = jsonObject.getString("titleName");
                                //解析请求头
                                authorization = jsonObject.getJSONObject("requestHeaders").getString("Authorization");
                                //封装请求参数对象
                                jsonObject1 = jsonObject.getJSONObject("requestQueries");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            requestData();
                        }
                    });
                }
                break;
        }
    }

    /**
     * Pending file-chooser callbacks, public so other objects can set them. uploadMessage takes a
     * single Uri; uploadMessageAboveL takes an array. onActivityResult completes and clears them.
     */
    public ValueCallback<Uri> uploadMessage;
    public ValueCallback<Uri[]> uploadMessageAboveL;
    public ValueCallback<Uri> mUploadMessage;
    /**
     * Request codes that onActivityResult uses to tell a file-picker result from a camera result.
     */
    public final static int FILE_CHOOSER_RESULT_CODE = 128;
    public final static int FILE_CAMERA_RESULT_CODE = 129;

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode,
                                    final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Results that arrive while no upload callback is waiting are ignored.
        if (uploadMessage == null && uploadMessageAboveL == null) {
            return;
        }

        // On cancel or failure, each waiting callback gets null and is cleared; the web view needs
        // this answer before it will open another file chooser.
        if (resultCode != RESULT_OK) {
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

        // For a camera result, the URI in the returned intent is used when present. Otherwise the
        // file at cameraFielPath is used if it exists; for example, no intent data plus an
        // existing photo gives a URI for that photo.
        if (requestCode == FILE_CAMERA_RESULT_CODE) {

            Uri result = null;

            if (intent != null && intent.getData() != null) {
                result = intent.getData();
            } else {
                Log.d(TAG, "onActivityResult: 获取到的data为空");
            }

            Log.d(TAG, "onActivityResult: " + cameraFielPath);
            Log.d(TAG, "onActivityResult: 文件是否存在：" + hasFile(cameraFielPath));

            if (result == null && hasFile(cameraFielPath)) {

                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    result = Uri.fromFile(new File(cameraFielPath));
                } else {
                    result = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(cameraFielPath));
                }
            }

            // When both callbacks are set, only the array one is answered; a null result is passed
            // as null rather than an empty array.
            if (uploadMessageAboveL != null) {
                uploadMessageAboveL.onReceiveValue(result != null ? new Uri[]{result} : null);
                uploadMessageAboveL = null;
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }
        }
        else if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            Uri result = null;
            if (intent != null) {
                result = intent.getData();
            }

            if (uploadMessageAboveL != null) {
                onActivityResultAboveL(intent);
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }
        }
    }

    /**
     * Returns false when the file does not exist or when creating the File throws, such as for a
     * null path; otherwise it returns true.
     */
    public static boolean hasFile(String filePath) {
        //判断是否有文件
        boolean hasFile = true;
        try {
            // 传入指定的路径
            File f = new File(filePath);
            if (!f.exists()) {
                hasFile = false;
            }
        } catch (Exception e) {
            hasFile = false;
        }
        return hasFile;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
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
            if (dataString != null)
                results = new Uri[]{Uri.parse(dataString)};
        }
        uploadMessageAboveL.onReceiveValue(results);
        uploadMessageAboveL = null;
    }


    @Override
    public void onInSurveyOptionSelect(String typeTag, int position) {
        if ("sharePdf".equals(typeTag)) {
            select_share_content = shareContentList.get(position);
            if (position == 0) {
                sharePictureToWechatFriend(this, new File(fileName));
            } else if (1 == position) {
                sharePictureToQQFriend(this, new File(fileName));
            }
        }
    }

    @JavascriptInterface
    public void postMessage(String info) {
        if (!TextUtils.isEmpty(info)){
            faceMessage=info;
            if (needDecodeFace){
                //需要人脸识别的获取人脸识别信息
                loginPresenter.decodeFaceInfo(1, info, ewayKey);
            }else {
                //无需人脸识别的直接返回数据给原页面
                if (!TextUtils.isEmpty(faceMessage)){
                    Intent intent = new Intent();
                    intent.putExtra("faceStr",faceMessage);
                    setResult(111, intent);
                }else {
                    setResult(111);
                }
                finish();
            }
        }
    }

    @JavascriptInterface
    public void close() {
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 20000) {
            if (grantResults.length > 0) {
                //如果长度大于零，进行权限集合罗列
                List<String> deniedPermission = new ArrayList<>();
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        Log.d(TAG, "onRequestPermissionsResult: " + permissions[i]);
                        deniedPermission.add(permissions[i]);
                    }
                }
                // 判断权限是否全部通过（针对提前判断权限中出现有被拒绝的）
                if (deniedPermission.size() > 0) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        //版本大于等于M才有shouldShowRequestPermissionRationale()
                        List<String> rejectPermission = new ArrayList<>();
                        for (int j = 0; j < deniedPermission.size(); j++) {
                            String needRequestPermission = deniedPermission.get(j);
                            boolean showRequestPermission = shouldShowRequestPermissionRationale(needRequestPermission);
                            if (!showRequestPermission) {
                                rejectPermission.add(needRequestPermission);
                            }
                        }
                        if (rejectPermission.size() > 0) {
                            //有权限被彻底拒绝不再询问的
                            DialogUtils.showMissingPermissionDialog(this);
                        } else {
                            ToastUtil.showToast("存储权限未授权");
                        }
                    }
                } else {
                    // Repeats the share button's exchange with the page: its reply fills url,
                    // titleName, authorization and jsonObject1, and then requestData downloads the
                    // PDF.
                    mWebView.mWebView.callHandler("viewPdfShare", "发送数据给web指定接收", new CallBackFunction() {
                        @Override
                        public void onCallBack(String data) {
                            Log.e(TAG, "来自web的回传数据：" + data);
                            JSONObject jsonObject;
                            try {
                                jsonObject = new JSONObject(data);
                                //获取回传的查看链接
                                url = jsonObject.getString("url");
                                //解析标题
                                titleName = jsonObject.getString("titleName");
                                //解析请求头
                                authorization = jsonObject.getJSONObject("requestHeaders").getString("Authorization");
                                //封装请求参数对象
                                jsonObject1 = jsonObject.getJSONObject("requestQueries");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            requestData();
                        }
                    });
                }
            }
        }
    }
}
