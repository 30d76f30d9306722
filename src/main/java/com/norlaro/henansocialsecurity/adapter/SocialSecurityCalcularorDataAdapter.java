/*
 * Feeds an AdapterView one TextView cell per ItemDataBean, reusing inflated cells and setting the
 * text colour from each item's type.
 */
package com.norlaro.henansocialsecurity.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norlaro.henansocialsecurity.R;
import com.norlaro.henansocialsecurity.model.ItemDataBean;

import java.util.List;

/**
 * Cells of the calculator's result grid, one text each; amount cells (type 1) stand out in red.
 */
public class SocialSecurityCalcularorDataAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Kept by reference, so the caller's later edits show after notifyDataSetChanged().
     */
    private final List<ItemDataBean> list;

    public SocialSecurityCalcularorDataAdapter(Context context, List<ItemDataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getItem and getView are never asked for a position.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused as it is, so its text and colour are set again below for the
        // new item.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_social_calculator_data_item, parent, false);
        }
        TextView contentTv = convertView.findViewById(R.id.social_calculator_data_tv);
        ItemDataBean item = list.get(position);
        contentTv.setText(item.getContent());
        // Type 1 gives red and any other value, such as 0 or 2, the normal black text; setting it
        // on every call keeps a recycled red cell from staying red.
        contentTv.setTextColor(ContextCompat.getColor(context, item.getType() == 1 ? R.color.red : R.color.blackText));
        return convertView;
    }
}
