/*
 * Backs a list view with handbook entries and shows each entry's getB010 value as the row title.
 * It reuses row views through a holder stored in the view tag. getItemId returns the position
 * itself.
 */
package com.norlaro.henansocialsecurity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norlaro.henansocialsecurity.R;
import com.norlaro.henansocialsecurity.model.UseHandbookBean;

import java.util.List;

public class UseHandbookAdapter extends BaseAdapter {
    /**
     * The list is kept by reference and this class never calls notifyDataSetChanged, so changes to
     * it show only after the caller refreshes the list view.
     */
    private List<UseHandbookBean.DatasBean> handbookBeanList;
    private Context context;

    public UseHandbookAdapter(List<UseHandbookBean.DatasBean> handbookBeanList, Context context) {
        this.handbookBeanList = handbookBeanList;
        this.context = context;
    }

    static class ViewHolder {

        public TextView tv_use_handbook_title;

    }

        @Override
    public int getCount() {
        return handbookBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return handbookBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        UseHandbookBean.DatasBean handbookBean = handbookBeanList.get(position);
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Inflating with a null parent means the root's layout params are not resolved against
            // the list view.
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_use_handbook, null);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The title view is looked up again on every call, including for reused rows, so the
        // holder field always refers to the current convertView.
        viewHolder.tv_use_handbook_title = (TextView) convertView
                .findViewById(R.id.tv_use_handbook_title);
        viewHolder.tv_use_handbook_title.setText(handbookBean.getB010());

        return convertView;
    }
}
