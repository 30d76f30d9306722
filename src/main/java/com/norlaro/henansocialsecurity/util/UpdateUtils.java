/*
 * Builds two new-version prompts from one inflated layout holding the version, the log and two
 * buttons: a forced dialog and an optional full-screen popup. Both pass the download address to
 * openDownload, which starts a VIEW intent for it. An empty address or no app to handle it gives a
 * toast instead.
 */
package com.norlaro.henansocialsecurity.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norlaro.henansocialsecurity.R;

/**
 * The new-version popups. "立即更新" opens the download address (the system hands it to a
 * browser or downloader).
 */
public class UpdateUtils {

    /**
     * Forced update: a dialog without a way to close it; only updating is offered.
     */
    public static void showMustUpdatePoup(final Activity activity, String versionName, String updateLog, final String downloadUrl) {
        // Nothing is shown on an activity that is already finishing.
        if (activity.isFinishing()) {
            return;
        }
        View view = inflate(activity, versionName, updateLog);
        // Hiding the cancel button and blocking cancel by back press or outside touch leaves
        // update as the only action; tapping it opens the download and leaves the dialog up.
        view.findViewById(R.id.update_cancel_tv).setVisibility(View.GONE);
        Dialog dialog = new Dialog(activity, R.style.MyDialog);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        view.findViewById(R.id.update_sure_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDownload(activity, downloadUrl);
            }
        });
        dialog.show();
    }

    /**
     * Optional update: a popup over anchor; "以后再说" closes it.
     */
    public static void showUpdatePoup(final Activity activity, String versionName, String updateLog, final String downloadUrl, View anchor) {
        if (activity.isFinishing()) {
            return;
        }
        View view = inflate(activity, versionName, updateLog);
        // The popup is focusable and fills the screen, so it takes the touches, and the
        // half-transparent black background set next dims the page behind it.
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x80000000));
        view.findViewById(R.id.update_cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        view.findViewById(R.id.update_sure_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                openDownload(activity, downloadUrl);
            }
        });
        // The anchor only supplies the window token; Gravity.CENTER with zero offsets places the
        // popup in the middle.
        popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }

    private static View inflate(Activity activity, String versionName, String updateLog) {
        // Inflated without a parent because the dialog or popup supplies the container; a null
        // version or log shows as empty text.
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_update_popup, null);
        ((TextView) view.findViewById(R.id.update_version_tv)).setText("发现新版本 " + (versionName == null ? "" : versionName));
        ((TextView) view.findViewById(R.id.update_log_tv)).setText(updateLog == null ? "" : updateLog);
        return view;
    }

    private static void openDownload(Activity activity, String downloadUrl) {
        if (TextUtils.isEmpty(downloadUrl)) {
            ToastUtil.showToast("下载地址无效");
            return;
        }
        try {
            // The address is parsed as given and the system picks the app that handles it; when
            // there is none, the exception becomes a toast.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)));
        } catch (ActivityNotFoundException e) {
            ToastUtil.showToast("未找到可以下载的应用");
        }
    }
}
