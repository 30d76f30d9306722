/*
 * Fills one category's grid with service cells and opens the chosen service in
 * ShowSocialMutualWebviewActivity when a cell is tapped. Every cell is shown, unlike
 * AllServiceAdapter, and its image comes from getIcon through GlideApp. The "url" extra is the
 * service path, prefixed with a fixed base address unless the path already contains "http",
 * followed by a query string built from the token, id number and stored person id and passed
 * through Sm4Util.encryptSocialData.
 */
package com.norlaro.henansocialsecurity.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlaro.henansocialsecurity.R;
import com.norlaro.henansocialsecurity.base.GlideApp;
import com.norlaro.henansocialsecurity.model.AllServiceBean;
import com.norlaro.henansocialsecurity.ui.activity.ShowSocialMutualWebviewActivity;
import com.norlaro.henansocialsecurity.util.SPUtils;
import com.norlaro.henansocialsecurity.util.Sm4Util;

import java.util.List;

public class AllServiceOptionContentAdapter extends BaseAdapter {
    private List<AllServiceBean> allServiceBeanList;
    private Context context;
    private String token;
    private String idNumber;

    public AllServiceOptionContentAdapter(List<AllServiceBean> allServiceBeanList, Context context, String token, String idNumber) {
        this.allServiceBeanList = allServiceBeanList;
        this.context = context;
        this.token = token;
        this.idNumber = idNumber;
    }

    @Override
    public int getCount() {
        return allServiceBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return allServiceBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View converView, ViewGroup parent) {
        final AllServiceBean allServiceBean = allServiceBeanList.get(position);
        ViewHolder holder;
        if (converView == null) {
            // Inflation happens only without a recycled view; the child views are looked up again
            // on each bind, so a reused cell is rebound to the current bean.
            converView = LayoutInflater.from(context).inflate(R.layout.item_all_service, null);
            holder = new ViewHolder();
            converView.setTag(holder);
        } else {
            holder = (ViewHolder) converView.getTag();
        }
        holder.iv_all_service_icon = converView.findViewById(R.id.iv_all_service_icon);
        holder.ll_all_service_item = converView.findViewById(R.id.ll_all_service_item);
        holder.tv_all_service_title = converView.findViewById(R.id.tv_all_service_title);
        holder.tv_all_service_title_dec = converView.findViewById(R.id.tv_all_service_title_dec);

        // Visibility is set to VISIBLE on every bind, since this adapter has no hidden cells.
        holder.ll_all_service_item.setVisibility(View.VISIBLE);

        GlideApp.with(context).load(allServiceBean.getIcon()).into(holder.iv_all_service_icon);
        holder.tv_all_service_title.setText(allServiceBean.getTitle());
        holder.tv_all_service_title_dec.setText(allServiceBean.getTitleDec());

        holder.ll_all_service_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String socialNum = SPUtils.getString(context, "socialNum", "");
                // This query has no leading "?" and no person name, and whatever encryptSocialData
                // returns is appended to the path unchanged. With token "T", idNumber "I" and
                // stored id "S", its input is "token=T&idNumber=I&personId=S".
                String str = "token=" + token + "&idNumber=" + idNumber + "&personId=" + socialNum;
                String pathLast = Sm4Util.encryptSocialData(str);
                Intent intent = new Intent(context, ShowSocialMutualWebviewActivity.class);
                // The test is contains, not a prefix check, so any path with "http" anywhere in it
                // is used as a full address; a path such as "svc/a" becomes the base address +
                // "svc/a" + the encoded query.
                if (allServiceBean.getUrlPath().contains("http")){
                    intent.putExtra("url", allServiceBean.getUrlPath() + pathLast);
                }else {
                    intent.putExtra("url", "https://siwsfw.hrss.henan.gov.cn/" + allServiceBean.getUrlPath() + pathLast);
                }
                context.startActivity(intent);
            }
        });


        return converView;
    }

    class ViewHolder {
        public ImageView iv_all_service_icon;
        public LinearLayout ll_all_service_item;
        public TextView tv_all_service_title;
        public TextView tv_all_service_title_dec;
    }
}
