/*
 * Shows consultation phone numbers for one city, grouped by phone type into tabs. Three presenter
 * requests drive the screen, and success tells their answers apart by request code. Code 3 loads
 * the city list that fills the city popup and resolves cityId from cityName. Code 1 loads the
 * phone types for cityId and rebuilds the tabs, and code 2 loads the numbers for one type tag into
 * the RecyclerView. The requests chain: a city answer calls requestData, a type answer asks for
 * the first tab's numbers, and picking a tab or a popup city starts the matching request again.
 */
package com.norlaro.henansocialsecurity.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norlaro.henansocialsecurity.R;
import com.norlaro.henansocialsecurity.adapter.ConsultPhoneAdapter;
import com.norlaro.henansocialsecurity.base.BaseActivity;
import com.norlaro.henansocialsecurity.callback.OnDialogOptionSelectListener;
import com.norlaro.henansocialsecurity.customView.DividerItemDecoration;
import com.norlaro.henansocialsecurity.model.CityListBean;
import com.norlaro.henansocialsecurity.model.FilterFacilityBean;
import com.norlaro.henansocialsecurity.model.PhoneInfoBean;
import com.norlaro.henansocialsecurity.model.PhoneTypeInfoBean;
import com.norlaro.henansocialsecurity.util.AnimationUtil;
import com.norlaro.henansocialsecurity.util.DensityUtil;
import com.norlaro.henansocialsecurity.util.PopupFacilityFilter1;
import com.norlaro.henansocialsecurity.util.StringUtils;
import com.norlaro.henansocialsecurity.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * 咨询电话
 */

public class ConsultPhoneActivity extends BaseActivity {
    /**
     * 动画执行时间
     */
    private static final long ANIMAIONSHOWTIME = 200;
    /**
     * These views are assigned from the layout by ConsultPhoneActivity_ViewBinding and set back to
     * null by its unbind. mGrayLayout is made visible and animated when the city popup opens and
     * animated again when it closes.
     */
    ImageView commonTitleBackIv;
    TextView commonTitleTv;
    TabLayout phoneTab;
    RecyclerView phoneRv;
    LinearLayout headFilter;
    TextView tvNearby;
    ImageView ivNearby;
    View mGrayLayout;

    private PhoneTypeInfoBean phoneTypeInfoBean;
    private PhoneInfoBean phoneInfoBean;

    /**
     * 默认显示为第一页
     */
    private int page = 1;
    private int size = 10;
    private PopupWindow distancePopupFacilityFilter;
    private PopupFacilityFilter1 popupFacilityFilter2 = new PopupFacilityFilter1();
    private String quyu;
    private CityListBean cityListBean;
    /**
     * This same list instance is handed to the popup in initPopup before the city request has
     * answered. The code 3 branch of success fills it later, and the popup's selected position
     * indexes into it.
     */
    List<FilterFacilityBean> cityFilters = new ArrayList<>();
    /**
     * Filled in step from the same city entries, so index i of the name list and index i of the id
     * list describe the same city. The city popup relies on that to map a picked position to an
     * id.
     */
    private List<String> cityNameList = new ArrayList<>();
    private List<String> cityIdList = new ArrayList<>();
    /**
     * The city id sent with the phone-type request. It is replaced when a city list entry matches
     * cityName or when the user picks a city.
     */
    private String cityId;
    /**
     * Defaults to an empty string so the equals calls in success never act on null.
     */
    private String cityName="";
    /**
     * addItemDecoration stacks a new divider on every call, so this flag keeps repeated phone-list
     * answers from drawing doubled dividers.
     */
    private boolean dividerAdded;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_consult_phone);
        ButterKnife.bind(this);
        commonTitleBackIv.setVisibility(View.VISIBLE);
        commonTitleTv.setText("咨询电话");


        // A missing or empty cityId extra falls back to a fixed default id, so the first
        // phone-type request always has an id.
        if (StringUtils.isEmpty(getIntent().getStringExtra("cityId"))) {
            cityId = "94412452a9d1479e93d55e10f2276bc5";
        } else {
            cityId = getIntent().getStringExtra("cityId");
        }

        cityName = getIntent().getStringExtra("cityName");
        if (cityName == null) {
            cityName = "";
        }

        phoneTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each tab's tag holds its type code (DHLB), set when the tabs are built; a tab
                // with no tag starts no request.
                String id = (String) tab.getTag();
                if (!StringUtils.isEmpty(id)) {
                    consultPhonePresenter.getPhoneInfo(2, id);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // initPopup also sends the city-list request, and its answer is what fills the popup's
        // entries.
        initPopup();
    }

    @Override
    protected void requestData() {
        // Request code 1 asks for the phone types of the current cityId; the answer arrives in
        // success.
        consultPhonePresenter.getPhoneType(1, cityId);
    }

    @Override
    public void success(int requestCode, Object o) {
        if (requestCode == 1) {
            phoneTypeInfoBean = (PhoneTypeInfoBean) o;
            // Old tabs are removed first, so a new city's answer replaces the tabs instead of
            // adding to them.
            phoneTab.removeAllTabs();
            if (phoneTypeInfoBean.getDatas() != null && phoneTypeInfoBean.getDatas().size() > 0) {
                for (int i = 0; i < phoneTypeInfoBean.getDatas().size(); i++) {
                    phoneTab.addTab(phoneTab.newTab().setText(phoneTypeInfoBean.getDatas().get(i).getB010()).setTag(phoneTypeInfoBean.getDatas().get(i).getDHLB()));
                }
                // After the tabs are built, the numbers for the first type are fetched directly.
                String id = phoneTypeInfoBean.getDatas().get(0).getDHLB();
                if (!StringUtils.isEmpty(id)) {
                    consultPhonePresenter.getPhoneInfo(2, id);
                }

            } else {
                // With no types, the list is emptied so the previous city's numbers are not left
                // on screen.
                phoneRv.setAdapter(null);
            }
        } else if (requestCode == 2) {
            phoneInfoBean = (PhoneInfoBean) o;
            // An empty or null list empties the rows.
            if (phoneInfoBean.getDatas() != null && phoneInfoBean.getDatas().size() > 0) {
                ConsultPhoneAdapter adapter = new ConsultPhoneAdapter(R.layout.item_consult_phone, phoneInfoBean.getDatas(), this);
                // The layout manager is set again on every answer, while the divider is added only
                // once.
                phoneRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                if (!dividerAdded) {
                    phoneRv.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, UIUtils.dip2Px(1), 0xfff0f0f0, DensityUtil.dip2px(this, 5)));
                    dividerAdded = true;
                }
                phoneRv.setAdapter(adapter);
                phoneRv.getAdapter().notifyDataSetChanged();
            } else {
                phoneRv.setAdapter(null);
            }
        } else if (requestCode == 3) {
            cityListBean = (CityListBean) o;
            if (cityListBean.getDatas() != null && cityListBean.getDatas().size() > 0) {
                for (int i = 0; i < cityListBean.getDatas().size(); i++) {
                    cityNameList.add(cityListBean.getDatas().get(i).getB010());
                    cityIdList.add(cityListBean.getDatas().get(i).getB013());
                }

                // Picks the id of the entry whose name equals cityName; the first match wins. For
                // example, if cityName is the name at index 2, cityId becomes that entry's B013
                // and the header shows the name.
                for (CityListBean.DatasBean datasBean : cityListBean.getDatas()){
                    if (cityName.equals(datasBean.getB010())){
                        cityId = datasBean.getB013();
                        tvNearby.setText(cityName);
                        Log.d("cityId:===:::",cityId);
                        break;
                    }
                }

                for (int i = 0; i < cityNameList.size(); i++) {
                    FilterFacilityBean filterFacilityBean = new FilterFacilityBean();
                    filterFacilityBean.setAmount(0);
                    filterFacilityBean.setFiltername(cityNameList.get(i));
                    // Only entries whose name equals cityName are marked selected. With the empty
                    // default name, no entry is marked unless its name is also empty.
                    if (cityName.equals(cityNameList.get(i))) {
                        filterFacilityBean.setSelected(true);
                    } else {
                        filterFacilityBean.setSelected(false);
                    }
                    cityFilters.add(filterFacilityBean);
                }
                // Both branches fetch phone types, so a city list that fails to resolve a name
                // still loads types for the current cityId.
                requestData();
            }else {
                requestData();
            }
        }
    }

    @Override
    public void failed(int requestCode, String msg) {

    }

    private void initPopup() {
        initData();
        // A picked position shows the city's name in the header, switches cityId to the id at the
        // same index, and reloads the phone types for that city.
        distancePopupFacilityFilter = popupFacilityFilter2.ShowPopupFacilityFilter(this, cityFilters, new OnDialogOptionSelectListener() {
            @Override
            public void onDialogOptionSelect(int position) {
                FilterFacilityBean filterFacilityBean = cityFilters.get(position);
                quyu = filterFacilityBean.getFiltername();
                Log.d(TAG, "onDialogOptionSelect: " + quyu);
                tvNearby.setText(quyu);
                ivNearby.setImageResource(R.mipmap.zhankai_x);
                tvNearby.setTextColor(getResources().getColor(R.color.themeColor));
                cityName = quyu;
                cityId = cityIdList.get(position);
                requestData();
            }
        }, false);

        distancePopupFacilityFilter.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The header keeps its gray, folded look only while it still reads 城区; any chosen
                // city keeps the theme color and the expanded icon.
                if (tvNearby.getText().toString().trim().equals("城区")) {
                    tvNearby.setTextColor(getResources().getColor(R.color.grayText));
                    ivNearby.setImageResource(R.mipmap.filter_fold);
                } else {
                    tvNearby.setTextColor(getResources().getColor(R.color.themeColor));
                    ivNearby.setImageResource(R.mipmap.zhankai_x);
                }

                // The closing animation is passed 1, while opening in onViewClicked passes 0.
                AnimationUtil.showAndHiddenAnimation(mGrayLayout, 1, ANIMAIONSHOWTIME);
            }
        });

    }

    private void initData() {
        // Clearing here drops any entries from an earlier load before request code 3 refills the
        // list.
        cityFilters.clear();
        consultPhonePresenter.getCity(3);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_title_back_iv:
                finish();
                break;

            case R.id.nearby:
                page = 1;
                // The popup drops down below headFilter with no offset, and the gray layer is
                // shown and animated in step with it.
                popupFacilityFilter2.showAsDropDown(distancePopupFacilityFilter, headFilter, 0, 0);
                ivNearby.setImageResource(R.mipmap.zhankai_x);
                tvNearby.setTextColor(getResources().getColor(R.color.themeColor));
                mGrayLayout.setVisibility(View.VISIBLE);
                AnimationUtil.showAndHiddenAnimation(mGrayLayout, 0, ANIMAIONSHOWTIME);
                break;
            default:
                break;
        }
    }
}
