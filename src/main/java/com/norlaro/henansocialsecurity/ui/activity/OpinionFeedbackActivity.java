/*
 * Shows a feedback form with a text box and a submit button. Submitting non-empty text hands it to
 * feedBackPresenter with request code 1. The success callback opens SubmitSuccessActivity and
 * closes this screen, while a failure shows the error message as a toast.
 */
package com.norlaro.henansocialsecurity.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norlaro.henansocialsecurity.R;
import com.norlaro.henansocialsecurity.base.BaseActivity;
import com.norlaro.henansocialsecurity.util.StringUtils;
import com.norlaro.henansocialsecurity.util.ToastUtil;

/**
 * 意见反馈
 */
public class OpinionFeedbackActivity extends BaseActivity {


    /**
     * These stay null until ButterKnife.bind runs in initView, where
     * OpinionFeedbackActivity_ViewBinding assigns all five.
     */
    ImageView commonTitleBackIv;
    TextView commonTitleTv;
    EditText etOpinionFeedback;
    TextView extraTextTv;
    Button btnOpinionFeedback;

    @Override
    protected void requestData() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Must come before ButterKnife.bind, because the binding searches the decor view for these
        // ids.
        setContentView(R.layout.activity_opinion_feedback);
        ButterKnife.bind(this);
        commonTitleBackIv.setVisibility(View.VISIBLE);
        commonTitleTv.setText("意见反馈");
    }

    @Override
    public void success(int requestCode, Object result) {
        //提交成功
        Intent intent = new Intent(this,SubmitSuccessActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void failed(int requestCode, String errMsg) {
        ToastUtil.showToast(errMsg);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_title_back_iv://返回
                finish();
                break;
            case R.id.btn_opinion_feedback://提交
                String content = etOpinionFeedback.getText().toString();
                // Empty input shows a toast and returns without calling the presenter.
                if (StringUtils.isEmpty(content)) {
                    ToastUtil.showToast("内容不能为空");
                    return;
                }
                // Request code 1 is sent with the text, but neither callback here branches on it.
                feedBackPresenter.submitOpinion(1,content);
                break;
            default:
                break;
        }
    }
}
