/*
 * Copies a bundled image into a file under the app's own external pictures folder, then either
 * reports where it went or offers that file to other apps through the system chooser. Both the
 * save and the share button run saveShareImage, so sharing rewrites the file first and does not
 * depend on an earlier save. A null result from it stops either path with a failure toast. The
 * screen makes no server request, so its request and result callbacks stay empty.
 */
package com.norlaro.henansocialsecurity.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlaro.henansocialsecurity.R;
import com.norlaro.henansocialsecurity.base.BaseActivity;
import com.norlaro.henansocialsecurity.util.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 分享应用: shows the app's share image, saves it to the app's picture folder, or hands the saved
 * file to the system share sheet.
 */
public class ShareAppActivity extends BaseActivity {
    /**
     * A fixed name, so each save truncates and overwrites the one file instead of adding copies.
     */
    private static final String SHARE_IMAGE_NAME = "share_app.png";

    @BindView(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;
    @BindView(R.id.share_image_tv)
    TextView shareImageTv;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_share_app);
        // Binding has to follow setContentView, because the fields are looked up in the content
        // view just set.
        ButterKnife.bind(this);
        commonTitleBackIv.setVisibility(View.VISIBLE);
        commonTitleTv.setText("分享应用");
    }

    @Override
    protected void requestData() {
    }

    @Override
    public void success(int requestCode, Object o) {
    }

    @Override
    public void failed(int requestCode, String message) {
    }

    @OnClick({R.id.common_title_back_iv, R.id.share_image_tv, R.id.save_image_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_title_back_iv:
                finish();
                break;
            case R.id.save_image_tv:
                File saved = saveShareImage();
                if (saved != null) {
                    ToastUtil.showToast("图片已保存至" + saved.getAbsolutePath());
                } else {
                    ToastUtil.showToast("图片保存失败");
                }
                break;
            case R.id.share_image_tv:
                File image = saveShareImage();
                if (image == null) {
                    ToastUtil.showToast("图片保存失败");
                    return;
                }
                // Below Android N a file URI is passed as it is. From N on, a file URI handed to
                // another app throws FileUriExposedException, so a content URI comes from
                // FileProvider. getUriForFile throws unless the authority matches a provider
                // declared for this package.
                Uri uri = Build.VERSION.SDK_INT < Build.VERSION_CODES.N ? Uri.fromFile(image)
                        : FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", image);
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/png");
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                // Without the read grant the receiving app could not open the content URI.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(shareIntent, "分享应用"));
                break;
            default:
                break;
        }
    }

    /**
     * Writes the share image's bytes to the app's external picture folder, which needs no storage
     * permission. Returns the file, or null when there is no such folder or the write fails.
     */
    private File saveShareImage() {
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir returns null when shared storage is unavailable. mkdirs covers a
        // folder not yet created, and if it fails there is nowhere to write.
        if (dir == null || (!dir.exists() && !dir.mkdirs())) {
            return null;
        }
        File file = new File(dir, SHARE_IMAGE_NAME);
        InputStream in = null;
        OutputStream out = null;
        try {
            in = getResources().openRawResource(R.drawable.share_app_image);
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int read;
            // read returns -1 at the end and otherwise the count it filled, so only that many
            // bytes are written; the last chunk is usually shorter than 8192.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return file;
        } catch (IOException e) {
            // A failed copy can leave a partial file, which is deleted so no truncated image stays
            // at that path.
            file.delete();
            return null;
        } finally {
            // Close errors are ignored, so they cannot replace the result already returned from
            // try or catch.
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException ignored) {
            }
        }
    }
}
