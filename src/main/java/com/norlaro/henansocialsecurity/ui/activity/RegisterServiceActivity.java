/*
 * Shows a static service screen whose back arrow closes it. initView sets the layout and then
 * binds the annotated fields, and the presenter callbacks requestData, success and failed do
 * nothing here.
 */
package com.norlaro.henansocialsecurity.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlaro.henansocialsecurity.R;
import com.norlaro.henansocialsecurity.base.BaseActivity;

public class RegisterServiceActivity extends BaseActivity {


    @BindView(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;
    @BindView(R.id.common_title_left_tv)
    TextView commonTitleLeftTv;
    @BindView(R.id.service_content_tv)
    TextView serviceContentTv;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.acitivity_register_service);
        // Must come after setContentView, because binding searches the window's decor view for
        // these ids.
        ButterKnife.bind(this);
    }

    @Override
    protected void requestData() {

    }

    @Override
    public void success(int type, Object result) {

    }

    @Override
    public void failed(int type, String msg) {

    }

    @OnClick(R.id.common_title_back_iv)
    public void onViewClicked() {
        finish();
    }
}
