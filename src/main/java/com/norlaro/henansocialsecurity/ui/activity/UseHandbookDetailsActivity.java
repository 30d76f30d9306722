/*
 * Loads one handbook entry, chosen by the id passed in the intent, and shows its HTML body in a
 * WebView. initView configures the WebView, registers a JavaScript bridge object and requests the
 * details. success() puts a style block in front of the body, strips tabs, line breaks and
 * backslashes, and loads the result as HTML. Once the page has finished loading, the WebViewClient
 * injects scripts that cap image widths and give each image a click handler that calls the bridge.
 */
package com.norlaro.henansocialsecurity.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norlaro.henansocialsecurity.R;
import com.norlaro.henansocialsecurity.base.BaseActivity;
import com.norlaro.henansocialsecurity.model.HandbookDetailsBean;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UseHandbookDetailsActivity extends BaseActivity{
    ImageView commonTitleBackIv;
    TextView commonTitleTv;
    WebView mWebView;
    private String id;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_use_handbook_details);
        ButterKnife.bind(this);
        commonTitleBackIv.setVisibility(View.VISIBLE);
        commonTitleTv.setText("手册详情");
        // Null if the caller put no "id" extra; the value is passed to the presenter unchanged.
        id=getIntent().getStringExtra("id");

        WebSettings webSettings1=mWebView.getSettings();
        //设置Web视图
        mWebView.setHorizontalScrollBarEnabled(false);
        webSettings1.setJavaScriptEnabled(true);
        webSettings1.setSupportZoom(true);
        webSettings1.setTextSize(WebSettings.TextSize.NORMAL);
        // Single-column layout reflows the content to fit the view's width.
        webSettings1.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebView.setWebViewClient(new MyWebViewClient());
        //为图片添加点击事件
        mWebView.addJavascriptInterface(new JavaScriptInterface(this), "imagelistner");
        requestData();
    }

    @Override
    protected void requestData() {
        // Request code 2 identifies the details call to the presenter.
        useHandbookPresenter.getHandbookDetails(2,id);
    }

    @Override
    public void success(int code, Object obj) {
        HandbookDetailsBean bean= (HandbookDetailsBean) obj;
        // Prepends a style rule that gives every element 14px text with a 20px line height and
        // makes paragraphs black, ahead of the HTML body from the response.
        String s="<style>* {font-size:14px;line-height:20px;}p {color:#000000;}</style>"+bean.getData().getB011();
        String str=replaceBlank(s);
        // The regex \\ matches one literal backslash, so every backslash is removed; e.g. the text
        // a\"b becomes a"b.
        str =str.replaceAll("\\\\","");
        // With a null base URL the page has no base address, so relative links and image paths in
        // the HTML have nothing to resolve against.
        mWebView.loadDataWithBaseURL(null, str, "text/html", "utf-8", null);
    }
    public void onViewClicked() {
        finish();
    }
    @Override
    public void failed(int code, String text) {

    }



    private class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Makes the view visible once the page has loaded.
            mWebView.setVisibility(View.VISIBLE);
            // The scripts run only after the load because they need the img elements to exist in
            // the page.
            addImageClickListner();
            imgReset();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // 交给WebView处理
            view.loadUrl(url);
            return true;
        }

    }
    //去掉所有的制表符和换行符
    public static String replaceBlank(String str) {
        // Null input yields an empty string.
        String dest = "";
        if (str != null) {
            // Removes each tab, carriage return and line feed but keeps spaces; e.g. "a\tb\r\nc"
            // becomes "abc".
            Pattern p = Pattern.compile("\t|\r|\n");
            Matcher m = p.matcher(str);
            dest = m.replaceAll("");
        }
        return dest;
    }
    //限制图片最大宽度
    private void imgReset() {
        // Runs an inline script through a javascript: URL that sets max-width to 100% on each
        // image, so no image is wider than the page.
        mWebView.loadUrl("javascript:(function(){"
                + "var objs = document.getElementsByTagName('img'); "
                + "for(var i=0;i<objs.length;i++)  " + "{"
                + "var img = objs[i]; "
                + "      img.style.maxWidth = '100%'; " + "  }" + "})()");
    }
    // 注入js函数监听
    private void addImageClickListner() {
        // 这段js函数的功能就是，遍历所有的img几点，并添加onclick函数，在还是执行的时候调用本地接口传递url过去
        mWebView.loadUrl("javascript:(function(){"
                + "var objs = document.getElementsByTagName(\"img\"); "
                + "for(var i=0;i<objs.length;i++)  " + "{"
                + "    objs[i].onclick=function()  " + "    {  "
                + "        window.imagelistner.openImage(this.src);  "
                + "    }  " + "}" + "})()");
    }
    // js通信接口
    public static class JavaScriptInterface {

        private Context context;

        public JavaScriptInterface(Context context) {
            this.context = context;
        }
        /**
         * The annotation is what exposes this method to page scripts; on API 17 and above,
         * unannotated methods cannot be called from JavaScript.
         */
        @JavascriptInterface
        public void openImage(String data) {
        }
    }
}
