/*
 * Lists consultation phone numbers with their addresses, each row showing b010 as the address and
 * b011 as the number. Tapping the call icon asks for confirmation in a dialog, and only on confirm
 * opens the dialer with the number filled in; ACTION_DIAL does not place the call itself.
 */
package com.norlaro.henansocialsecurity.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlaro.henansocialsecurity.R;
import com.norlaro.henansocialsecurity.callback.SureDialogCallback;
import com.norlaro.henansocialsecurity.model.PhoneInfoBean;
import com.norlaro.henansocialsecurity.util.DialogUtils;

import java.util.List;

public class ConsultPhoneAdapter extends BaseQuickAdapter<PhoneInfoBean.DatasBean, ConsultPhoneAdapter.PhoneViewHolder> {

    private Context context;
    private List<PhoneInfoBean.DatasBean> phoneDatas;

    public ConsultPhoneAdapter(int layoutResId, @Nullable List<PhoneInfoBean.DatasBean> data,Context context) {
        super(layoutResId, data);
        phoneDatas=data;
        this.context=context;
    }

    @Override
    protected void convert(PhoneViewHolder helper, final PhoneInfoBean.DatasBean item) {
        helper.phoneAddressTv.setText(item.getB010());
        helper.phoneTv.setText(item.getB011());
        helper.phoneCallIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The context is cast to Activity for the dialog, so the adapter must be built
                // with an Activity; the prompt ends with the number that would be dialled.
                DialogUtils.sureDialog((Activity)context, "确定要拨打" + item.getB011(), "温馨提示", new SureDialogCallback() {
                    @Override
                    public void sureDoSomething() {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + item.getB011());
                        intent.setData(data);
                        context.startActivity(intent);
                    }
                    @Override
                    public void cancel() {

                    }
                }, true);

            }
        });
    }

    /**
     * Row holder used as the adapter's view-holder type; its constructor binds the three annotated
     * views, so they are set before convert runs.
     */
    static class PhoneViewHolder extends BaseViewHolder {

        @BindView(R.id.item_phone_tv)
        TextView phoneTv;
        @BindView(R.id.item_phone_address_tv)
        TextView phoneAddressTv;
        @BindView(R.id.phone_call_iv)
        ImageView phoneCallIv;
        PhoneViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

    }
}
