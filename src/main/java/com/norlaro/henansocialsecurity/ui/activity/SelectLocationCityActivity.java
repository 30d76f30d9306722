/*
 * Lets the user choose a located city from a list. initView shows the city passed in the
 * "currentCity" extra, starts a location lookup and asks the presenter for the city list with
 * request type 1. The location callback and success() each try to match the located name against
 * the getB010 values in cityList, because either one may finish first; only a run that sees both
 * the label and the list finds a match. Tapping the located-city label posts a CitySelectEvent
 * with the matched name and its getB013 value over EventBus, then closes the screen.
 */
package com.norlaro.henansocialsecurity.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.norlaro.henansocialsecurity.R;
import com.norlaro.henansocialsecurity.adapter.CityListAdapter;
import com.norlaro.henansocialsecurity.base.BaseActivity;
import com.norlaro.henansocialsecurity.model.CityListBean;
import com.norlaro.henansocialsecurity.model.CitySelectEvent;
import com.norlaro.henansocialsecurity.util.LocationUtil;
import com.norlaro.henansocialsecurity.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class SelectLocationCityActivity extends BaseActivity {
    @BindView(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;
    @BindView(R.id.tv_current_city)
    TextView tvCurrentCity;
    @BindView(R.id.tv_location_city)
    TextView tvLocationCity;
    @BindView(R.id.rv_city_list)
    RecyclerView rvCityList;
    /**
     * The list the adapter is built on; success() appends to it and then asks the adapter to
     * refresh.
     */
    List<CityListBean.DatasBean> cityList = new ArrayList<>();
    /**
     * Stays null until the location name matches an entry in cityList.
     */
    private String loca_city;
    private String loca_city_id;
    private String currentCity;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_select_location_city);
        ButterKnife.bind(this);
        commonTitleBackIv.setVisibility(View.VISIBLE);
        commonTitleTv.setText("选择城市");
        Log.d("mytsak:==", "onCreate");
        currentCity = getIntent().getStringExtra("currentCity");
        tvCurrentCity.setText(currentCity);
        // The callback writes the located city's name into tvLocationCity and matches it against
        // any list already loaded. success() also reads it back from that label to find the
        // matching list entry.
        new LocationUtil(this, new LocationUtil.getLocationListener() {
            @Override
            public void onSucess(BDLocation bdLocation, String locationCityId) {
                tvLocationCity.setText(bdLocation.getCity());
                String located_name = tvLocationCity.getText().toString().trim();
                for (CityListBean.DatasBean city_bean : cityList) {
                    if (located_name.equals(city_bean.getB010())) {
                        loca_city = city_bean.getB010();
                        loca_city_id = city_bean.getB013();
                        break;
                    }
                }
            }
        }, "1");
        // A vertical linear layout for the city list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvCityList.setLayoutManager(linearLayoutManager);
        CityListAdapter cityListAdapter = new CityListAdapter(this, R.layout.item_city, cityList);
        rvCityList.setAdapter(cityListAdapter);

        // Runs after the adapter is attached, so the list can be refreshed as soon as the response
        // arrives.
        requestData();

    }

    @Override
    protected void requestData() {
        // Request type 1 links this call to the type==1 branches in success() and failed().
        socialSecurityCalculatorPresenter.getCity(1);
    }

    @Override
    public void success(int type, Object result) {
        // Covers the case where the location arrived before the list; otherwise the label does not
        // yet hold the located city and the loop matches nothing.
        String loca_city_name = tvLocationCity.getText().toString().trim();
        if (type==1){
            CityListBean cityListBean= (CityListBean) result;
            // addAll appends, so a repeated type 1 response would list each city twice.
            cityList.addAll(cityListBean.getDatas());
            // requireNonNull throws if no adapter is set; initView sets one before requestData
            // runs.
            Objects.requireNonNull(rvCityList.getAdapter()).notifyDataSetChanged();
            // The first entry whose name equals the label wins, so later duplicates are never
            // chosen.
            for (CityListBean.DatasBean city_bean : cityList) {
                if (loca_city_name.equals(city_bean.getB010())) {
                    loca_city = city_bean.getB010();
                    loca_city_id = city_bean.getB013();
                    break;//循环遍历中，当条件已经满足，则跳出循环遍历
                }
            }
        }
    }

    @Override
    public void failed(int type, String msg) {
        if (type==1){
            // Only failures of the type 1 city request are shown to the user; other types are
            // ignored.
            ToastUtil.showToast(msg);
        }
    }

    @OnClick({R.id.common_title_back_iv, R.id.tv_location_city})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_title_back_iv:
                finish();
                break;
            case R.id.tv_location_city:
                // If no match was ever found, the event carries null for both the name and the id.
                EventBus.getDefault().post(new CitySelectEvent(loca_city,loca_city_id));
                finish();
                break;
        }
    }

}
