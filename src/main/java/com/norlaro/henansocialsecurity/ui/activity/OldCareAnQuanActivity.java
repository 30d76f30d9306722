/*
 * Shows the account and security menu in elder-care mode. ButterKnife binds the views and routes
 * the clicks of four ids to onViewClicked, which finishes on back or opens the phone binding, ID
 * info or password change screen with isOld set to true. A code-1 success reports that the account
 * was cancelled, clears the stored account info and closes the screen.
 */
package com.norlaro.henansocialsecurity.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlaro.henansocialsecurity.R;
import com.norlaro.henansocialsecurity.base.BaseActivity;
import com.norlaro.henansocialsecurity.util.SPUtils;
import com.norlaro.henansocialsecurity.util.ToastUtil;

/**
 * 老年服务 账户与安全
 */
public class OldCareAnQuanActivity extends BaseActivity {
    @BindView(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;
    @BindView(R.id.phone_bind_ll)
    LinearLayout phoneBindLl;
    @BindView(R.id.id_bind_ll)
    LinearLayout idBindLl;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_old_care_anquan);
        // Binding must follow setContentView so the required views exist. The back arrow is made
        // visible after binding.
        ButterKnife.bind(this);
        commonTitleBackIv.setVisibility(View.VISIBLE);
        commonTitleTv.setText("账户与安全");

    }

    @Override
    protected void requestData() {
    }

    @Override
    public void success(int code, Object obj) {
        // Only code 1 is handled: after a toast, SPUtils.clearAccountInfo removes the stored
        // account data before the screen closes.
        if (code == 1) {
            ToastUtil.showToast("注销成功");
            SPUtils.clearAccountInfo(OldCareAnQuanActivity.this);
            finish();
        }
    }

    @Override
    public void failed(int code, String error) {
    }


    /**
     * The password row has no bound field, only this click route, and every branch marks the next
     * screen with isOld true.
     */
    @OnClick({R.id.common_title_back_iv, R.id.phone_bind_ll, R.id.id_bind_ll, R.id.modify_pwd_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_title_back_iv:
                finish();
                break;
            case R.id.phone_bind_ll:
                // 手机号绑定
                Intent bindPhoneIntent = new Intent(this, BindPhoneActivity.class);
                bindPhoneIntent.putExtra("isOld",true);
                startActivity(bindPhoneIntent);
                break;
            case R.id.id_bind_ll:
                Intent intent = new Intent(this, IdInfoActivity.class);
                intent.putExtra("isOld",true);
                startActivity(intent);
                break;
            case R.id.modify_pwd_ll:
                startActivity(new Intent(this, ModifyPasswordActivity.class).putExtra("isOld",true));
                break;
        }
    }
}
