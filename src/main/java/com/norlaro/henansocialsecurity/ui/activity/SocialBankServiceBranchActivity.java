/*
 * Shows a refreshable list of service points, either bank branches or street offices depending on
 * the integer "type" extra, and lets the user narrow it with a distance popup, a city-area popup
 * or a typed keyword. In initView the views are bound, the list is built, and initPopup runs;
 * through initData, initPopup first asks the presenter for the city list under update id 2. The
 * presenter answers through success. Id 2 fills the city lookup lists and the city popup options,
 * then sends the list request under id 1, whose result replaces the adapter's backing list. Both
 * requestData overloads send the current lon, lat, cityId and type as strings, so the city popup
 * takes effect by changing cityId before requesting again.
 */
package com.norlaro.henansocialsecurity.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.mapapi.search.core.PoiInfo;
import com.norlaro.henansocialsecurity.R;
import com.norlaro.henansocialsecurity.adapter.HandlingOrgnAdapter;
import com.norlaro.henansocialsecurity.base.BaseActivity;
import com.norlaro.henansocialsecurity.callback.OnDialogOptionSelectListener;
import com.norlaro.henansocialsecurity.customView.DividerItemDecoration;
import com.norlaro.henansocialsecurity.model.CityListBean;
import com.norlaro.henansocialsecurity.model.FilterFacilityBean;
import com.norlaro.henansocialsecurity.model.HandingOrganizationBean;
import com.norlaro.henansocialsecurity.util.AnimationUtil;
import com.norlaro.henansocialsecurity.util.DensityUtil;
import com.norlaro.henansocialsecurity.util.PopupFacilityFilter1;
import com.norlaro.henansocialsecurity.util.ToastUtil;
import com.norlaro.henansocialsecurity.util.UIUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class SocialBankServiceBranchActivity extends BaseActivity{

    /**
     * Package-private view fields without initializers are assigned by
     * SocialBankServiceBranchActivity_ViewBinding when ButterKnife.bind runs in initView, so they
     * are null before that call.
     */
    ImageView commonTitleBackIv;
    TextView tvClassify;
    ImageView ivClassify;
    LinearLayout classify;
    TextView tvNearby;
    ImageView ivNearby;
    LinearLayout nearby;
    LinearLayout headFilter;
    View viewShadow;
    RecyclerView messageRv;
    SmartRefreshLayout refreshLayout;
    private List<PoiInfo> poiInfoList = new ArrayList<PoiInfo>();
    EditText search_map_et;
    View mGrayLayout;
    private HandlingOrgnAdapter handlingOrgnAdapter;
    /**
     * Page counter: pull-to-refresh and opening either filter reset it to 1, and load-more
     * increments it, though load-more is switched off in initView.
     */
    private int page = 1;
    private int size = 10;
    private String typeCode = "all";
    private PopupWindow popupFacilityFilter;
    /**
     * Two separate helper instances, one per popup: the first builds and shows the distance popup
     * over filters, the second the city popup over cityFilters.
     */
    private PopupFacilityFilter1 popupFacilityFilter1 =new PopupFacilityFilter1();
    private PopupFacilityFilter1 popupFacilityFilter2 =new PopupFacilityFilter1();
    List<FilterFacilityBean> filters = new ArrayList<>();
    /**
     * Filled in success from the city list in the same order as cityNameList and cityIdList, so
     * one popup position indexes all three alike.
     */
    List<FilterFacilityBean> cityFilters = new ArrayList<>();
    HashMap<String,String> typeInfo = new HashMap<>();
    private CityListBean cityListBean;
    private HandingOrganizationBean handingOrganizationBean;
    private int type;   //判断是银行还是街道居委
    /**
     * Backing list shared with the adapter; success clears and refills it in place rather than
     * replacing it, so the adapter keeps seeing the same list object.
     */
    private List<HandingOrganizationBean.DatasBean> datasBeanList = new ArrayList<>();
    /**
     * lat and lon are read from float extras in initView, defaulting to 0, and both requestData
     * overloads send them as strings.
     */
    private double lat;
    private double lon;
    /**
     * Numeric text of the chosen distance; it starts at 5000 and falls back to 5000 when the
     * unrestricted option is picked.
     */
    private String limitDistance = "5000";
    private PopupWindow distancePopupFacilityFilter;
    /**
     * Overwritten in success when a city's name equals cityName, and again by the city popup.
     */
    private String cityId = "";
    private String cityName = "";
    private List<String> cityNameList = new ArrayList<>();
    private List<String> cityIdList = new ArrayList<>();
    private String quyu;
    private boolean isOld;
    /**
     * Duration handed to every show and hide animation of the gray overlay.
     */
    private static final long ANIMAIONSHOWTIME = 200;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // ButterKnife.bind must follow setContentView, since the binding looks up views in the
        // layout just inflated; every view field used below depends on it.
        setContentView(R.layout.activity_service_branch);
        ButterKnife.bind(this);
        type = getIntent().getIntExtra("type",0);    //默认是银行
        commonTitleBackIv.setVisibility(View.VISIBLE);
        // getFloatExtra is widened to double here; a missing extra gives 0 for either coordinate.
        lat = getIntent().getFloatExtra("lat",0);
        lon = getIntent().getFloatExtra("lon",0);
        cityId = getIntent().getStringExtra("cityId");
        cityName = getIntent().getStringExtra("cityName");
        isOld = getIntent().getBooleanExtra("isOld",false);
        // Older-style mode enlarges the text in the city label and the search box, and below it
        // selects the alternative item layout for the adapter.
        if (isOld){
            DensityUtil.setNormalTextViewSize(tvNearby,this);
            DensityUtil.setNormalTextViewSize(search_map_et,this);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        messageRv.setLayoutManager(layoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, UIUtils.dip2Px(2),0xfff0f0f0);
        messageRv.addItemDecoration(dividerItemDecoration);
        if (isOld){
            handlingOrgnAdapter = new HandlingOrgnAdapter(R.layout.item_old_care_service_branch,datasBeanList,this,type);
        }else {
            handlingOrgnAdapter= new HandlingOrgnAdapter(datasBeanList,this,type);
        }
        messageRv.setAdapter(handlingOrgnAdapter);
        // The title bar's parent is passed only to get layout params; false keeps the view from
        // being attached there, since the adapter takes it as its empty view.
        View emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view,(ViewGroup) commonTitleBackIv.getParent(),false);
        handlingOrgnAdapter.setEmptyView(emptyView);
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the empty placeholder triggers the refresh layout in code, which runs
                // onRefresh below and so reloads from page 1.
                refreshLayout.autoRefresh(50, 100, 1);
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                requestData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                requestData();
            }
        });
        // With load-more off, only pull-to-refresh, the empty view, the filters and the search key
        // start new requests.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setReboundDuration(100);
        // initPopup must run after the view fields are bound, since its listeners touch the header
        // views; it also starts the city-list request through initData.
        initPopup();

        search_map_et.setOnKeyListener(new View.OnKeyListener() {//回车键事件
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                switch (keyCode) {
                    // Enter hides the soft keyboard and searches with the typed text as the
                    // keyword; returning false lets the edit text still handle the key.
                    case KeyEvent.KEYCODE_ENTER:
                        InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(SocialBankServiceBranchActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);//隐藏软键盘
                        requestData(search_map_et.getText().toString());
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
    }
    /**
     * Same request as requestData() but with the keyword filled in; update id 1 routes the
     * response to the list branch of success.
     */
    private void requestData(String keyWord) {//请求服务点数据
        handingOrganizationPresenter.getDataFromBankOrStreet(1,""+lon,""+lat,cityId, keyWord,""+type);
    }

    @Override
    protected void requestData() {
        // Passes an empty keyword, so a later refresh or filter choice drops any term typed into
        // the search box.
        handingOrganizationPresenter.getDataFromBankOrStreet(1, "" + lon, "" + lat, cityId, "", "" + type);
    }

    @Override
    public void success(int updateId, Object o) {
        // Both refresh and load-more animations are closed first, whichever one started the
        // request, before the result is applied.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (updateId == 1){
            handingOrganizationBean = (HandingOrganizationBean) o;
            // A null or empty result clears the rows so the adapter shows its empty view;
            // otherwise the old rows are replaced as a whole, not appended to.
            if (handingOrganizationBean.getDatas()!=null&&handingOrganizationBean.getDatas().size()>0){
                datasBeanList.clear();
                datasBeanList.addAll(handingOrganizationBean.getDatas());
                handlingOrgnAdapter.notifyDataSetChanged();
            }else {
                datasBeanList.clear();
                handlingOrgnAdapter.notifyDataSetChanged();
            }
        }else if (updateId == 2){
            // City-list response from initData: each name and id goes into parallel lists at the
            // same index.
            cityListBean = (CityListBean) o;
            if (cityListBean.getDatas()!=null&&cityListBean.getDatas().size()>0){
                for (int j = 0 ; j < cityListBean.getDatas().size() ; j ++){
                    cityNameList.add(cityListBean.getDatas().get(j).getB010());
                    cityIdList.add(cityListBean.getDatas().get(j).getB013());
                }
                // Looks up the incoming cityName to take its id and show it in the header; if no
                // name matches, cityId keeps the value from the intent.
                for (CityListBean.DatasBean datasBean : cityListBean.getDatas()){
                    if (cityName.equals(datasBean.getB010())){
                        cityId = datasBean.getB013();
                        tvNearby.setText(cityName);
                        Log.d("cityId:===:::",cityId);
                        break;
                    }
                }
                // Builds one popup option per city with a zero count, preselecting the one equal
                // to cityName.
                for ( int l = 0 ; l <cityNameList.size(); l ++){
                    FilterFacilityBean filterFacilityBean = new FilterFacilityBean();
                    filterFacilityBean.setAmount(0);
                    filterFacilityBean.setFiltername(cityNameList.get(l));
                    if (cityName.equals(cityNameList.get(l))){
                        filterFacilityBean.setSelected(true);
                    }else {
                        filterFacilityBean.setSelected(false);
                    }
                    cityFilters.add(filterFacilityBean);
                }
                // Sent only after the city lookup, so the resolved cityId goes out; the else
                // branch below requests with the intent's cityId.
                requestData();
            }else {
                requestData();
            }
        }
    }

    @Override
    public void failed(int updateId, String failedMessage) {
        // Shows the presenter's message for either update id.
        ToastUtil.showToast(failedMessage);
    }

    /**
     * Click target for the three views the binding class wires up. Each filter click resets page
     * and opens its popup below headFilter, highlights its header, and fades in the gray overlay
     * with mode 0, which the dismiss listeners reverse with mode 1.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_title_back_iv:
                this.finish();
                break;
            case R.id.classify:
                page = 1;
                popupFacilityFilter1.showAsDropDown(popupFacilityFilter,headFilter,0,0);
                ivClassify.setImageResource(R.mipmap.zhankai_x);
                tvClassify.setTextColor(getResources().getColor(R.color.themeColor));
                mGrayLayout.setVisibility(View.VISIBLE);
                AnimationUtil.showAndHiddenAnimation(mGrayLayout,0,ANIMAIONSHOWTIME);
                break;
            case R.id.nearby:
                page = 1;
                popupFacilityFilter2.showAsDropDown(distancePopupFacilityFilter,headFilter,0,0);
                ivNearby.setImageResource(R.mipmap.zhankai_x);
                tvNearby.setTextColor(getResources().getColor(R.color.themeColor));
                mGrayLayout.setVisibility(View.VISIBLE);
                AnimationUtil.showAndHiddenAnimation(mGrayLayout,0,ANIMAIONSHOWTIME);
                break;
            default:
                break;
        }
    }

    /**
     * Rebuilds the eight distance options, the first unrestricted and preselected, and clears
     * cityFilters before the city list arrives. Type 0 asks for bank cities and type 1 for street
     * cities, both under update id 2. Any other type requests no cities, so the list is not loaded
     * on its own.
     */
    private void initData() {
        filters.clear();
        cityFilters.clear();
        FilterFacilityBean filterFacilityBean0 = new FilterFacilityBean(true, "不限", 0);
        FilterFacilityBean filterFacilityBean1 = new FilterFacilityBean(false, "1000米", 0);
        FilterFacilityBean filterFacilityBean2 = new FilterFacilityBean(false, "2000米", 0);
        FilterFacilityBean filterFacilityBean3 = new FilterFacilityBean(false, "3000米", 0);
        FilterFacilityBean filterFacilityBean4 = new FilterFacilityBean(false, "3500米", 0);
        FilterFacilityBean filterFacilityBean5 = new FilterFacilityBean(false, "4000米", 0);
        FilterFacilityBean filterFacilityBean6 = new FilterFacilityBean(false, "4500米", 0);
        FilterFacilityBean filterFacilityBean7 = new FilterFacilityBean(false, "5000米", 0);
        filters.add(filterFacilityBean0);
        filters.add(filterFacilityBean1);
        filters.add(filterFacilityBean2);
        filters.add(filterFacilityBean3);
        filters.add(filterFacilityBean4);
        filters.add(filterFacilityBean5);
        filters.add(filterFacilityBean6);
        filters.add(filterFacilityBean7);
        if(type == 0){
            handingOrganizationPresenter.getCityFromSocialBank(2);
        }else if(type == 1){
            handingOrganizationPresenter.getCityFromStreet(2);
        }
    }

    /**
     * initData runs first so both option lists exist before the popups are built around them;
     * cityFilters is still empty here and is filled later by success.
     */
    private void initPopup() {
        initData();
        popupFacilityFilter = popupFacilityFilter1.ShowPopupFacilityFilter(this, filters, new OnDialogOptionSelectListener() {
            @Override
            public void onDialogOptionSelect(int position) {//选择距离
                FilterFacilityBean filterFacilityBean = filters.get(position);
                limitDistance = filterFacilityBean.getFiltername();
                Log.d(TAG, "onDialogOptionSelect: "+ typeCode);
                // 不限 restores the default 5000 and resets the header to its plain 距离 look; any
                // other label, such as 3000米, becomes 3000 by dropping its last character.
                if ("不限".equals(limitDistance)){
                    tvClassify.setText("距离");
                    ivClassify.setImageResource(R.mipmap.filter_fold);
                    tvClassify.setTextColor(getResources().getColor(R.color.blackText));
                    limitDistance = "5000";
                    requestData();
                } else {
                    tvClassify.setText(limitDistance);
                    ivClassify.setImageResource(R.mipmap.zhankai_x);
                    tvClassify.setTextColor(getResources().getColor(R.color.themeColor));
                    limitDistance = limitDistance.substring(0, limitDistance.length() - 1);
                    Log.d(TAG, "onDialogOptionSelect: "+ limitDistance);
                    //请求接口并重新渲染数据
                    requestData();
                }
            }
        },isOld);
        // On close, the header keeps its highlight only when a distance other than the default
        // label is shown, and the gray overlay fades out.
        popupFacilityFilter.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (tvClassify.getText().toString().trim().equals("距离")){
                    tvClassify.setTextColor(getResources().getColor(R.color.blackText));
                    ivClassify.setImageResource(R.mipmap.filter_fold);
                }else {
                    tvClassify.setTextColor(getResources().getColor(R.color.themeColor));
                    ivClassify.setImageResource(R.mipmap.zhankai_x);
                }
                AnimationUtil.showAndHiddenAnimation(mGrayLayout,1,ANIMAIONSHOWTIME);
            }
        });

        distancePopupFacilityFilter = popupFacilityFilter2.ShowPopupFacilityFilter(this, cityFilters, new OnDialogOptionSelectListener() {
            @Override
            public void onDialogOptionSelect(int position) {//选择城区
                // position also indexes cityIdList, which holds because success fills both lists
                // in the same loop order.
                FilterFacilityBean filterFacilityBean = cityFilters.get(position);
                quyu = filterFacilityBean.getFiltername();
                Log.d(TAG, "onDialogOptionSelect: "+ quyu);
                tvNearby.setText(quyu);
                ivNearby.setImageResource(R.mipmap.zhankai_x);
                tvNearby.setTextColor(getResources().getColor(R.color.themeColor));
                cityName = quyu;
                cityId = cityIdList.get(position);
                requestData();
            }
        },isOld);
        // Works like the distance popup's listener, but the plain state is the 城区 label in gray
        // text.
        distancePopupFacilityFilter.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (tvNearby.getText().toString().trim().equals("城区")){
                    tvNearby.setTextColor(getResources().getColor(R.color.grayText));
                    ivNearby.setImageResource(R.mipmap.filter_fold);
                }else {
                    tvNearby.setTextColor(getResources().getColor(R.color.themeColor));
                    ivNearby.setImageResource(R.mipmap.zhankai_x);
                }
                AnimationUtil.showAndHiddenAnimation(mGrayLayout,1,ANIMAIONSHOWTIME);
            }
        });
    }

    /**
     * Parsing holds for every value limitDistance takes in this class: 5000 at start and after 不限,
     * or a label with its trailing 米 removed, for example 4500米 giving 4500.
     */
    private void requestDataByDistance() {//仅输出查询距离与坐标日志
        Log.d(TAG, "requestDataByDistance: 查询的距离为："+Integer.parseInt(limitDistance));
        Log.d(TAG, "requestDataByDistance: lat为="+lat);
        Log.d(TAG, "requestDataByDistance: lon为="+lon);

    }

    /**
     * Closes both refresh animations, the same pair of calls that success makes first.
     */
    private void stopRefresh() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
