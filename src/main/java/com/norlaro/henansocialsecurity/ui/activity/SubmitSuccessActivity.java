/*
 * Shows a fixed thank-you message under the title "意见反馈", with a back arrow that finishes the
 * screen. It makes no requests, so requestData, success and failed are empty.
 */
package com.norlaro.henansocialsecurity.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlaro.henansocialsecurity.R;
import com.norlaro.henansocialsecurity.base.BaseActivity;

public class SubmitSuccessActivity extends BaseActivity {


    @BindView(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;
    @BindView(R.id.submit_content_success_tv)
    TextView submitContentSuccessTv;

    @Override
    protected void requestData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_submit_success);
        ButterKnife.bind(this);
        // The arrow is made visible here, and the binding connects its click to onViewClicked.
        commonTitleBackIv.setVisibility(View.VISIBLE);
        commonTitleTv.setText("意见反馈");

        submitContentSuccessTv.setText("感谢您对河南社保的关注与支持，我们会认真\n处理您的反馈，尽快修复和完善相关功能");

    }

    @Override
    public void success(int position, Object obj) {

    }

    @Override
    public void failed(int position, String obj) {

    }

    @OnClick(R.id.common_title_back_iv)
    public void onViewClicked() {
        finish();
    }
}
