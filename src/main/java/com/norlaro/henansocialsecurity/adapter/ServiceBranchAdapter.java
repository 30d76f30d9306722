/*
 * Shows a list of map points of interest, such as branches, hospitals or pharmacies, one row per
 * PoiInfo. The constructor fixes the item layout and an icon type. convert() then fills each
 * recycled row and attaches two click handlers. The phone icon asks for confirmation and then
 * opens the dialer. A tap on the row opens a map detail screen with the PoiInfo attached.
 */
package com.norlaro.henansocialsecurity.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mapapi.search.core.PoiInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlaro.henansocialsecurity.R;
import com.norlaro.henansocialsecurity.callback.SureDialogCallback;
import com.norlaro.henansocialsecurity.ui.activity.ShowMapDetailsActivity;
import com.norlaro.henansocialsecurity.util.DialogUtils;
import com.norlaro.henansocialsecurity.util.StringUtils;

import java.util.List;

/**
 * The second type argument makes BaseQuickAdapter create the ViewHolder declared below for each
 * row.
 */
public class ServiceBranchAdapter extends BaseQuickAdapter<PoiInfo,ServiceBranchAdapter.ViewHolder> {

    private List<PoiInfo> poiInfoDatas;

    private Context context;

    private int type;

    /**
     * type picks the icon shown on every row: 0, 1 or 2. The context must be an Activity, because
     * the phone dialog casts it.
     */
    public ServiceBranchAdapter(List<PoiInfo> datas,Context context,int type) {
        super(R.layout.item_service_branch,datas);
        this.poiInfoDatas = datas;
        this.context = context;
        this.type = type;
    }


    @Override
    protected void convert(ViewHolder holder, final PoiInfo poiInfo) {
        holder.itemServiceBranceTitleTv.setText(poiInfo.getName());
        holder.itemServiceBranceAddressTv.setText(poiInfo.getAddress());
        Log.d(TAG, "convert: "+poiInfo.getArea());
        // Any type other than 0, 1 or 2 sets no image, so the row keeps whatever the layout or a
        // recycled row left in the icon.
        if (type == 0){
            holder.serviceBranceIv.setImageResource(R.mipmap.service_branch_img);
        }else if (type == 1){
            holder.serviceBranceIv.setImageResource(R.mipmap.hospital_img);
        }else if (type == 2){
            holder.serviceBranceIv.setImageResource(R.mipmap.yaoding_img);
        }
        // Both phone views are switched in both branches, because rows are recycled. Without the
        // GONE branch, a row with no number could show a previous row's phone.
        if (!StringUtils.isEmpty(poiInfo.getPhoneNum())){
            holder.itemServiceBrancePhoneIv.setVisibility(View.VISIBLE);
            holder.itemServiceBrancePhoneTv.setVisibility(View.VISIBLE);
            holder.itemServiceBrancePhoneTv.setText("电话："+poiInfo.getPhoneNum());
        }else {
            holder.itemServiceBrancePhoneIv.setVisibility(View.GONE);
            holder.itemServiceBrancePhoneTv.setVisibility(View.GONE);
        }

        // The number is checked again at click time. The icon is hidden when the number is empty,
        // but it still has this listener.
        holder.itemServiceBrancePhoneIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               if (!StringUtils.isEmpty(poiInfo.getPhoneNum())){
                   // The cast requires context to be an Activity, otherwise a tap fails with a
                   // ClassCastException.
                   DialogUtils.sureDialog((Activity) context, "确定要拨打"+poiInfo.getPhoneNum(), "温馨提示", new SureDialogCallback() {
                       @Override
                       public void sureDoSomething() {
                           // ACTION_DIAL only opens the dialer with the number filled in. The user
                           // still has to place the call.
                           Intent intent = new Intent(Intent.ACTION_DIAL);
                           intent.setData(Uri.parse("tel:" + poiInfo.getPhoneNum()));
                           context.startActivity(intent);
                       }
                       @Override
                       public void cancel() {
                       }
                   },true);
               }
            }
        });
        // The whole row opens the detail screen. The PoiInfo travels as the "poi" extra, so the
        // receiving activity must read that key.
        holder.item_service_brance_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context,ShowMapDetailsActivity.class);
                intent.putExtra("poi",poiInfo);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Its seven fields are filled by ButterKnife.bind from the ids in the annotations. A missing
     * id fails when the holder is built.
     */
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

}
