/*
 * Lists news items for one column, or for the newest notices, page by page. The Intent supplies
 * the column id, city id, title and isOld flag. Refresh resets page to 1 and load-more advances
 * it, and each then calls requestData. On success the code either replaces or appends to mDatas,
 * the list handed to the adapter, while a failure undoes the page step. Tapping a row opens
 * NewsInfoDetailActivity with the row's id, the list title and the isOld flag.
 */
package com.norlaro.henansocialsecurity.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norlaro.henansocialsecurity.R;
import com.norlaro.henansocialsecurity.adapter.NewsInfoAdapter;
import com.norlaro.henansocialsecurity.base.BaseActivity;
import com.norlaro.henansocialsecurity.customView.DividerItemDecoration;
import com.norlaro.henansocialsecurity.model.NewInfoBean;
import com.norlaro.henansocialsecurity.util.DensityUtil;
import com.norlaro.henansocialsecurity.util.ToastUtil;
import com.norlaro.henansocialsecurity.util.UIUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class NewsInfomationActivity extends BaseActivity {

    @BindView(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;
    @BindView(R.id.rv_info)
    RecyclerView rvInfo;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private String cid;
    private String cityId;
    private List<NewInfoBean.ItemNewsInfo> mDatas = new ArrayList<>();
    private NewsInfoAdapter adapter;
    private View emptyView;
    /**
     * The 1-based page number sent with each request. Only the refresh listener changes it, and
     * failed rolls it back.
     */
    private int page = 1;
    /**
     * The page size sent as the count for both list requests.
     */
    private int size = 10;
    private String titleContent;
    private String timeSelect;
    private Calendar calendar=Calendar.getInstance(Locale.CHINA);
    private boolean isOld;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_news_info);
        ButterKnife.bind(this);
        commonTitleBackIv.setVisibility(View.VISIBLE);
        cid = getIntent().getStringExtra("cid");
        cityId=getIntent().getStringExtra("cityId");
        titleContent=getIntent().getStringExtra("titleContent");
        isOld = getIntent().getBooleanExtra("isOld", false);
        if (isOld) {
            DensityUtil.setTitleTextViewSize(commonTitleTv, this);
        }
        commonTitleTv.setText(titleContent);
        // MONTH is zero-based, hence the +1; the parts are not zero-padded.
        timeSelect =calendar.get(Calendar.YEAR)+"-"+(calendar.get(Calendar.MONTH)+1)+"-"+calendar.get(Calendar.DATE);
        rvInfo.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvInfo.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, UIUtils.dip2Px(5), 0xFFF0F0F0));
        // This title literal selects the adapter constructor that takes the extra argument 1;
        // isOld separately picks the larger old-care item layout.
        if ("通知公告".equals(titleContent)){
            if (isOld) {
                adapter = new NewsInfoAdapter(R.layout.item_old_service_news_info, mDatas,this,1);
            }else {
                adapter = new NewsInfoAdapter(R.layout.item_news_info, mDatas,this,1);
            }
        }else {
            if (isOld) {
                adapter = new NewsInfoAdapter(R.layout.item_old_service_news_info, mDatas,this);
            }else {
                adapter = new NewsInfoAdapter(R.layout.item_news_info, mDatas,this);
            }
        }
        rvInfo.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Log.e(TAG, "IndustryInfoActivity.onItemClick:------------position:" + position);
                // position indexes mDatas, the same list passed to the adapter's constructor.
                NewInfoBean.ItemNewsInfo info = mDatas.get(position);
                Intent intent=new Intent(NewsInfomationActivity.this,NewsInfoDetailActivity.class);
                intent.putExtra("title",titleContent);
                intent.putExtra("contentId",info.getId());
                intent.putExtra("isOld",isOld);
                startActivity(intent);
            }
        });
        // Inflated against the RecyclerView's parent to get layout params but not attached; the
        // adapter shows it when it has no rows.
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, (ViewGroup) rvInfo.getParent(), false);
        adapter.setEmptyView(emptyView);
        refreshLayout.autoRefresh(50, 100, 1);
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the empty view retries from page 1 through the refresh listener.
                refreshLayout.autoRefresh(50, 100, 1);
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                requestData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request. If the request fails, failed steps it back: page
                // 3 failing leaves page 2, so the next pull asks for 3 again.
                page++;
                requestData();
            }
        });
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        // Allows pulling up for more even when the first page does not fill the screen.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        refreshLayout.setReboundDuration(100);
    }

    @Override
    protected void requestData() {
        // The id newestNotice routes to the city-scoped notice list; any other cid, including
        // null, asks for that column with two empty filters. Both use type 1, the only type that
        // success and failed act on.
        if ("newestNotice".equals(cid)){
            newsInfoPresenter.getNoticeList(1,cityId,size,page);
        }else {
            newsInfoPresenter.getColumnList(1, cid, "", "", size,page);
        }
    }

    @Override
    public void success(int type, Object data) {
        if (type==1){
            stopRefresh();
            // Unchecked cast of the type-1 payload to the item list.
            List<NewInfoBean.ItemNewsInfo> itemNewsInfos= (List<NewInfoBean.ItemNewsInfo>) data;
            if (itemNewsInfos!=null&&itemNewsInfos.size()>0){
                // A non-empty first page replaces the list; later pages are appended.
                if (page== 1) {
                    mDatas.clear();
                }
                mDatas.addAll(itemNewsInfos);
                adapter.notifyDataSetChanged();
            }else {
                // An empty first page clears the list so the empty view shows; an empty later page
                // only reports that there is no more data.
                if (page== 1){
                    mDatas.clear();
                    adapter.notifyDataSetChanged();
                }else {
                    ToastUtil.showToast(getString(R.string.no_more_data));
                }
            }
        }
    }

    @Override
    public void failed(int type, String msg) {
        // For list requests, stops both animations and undoes a load-more step; page 1 is never
        // decremented. The message is shown for every type.
        if (type==1){
            stopRefresh();
            if (page > 1) {
                page--;
            }
        }
        ToastUtil.showToast(msg);
    }

    @OnClick(R.id.common_title_back_iv)
    public void onViewClicked() {
        finish();
    }

    /**
     * Ends both the header and the footer animations, since the caller does not know whether a
     * refresh or a load-more was running.
     */
    public void stopRefresh(){
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
}
