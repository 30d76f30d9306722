/*
 * Hosts a JsBridge web page and turns a report the page describes into a PDF in the app's download
 * folder. initView loads the page URL from the intent and registers a "viewPdfShare" handler for
 * the page to call. Tapping the test view calls the page's own "viewPdfShare" handler, and its
 * JSON reply fills the request fields. requestData then posts the reply's requestQueries object to
 * the reply's URL with its Authorization header. onResponse writes the response's "data" string to
 * a .pdf named after titleName, but only if that path stays inside the download directory.
 */
package com.norlaro.henansocialsecurity.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.norlaro.henansocialsecurity.R;
import com.norlaro.henansocialsecurity.base.BaseActivity;
import com.norlaro.henansocialsecurity.presenter.api.FileDownloadAPI;
import com.norlaro.henansocialsecurity.util.FileUtils;
import com.norlaro.henansocialsecurity.util.StringUtils;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;

import java.io.File;
import java.io.IOException;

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
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class JsBridgeActivity extends BaseActivity {

    private static final String TAG = "JsBridgeActivity";
    /**
     * Both views are assigned by JsBridgeActivity_ViewBinding when ButterKnife.bind runs in
     * initView, so they are null before that call.
     */
    ProgressBar mProgressBar;
    BridgeWebView mWebView;
    /**
     * These request fields are filled by the bridge reply in initView and read by requestData. A
     * later reply overwrites them.
     */
    private String serialNumber;
    private String authorization;
    private String url;
    private String aaa027;
    private String aab034;
    private JSONObject jsonObject1;
    private String titleName;
    private String reportId;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.view_web_progress_mutual);

        ButterKnife.bind(this);
        String startUrl = getIntent().getStringExtra("url");
        Log.d(TAG, "initView: "+startUrl);

        // The client is set before initWebview loads the page, so the first load already toggles
        // the progress bar and goes through BridgeWebViewClient's handling.
        mWebView.setWebViewClient(new MyWebViewClient(mWebView));
        initWebview(startUrl);
        findViewById(R.id.webview_ceshi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This is the Java-to-page direction: the page's handler registered under
                // "viewPdfShare" gets a fixed text and answers through this callback.
                mWebView.callHandler("viewPdfShare", "发送数据给web指定接收", new CallBackFunction() {
                    @Override
                    public void onCallBack(String data) {
                        // 获取回调数据
                        Log.e(TAG, "来自web的回传数据：" + data);
                        try {
                            // The reply must be JSON shaped like {url, titleName,
                            // requestHeaders:{Authorization}, requestQueries:{reportId, aab034,
                            // aaa027, serialNumber, ...}}. A missing key throws JSONException;
                            // fields assigned before it keep their new values and the rest keep
                            // the old ones.
                            JSONObject jsonObject = new JSONObject(data);
                            url = jsonObject.getString("url");
                            titleName = jsonObject.getString("titleName");
                            JSONObject requestHeaders = jsonObject.getJSONObject("requestHeaders");
                            authorization = requestHeaders.getString("Authorization");
                            jsonObject1 = jsonObject.getJSONObject("requestQueries");
                            reportId = jsonObject1.getString("reportId");
                            aab034 = jsonObject1.getString("aab034");
                            aaa027 = jsonObject1.getString("aaa027");
                            serialNumber = jsonObject1.getString("serialNumber");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            return;
                        }
                        // This runs only when every key was parsed from the reply.
                        requestData();
                    }
                });

            }
        });
    }

    private void initWebview(String url) {
        BridgeWebView webView = mWebView;
        WebSettings webSettings = webView.getSettings();
        // JavaScript must be enabled, since the bridge is driven by script running in the page.
        webSettings.setJavaScriptEnabled(true);//设置使用够执行JS脚本
        webSettings.setAllowFileAccess(true);
        webSettings.setSupportZoom(true);//设置出现缩放工具
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);//扩大比例的缩放
        webSettings.setDefaultFontSize(16);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//自适应屏幕
        webSettings.setLoadWithOverviewMode(true);
        webView.loadUrl(url);
        // This is the page-to-Java direction under the same name: whatever the page sends is only
        // logged, and the page always gets the same fixed acknowledgement back.
        webView.registerHandler("viewPdfShare", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                String str = "指定接收到js的数据：" + data;
                Log.e(TAG, "handler: " + str);
                function.onCallBack("java指定接收完毕，并回传数据给js");


            }

        });

        webView.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the down event is handled, so one back press triggers one goBack rather
                // than two.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {//这里注意要加上判断
                    if (keyCode == KeyEvent.KEYCODE_BACK) {//点击了返回键
                        if (mWebView.canGoBack()) { //这里注意，goBack加上判断先是否可以返回
                            mWebView.goBack(); //super.onkeyDown(keyCode,event)执行之前执行WebView的返回事件
                            return true; //防止直接退出
                        }
                    }
                }
                return false; //如果Webview.canGoBack为false，就会直接退出H5
            }
        });
    }



    @Override
    protected void requestData() {
        GsonConverterFactory factory = GsonConverterFactory.create();
        // A fresh OkHttp client and Retrofit instance are built on each call, and nothing is
        // reused between downloads.
        OkHttpClient okHttpClient = new OkHttpClient()
                .newBuilder().addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {

                        // The authorization field is read when each request is sent, so the header
                        // carries the token from the latest bridge reply.
                        Request original = chain.request();
                        // 定义公有头部
                        Request request = original.newBuilder()
                                .addHeader("Content-Type", "application/json")
                                .addHeader("Authorization", authorization)
                                .build();
                        return chain.proceed(request);
                    }
                })
                .build();
        //json解析工厂,创建retrofit对象
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("app.url.web", "https://siwsfw.hrss.henan.gov.cn/"))  //访问的根路径
                .client(okHttpClient)
                .addConverterFactory(factory)
                .build();

        // The base URL comes from the app.url.web system property when it is set, otherwise from
        // the built-in address. The per-call url below is resolved against it.
        FileDownloadAPI downloadService = retrofit.create(FileDownloadAPI.class);


        // Retrofit treats a relative path starting with "/" as host-absolute, which would drop any
        // path in the base URL. For example, "/api/report" becomes "api/report".
        if (url.startsWith("/")){
            url = url.substring(1,url.length());
        }
        Log.d(TAG, "requestData: "+url);
        Log.d(TAG, "requestData: "+reportId);
        Log.d(TAG, "requestData: "+aab034);
        Log.d(TAG, "requestData: "+aaa027);
        Log.d(TAG, "requestData: "+serialNumber);
        Log.d(TAG, "requestData: "+jsonObject1.toString());
        // 动态传入url
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject1.toString());
        // The body is the whole requestQueries object, including any keys beyond the four
        // extracted earlier, which are only logged. enqueue returns at once and reports back
        // through one of the two callbacks below.
        Call<ResponseBody> call = downloadService.downloadFileWithDynamicUrlSync(url, body);
        /**
         * 请求网络数据
         */
        call.enqueue(new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {

                try {
                    // A non-2xx status ends here without reading the body.
                    if (!response.isSuccessful()) {
                        Log.d(TAG, "server contact failed");
                        return;
                    }
                    // The body is read after isSuccessful is checked. Its "data" field is what
                    // gets written out as the PDF.
                    String string = response.body().string();
                    Log.d(TAG, "onResponse: "+string);
                    // The body must be a JSON object; otherwise JSONException is caught below and
                    // nothing is written.
                    JSONObject jsonObject = new JSONObject(string);
                    File downloadDir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                    // For example, a download dir of /x/files/Download and a titleName of "Report"
                    // give /x/files/Download/Report.pdf.
                    String path = downloadDir.getAbsolutePath()+"/"+titleName+".pdf";
                    // A titleName such as "../Report" canonicalises to /x/files/Report.pdf, which
                    // is outside the directory, so the write is skipped.
                    if (!isInsideDirectory(downloadDir, new File(path))) {
                        Log.d(TAG, "invalid file name: " + titleName);
                        return;
                    }
                    if (response.isSuccessful()) {
                        Log.d(TAG, "server contacted and has file");
                        // FileUtils.BasetoPdffile receives the reply's "data" string and the
                        // checked path, and its boolean result is only logged.
                        boolean isSuccess = FileUtils.BasetoPdffile(jsonObject.getString("data"), path);

                        Log.d(TAG, "file download was a success? " + isSuccess);
                    } else {
                        Log.d(TAG, "server contact failed");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e(TAG, "error");
            }
        });
    }

    /**
     * Compares canonical paths, which resolve "." and ".." segments and symbolic links. The target
     * must start with the directory plus a separator, so the directory itself and a sibling like
     * /x/Download2 both fail. getCanonicalPath may throw IOException, which onResponse catches.
     */
    private static boolean isInsideDirectory(File dir, File file) throws IOException {
        String base = dir.getCanonicalPath();
        String target = file.getCanonicalPath();
        return target.startsWith(base + File.separator);
    }

    @Override
    public void success(int what, Object result) {

    }

    @Override
    public void failed(int what, String msg) {

    }


    /**
     * Extends BridgeWebViewClient and each override calls super, so the library's bridge handling
     * is kept while the progress bar follows page loads.
     */
    class MyWebViewClient extends BridgeWebViewClient {

        public MyWebViewClient(BridgeWebView webView) {
            super(webView);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
            return super.shouldOverrideUrlLoading(webView, webResourceRequest);
        }

        /**
         * 以下几个监听代表浏览网页的生命周期
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // The bar is shown at every page start, back navigation included, and hidden again in
            // onPageFinished.
            mProgressBar.setVisibility(View.VISIBLE);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            mProgressBar.setVisibility(View.GONE);
            super.onPageFinished(view, url);
            StringUtils.isEmpty(view.getTitle());
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

    }

}
