/*
 * Shows alternating title and content rows from a map keyed by position. Even keys hold a String
 * heading. Odd keys hold a list of service entries, displayed as a grid by a nested
 * ServiceOptionContentAdapter. getItemViewType decides the row kind only from position parity.
 * onCreateViewHolder builds the matching holder, and onBindViewHolder casts the map value to the
 * type that parity implies.
 */
package com.norlaro.henansocialsecurity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norlaro.henansocialsecurity.R;
import com.norlaro.henansocialsecurity.customView.ShowAllItemGridView;
import com.norlaro.henansocialsecurity.model.ServiceOptionContent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ServiceOptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_TITLE = 0;
    public static final int TYPE_CONTENT = 1;

    private Context context;

    /**
     * Keys must run 0 to size-1 with no gaps, because getItemCount returns the map size and
     * binding looks up each position directly. Even keys must map to a String, and odd keys to an
     * ArrayList of DatasBean.
     */
    private Map<Integer, Object> optionMap = new HashMap<>();

    public ServiceOptionAdapter(Context context,Map<Integer, Object> optionMap){
        this.context = context;
        this.optionMap = optionMap;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The view type comes from getItemViewType, so only 0 and 1 ever reach here. Any other
        // value would yield null.
        if (viewType == TYPE_TITLE){
            View inflate = LayoutInflater.from(context).inflate(R.layout.item_service_title,null);
             RecyclerView.ViewHolder holder = new TypeViewHolder(inflate);
             return holder;
        }else if (viewType == TYPE_CONTENT){
            View inflate = LayoutInflater.from(context).inflate(R.layout.item_service_content_grid,null);
            RecyclerView.ViewHolder holder = new ContentViewHolder(inflate);
            return holder;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof TypeViewHolder){
            // If an even key holds something other than a String, this cast throws a
            // ClassCastException.
            String title = (String)optionMap.get(position);
            ((TypeViewHolder) viewHolder).itemServiceType.setText(title);
        }else if (viewHolder instanceof ContentViewHolder){
            // A new grid adapter is built on every bind, so a recycled content row always shows
            // the list for its current position.
            ArrayList<ServiceOptionContent.DatasBean> contentList = (ArrayList<ServiceOptionContent.DatasBean>)optionMap.get(position);
            ServiceOptionContentAdapter serviceOptionContentAdapter = new ServiceOptionContentAdapter(contentList, context);
            ((ContentViewHolder)viewHolder).serviceContentGridView.setAdapter(serviceOptionContentAdapter);
        }
    }

    @Override
    public int getItemCount() {
        // With 5 entries (keys 0–4) the list shows title, grid, title, grid, title.
        return optionMap.size();
    }
    @Override
    public int getItemViewType(int position) {
        // Position 0 is a title and 1 is content, then the pattern repeats. The map data must
        // follow the same alternation.
        if (position % 2 == 0){
            return TYPE_TITLE;
        }else {
            return TYPE_CONTENT;
        }
    }
    static class TypeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_service_title)
        TextView itemServiceType;
        TypeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    static class ContentViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.service_content_grid_view1)
        ShowAllItemGridView serviceContentGridView;
        ContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
