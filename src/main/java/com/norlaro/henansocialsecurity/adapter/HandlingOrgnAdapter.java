/*
 * Fills branch-style list rows from HandingOrganizationBean.DatasBean items and wires up their
 * clicks. convert runs for each visible row: it writes the title and address text, picks an icon
 * from the type passed to the constructor, shows or hides the phone views, and attaches two
 * listeners that capture that row's item. Tapping the phone icon asks for confirmation and then
 * opens the dialer. Tapping the row builds a PoiInfo from the item and starts
 * ShowMapDetailsActivity with it, the distance text and the isOld flag.
 */
package com.norlaro.henansocialsecurity.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlaro.henansocialsecurity.R;
import com.norlaro.henansocialsecurity.callback.SureDialogCallback;
import com.norlaro.henansocialsecurity.model.HandingOrganizationBean;
import com.norlaro.henansocialsecurity.ui.activity.ShowMapDetailsActivity;
import com.norlaro.henansocialsecurity.util.DialogUtils;
import com.norlaro.henansocialsecurity.util.StringUtils;

import java.util.List;

public class HandlingOrgnAdapter extends BaseQuickAdapter<HandingOrganizationBean.DatasBean, ServiceBranchAdapter.ViewHolder> {
    private Context context;
    private List<HandingOrganizationBean.DatasBean> poiInfoDatas;

    /**
     * Uses the item_service_branch layout; from selects the row icon in convert, and isOld stays
     * false.
     */
    public HandlingOrgnAdapter(List<HandingOrganizationBean.DatasBean> data, Context context, int from) {
        super(R.layout.item_service_branch, data);
        poiInfoDatas = data;
        this.context = context;
        this.type = from;
    }

    /**
     * The only path that sets isOld to true, which the row click forwards to the map screen.
     */
    public HandlingOrgnAdapter(int layoutId, List<HandingOrganizationBean.DatasBean> data, Context context, int from) {
        super(layoutId, data);
        isOld = true;
        poiInfoDatas = data;
        this.context = context;
        this.type = from;
    }

    @Override
    protected void convert(ServiceBranchAdapter.ViewHolder helper, HandingOrganizationBean.DatasBean item) {
        helper.itemServiceBranceTitleTv.setText(item.getB010());
        helper.itemServiceBranceAddressTv.setText(item.getB012());
        // Only 0, 1 and 2 set an image; for any other type the icon view is left as it already
        // was.
        if (type == 0) {
            helper.serviceBranceIv.setImageResource(R.mipmap.service_branch_img);
        } else if (type == 1) {
            helper.serviceBranceIv.setImageResource(R.mipmap.hospital_img);
        } else if (type == 2) {
            helper.serviceBranceIv.setImageResource(R.mipmap.yaoding_img);
        }
        // Both branches set visibility because rows are reused, so a row without a number must
        // undo a previous row's visible phone views.
        if (!StringUtils.isEmpty(item.getB013())) {
            helper.itemServiceBrancePhoneIv.setVisibility(View.VISIBLE);
            helper.itemServiceBrancePhoneTv.setVisibility(View.VISIBLE);
            helper.itemServiceBrancePhoneTv.setText("电话："+item.getB013());
        } else {
            helper.itemServiceBrancePhoneIv.setVisibility(View.GONE);
            helper.itemServiceBrancePhoneTv.setVisibility(View.GONE);
        }
        // The listener is attached even when the icon is hidden, and it checks the number again on
        // click; context is cast to Activity, so the adapter must be built with an Activity
        // context.
        helper.itemServiceBrancePhoneIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!StringUtils.isEmpty(item.getB013())) {
                    DialogUtils.sureDialog((Activity) context, "确定要拨打" + item.getB013(),"温馨提示", new SureDialogCallback() {
                        @Override
                        public void sureDoSomething() {
                            // ACTION_DIAL only opens the dialer with the number filled in; the
                            // user still places the call.
                            Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + item.getB013()));
                            context.startActivity(dialIntent);
                        }

                        @Override
                        public void cancel() {

                        }
                    }, true);
                }
            }
        });
        helper.item_service_brance_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ShowMapDetailsActivity.class);
                PoiInfo poiInfo = new PoiInfo();
                poiInfo.setAddress(item.getB012());
                // LatLng takes latitude then longitude, so getB017 is used as latitude and getB015
                // as longitude; if either value is null or not numeric, parseDouble throws when
                // the row is tapped.
                poiInfo.setLocation(new LatLng(Double.parseDouble(item.getB017()), Double.parseDouble(item.getB015())));
                poiInfo.setName(item.getB010());
                intent.putExtra("poi",poiInfo);
                intent.putExtra("distance",item.getM());
                intent.putExtra("isOld",isOld);
                context.startActivity(intent);
            }
        });

        // Clearing to an empty string keeps a reused row from showing the previous item's
        // distance.
        if (!StringUtils.isEmpty(item.getM())) {
                helper.itemServiceBranceDistanceTv.setText(item.getM());
        } else {
            helper.itemServiceBranceDistanceTv.setText("");
        }
    }

    /**
     * Set once from the constructors' from argument and read only in convert.
     */
    private int type;//跳转获取图片

    private double lon;
    private double lat;

    /**
     * Latitude comes first in the argument list, the reverse of the field declaration order.
     */
    public void setLatLon(double lat, double lon) {
        this.lat = lat;
        this.lon = lon;
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.service_brance_iv1)
        ImageView serviceBranceIv;
        @BindView(R.id.item_service_brance_title_tv)
        TextView itemServiceBranceTitleTv;
        @BindView(R.id.item_service_brance_phone_tv)
        TextView itemServiceBrancePhoneTv;
        @BindView(R.id.item_service_brance_phone_iv)
        ImageView itemServiceBrancePhoneIv;
        @BindView(R.id.item_service_brance_address_tv)
        TextView itemServiceBranceAddressTv;
        @BindView(R.id.item_service_brance_distance_tv)
        TextView itemServiceBranceDistanceTv;
        @BindView(R.id.item_service_brance_rl)
        RelativeLayout item_service_brance_rl;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private boolean isOld;
}
