/*
 * Shows one news article. The article id and title come from the launching Intent, and a refresh
 * that starts by itself on open asks the inherited presenter for the details. On success the title
 * and time views are filled and the HTML body is loaded into a WebView, with a font stylesheet
 * chosen by the isOld flag. Once the page finishes loading, the WebView client injects script that
 * caps every image at the view's width and sends image taps to the JavaScript bridge registered as
 * imagelistner.
 */
package com.norlaro.henansocialsecurity.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlaro.henansocialsecurity.R;
import com.norlaro.henansocialsecurity.base.BaseActivity;
import com.norlaro.henansocialsecurity.model.NewsInfoDetailsBean;
import com.norlaro.henansocialsecurity.util.DensityUtil;
import com.norlaro.henansocialsecurity.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NewsInfoDetailActivity extends BaseActivity {


    @BindView(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;
    @BindView(R.id.common_title)
    ViewGroup commonTitle;
    @BindView(R.id.new_show_img_web)
    WebView mWebView;
    @BindView(R.id.news_refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.details_title)
    TextView details_title;
    @BindView(R.id.details_time)
    TextView details_time;
    /**
     * Holds the most recent successful response and is replaced on each refresh.
     */
    private NewsInfoDetailsBean infoDetail;
    private String contentId;
    private String title;
    /**
     * When true, the header text sizes are enlarged in initView and OLD_CARE_CSS_STYLE is used in
     * front of the article HTML instead of CSS_STYLE.
     */
    private boolean isOld;
    /**
     * Prepended to the article HTML so that every element renders at 14px with a 20px line height
     * and paragraphs are black; the style tag comes before the content it governs.
     */
    public static final String CSS_STYLE = "<style>* {font-size:14px;line-height:20px;}p {color:#000000;}</style>";

    public static final String OLD_CARE_CSS_STYLE = "<style>* {font-size:22px;line-height:24px;}p {color:#000000;}</style>";

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_news_info_details);
        ButterKnife.bind(this);
        title = getIntent().getStringExtra("title");
        contentId = getIntent().getStringExtra("contentId");
        commonTitleBackIv.setVisibility(View.VISIBLE);
        commonTitleTv.setText(title);
        isOld = getIntent().getBooleanExtra("isOld", false);
        if (isOld) {
            DensityUtil.setTitleTextViewSize(commonTitleTv, NewsInfoDetailActivity.this);
            DensityUtil.setNormalTextViewSize(details_title, NewsInfoDetailActivity.this);
            DensityUtil.setDescriptionTextViewSize(details_time, NewsInfoDetailActivity.this);
        }
        WebSettings webSettings = mWebView.getSettings();
        mWebView.setHorizontalScrollBarEnabled(false);
        // Script must be enabled, or the image-click and image-resize snippets injected in
        // onPageFinished will not run.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);//是否缩放
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); // 适应内容大小
        MyWebViewClient myWebViewClient = new MyWebViewClient();
        mWebView.setWebViewClient(myWebViewClient);
        JavaScriptInterface javaScriptInterface = new JavaScriptInterface(this);
        // This name must match window.imagelistner in the script injected by addImageClickListner,
        // or taps reach no Java method.
        mWebView.addJavascriptInterface(javaScriptInterface, "imagelistner");  //这是用javascript交互用的
        // Starts the first refresh after a short delay, so the OnRefreshListener set a few lines
        // below is already in place and calls requestData without the user pulling.
        refreshLayout.autoRefresh(50, 100, 1);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        // The details are a single item, so only pull-down refresh is enabled.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setReboundDuration(100);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                requestData();
            }
        });
    }

    @Override
    protected void requestData() {
        // Sends request type 1 with the article id; the response comes back through success or
        // failed below, and both of them stop the refresh animation.
        newsInfoDetailsPresenter.getNewsInfoDetails(1, contentId);
    }

    @Override
    public void success(int type, Object data) {
        refreshLayout.finishRefresh();
        infoDetail = (NewsInfoDetailsBean) data;
        details_title.setText(infoDetail.getData().getTitle());
        details_time.setText(infoDetail.getData().getTime());
        if (isOld) {
            mWebView.loadDataWithBaseURL(null, replaceBlank(OLD_CARE_CSS_STYLE + infoDetail.getData().getContent()).replaceAll("\\\\", ""), "text/html", "utf-8", null);
        } else {
            mWebView.loadDataWithBaseURL(null, replaceBlank(CSS_STYLE + infoDetail.getData().getContent()).replaceAll("\\\\", ""), "text/html", "utf-8", null);
        }
    }

    @Override
    public void failed(int type, String msg) {
        // Only ends the refresh animation and shows the message; the WebView keeps whatever it
        // showed before.
        refreshLayout.finishRefresh();
        ToastUtil.showToast(msg);
    }

    private class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the URL here and returning true keeps tapped links inside this WebView
            // instead of handing them to another app.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            mWebView.setVisibility(View.VISIBLE);
            // These scripts must run after the load, because the img elements they walk exist only
            // once the page has been parsed.
            addImageClickListner();  //待网页加载完全后设置图片点击的监听方法
            imgReset();  //重置webView中img标签的图片大小
        }

    }

    // 注入js函数监听
    private void addImageClickListner() {
        // 这段js函数的功能就是，遍历所有的img几点，并添加onclick函数，在还是执行的时候调用本地接口传递url过去
        mWebView.loadUrl("javascript:(function(){"
                + "var objs = document.getElementsByTagName(\"img\"); "
                + "for(var i=0;i<objs.length;i++)  " + "{"
                + "    objs[i].onclick=function()  " + "    {  "
                + "        window.imagelistner.openImage(this.src);  " + "    }" + "  }" + "})()");
    }

    /**
     * 图片处理
     */
    private void imgReset() {
        // Sets max-width to 100% on each img, so an image wider than the WebView is scaled down to
        // its width while narrower images keep their size.
        mWebView.loadUrl("javascript:(function(){" + "var objs = document.getElementsByTagName('img'); "
                + "for(var i=0;i<objs.length;i++)  " + "{"
                + "var img = objs[i];   "
                + "    img.style.maxWidth = '100%'; " + "  }" + "})()");
    }

    // js通信接口
    public static class JavaScriptInterface {

        private Context context;

        public JavaScriptInterface(Context context) {
            this.context = context;
        }

        /**
         * Called from page script with the clicked image's src; the annotation is what exposes
         * this method to script under the bridge name.
         */
        @JavascriptInterface
        public void openImage(String img) {
        }

    }


    /**
     * Removes every tab, carriage return and line feed, so "a\tb\r\nc" gives "abc". A null input
     * yields an empty string, never null.
     */
    public static String replaceBlank(String str) {
        String dest = "";
        if (str != null) {
            Pattern p = Pattern.compile("\t|\r|\n");
            Matcher m = p.matcher(str);
            dest = m.replaceAll("");
        }
        return dest;
    }

    @OnClick(R.id.common_title_back_iv)
    public void onViewClicked() {
        // Reached through the view binding's click listener on the back icon; closing returns to
        // the screen that launched this one.
        finish();
    }
}
