/*
 * Paged notification list. initView sets up a RecyclerView with MessageAdapter over messageList
 * inside a SmartRefreshLayout, then loads page 1. Pull-to-refresh resets page to 1 and load-more
 * increments it; both then call requestData, which asks messagePresenter for that page of size
 * rows. success replaces the rows on page 1 and appends them on later pages, while failed rolls a
 * load-more page back so the next pull retries it. Both stop the refresh and load-more animations.
 */
package com.norlaro.henansocialsecurity.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlaro.henansocialsecurity.R;
import com.norlaro.henansocialsecurity.adapter.MessageAdapter;
import com.norlaro.henansocialsecurity.base.BaseActivity;
import com.norlaro.henansocialsecurity.customView.DividerItemDecoration;
import com.norlaro.henansocialsecurity.model.MessageInfoBean;
import com.norlaro.henansocialsecurity.util.ToastUtil;
import com.norlaro.henansocialsecurity.util.UIUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends BaseActivity {
    @BindView(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;
    @BindView(R.id.message_rv)
    RecyclerView messageRv;
    @BindView(R.id.message_rl)
    SmartRefreshLayout refreshLayout;
    /**
     * 1-based page index shared by the refresh listener, requestData, success and failed.
     */
    private int page=1;
    private int size=10;
    private MessageAdapter messageAdapter;
    private List<MessageInfoBean.DatasBean> messageList = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_message);
        ButterKnife.bind(this);
        commonTitleBackIv.setVisibility(View.VISIBLE);
        commonTitleTv.setText("消息通知");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        messageRv.setLayoutManager(linearLayoutManager);
        messageRv.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, UIUtils.dip2Px(5), Color.WHITE));
        // Inflated against the title's parent only for its layout params, without attaching, and
        // then handed to the adapter as its empty view.
        View view = getLayoutInflater().inflate(R.layout.layout_empty_view,(ViewGroup)commonTitleTv.getParent(),false);
        messageAdapter = new MessageAdapter(R.layout.item_message,messageList,this);
        messageRv.setAdapter(messageAdapter);
        messageAdapter.setEmptyView(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the empty view starts the same refresh a pull would, which lands in
                // onRefresh and reloads page 1.
                refreshLayout.autoRefresh(50,100,1);
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page=1;
                requestData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                requestData();
            }
        });
        refreshLayout.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表显示新的内容
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);//是否在列表不满一页时候开启上拉加载功能
        refreshLayout.setReboundDuration(100);
        requestData();
    }

    /**
     * 请求网络数据
     */
    @Override
    protected void requestData() {
        // The leading 1 is the flag value that success checks before reading the result as a
        // MessageInfoBean.
        messagePresenter.getMessageInfo(1, page,size);
    }

    /**
     * 成功处理函数
     */
    @Override
    public void success(int flag, Object obj) {
        stopRefresh();
        if(flag == 1){
            MessageInfoBean messageInfoBean = (MessageInfoBean) obj;
            // Page 1 means the first load or a refresh, so the old rows are dropped before the new
            // ones are added. For page 3, the rows are appended after those of pages 1 and 2.
            if(page == 1){
               messageList.clear();
               messageAdapter.notifyDataSetChanged();
            }
            if(messageInfoBean.getDatas()==null||messageInfoBean.getDatas().size() == 0){
                // An empty first page is left to the empty view, so the toast appears only when a
                // load-more finds nothing.
                if(page!=1){
                    ToastUtil.showToast("暂时没有数据");
                }
            }else {
                messageList.addAll(messageInfoBean.getDatas());
                messageAdapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * 请求错误处理函数
     */
    @Override
    public void failed(int flag, String str) {
        stopRefresh();
        // A failed load-more of page 3 sets page back to 2, so the next pull asks for page 3
        // again. A failed refresh leaves page at 1.
        if(page > 1){
            page--;
        }
    }

    @OnClick(R.id.common_title_back_iv)
    public void onViewClicked() {
        finish();
    }

    public void stopRefresh(){
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
}
