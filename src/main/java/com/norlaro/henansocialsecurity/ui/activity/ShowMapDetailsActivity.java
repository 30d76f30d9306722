/*
 * Shows a single point of interest passed in the intent as a marker on a Baidu map, with its name,
 * address and optional distance. Text sizes change when the "isOld" flag is set, and the MapView
 * lifecycle follows the activity's.
 */
package com.norlaro.henansocialsecurity.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.PoiResult;
import com.norlaro.henansocialsecurity.R;
import com.norlaro.henansocialsecurity.base.BaseActivity;
import com.norlaro.henansocialsecurity.mapapi.overlayutil.PoiOverlay;
import com.norlaro.henansocialsecurity.util.DensityUtil;
import com.norlaro.henansocialsecurity.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class ShowMapDetailsActivity extends BaseActivity {

    MapView mMapView;
    ImageView mapDetailsIv;
    TextView mapDetailsTitleTv;
    TextView mapDetailsDiatanceTv;
    TextView mapDetailsAddressTv;
    TextView mapDetailsNavTv;
    //当前经纬度
    private double currentLat, currentLon;
    private LatLng latLng;
    BaiduMap mBaiduMap;
    private PoiInfo poiInfo;
    private String distance = "";
    /**
     * Taken from the "isOld" extra and false when absent; when true, DensityUtil resizes the
     * title, distance and address text.
     */
    private boolean isOld;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_show_map_details);
        ButterKnife.bind(this);
        // The "poi" extra is required: it is dereferenced below without a null check.
        poiInfo = getIntent().getParcelableExtra("poi");
        distance = getIntent().getStringExtra("distance");
        isOld = getIntent().getBooleanExtra("isOld", false);
        if (isOld) {
            DensityUtil.setNormalTextViewSize(mapDetailsTitleTv, this);
            DensityUtil.setNormalTextViewSize(mapDetailsDiatanceTv, this);
            DensityUtil.setDescriptionTextViewSize(mapDetailsAddressTv, this);
        }
        Log.d(TAG, "initView: " + poiInfo.toString());
        // PoiOverlay takes a PoiResult, so the single POI is wrapped in a one-item list.
        PoiResult poiResult = new PoiResult();
        List<PoiInfo> poiInfos = new ArrayList<>();
        poiInfos.add(poiInfo);
        poiResult.setPoiInfo(poiInfos);

        mBaiduMap = mMapView.getMap();

        PoiOverlay poiOverlay = new PoiOverlay(mBaiduMap);
        poiOverlay.setData(poiResult);// 设置POI数据
        poiOverlay.addToMap();
        // zoomToSpan fits the marker, then the fixed zoom 18 set below is applied after it.
        poiOverlay.zoomToSpan();

        //放大地图
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.zoom(18.0f);
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

        //现在的经纬度
        currentLat = SPUtils.getFloat(ShowMapDetailsActivity.this, "lat", 0f);
        currentLon = SPUtils.getFloat(ShowMapDetailsActivity.this, "lon", 0f);
        LatLng currentLatLng = new LatLng(currentLat, currentLon);

        //POI的经纬度
        latLng = poiInfo.getLocation();

        // TextUtils.isEmpty treats a missing extra (null) as empty, which hides the distance line.
        if (!TextUtils.isEmpty(distance)) {
            mapDetailsDiatanceTv.setText("距离您有" + distance);
        } else {
            mapDetailsDiatanceTv.setVisibility(View.GONE);
        }
        mapDetailsTitleTv.setText(poiInfo.getName());
        mapDetailsAddressTv.setText(poiInfo.getAddress());

    }

    /**
     * Issues no requests, so the success and failed callbacks have nothing to handle.
     */
    @Override
    protected void requestData() {

    }

    @Override
    public void success(int requestCode, Object object) {

    }

    @Override
    public void failed(int requestCode, String msg) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时mapView必须执行mMapView. onResume ()
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时mapView必须执行mMapView. onPause ()
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时mapView必须执行mMapView.onDestroy()
        mMapView.onDestroy();
    }
}
