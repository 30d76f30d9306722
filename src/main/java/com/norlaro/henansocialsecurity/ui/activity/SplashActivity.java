/*
 * Runs the launch screen. It asks the presenter for a splash image, shows a fixed version label
 * and starts a countdown view. When the countdown finishes it opens MainActivity and closes this
 * screen. When the image reply arrives, success uses the reply's type field to choose one of two
 * layouts, then loads the image through ImgLoader's bitmap callback. A failed reply for any
 * request other than the image one clears the saved account and opens LoginActivity.
 */
package com.norlaro.henansocialsecurity.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.norlaro.henansocialsecurity.R;
import com.norlaro.henansocialsecurity.base.BaseActivity;
import com.norlaro.henansocialsecurity.model.OpenImgBean;
import com.norlaro.henansocialsecurity.util.ImgLoader;
import com.norlaro.henansocialsecurity.util.SPUtils;
import com.norlaro.henansocialsecurity.util.StringUtils;
import com.norlaro.henansocialsecurity.util.ToastUtil;
import com.zhuyong.countdownciew.CountDownView;

/**
 * 欢迎页面
 */


public class SplashActivity extends BaseActivity {


    /**
     * Holds the type "0" image, which is shown together with the version label.
     */
    @BindView(R.id.splash_iv)
    ImageView splashIv;
    @BindView(R.id.cd)
    CountDownView cd;
    @BindView(R.id.splash_version_tv)
    TextView splash_version_tv;
    /**
     * Holds the type "1" image, which fills the screen on its own.
     */
    @BindView(R.id.splash_screen_iv)
    ImageView splash_screen_iv;

    /**
     * Left empty because the one request this screen makes is sent from initView.
     */
    @Override
    protected void requestData() {

    }

    @Override
    protected boolean isWhiteImmersionBarEnabled() {
        return false;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, because the binding looks the views up
        // in the window's decor view.
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        // Request code 2 is the value that success and failed check to recognise the splash image
        // reply.
        splashPresenter.getSplashImg(2);
        splash_version_tv.setText("河南社保移动客户端  v1.5.8");

        // The countdown's finish callback always calls toNewActivity, whether or not the image
        // reply has arrived.
        cd.start();
        cd.setOnLoadingFinishListener(new CountDownView.OnLoadingFinishListener() {
            @Override
            public void finish() {
                toNewActivity();
            }
        });
        cd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }


    /**
     * Opens MainActivity and finishes this activity. The "get_message" bundle is forwarded only
     * when it is present; otherwise MainActivity starts with no extras.
     */
    private void toNewActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        if (getIntent().getBundleExtra("get_message") != null) {
            intent.putExtra("get_message", getIntent().getBundleExtra("get_message"));
            startActivity(intent);
        } else {
            startActivity(intent);
        }
        finish();
    }

    @Override
    public void success(int position, Object obj) {
        // Only position 2 carries an OpenImgBean. Any other position goes straight to MainActivity
        // without the forwarded bundle.
        if (position == 2) {
            OpenImgBean bean = (OpenImgBean) obj;
            // If the image path is empty, or the type is neither "1" nor "0", the default layout
            // stays as it is.
            if (!StringUtils.isEmpty(bean.getData().getImage())) {
                if ("1".equals(bean.getData().getType())) {
                    splash_screen_iv.setVisibility(View.VISIBLE);
                    splashIv.setVisibility(View.GONE);
                    splash_version_tv.setVisibility(View.GONE);
                    new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build();
                    // The bitmap arrives later through the callback, so the visibility changes
                    // above take effect first.
                    ImgLoader.displayBitmap(bean.getData().getImage(), new ImgLoader.BitmapCallback() {
                        @Override
                        public void callback(Bitmap bitmap) {
                            splash_screen_iv.setImageBitmap(bitmap);
                        }
                    });

                } else if ("0".equals(bean.getData().getType())) {
                    splash_screen_iv.setVisibility(View.GONE);
                    splashIv.setVisibility(View.VISIBLE);
                    splash_version_tv.setVisibility(View.VISIBLE);
                    new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build();
                    ImgLoader.displayBitmap(bean.getData().getImage(), new ImgLoader.BitmapCallback() {
                        @Override
                        public void callback(Bitmap bitmap) {
                            splashIv.setImageBitmap(bitmap);
                        }
                    });
                }
            }
        } else {
            startActivity(new Intent(this, MainActivity.class));
            this.finish();
        }

    }

    @Override
    public void failed(int position, String obj) {
        // A failure of the image request (position 2) is ignored, and the countdown still moves
        // the user on.
        if (position != 2) {
            ToastUtil.showToast("登录状态过期，请重新登录");
            SPUtils.clearAccountInfo(this);
            startActivity(new Intent(this, LoginActivity.class));
            this.finish();
        }

    }
}
