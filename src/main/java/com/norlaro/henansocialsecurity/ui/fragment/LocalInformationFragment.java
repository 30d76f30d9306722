/*
 * Shows a paged list of news items for one column id and opens a detail screen when an item is
 * tapped. The pull-to-refresh layout drives loading: a refresh sets page to 1, a load-more
 * increments it, and both call requestData, which asks the presenter for that page. The presenter
 * answers through success or failed with request code 1, and those methods merge results into
 * mDatas, stop the indicators and roll back the page on failure. mDatas is the list handed to the
 * adapter, so the item click handler reads it by position.
 */
package com.norlaro.henansocialsecurity.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norlaro.henansocialsecurity.R;
import com.norlaro.henansocialsecurity.adapter.NewsInfoAdapter;
import com.norlaro.henansocialsecurity.base.IView;
import com.norlaro.henansocialsecurity.component.fragment.DaggerLocalInformationFragmentComponent;
import com.norlaro.henansocialsecurity.customView.DividerItemDecoration;
import com.norlaro.henansocialsecurity.model.NewInfoBean;
import com.norlaro.henansocialsecurity.module.fragment.LocalInformationFragmentModule;
import com.norlaro.henansocialsecurity.presenter.fragment.LocalInformationFragmentPresenter;
import com.norlaro.henansocialsecurity.ui.activity.NewsInfoDetailActivity;
import com.norlaro.henansocialsecurity.util.ToastUtil;
import com.norlaro.henansocialsecurity.util.UIUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Implements IView so the presenter can report back; only request code 1 is acted on here.
 */
public class LocalInformationFragment extends Fragment implements IView {
    /**
     * Set during onCreate, so it is present before onCreateView starts the first load through
     * requestData.
     */
    @Inject
    LocalInformationFragmentPresenter localInformationFragmentPresenter;

    /**
     * Used right after ButterKnife.bind in onCreateView, so they must be bound by then.
     */
    RecyclerView rvInfo;
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;

    private View emptyView;
    private NewsInfoAdapter adapter;
    /**
     * Read from the arguments under the key "cid" and sent unchanged with every page request.
     */
    private String cid;
    // 数据
    private List<NewInfoBean.ItemNewsInfo> mDatas = new ArrayList<>();
    // 页码
    private int page = 1;
    // item数量
    private int size = 10;
    /**
     * Sent as the "title" extra to the detail screen for every item.
     */
    private String titleContent = "详情";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Builds the component with a module holding this fragment, and `in(this)` fills the
        // injected presenter field.
        DaggerLocalInformationFragmentComponent.builder().localInformationFragmentModule(new LocalInformationFragmentModule(this)).build().in(this);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_local_information_fragment, null);
        unbinder = ButterKnife.bind(this, view);
        // The fragment must be created with an arguments Bundle; without one getArguments()
        // returns null and this line throws.
        cid = getArguments().getString("cid");

        rvInfo.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The divider height is 5dp converted to pixels by UIUtils.
        rvInfo.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, UIUtils.dip2Px(5), 0xfff0f0f0));
        adapter = new NewsInfoAdapter(R.layout.item_news_info, mDatas, getActivity());
        rvInfo.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // The position i indexes mDatas directly, which holds because the adapter was
                // built on this same list.
                NewInfoBean.ItemNewsInfo itemNewsInfo = mDatas.get(i);
                Intent intent = new Intent(getActivity(), NewsInfoDetailActivity.class);
                intent.putExtra("title", titleContent);
                intent.putExtra("contentId", itemNewsInfo.getId());
                startActivity(intent);
            }
        });
        // Inflated against the list's parent for layout params but not attached, so the adapter
        // can show it whenever the list is empty.
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, (ViewGroup) rvInfo.getParent(), false);
        adapter.setEmptyView(emptyView);
        // Starts the first load: the refresh reaches onRefresh below, which resets page to 1 and
        // calls requestData.
        refreshLayout.autoRefresh(50, 100, 1);
        // Tapping the empty view retries by running the same refresh again.
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refreshLayout.autoRefresh(50, 100, 1);
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Reset before the request so success sees page 1 and replaces the list instead of
                // appending.
                page = 1;
                requestData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Advanced before the request; failed steps it back, so a failed load-more does
                // not skip a page.
                page++;
                requestData();
            }
        });
        refreshLayout.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表显示新的内容
        // Load-more stays off while the items don't fill the screen, so a short first page does
        // not set off a page-2 request.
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
    public void success(int requestCode, Object data) {
        if (requestCode == 1) {
            // Both indicators are stopped whatever the outcome, since either a refresh or a
            // load-more may be running.
            stopRefresh();
            List<NewInfoBean.ItemNewsInfo> sns = (List<NewInfoBean.ItemNewsInfo>) data;
            if (sns != null && sns.size() > 0) {
                // A refresh (page 1) discards old items first; on later pages the new items are
                // appended, e.g. page 2 with 10 items grows a 10-item list to 20.
                if (page == 1) {
                    mDatas.clear();
                }
                mDatas.addAll(sns);
                adapter.notifyDataSetChanged();
            } else {
                // An empty first page clears the list so the adapter shows the empty view; an
                // empty later page only shows a no-more-data toast.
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
    public void failed(int requestCode, String errorMessage) {
        if (requestCode == 1) {
            stopRefresh();
            // Example: a load-more for page 3 fails, page returns to 2, and the next load-more
            // asks for page 3 again; a failed refresh keeps page at 1 and leaves mDatas as it was.
            if (page > 1) {
                page--;
            }
        }
        // The error toast is shown for any request code, not only code 1.
        ToastUtil.showToast(errorMessage);
    }

    /***
     * 停止刷新
     */
    public void stopRefresh() {
        // Calls both finish methods because the caller does not track which indicator is active.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * 请求数据
     */
    protected void requestData() {
        // Request code 1 is what success and failed match on; size fixes the page length at 10
        // items.
        localInformationFragmentPresenter.getColumnList(1, cid, size, page);
    }
}
