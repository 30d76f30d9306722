/*
 * Shows consultation phone numbers for one city, grouped into tabs by phone category, with a
 * drop-down for picking another city. Data is requested through consultPhonePresenter with a
 * method id, and each successful answer comes back to success(method, object): 3 is the city list,
 * 1 the phone categories of a city, and 2 the numbers of one category. initView asks for the city
 * list first. Its answer resolves cityId from cityName and then calls requestData for the
 * categories. The categories' answer rebuilds the tabs and loads the first one, and choosing a tab
 * or a city restarts the later steps.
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

public class ConsultPhoneOldCareActivity extends BaseActivity {
    ImageView commonTitleBackIv;
    TextView commonTitleTv;
    TabLayout phoneTab;
    RecyclerView phoneRv;
    LinearLayout headFilter;
    TextView tvNearby;
    ImageView ivNearby;
    View mGrayLayout;
    private int page=1;
    private int size=10;
    private PhoneTypeInfoBean phoneTypeInfoBean;
    private PhoneInfoBean phoneInfoBean;
    /**
     * Id of the city whose categories are requested. It starts from the cityId extra or a fixed
     * fallback, and is replaced when the city list matches cityName or when the user picks a city.
     */
    private String cityId;
    private PopupWindow distancePopupFacilityFilter;
    private static final long ANIMAIONSHOWTIME = 200;
    private PopupFacilityFilter1 popupFacilityFilter2 = new PopupFacilityFilter1();
    private String quyu;
    private CityListBean cityListBean;
    /**
     * cityFilters, cityNameList and cityIdList are filled in the same loop order, so index i in
     * each refers to the same city. The popup's selected position is used directly as an index
     * into cityIdList.
     */
    List<FilterFacilityBean> cityFilters = new ArrayList<>();
    private List<String> cityNameList=new ArrayList<>();
    private List<String> cityIdList=new ArrayList<>();
    private String cityName="";
    /**
     * Guards addItemDecoration, which adds one more decoration on every call. Without it, each
     * loaded category would stack another divider onto the list.
     */
    private boolean dividerAdded = false;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_consult_phone_old_care);
        ButterKnife.bind(this);
        commonTitleBackIv.setVisibility(View.VISIBLE);
        commonTitleTv.setText("咨询电话");
        // An empty or missing cityId extra falls back to the fixed id below.
        if (StringUtils.isEmpty(getIntent().getStringExtra("cityId"))){
            cityId="94412452a9d1479e93d55e10f2276bc5";
        }else {
            cityId = getIntent().getStringExtra("cityId");
        }
        cityName = getIntent().getStringExtra("cityName");
        // cityName is later compared with equals() against city names, so null becomes empty to
        // keep those calls from failing.
        if (cityName == null) {
            cityName = "";
        }
        DensityUtil.setTitleTextViewSize(commonTitleTv, this);
        DensityUtil.setNormalTextViewSize(tvNearby, this);
        phoneTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //tab选中了（切换到该tab了）
                String dhlb = (String) tab.getTag();
                // The tab tag holds the category code (DHLB) set when the tab was created; a blank
                // code fetches nothing.
                if (!StringUtils.isEmpty(dhlb)) {
                    consultPhonePresenter.getPhoneInfo(2, dhlb);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                //有tab被取消选中
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                //选中了一个已经选中的tab
            }
        });
        // initPopup also calls initData, which asks for the city list; that answer arrives in
        // success with method 3.
        initPopup();
    }

    @Override
    protected void requestData() {
        // Asks for the phone categories of the current cityId; the answer arrives in success with
        // method 1.
        consultPhonePresenter.getPhoneType(1, cityId);
    }

    @Override
    public void success(int method, Object object) {
        if (method == 1) {
            phoneTypeInfoBean = (PhoneTypeInfoBean) object;
            // Old tabs are removed first so that a city change replaces the previous city's
            // categories instead of appending to them.
            phoneTab.removeAllTabs();
            if (phoneTypeInfoBean.getDatas() != null && phoneTypeInfoBean.getDatas().size() > 0) {
                for (int i = 0; i < phoneTypeInfoBean.getDatas().size(); i++) {
                    phoneTab.addTab(phoneTab.newTab().setText(phoneTypeInfoBean.getDatas().get(i).getB010()).setTag(phoneTypeInfoBean.getDatas().get(i).getDHLB()));
                }
                // The first category's numbers are loaded at once so the list matches the first
                // tab.
                String dhlb = phoneTypeInfoBean.getDatas().get(0).getDHLB();
                if (!StringUtils.isEmpty(dhlb)) {
                    consultPhonePresenter.getPhoneInfo(2, dhlb);
                }
            } else {
                // With no categories, removing the adapter empties the list instead of leaving
                // another city's numbers on screen.
                phoneRv.setAdapter(null);
            }
        } else if (method == 2) {
            phoneInfoBean = (PhoneInfoBean) object;
            if (phoneInfoBean.getDatas() != null && phoneInfoBean.getDatas().size() > 0) {
                //此城市下有phoneInfo
                ConsultPhoneAdapter adapter = new ConsultPhoneAdapter(R.layout.item_consult_phone_old_care, phoneInfoBean.getDatas(), this);
                phoneRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                if (!dividerAdded) {
                    phoneRv.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL,
                            UIUtils.dip2Px(1), 0xfff0f0f0, DensityUtil.dip2px(this, 5)));
                    dividerAdded = true;
                }
                phoneRv.setAdapter(adapter);
                phoneRv.getAdapter().notifyDataSetChanged();
            } else {
                phoneRv.setAdapter(null);
            }
        } else if (method == 3) {
            cityListBean = (CityListBean) object;
            // Builds the parallel name and id lists: datas [A→a, B→b] give cityNameList [A, B] and
            // cityIdList [a, b].
            if (cityListBean.getDatas() !=null && cityListBean.getDatas().size() >0){
                for (int i = 0; i < cityListBean.getDatas().size(); i++) {
                    cityNameList.add(cityListBean.getDatas().get(i).getB010());
                    cityIdList.add(cityListBean.getDatas().get(i).getB013());
                }
                    // Looks for the entry named cityName. With cityName B, cityId becomes b and
                    // tvNearby shows B; with no match, cityId and the label stay as they were.
                    for (CityListBean.DatasBean d:
                            cityListBean.getDatas()) {
                        if (cityName.equals(d.getB010())){
                            cityId = d.getB013();
                            tvNearby.setText(cityName);
                            Log.d("cityId:===:::",cityId);
                            break;
                        }
                    }
                for (int i = 0; i < cityNameList.size(); i++) {
                    FilterFacilityBean fb = new FilterFacilityBean();
                    fb.setAmount(0);
                    fb.setFiltername(cityNameList.get(i));
                    // Marks the city that matches cityName as selected in the filter, so with B
                    // above the second FilterFacilityBean starts selected.
                    if (cityName.equals(cityNameList.get(i))){
                        //默认选中
                        fb.setSelected(true);
                    }else {
                        fb.setSelected(false);
                    }
                    cityFilters.add(fb);
                }
                // Categories are requested whether or not the list held cities, using the resolved
                // cityId or the original one.
                requestData();
            }else {
                requestData();
            }
        }
    }

    @Override
    public void failed(int method, String error) {

    }

    /**
     * 初始化弹出窗
     */
    private void initPopup() {
        initData();
        distancePopupFacilityFilter = popupFacilityFilter2.ShowPopupFacilityFilter(this,
                cityFilters, new OnDialogOptionSelectListener() {
                    @Override
                    public void onDialogOptionSelect(int which) {
                        // which is a position in cityFilters, and it also holds for cityIdList
                        // because both lists were filled in the same order.
                        FilterFacilityBean facilityFilterBean = cityFilters.get(which);
                        quyu = facilityFilterBean.getFiltername();
                        Log.d(TAG, "onDialogOptionSelect: " + quyu);
                        tvNearby.setText(quyu);
                        ivNearby.setImageResource(R.mipmap.zhankai_x);
                        tvNearby.setTextColor(getResources().getColor(R.color.themeColor));
                        cityName = quyu;
                        //which即是切换成which的position
                        cityId = cityIdList.get(which);
                        // Reloads categories for the new city, which in turn rebuilds the tabs and
                        // reloads the first tab's numbers.
                        requestData();
                    }
                }, true);
        distancePopupFacilityFilter.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The label 城区 gets gray text and the folded icon; any other label keeps the theme
                // color and the expanded icon.
                if (tvNearby.getText().toString().trim().equals("城区")) {
                    tvNearby.setTextColor(getResources().getColor(R.color.grayText));
                    ivNearby.setImageResource(R.mipmap.filter_fold);
                } else {
                    tvNearby.setTextColor(getResources().getColor(R.color.themeColor));
                    ivNearby.setImageResource(R.mipmap.zhankai_x);
                }
                // Animates the gray overlay with mode 1, paired with the mode 0 call the nearby
                // click makes when it shows the overlay.
                AnimationUtil.showAndHiddenAnimation(mGrayLayout, 1, ANIMAIONSHOWTIME);
            }
        });
    }

    private void initData() {
        // Drops old filter entries before the city list is asked for again.
        cityFilters.clear();
        consultPhonePresenter.getCity(3);
    }

    //筛选
    public void onViewClicked(View view){
        switch (view.getId()) {
            case R.id.common_title_back_iv:
                finish();
                break;

            case R.id.nearby:
                page = 1;
                // Opens the city popup below headFilter and shows the gray overlay behind it; the
                // dismiss listener restores the label and the overlay afterwards.
                popupFacilityFilter2.showAsDropDown(distancePopupFacilityFilter, headFilter, 0,
                        0);
                ivNearby.setImageResource(R.mipmap.zhankai_x);
                tvNearby.setTextColor(getResources().getColor(R.color.themeColor));
                mGrayLayout.setVisibility(View.VISIBLE);
                AnimationUtil.showAndHiddenAnimation(mGrayLayout, 0, ANIMAIONSHOWTIME);
                break;
        }
    }
}
