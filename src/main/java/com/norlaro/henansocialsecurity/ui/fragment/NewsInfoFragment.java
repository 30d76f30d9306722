/*
 * Shows a paged, pull-to-refresh list of news items for one column, and a tap on an item opens its
 * detail screen. onCreate injects the presenter. onCreateView reads cid and the start and end
 * times from the arguments, wires up the list and the refresh layout, then starts an automatic
 * refresh. A refresh sets page to 1 and a load-more raises it by one; both then call requestData,
 * and the presenter answers through success or failed with type 1. The field page is shared by the
 * listeners and these callbacks, so each reply is read against the page value set just before its
 * request.
 */
package com.norlaro.henansocialsecurity.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norlaro.henansocialsecurity.R;
import com.norlaro.henansocialsecurity.adapter.NewsInfoAdapter;
import com.norlaro.henansocialsecurity.base.IView;
import com.norlaro.henansocialsecurity.component.fragment.DaggerNewsFragmentComponent;
import com.norlaro.henansocialsecurity.customView.DividerItemDecoration;
import com.norlaro.henansocialsecurity.model.NewInfoBean;
import com.norlaro.henansocialsecurity.module.fragment.NewsFragmentModule;
import com.norlaro.henansocialsecurity.presenter.fragment.NewsFragmentPresenter;
import com.norlaro.henansocialsecurity.ui.activity.NewsInfoDetailActivity;
import com.norlaro.henansocialsecurity.util.ToastUtil;
import com.norlaro.henansocialsecurity.util.UIUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * 资讯Fragment
 */

public class NewsInfoFragment extends Fragment implements IView {
    private static final String TAG = "NewsInfoFragment";
    @BindView(R.id.rv_info)
    RecyclerView rvInfo;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Inject
    NewsFragmentPresenter newsFragmentPresenter;
    Unbinder unbinder;
    /**
     * Backing list handed to the adapter. It is changed in place and followed by
     * notifyDataSetChanged, so the adapter never needs rebuilding, and the item click listener
     * reads it by position.
     */
    private List<NewInfoBean.ItemNewsInfo> mDatas = new ArrayList<>();
    private NewsInfoAdapter adapter;
    private View emptyView;
    /**
     * Sent as the "title" extra to the detail screen for every item.
     */
    private String titleContent = "详情";
    private String cid;
    /**
     * One-based page number: onRefresh resets it to 1, onLoadMore raises it before requesting, and
     * failed lowers it again when a later page fails.
     */
    private int page = 1;
    /**
     * Page size sent with every request.
     */
    private int size = 10;
    private String startTime;
    private String endTime;
    private Calendar calendar = Calendar.getInstance(Locale.CHINA);
    private String startTimeSelect;
    private String endTimeSelect;
    private List<String> cityNameList = new ArrayList<>();
    private List<String> cityIdList = new ArrayList<>();
    private String cityName;
    private String haveSelectCity;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to finish here, before any listener set up in onCreateView can reach
        // requestData, which uses newsFragmentPresenter.
        DaggerNewsFragmentComponent.builder()
                .newsFragmentModule(new NewsFragmentModule(this))
                .build()
                .in(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_news_info, null);
        unbinder = ButterKnife.bind(this, view);
        // The fragment must be created with an arguments Bundle holding "cid", "startTime" and
        // "endTime". Without arguments, bundle is null and the next line throws a
        // NullPointerException, while a missing key only yields a null value in the request.
        Bundle bundle = getArguments();
        cid = bundle.getString("cid");
        startTime = bundle.getString("startTime");
        endTime = bundle.getString("endTime");
        Log.d(TAG, "NewsColumnBean: 获取到的cid为：" + cid);
        Log.d(TAG, "NewsColumnBean: newsinfofragment为：" + bundle.toString());
        rvInfo.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rvInfo.addItemDecoration(new DividerItemDecoration(getActivity(), 1, UIUtils.dip2Px(5), -986896));
        // The adapter is built over mDatas itself, so later changes to that list are what the
        // adapter displays.
        adapter = new NewsInfoAdapter(R.layout.item_news_info, mDatas, getActivity());
        rvInfo.setAdapter(adapter);
        //监听
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes mDatas directly because the adapter shows that same list;
                // the item's id goes to the detail screen as "contentId".
                NewInfoBean.ItemNewsInfo item = mDatas.get(position);
                Intent intent = new Intent(getActivity(), NewsInfoDetailActivity.class);
                intent.putExtra("title", titleContent);
                intent.putExtra("contentId", item.getId());
                startActivity(intent);
            }
        });
        //设置emptyview
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, (ViewGroup) rvInfo.getParent(), false);
        adapter.setEmptyView(emptyView);
        //触发刷新
        refreshLayout.autoRefresh(50, 100, 1f);
        //点击emptyview时的回调
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the empty view retries the first page through the same refresh path.
                refreshLayout.autoRefresh(50, 100, 1f);
            }
        });
        //刷新监听
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 tells success to replace the list rather than append to it.
                page = 1;
                requestData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request so the reply is handled as a later page. failed undoes
                // this if the request fails.
                page++;
                requestData();
            }
        });
        //加载完成时是否滚动内容显示新数据
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        //是否在内容不满一页时开启上拉加载功能
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setReboundDuration(100);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void success(int type, Object data) {
        // Only request type 1 is handled, and replies of any other type are ignored.
        if (type == 1) {
            stopRefresh();
            // The presenter must deliver a List of ItemNewsInfo for type 1; anything else fails
            // this cast at runtime.
            List<NewInfoBean.ItemNewsInfo> infoBeans = (List<NewInfoBean.ItemNewsInfo>) data;
            // Example: page 1 with 10 items clears the list and shows those 10; page 3 with 10
            // items appends them after the earlier 20. An empty page 1 clears the list so the
            // empty view appears, and an empty later page only shows the "no more data" toast.
            if (infoBeans != null && infoBeans.size() > 0) {
                if (page == 1) {
                    mDatas.clear();
                }
                mDatas.addAll(infoBeans);
                adapter.notifyDataSetChanged();
            } else {
                if (page == 1) {
                    mDatas.clear();
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showToast(getString(R.string.no_more_data));
                }
            }
        }
    }

    @Override
    public void failed(int type, String msg) {
        stopRefresh();
        // Only a failed load-more is rolled back. For example, page 3 failing returns page to 2,
        // so the next pull asks for page 3 again, while a failed refresh leaves page at 1.
        if (type == 1 && page > 1) {
            page--;
        }
        ToastUtil.showToast(msg);
    }

    /**
     * Checks for null because ButterKnife's unbind clears the bound fields, and a reply can arrive
     * after onDestroyView. Both finish calls are made because the code does not track whether a
     * refresh or a load-more is running.
     */
    public void stopRefresh() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * 请求数据
     */
    protected void requestData() {
        // Type 1 tags the request so that success and failed can route the reply. The current page
        // and size select which slice of the column is loaded.
        newsFragmentPresenter.getColumnList(1, cid, startTime, endTime, size, page);
    }


}
