package com.norlaro.henansocialsecurity.customView;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.norlaro.henansocialsecurity.ui.activity.ShowWebviewActivity;

/**
 * The web view of ShowWebviewActivity, with a loading bar; links open inside it.
 */
public class ProgressWebView extends ProgressWebContainer {
    private ShowWebviewActivity activity;

    public ProgressWebView(Context context) {
        this(context, null);
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebView view = new WebView(context);
        view.setWebViewClient(new WebViewClient());
        attach(view);
    }

    public void setActivity(ShowWebviewActivity activity) {
        this.activity = activity;
        setHost(activity, ShowWebviewActivity.FILE_CHOOSER_RESULT_CODE, ShowWebviewActivity.FILE_CAMERA_RESULT_CODE);
    }

    /**
     * Goes one page back when the web view can; false when there is no page to go back to.
     */
    public boolean canBack() {
        if (webView().canGoBack()) {
            webView().goBack();
            return true;
        }
        return false;
    }

    @Override
    void keepUploadCallback(ValueCallback<Uri[]> callback) {
        activity.uploadMessageAboveL = callback;
    }

    @Override
    String newPhotoPath() {
        return activity.getAddress();
    }
}
