/*
 * Feeds a grid of service entries, each showing an image, a title and a tinted tile. getView
 * reuses convert views through a tag holder. It loads the image with Glide, falling back to a
 * default image on error. It attaches a click that opens a web page screen when the entry has a
 * URL. The list is shared with the caller and is never copied.
 */
package com.norlaro.henansocialsecurity.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlaro.henansocialsecurity.R;
import com.norlaro.henansocialsecurity.base.GlideApp;
import com.norlaro.henansocialsecurity.model.ServiceOptionContent;
import com.norlaro.henansocialsecurity.ui.activity.ShowWebviewActivity;
import com.norlaro.henansocialsecurity.util.StringUtils;

import java.util.ArrayList;

public class ServiceOptionContentAdapter extends BaseAdapter {

    private static final String TAG = "ServiceOptionContentAda";
    
    /**
     * Replaced by the constructor argument. getCount and getView read the caller's list directly.
     */
    private ArrayList<ServiceOptionContent.DatasBean> list = new ArrayList<>();
    
    private Context context;

    public ServiceOptionContentAdapter(ArrayList<ServiceOptionContent.DatasBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // position runs from 0 to getCount()-1, so the get stays in range.
        final ServiceOptionContent.DatasBean datasBean = list.get(position);
        ViewHolder viewHolder;
        // A new row is inflated only when no view is offered for reuse. Otherwise the holder
        // stored in the tag is reused.
        if(convertView == null){
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_life_classify,null);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder)convertView.getTag();
        }
        // The three views are looked up again on every call, even for reused rows, so the holder
        // fields always match this convertView.
        viewHolder.serviceLl = (LinearLayout)convertView.findViewById(R.id.life_classify_ll);
        viewHolder.serviceImg = (ImageView)convertView.findViewById(R.id.life_classify_img);
        viewHolder.serviceName = (TextView)convertView.findViewById(R.id.life_classify_name);
        // Java's % keeps the sign, so position 0 gives -1 and takes the second colour. Positions
        // 1, 4, 7 and so on take the first colour, and every other position takes the second.
        if ((position-1) % 3 == 0){
            viewHolder.serviceLl.setBackgroundColor(0xFFE4F7FE);

        }else {
            viewHolder.serviceLl.setBackgroundColor(0xFFFFF0E9);
        }
        Log.d(TAG, "getView: "+datasBean.getServiceOptionImg());
        // If loading fails, the error image is shown instead.
        GlideApp.with(context).load(datasBean.getServiceOptionImg()).error(R.mipmap.moren_jiazaizhong).into(viewHolder.serviceImg);
        viewHolder.serviceName.setText(datasBean.getServiceOptionTitle());
        viewHolder.serviceLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Entries with an empty URL do nothing on tap. Otherwise the URL and title go to
                // the web page screen under the "url" and "title" extras.
                if (!StringUtils.isEmpty(datasBean.getServiceOptionHtml())){
                    Intent intent = new Intent(context, ShowWebviewActivity.class);
                    intent.putExtra("url",datasBean.getServiceOptionHtml());
                    intent.putExtra("title",datasBean.getServiceOptionTitle());
                    context.startActivity(intent);
                }
            }
        });
        return convertView;
    }

    private void startTheActivity(View v, final Class c,final String type){
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }
    /**
     * Attaches a click that starts activity class c in a new task. The type extra is added only
     * when type is not null.
     */
    private void startTheActivity1(View v, final Class c,final String type){
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context,c);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (type != null){
                    intent.putExtra("type",type);
                }
                context.startActivity(intent);
            }
        });
    }
    class ViewHolder{
        public LinearLayout serviceLl;
        public ImageView serviceImg;
        public TextView serviceName;
    }
}
