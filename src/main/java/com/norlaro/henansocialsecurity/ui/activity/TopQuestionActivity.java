/*
 * Shows up to three pinned common questions and their answers. initView binds the views and
 * requests the list. success fills three fixed question and answer rows in order and hides the
 * rows that have no data. The "more" link opens NewsInfomationActivity with fixed "cid" and
 * "titleContent" extras, and the back arrow finishes the screen.
 */
package com.norlaro.henansocialsecurity.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlaro.henansocialsecurity.R;
import com.norlaro.henansocialsecurity.base.BaseActivity;
import com.norlaro.henansocialsecurity.model.TopQuestionBean;
import com.norlaro.henansocialsecurity.util.ToastUtil;

import java.util.List;

/**
 * 置顶显示的常见问题
 */
public class TopQuestionActivity extends BaseActivity {

    /**
     * Rows 0 to 2 each pair a question view with an answer view inside a top*_ll container, which
     * is hidden when that row has no data.
     */
    @BindView(R.id.question0_tv)
    TextView question0Tv;
    @BindView(R.id.answer0_tv)
    TextView answer0Tv;
    @BindView(R.id.question1_tv)
    TextView question1Tv;
    @BindView(R.id.answer1_tv)
    TextView answer1Tv;
    @BindView(R.id.question2_tv)
    TextView question2Tv;
    @BindView(R.id.answer2_tv)
    TextView answer2Tv;
    @BindView(R.id.top0_ll)
    LinearLayout top0Ll;
    @BindView(R.id.top1_ll)
    LinearLayout top1Ll;
    @BindView(R.id.top2_ll)
    LinearLayout top2Ll;


    @Override
    protected void requestData() {
        // Request code 1 is the value success checks before reading the reply.
        topQuestionsPresenter.getTopQuestion(1);
    }

    @Override
    protected boolean isWhiteImmersionBarEnabled() {
        return false;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_top_question);
        ButterKnife.bind(this);
        // Requested only after binding, because success writes straight into the bound views.
        requestData();
    }

    @Override
    public void success(int position, Object obj) {
        // Replies for any other position are ignored.
        if (position == 1) {
            TopQuestionBean bean = (TopQuestionBean) obj;
            List<TopQuestionBean.TopQuestion> datas = bean.getDatas();
            // For example, 0 items hides all rows; 2 items shows rows 0 and 1 and hides row 2; 5
            // items fills all three rows from items 0 to 2 and ignores the rest.
            if (datas.size() == 0) {
                top0Ll.setVisibility(View.GONE);
                top1Ll.setVisibility(View.GONE);
                top2Ll.setVisibility(View.GONE);
            } else if (datas.size() == 1) {
                top0Ll.setVisibility(View.VISIBLE);
                top1Ll.setVisibility(View.GONE);
                top2Ll.setVisibility(View.GONE);
                // Question text comes from getB010 and answer text from getB031 of the same item.
                question0Tv.setText(datas.get(0).getB010());
                answer0Tv.setText(datas.get(0).getB031());
            } else if (datas.size() == 2) {
                top0Ll.setVisibility(View.VISIBLE);
                top1Ll.setVisibility(View.VISIBLE);
                top2Ll.setVisibility(View.GONE);
                question0Tv.setText(datas.get(0).getB010());
                answer0Tv.setText(datas.get(0).getB031());
                question1Tv.setText(datas.get(1).getB010());
                answer1Tv.setText(datas.get(1).getB031());
            } else {
                top0Ll.setVisibility(View.VISIBLE);
                top1Ll.setVisibility(View.VISIBLE);
                top2Ll.setVisibility(View.VISIBLE);
                question0Tv.setText(datas.get(0).getB010());
                answer0Tv.setText(datas.get(0).getB031());
                question1Tv.setText(datas.get(1).getB010());
                answer1Tv.setText(datas.get(1).getB031());
                question2Tv.setText(datas.get(2).getB010());
                answer2Tv.setText(datas.get(2).getB031());
            }

        }
    }

    @Override
    public void failed(int position, String obj) {
        ToastUtil.showToast(obj);
    }


    /**
     * Neither clicked view has a field here; the binding attaches the listeners directly.
     */
    @OnClick({R.id.common_title_back_iv, R.id.more_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_title_back_iv:
                finish();
                break;
            case R.id.more_tv://点击更多时，还是跳转到会通知公告等信息
                Intent intent = new Intent(this, NewsInfomationActivity.class);
                intent.putExtra("cid", "92dc41e0-8b04-4639-bacc-03276c6ad365");
                intent.putExtra("titleContent", "常见问题");
                startActivity(intent);
                break;
            default:
                break;

        }
    }
}
