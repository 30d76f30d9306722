/*
 * Shows a list of places fetched through handingOrganizationPresenter, using the organization
 * query when the intent's type is 0 and the hospital query when it is 1. The list can be narrowed
 * by city, by a distance option or by a typed keyword. initView reads the intent extras, wires the
 * list and pull-to-refresh, then calls initPopup, which builds both filter popups and asks for the
 * city list. Replies come back through success, keyed by state: 1 for the place list and 2 for the
 * cities. When location permission is granted, startLocation replaces lat and lon and queries
 * again. lat, lon and cityId feed every query, and datasBeanList is the list the adapter renders.
 */
package com.norlaro.henansocialsecurity.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.search.core.PoiInfo;
import com.norlaro.henansocialsecurity.R;
import com.norlaro.henansocialsecurity.adapter.HandlingOrgnAdapter;
import com.norlaro.henansocialsecurity.base.BaseActivity;
import com.norlaro.henansocialsecurity.callback.OnDialogOptionSelectListener;
import com.norlaro.henansocialsecurity.callback.SureDialogCallback;
import com.norlaro.henansocialsecurity.customView.DividerItemDecoration;
import com.norlaro.henansocialsecurity.model.CityListBean;
import com.norlaro.henansocialsecurity.model.FilterFacilityBean;
import com.norlaro.henansocialsecurity.model.HandingOrganizationBean;
import com.norlaro.henansocialsecurity.util.AnimationUtil;
import com.norlaro.henansocialsecurity.util.DensityUtil;
import com.norlaro.henansocialsecurity.util.DialogUtils;
import com.norlaro.henansocialsecurity.util.LocationUtil;
import com.norlaro.henansocialsecurity.util.PopupFacilityFilter1;
import com.norlaro.henansocialsecurity.util.SPUtils;
import com.norlaro.henansocialsecurity.util.ToastUtil;
import com.norlaro.henansocialsecurity.util.UIUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class HandlingOrganizationActivity extends BaseActivity {
    //标识经办机构或者定点医院
    private int type;
    /**
     * Duration passed to every AnimationUtil call on the gray overlay, both when a filter popup
     * opens and when it is dismissed.
     */
    private static final long ANIMAIONSHOWTIME = 200;
    @BindView(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;
    @BindView(R.id.iv_classify)
    ImageView ivClassify;
    @BindView(R.id.tv_classify)
    TextView tvClassify;
    @BindView(R.id.classify)
    LinearLayout classify;
    @BindView(R.id.iv_nearby)
    ImageView ivNearby;
    @BindView(R.id.tv_nearby)
    TextView tvNearby;
    @BindView(R.id.nearby)
    LinearLayout nearby;
    @BindView(R.id.head_filter)
    LinearLayout headFilter;
    @BindView(R.id.message_rv)
    RecyclerView messageRv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.view_shadow)
    View viewShadow;
    @BindView(R.id.searchEditText)
    EditText search_map_et;
    private List<PoiInfo> poiInfoList = new ArrayList<>();
    private int page = 1;
    private int size = 10;
    private String typeCode = "all";
    private boolean isOld;

    private PopupWindow popupFacilityFilter;
    private PopupFacilityFilter1 popupFacilityFilter1 = new PopupFacilityFilter1();
    private PopupFacilityFilter1 popupFacilityFilter2 = new PopupFacilityFilter1();
    private PopupWindow distancePopupFacilityFilter;
    /**
     * Distance options built by initData; the distance popup reads entries from this list by
     * position.
     */
    List<FilterFacilityBean> filters = new ArrayList<>();
    /**
     * City options. success with state 2 fills this list, which is the same list object handed to
     * the city popup in initPopup; its index order matches cityIdList.
     */
    List<FilterFacilityBean> cityFilters = new ArrayList<>();
    HashMap<String, String> typeInfo = new HashMap<>();
    // 请求位置权限
    private static final int REQUEST_PERMISSION_LOCATION_CODE = 2023;
    private HandlingOrgnAdapter handlingOrgnAdapter;
    /**
     * The adapter is built around this list object, so success clears and refills it in place and
     * then calls notifyDataSetChanged.
     */
    private List<HandingOrganizationBean.DatasBean> datasBeanList = new ArrayList<>();
    private String limitDistance = "5000";// 默认值为不限
    /**
     * lat and lon start from the intent extras (0 when absent) and are replaced by startLocation;
     * they are sent with every query and also given to the adapter.
     */
    private double lat;
    private double lon;
    private HandingOrganizationBean handingOrganizationBean;
    private CityListBean cityListBean;
    private String cityId = "";
    private String cityName = "";
    /**
     * cityNameList and cityIdList are filled in the same loop, so index i in both refers to the
     * same city.
     */
    private List<String> cityNameList = new ArrayList<>();
    private List<String> cityIdList = new ArrayList<>();
    private String quyu;
    @BindView(R.id.gray_layout)
    View mGrayLayout;

    private void stopRefresh() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_service_branch);
        ButterKnife.bind(this);
        // 0 (also the default) selects the organization query and 1 the hospital query; for any
        // other value requestData sends nothing.
        type = getIntent().getIntExtra("type", 0);
        commonTitleBackIv.setVisibility(View.VISIBLE);
        // getFloatExtra returns a float that is widened to double here, and 0 is used if the
        // caller put no float under this key.
        lat = getIntent().getFloatExtra("lat", 0);
        lon = getIntent().getFloatExtra("lon", 0);
        // May be null when the extra is missing; it is passed to the presenter as is.
        cityId = getIntent().getStringExtra("cityId");
        cityName = getIntent().getStringExtra("cityName");
        isOld = getIntent().getBooleanExtra("isOld", false);
        if (isOld) {
            DensityUtil.setNormalTextViewSize(tvNearby, this);
            DensityUtil.setNormalTextViewSize(search_map_et, this);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        messageRv.setLayoutManager(layoutManager);
        messageRv.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, UIUtils.dip2Px(2), 0xFFF0F0F0));
        // isOld selects a different item layout; just above, it also sets normal-size text on the
        // nearby label and the search box.
        if (isOld) {
            handlingOrgnAdapter = new HandlingOrgnAdapter(R.layout.item_old_care_service_branch, datasBeanList, this,type);
        } else {

            handlingOrgnAdapter = new HandlingOrgnAdapter(datasBeanList, this,type);
        }
        messageRv.setAdapter(handlingOrgnAdapter);
        handlingOrgnAdapter.setLatLon(lat, lon);
        // Inflated against the title's parent for layout params but not attached, because the
        // adapter shows it itself when the list is empty.
        View mErrorLayoutView = getLayoutInflater().inflate(R.layout.layout_empty_view, (ViewGroup) commonTitleBackIv.getParent(), false);
        handlingOrgnAdapter.setEmptyView(mErrorLayoutView);
        // Tapping the empty view starts an automatic refresh, which ends in onRefresh below and so
        // in a new query.
        mErrorLayoutView.setOnClickListener(v -> {
            refreshLayout.autoRefresh(50, 100, 1);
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
        // With load-more disabled, only pull-to-refresh reaches this listener, through onRefresh.
        refreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能
        refreshLayout.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表显示新的内容
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false); //是否在列表不满一页时候开启上拉加载功能
        // ReboundDuration回弹动画时长（毫秒）
        refreshLayout.setReboundDuration(100);

        initPopup();
        // On Enter the keyboard is hidden and the typed text is sent as the keyword. Returning
        // false lets the EditText handle the key as usual.
        search_map_et.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    requestData(search_map_et.getText().toString());
                }

                return false;
            }
        });

        // Below API 23 location permission is granted at install, so the first query runs at once.
        // On newer versions without the permission, the first query waits for the dialog and the
        // location path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {// 请求6.0以上权限的时候需要先请求权限
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED)
                requestLocationPermission();
            else
                requestData();
        } else {
            requestData();
        }
    }

    /**
     * Shows an explanation dialog first; only its confirm button asks the system for the
     * permission. cancel does nothing, so this path sends no query.
     */
    private void requestLocationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            DialogUtils.showPermissionDialog(this, getString(R.string.permission_location_purpose), new SureDialogCallback() {

                @Override
                public void sureDoSomething() {
                    requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION
                    }, REQUEST_PERMISSION_LOCATION_CODE);
                }

                @Override
                public void cancel() {

                }
            });
        }
    }


    /**
     * Keyword variant of requestData(). It sends the same arguments but passes key in place of the
     * empty string.
     */
    private void requestData(String key) {
        if (type == 0){
            // Longitude comes before latitude. Both become strings by concatenation, so 113.65 is
            // sent as "113.65".
            handingOrganizationPresenter.getHandingOrganizationInfo(1,lon+"",lat+"",cityId,key);
        }else if (type == 1) {
            handingOrganizationPresenter.getHospitalOrganizationInfo(1, lon + "", lat + "", cityId, key);
        }
    }

    private void initPopup() {
        // initData must run first so that filters already holds its options when the distance
        // popup is built; it also sends the city-list request.
        initData();
        popupFacilityFilter = popupFacilityFilter1.ShowPopupFacilityFilter(this, filters, new OnDialogOptionSelectListener() {
            @Override
            public void onDialogOptionSelect(int position) {
                FilterFacilityBean bean = filters.get(position);
                //1选择具体界限
                limitDistance = bean.getFiltername();
                Log.d(TAG, "onDialogOptionSelect: " + typeCode);
                // "不限" (no limit) puts the header back to its default "距离" text and style and
                // resets the value to 5000.
                if ("不限".equals(limitDistance)) {

                    tvClassify.setText("距离");
                    ivClassify.setImageResource(R.mipmap.filter_fold);
                    tvClassify.setTextColor(getResources().getColor(R.color.blackText));
                    limitDistance = "5000";// 默认5公里
                    requestData();
                } else {
                    tvClassify.setText(limitDistance);
                    ivClassify.setImageResource(R.mipmap.zhankai_x);
                    tvClassify.setTextColor(getResources().getColor(R.color.themeColor));
                    // Drops the trailing unit character, so "3500米" becomes "3500".
                    limitDistance = limitDistance.substring(0, limitDistance.length() - 1);
                    Log.d(TAG, "onDialogOptionSelect: " + limitDistance);
                    requestData();
                }


            }
        },isOld);
        // On dismiss the header style follows the current label: the default "距离" gets the plain
        // color and folded icon, any chosen distance keeps the theme color. The overlay then fades
        // out with mode 1.
        popupFacilityFilter.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (tvClassify.getText().toString().trim().equals("距离")) {
                    tvClassify.setTextColor(getResources().getColor(R.color.blackText));
                    ivClassify.setImageResource(R.mipmap.filter_fold);

                } else {
                    tvClassify.setTextColor(getResources().getColor(R.color.themeColor));
                    ivClassify.setImageResource(R.mipmap.zhankai_x);

                }
                AnimationUtil.showAndHiddenAnimation(mGrayLayout, 1, ANIMAIONSHOWTIME);
            }
        });

        distancePopupFacilityFilter = popupFacilityFilter2.ShowPopupFacilityFilter(this, cityFilters, new OnDialogOptionSelectListener() {
            @Override
            public void onDialogOptionSelect(int position) {
                FilterFacilityBean bean = cityFilters.get(position);
                quyu = bean.getFiltername();
                Log.d(TAG, "onDialogOptionSelect: " + quyu);
                tvNearby.setText(quyu);
                ivNearby.setImageResource(R.mipmap.zhankai_x);
                tvNearby.setTextColor(getResources().getColor(R.color.themeColor));
                cityName = quyu;
                // position indexes cityIdList because success adds each city's name and id in the
                // same iteration. For example, the third city option maps to cityIdList.get(2).
                cityId = cityIdList.get(position);
                requestData();


            }
        },isOld);
        distancePopupFacilityFilter.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // "城区" is the city header's default label; any other text means a city was picked.
                if (tvNearby.getText().toString().trim().equals("城区")) {
                    tvNearby.setTextColor(getResources().getColor(R.color.grayText));
                    ivNearby.setImageResource(R.mipmap.filter_fold);

                } else {
                    tvNearby.setTextColor(getResources().getColor(R.color.themeColor));
                    ivNearby.setImageResource(R.mipmap.zhankai_x);

                }
                AnimationUtil.showAndHiddenAnimation(mGrayLayout, 1, ANIMAIONSHOWTIME);
            }
        });
    }

    private void requestDataByDistance() {
        Log.d(TAG, "requestDataByDistance: 查询的距离为：" + Integer.parseInt(limitDistance));
        Log.d(TAG, "requestDataByDistance: lat为=" + lat);
        Log.d(TAG, "requestDataByDistance: lon为=" + lon);

    }

    /**
     * Called by refresh, both popup choices and the location callback. It always sends an empty
     * keyword, so a later refresh drops a typed search.
     */
    @Override
    protected void requestData() {
        if (type == 0) {
            handingOrganizationPresenter.getHandingOrganizationInfo(1, lon + "", lat + "", cityId, "");
        } else if (type == 1) {
            handingOrganizationPresenter.getHospitalOrganizationInfo(1, lon + "", lat + "", cityId, "");
        }

    }


    @Override
    public void success(int state, Object data) {
        // Both indicators are stopped before the state is checked, whichever request replied.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // State 1 answers the list queries, which pass 1 as their first argument.
        if (state == 1) {
            handingOrganizationBean = (HandingOrganizationBean) data;
            // A null or empty result still clears the list, so the adapter switches to the empty
            // view instead of keeping old rows.
            if (handingOrganizationBean.getDatas() != null && handingOrganizationBean.getDatas().size() > 0) {
                datasBeanList.clear();
                datasBeanList.addAll(handingOrganizationBean.getDatas());
                handlingOrgnAdapter.notifyDataSetChanged();
            } else {
                datasBeanList.clear();
                handlingOrgnAdapter.notifyDataSetChanged();
            }

        } else if (state == 2) {
            cityListBean = (CityListBean) data;
            if (cityListBean.getDatas() != null && cityListBean.getDatas().size() > 0) {
                for (int i = 0; i < cityListBean.getDatas().size(); i++) {
                    // Names and ids are appended at the same index. These lists are not cleared
                    // here, so the index pairing holds only while both grow together.
                    cityNameList.add(cityListBean.getDatas().get(i).getB010());
                    cityIdList.add(cityListBean.getDatas().get(i).getB013());
                }
                for (int i = 0; i < cityNameList.size(); i++) {
                    FilterFacilityBean filters1 = new FilterFacilityBean();
                    filters1.setAmount(0);
                    filters1.setFiltername(cityNameList.get(i));
                    // Preselects the option whose name equals the cityName from the intent. The
                    // comparison calls equals on cityName, so it relies on that field being
                    // non-null.
                    if (cityName.equals(cityNameList.get(i))) {
                        filters1.setSelected(true);
                    } else {
                        filters1.setSelected(false);

                    }
                    cityFilters.add(filters1);
                }

            }

        }


    }

    /**
     * Shows the message only; state is not checked and the list keeps its rows.
     */
    @Override
    public void failed(int state, String msg) {
        ToastUtil.showToast(msg);
    }

    @OnClick({R.id.common_title_back_iv, R.id.classify, R.id.nearby})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_title_back_iv:
                finish();
                break;
            case R.id.classify:

                page = 1;
                // Opens the distance popup below the header. The icon and color switch to the open
                // style, and the overlay is made visible before its fade-in with mode 0.
                popupFacilityFilter1.showAsDropDown(popupFacilityFilter, headFilter, 0, 0);
                ivClassify.setImageResource(R.mipmap.zhankai_x);
                tvClassify.setTextColor(getResources().getColor(R.color.themeColor));
                mGrayLayout.setVisibility(View.VISIBLE);
                AnimationUtil.showAndHiddenAnimation(mGrayLayout, 0, ANIMAIONSHOWTIME);
                break;
            case R.id.nearby:
                page = 1;
                // Same as above for the city popup; its dismiss listener restores the style from
                // the current label.
                popupFacilityFilter2.showAsDropDown(distancePopupFacilityFilter, headFilter, 0, 0);
                ivNearby.setImageResource(R.mipmap.zhankai_x);
                tvNearby.setTextColor(getResources().getColor(R.color.themeColor));
                mGrayLayout.setVisibility(View.VISIBLE);
                AnimationUtil.showAndHiddenAnimation(mGrayLayout, 0, ANIMAIONSHOWTIME);
                break;
        }
    }

    /**
     * Both lists are cleared first, so calling this again does not duplicate options. It adds
     * eight distance options with "不限" preselected, each label ending in the 米 unit that the popup
     * callback strips.
     */
    private void initData() {
        filters.clear();
        cityFilters.clear();
        FilterFacilityBean bean = new FilterFacilityBean(true, "不限", 0);
        FilterFacilityBean bean1 = new FilterFacilityBean(false, "1000米", 0);
        FilterFacilityBean bean2 = new FilterFacilityBean(false, "2000米", 0);
        FilterFacilityBean bean3 = new FilterFacilityBean(false, "3000米", 0);
        FilterFacilityBean bean4 = new FilterFacilityBean(false, "3500米", 0);
        FilterFacilityBean bean5 = new FilterFacilityBean(false, "4000米", 0);
        FilterFacilityBean bean6 = new FilterFacilityBean(false, "4500米", 0);
        FilterFacilityBean bean7 = new FilterFacilityBean(false, "5000米", 0);
        filters.add(bean);
        filters.add(bean1);
        filters.add(bean2);
        filters.add(bean3);
        filters.add(bean4);
        filters.add(bean5);
        filters.add(bean6);
        filters.add(bean7);


        // The 2 makes the reply arrive in success as state 2, where cityFilters is filled.
        handingOrganizationPresenter.getCity(2);// 全部城市列表


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults.length > 0是用来判断申请权限的结果是否为空，如果没有申请权限则会跳过这段代码
        if (requestCode == REQUEST_PERMISSION_LOCATION_CODE && grantResults.length > 0) {

            List<String> refuse_permissions = new ArrayList<>();
            for (int i = 0; i < grantResults.length; i++) {
                // 0 is PackageManager.PERMISSION_GRANTED, so any other value counts as a refusal.
                if (grantResults[i] != 0) {
                    Log.d(TAG, "onRequestPermissionsResult: " + permissions[i]);
                    refuse_permissions.add(permissions[i]);
                }
            }
            // Location starts only if every requested permission was granted. Otherwise a dialog
            // about the location permission is shown.
            if (refuse_permissions.size() <= 0) {//都同意给予权限，允许进行百度坐标定位的相关代码。
                startLocation();
            } else
                DialogUtils.showLocationPermissionDialog(this);


        }

    }

    /**
     * Builds a LocationUtil with "0" and acts only on callbacks whose type is "0". Each such fix
     * replaces lat and lon, saves them as floats through SPUtils, resets page and queries again
     * with the new coordinates.
     */
    public void startLocation() {
        new LocationUtil(this, new LocationUtil.getLocationListener() {
            @Override
            public void onSucess(BDLocation location, String type) {
                if ("0".equals(type)) {

                    Log.d("myCity:=========:::::", location.getCity() + "type======" + type);
                    lat = location.getLatitude();
                    lon = location.getLongitude();
                    // The cast to float drops double precision in the saved copy; the fields keep
                    // the full value.
                    SPUtils.saveFloat(HandlingOrganizationActivity.this, "lat", (float) lat);
                    SPUtils.saveFloat(HandlingOrganizationActivity.this, "lon", (float) lon);
                    page = 1;
                    requestData();
                    // Gives the adapter the new coordinates too, so its rows use the same position
                    // as the query.
                    if (handlingOrgnAdapter != null) {
                        handlingOrgnAdapter.setLatLon(lat, lon);
                    }

                }

            }
        }, "0");


    }




    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs on every activity result, whatever the requestCode: with the permission granted it
        // starts locating, otherwise it shows the permission dialog again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED)
                requestLocationPermission();
            else
                startLocation();
        } else {
            startLocation();
        }
    }
}
