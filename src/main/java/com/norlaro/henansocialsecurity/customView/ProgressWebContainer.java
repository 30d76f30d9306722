package com.norlaro.henansocialsecurity.customView;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.norlaro.henansocialsecurity.callback.PageFinshListener;

import java.io.File;

/**
 * What ProgressWebView, ProgressSocialWebView and ProgressSocialMutualWebView share: a web view
 * with a thin loading bar over its top edge, the page title passed to a PageFinshListener, and
 * the page's file inputs answered from the camera or a picker through the hosting activity
 * (which receives the result and hands it to the pending callback).
 */
abstract class ProgressWebContainer extends FrameLayout {
    private WebView webView;
    private ProgressBar progressBar;
    private PageFinshListener pageFinshListener;
    private Activity host;
    private int chooserRequestCode;
    private int cameraRequestCode;

    ProgressWebContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Called once from the subclass constructor with its web view. */
    void attach(WebView view) {
        webView = view;
        addView(webView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        progressBar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        int barHeight = (int) (3 * getResources().getDisplayMetrics().density + 0.5f);
        addView(progressBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, barHeight));

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (pageFinshListener != null) {
                    pageFinshListener.getWebTitle(title);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, FileChooserParams params) {
                return showFileChooser(filePathCallback, params);
            }
        });
    }

    WebView webView() {
        return webView;
    }

    /** The activity that starts the camera or picker, and the request codes it answers. */
    void setHost(Activity activity, int chooserRequestCode, int cameraRequestCode) {
        this.host = activity;
        this.chooserRequestCode = chooserRequestCode;
        this.cameraRequestCode = cameraRequestCode;
    }

    /** Stores the pending file callback in the host activity. */
    abstract void keepUploadCallback(ValueCallback<Uri[]> callback);

    /** A new photo path from the host activity (which remembers it for the camera result). */
    abstract String newPhotoPath();

    public void setPageFinshListener(PageFinshListener pageFinshListener) {
        this.pageFinshListener = pageFinshListener;
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    /** Wide pages (documents) start zoomed out to the page width and can be zoomed. */
    public void setminInitialScale() {
        WebSettings settings = webView.getSettings();
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
    }

    /** Back to the default page scale. */
    public void setNormalInitialScale() {
        WebSettings settings = webView.getSettings();
        settings.setUseWideViewPort(false);
        settings.setLoadWithOverviewMode(false);
        settings.setBuiltInZoomControls(false);
        webView.setInitialScale(0);
    }

    private boolean showFileChooser(ValueCallback<Uri[]> callback, WebChromeClient.FileChooserParams params) {
        if (host == null) {
            return false;
        }
        keepUploadCallback(callback);
        try {
            if (params != null && params.isCaptureEnabled()) {
                File photo = new File(newPhotoPath());
                Uri output = Build.VERSION.SDK_INT < Build.VERSION_CODES.N ? Uri.fromFile(photo)
                        : FileProvider.getUriForFile(host, host.getPackageName() + ".fileprovider", photo);
                Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                camera.putExtra(MediaStore.EXTRA_OUTPUT, output);
                camera.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                host.startActivityForResult(camera, cameraRequestCode);
            } else {
                Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
                pick.addCategory(Intent.CATEGORY_OPENABLE);
                String[] types = params == null ? null : params.getAcceptTypes();
                pick.setType(types != null && types.length > 0 && types[0].length() > 0 ? types[0] : "*/*");
                host.startActivityForResult(Intent.createChooser(pick, "选择文件"), chooserRequestCode);
            }
            return true;
        } catch (ActivityNotFoundException | IllegalArgumentException e) {
            keepUploadCallback(null);
            callback.onReceiveValue(null);
            return true;
        }
    }
}
