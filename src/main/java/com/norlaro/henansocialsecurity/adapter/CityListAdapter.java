/*
 * Lists cities by their b010 text and, on a tap, broadcasts the choice and closes the picker
 * screen.
 */
package com.norlaro.henansocialsecurity.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlaro.henansocialsecurity.R;
import com.norlaro.henansocialsecurity.model.CityListBean;
import com.norlaro.henansocialsecurity.model.CitySelectEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CityListAdapter extends BaseQuickAdapter<CityListBean.DatasBean, BaseViewHolder> {

    private Context context;
    public CityListAdapter(Context context, int layoutResId,  @Nullable List<CityListBean.DatasBean> data) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CityListBean.DatasBean item) {
        helper.setText(R.id.tv_list_city,item.getB010());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The event carries b010 and b013 of the tapped item and is posted on the default
                // EventBus before the screen finishes; the context must be an Activity, or the
                // cast throws.
                EventBus.getDefault().post(new CitySelectEvent(item.getB010(),item.getB013()));
                ((Activity)context).finish();
            }
        });
    }
}
