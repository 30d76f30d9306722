/*
 * Shows either the privacy policy or the user agreement as HTML in a WebView, chosen by the
 * integer extra type from the launching Intent. initView binds the views, sets the matching title,
 * wires the back arrow to finish and calls requestData. requestData asks the agreement presenter
 * for the text under request type 1. When success receives that type, it casts the data to
 * AgreementBean and loads the privacy or about-us content according to the stored type.
 */
package com.norlaro.henansocialsecurity.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norlaro.henansocialsecurity.R;
import com.norlaro.henansocialsecurity.base.BaseActivity;
import com.norlaro.henansocialsecurity.model.AgreementBean;

public class AgreementActivity extends BaseActivity {

    ImageView commonTitleBackIv;
    TextView commonTitleTv;
    WebView webAgreement;
    private int type = 0;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_agreement);
        ButterKnife.bind(this);
        commonTitleBackIv.setVisibility(View.VISIBLE);

        Intent intent = getIntent();
        type = intent.getIntExtra("type", 0);// 1 隐私政策，其他为用户协议
        // Only 1 selects the privacy policy; 0 (the default when the extra is absent) or any other
        // value gives the user agreement.
        if (type == 1) {
            commonTitleTv.setText("隐私政策");
        } else {
            commonTitleTv.setText("用户协议");
        }
        requestData();
        commonTitleBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void requestData() {
        // The 1 tags this request and is the value success checks before it casts the data.
        agreementPresenter.getAgreementData(1);
    }

    @Override
    public void success(int requestType, Object data) {
        if (requestType == 1)  {
            AgreementBean agreementBean = (AgreementBean) data;
            if (type == 1)  {
                // The string is rendered directly as UTF-8 HTML. With a null base URL, relative
                // links in it have no base to resolve against.
                webAgreement.loadDataWithBaseURL(null, agreementBean.getData().getPrivacy_content(), "text/html", "utf-8", null);
            } else {
                webAgreement.loadDataWithBaseURL(null, agreementBean.getData().getAboutOur_content(), "text/html", "utf-8", null);
            }
        }
    }

    @Override
    public void failed(int requestType, String tipContent) {

    }
}
