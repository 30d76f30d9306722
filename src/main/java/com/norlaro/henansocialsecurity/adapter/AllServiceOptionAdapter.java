/*
 * Shows service categories in a RecyclerView that alternates a title row and a grid row, both read
 * from one map keyed by adapter position. Even positions must map to a String title and odd
 * positions to an ArrayList<AllServiceBean>; getItemViewType picks the row kind from parity alone,
 * and onBindViewHolder casts the value to match. Each grid row gets its own
 * AllServiceOptionContentAdapter carrying the token and id number.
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
import com.norlaro.henansocialsecurity.model.AllServiceBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AllServiceOptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Keys must run from 0 to size-1 with no gaps, because getItemCount is the map size and
     * binding looks values up by position; for {0:"A", 1:list, 2:"B", 3:list} the rows are title,
     * grid, title, grid.
     */
    private Map<Integer,Object> optionMap=new HashMap<>();
    private Context context;
    private String token;
    private String idNumber;

    public AllServiceOptionAdapter(Context context, Map<Integer,Object> optionMap, String token, String idNumber) {
        this.context=context;
        this.optionMap=optionMap;
        this.token = token;
        this.idNumber = idNumber;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType==TYPE_TITLE){
            View viewType0 = LayoutInflater.from(context).inflate(R.layout.item_service_title, null);
            return new TypeViewHolder(viewType0);
        }
        if (viewType==TYPE_CONTENT){
            View viewType1 = LayoutInflater.from(context).inflate(R.layout.item_all_service_content_grid, null);
            return new ContentViewHolder(viewType1);
        }

        // Reached only for a view type other than the two constants, which getItemViewType never
        // returns.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TypeViewHolder){
            String title = (String) optionMap.get(position);
            ((TypeViewHolder) holder).itemServiceType.setText(title);
        }else if (holder instanceof ContentViewHolder){
            ArrayList<AllServiceBean> object = (ArrayList<AllServiceBean>) optionMap.get(position);
            // A new inner adapter is made on every bind, so a recycled grid row never keeps the
            // previous category's items.
            AllServiceOptionContentAdapter allServiceOptionContentAdapter = new AllServiceOptionContentAdapter(object, context,token,idNumber);
            ((ContentViewHolder) holder).serviceContentGridView.setAdapter(allServiceOptionContentAdapter);
        }


    }

    @Override
    public int getItemCount() {
        return optionMap.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position%2==0){//偶数位置的数据为标题数据
            return TYPE_TITLE;
        }else {
            return TYPE_CONTENT;
        }
    }

    /**
     * These are the values getItemViewType returns and onCreateViewHolder compares against.
     */
    public static final int TYPE_TITLE=0;
    public static final int TYPE_CONTENT=1;

    static class TypeViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_service_title)
        TextView itemServiceType;

        TypeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
    static class ContentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.service_content_grid_view1) ShowAllItemGridView serviceContentGridView;

        ContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
