/*
 * Lets the user draw a nine-dot unlock pattern twice and then stores it through LockUtil. The int
 * extra "installGesture" picks the mode: 0 sets a pattern, 1 changes it, and 2 sets it and then
 * opens MainActivity. initView binds the views, fills a list of nine preview dots and registers a
 * CustomLockView completion listener. The field times tells the first draw, which only lights the
 * preview dots, apart from the second, which saves the pattern and leaves the screen.
 */
package com.norlaro.henansocialsecurity.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norlaro.henansocialsecurity.R;
import com.norlaro.henansocialsecurity.base.BaseActivity;
import com.norlaro.henansocialsecurity.callback.SureDialogCallback;
import com.norlaro.henansocialsecurity.customView.CustomLockView;
import com.norlaro.henansocialsecurity.customView.gesturePassword.LockUtil;
import com.norlaro.henansocialsecurity.util.DialogUtils;
import com.norlaro.henansocialsecurity.util.StringUtils;
import com.norlaro.henansocialsecurity.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class SettingGesturePwdActivity extends BaseActivity {


    /**
     * Filled by ButterKnife.bind through the companion binding class. These fields stay null until
     * initView reaches the bind call.
     */
    ImageView commonTitleBackIv;
    TextView commonTitleTv;
    ImageView commonTitleImg;
    TextView commonTitleRightTv;
    RelativeLayout commonTitle;
    TextView tvWarn;
    CustomLockView cl;

    private ImageView gestureDot1, gestureDot2, gestureDot3, gestureDot4, gestureDot5, gestureDot6,
            gestureDot7, gestureDot8, gestureDot9;
    /**
     * Positions 0 to 8 follow the order iva to ivi, so a drawn index maps straight to its preview
     * dot. For example, the indices {0, 4, 8} light iva, ive and ivi.
     */
    private List<ImageView> list = new ArrayList<>();
    /**
     * Counts completed draws and is only ever raised from 0 to 1. After that, every further
     * completion is handled as the confirming draw.
     */
    private int times = 0;
    /**
     * Overwritten on every completion, so it always holds the most recent pattern.
     */
    private int[] mIndexs = null;
    private int login_type;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_setting_gesture_pwd);
        // This call must follow setContentView, because the binding searches the decor view for
        // required ids.
        ButterKnife.bind(this);
        cl.setTag("0");
        commonTitleBackIv.setVisibility(View.VISIBLE);
        //0:设置手势密码 1:修改手势密码 2:设置后进入首页
        login_type = getIntent().getIntExtra("installGesture", 0);
        // A missing extra defaults to 0. Any value other than 0 or 2 gets the "modify" title and
        // skips the reminder dialog.
        if (login_type != 0 && login_type != 2) {
            commonTitleTv.setText("修改手势密码");
        } else {
            commonTitleTv.setText("设置手势密码");
            // Both dialog callbacks are empty, so either button only closes the reminder.
            DialogUtils.sureDialog(this, "为了你的账号安全，请您务必设置手势密码", "温馨提示", new SureDialogCallback() {
                @Override
                public void sureDoSomething() {

                }

                @Override
                public void cancel() {

                }
            }, false, false);
        }


        gestureDot1 = findViewById(R.id.iva);
        gestureDot2 = findViewById(R.id.ivb);
        gestureDot3 = findViewById(R.id.ivc);
        gestureDot4 = findViewById(R.id.ivd);
        gestureDot5 = findViewById(R.id.ive);
        gestureDot6 = findViewById(R.id.ivf);

        gestureDot7 = findViewById(R.id.ivg);
        gestureDot8 = findViewById(R.id.ivh);
        gestureDot9 = findViewById(R.id.ivi);

        list.add(gestureDot1);
        list.add(gestureDot2);
        list.add(gestureDot3);
        list.add(gestureDot4);
        list.add(gestureDot5);
        list.add(gestureDot6);
        list.add(gestureDot7);
        list.add(gestureDot8);
        list.add(gestureDot9);
        cl.setOnCompleteListener(new CustomLockView.OnCompleteListener() {
            @Override
            public void onComplete(int[] indexs) {
                mIndexs = indexs;
                if (times == 0) {
                    for (int i = 0; i < indexs.length; i++) {
                        // Each drawn index selects its preview dot from list. An index outside 0
                        // to 8 would throw here.
                        list.get(indexs[i]).setImageResource(R.mipmap.gesturecirlebrownsmall);
                    }
                    tvWarn.setText("再次绘制解锁图案");
                    tvWarn.setTextColor(ContextCompat.getColor(SettingGesturePwdActivity.this, R.color.white));
                    times++;
                } else if (times == 1) {
                    // At this point mIndexs holds the second drawing, assigned just above, and
                    // that is the pattern written to disk.
                    LockUtil.setPwdToDisk(SettingGesturePwdActivity.this, mIndexs);
                    LockUtil.setPwdStatus(SettingGesturePwdActivity.this, true);
                    // Modes 0 and 1 return RESULT_OK to the caller. Mode 2 opens MainActivity
                    // instead of returning a result.
                    if (login_type == 0) {
                        ToastUtil.showToast("设置手势密码成功");
                        setResult(RESULT_OK);
                        finish();
                    } else if (login_type == 1) {
                        ToastUtil.showToast("修改手势密码成功");
                        setResult(RESULT_OK);
                        finish();
                    } else if (login_type == 2) {
                        ToastUtil.showToast("设置手势密码成功");
                        Intent intent = new Intent(SettingGesturePwdActivity.this,
                                MainActivity.class);
                        // The caller's "from" value is not forwarded. Any non-empty value becomes
                        // the fixed string "login".
                        if (!StringUtils.isEmpty(getIntent().getStringExtra("from"))) {
                            intent.putExtra("from", "login");
                        }
                        startActivity(intent);
                        finish();

                    }

                }
            }

            @Override
            public void onError() {
                // times is left unchanged here, so the next completed draw is still handled as the
                // confirming draw.
                tvWarn.setText("与上一次绘制不一致，请重新绘制");
                tvWarn.setTextColor(ContextCompat.getColor(SettingGesturePwdActivity.this, R.color.themeColor));
            }
        });

    }

    @Override
    protected void requestData() {

    }

    /**
     * Reached from the back icon through the binding class, and closes the screen without setting
     * a result.
     */
    public void onViewClicked() {
        finish();
    }

    @Override
    public void success(int type, Object o) {

    }

    @Override
    public void failed(int type, String msg) {

    }
}
