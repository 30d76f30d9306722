package com.norlaro.henansocialsecurity.customView;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.DownloadListener;
import android.webkit.ValueCallback;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.norlaro.henansocialsecurity.ui.activity.ShowSocialMutualWebviewActivity;
import com.norlaro.henansocialsecurity.util.ToastUtil;

/**
 * The web view of ShowSocialMutualWebviewActivity: a JsBridge web view (public, the activity
 * registers and calls bridge handlers on it) with a loading bar. Its page loading stays with the
 * bridge's own client.
 */
public class ProgressSocialMutualWebView extends ProgressWebContainer {
    public BridgeWebView mWebView;
    private ShowSocialMutualWebviewActivity activity;

    public ProgressSocialMutualWebView(Context context) {
        this(context, null);
    }

    public ProgressSocialMutualWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mWebView = new BridgeWebView(context);
        attach(mWebView);
    }

    public void setActivity(ShowSocialMutualWebviewActivity activity) {
        this.activity = activity;
        setHost(activity, ShowSocialMutualWebviewActivity.FILE_CHOOSER_RESULT_CODE, ShowSocialMutualWebviewActivity.FILE_CAMERA_RESULT_CODE);
    }

    /**
     * Files the page offers for download are handed to the system (browser or downloader).
     */
    public void setDownLoad(final Activity activity) {
        mWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    ToastUtil.showToast("未找到可以下载的应用");
                }
            }
        });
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
