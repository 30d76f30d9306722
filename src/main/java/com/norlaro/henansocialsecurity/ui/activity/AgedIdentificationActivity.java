/*
 * Shows the pension-certification screen: initView inflates the certification layout, binds its
 * name, number and button views, shows the back arrow, sets the title and calls requestData.
 * requestData, success and failed have empty bodies.
 */
package com.norlaro.henansocialsecurity.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norlaro.henansocialsecurity.R;
import com.norlaro.henansocialsecurity.base.BaseActivity;
import com.norlaro.henansocialsecurity.model.CertificationInfoBean;

public class AgedIdentificationActivity extends BaseActivity{


    ImageView commonTitleBackIv;
    TextView commonTitleTv;
    EditText etRealName;
    EditText etNum;
    Button certificationBtn;

    private CertificationInfoBean certificationInfoBean;
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_certification);
        // Must follow setContentView, because binding looks the views up by id in the window and
        // throws if a required id is absent.
        ButterKnife.bind(this);
        commonTitleBackIv.setVisibility(View.VISIBLE);
        commonTitleTv.setText("养老认证");
        requestData();

    }

    @Override
    protected void requestData() {


    }

    @Override
    public void success(int requestType, Object data) {

    }

    @Override
    public void failed(int requestType, String tipContent) {

    }
}
