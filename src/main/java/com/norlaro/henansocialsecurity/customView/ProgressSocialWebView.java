/*
 * Puts a plain WebView into the shared loading-bar container and ties its file inputs to
 * ShowSocialWebviewActivity. That activity's fields receive the pending upload callback and the
 * new photo path.
 */
package com.norlaro.henansocialsecurity.customView;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.norlaro.henansocialsecurity.ui.activity.ShowSocialWebviewActivity;

/**
 * The web view of ShowSocialWebviewActivity, with a loading bar; links open inside it.
 */
public class ProgressSocialWebView extends ProgressWebContainer {
    private ShowSocialWebviewActivity activity;

    public ProgressSocialWebView(Context context) {
        this(context, null);
    }

    public ProgressSocialWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebView view = new WebView(context);
        view.setWebViewClient(new WebViewClient());
        attach(view);
    }

    public void setActivity(ShowSocialWebviewActivity activity) {
        // Must run before a page asks for a file: with no host set, the file request is refused,
        // and both overrides below read this field.
        this.activity = activity;
        setHost(activity, ShowSocialWebviewActivity.FILE_CHOOSER_RESULT_CODE, ShowSocialWebviewActivity.FILE_CAMERA_RESULT_CODE);
    }

    @Override
    void keepUploadCallback(ValueCallback<Uri[]> callback) {
        // Also receives null when no camera or picker could be started.
        activity.uploadMessageAboveL = callback;
    }

    @Override
    String newPhotoPath() {
        return activity.getAddress();
    }
}
