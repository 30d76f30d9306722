/*
 * Shows message entries in a list, one row per MessageInfoBean.DatasBean. The caller chooses the
 * row layout, which must contain the five views the inner ViewHolder binds. convert then copies
 * three of the item's values into text views.
 */
package com.norlaro.henansocialsecurity.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlaro.henansocialsecurity.R;
import com.norlaro.henansocialsecurity.model.MessageInfoBean;

import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<MessageInfoBean.DatasBean, MessageAdapter.ViewHolder> {
    private Context context;
    private List<MessageInfoBean.DatasBean> data;


    public MessageAdapter(int layoutId, List<MessageInfoBean.DatasBean> data, Context context) {
        super(layoutId,data);
        this.data = data;
        this.context = context;
    }

    /**
     * getB014 goes to the content view, getC004 to the time view and getB010 to the type view; the
     * icon and the container keep whatever the layout gives them.
     */
    @Override
    protected void convert(ViewHolder helper, MessageInfoBean.DatasBean datasBean) {
        helper.itemMessageContentTv.setText(datasBean.getB014());
        helper.itemMessageTimeTv.setText(datasBean.getC004());
        helper.itemMessageTypeTv.setText(datasBean.getB010());
    }

    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.item_message_ll)
        LinearLayout itemMessageLl;
        @BindView(R.id.item_message_type_iv)
        ImageView itemMessageTypeIv;
        @BindView(R.id.item_message_type_tv)
        TextView itemMessageTypeTv;
        @BindView(R.id.item_message_time_tv)
        TextView itemMessageTimeTv;
        @BindView(R.id.item_message_content_tv)
        TextView itemMessageContentTv;

        /**
         * Binding in the constructor means the fields are ready before convert first runs.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
