/*
 * Feeds a grid or list of home menu entries, each shown as an icon with its title. Count, item and
 * id come straight from the list handed to the constructor, and getView builds each cell from the
 * HomeMenu at that position.
 */
package com.norlaro.henansocialsecurity.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlaro.henansocialsecurity.R;
import com.norlaro.henansocialsecurity.model.HomeMenu;
import com.norlaro.henansocialsecurity.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeMenuAdapter extends BaseAdapter {
    private List<HomeMenu> menuData = new ArrayList<>();
    private Context context;

    /**
     * The given list replaces the empty default list, so a null argument makes getCount fail.
     */
    public HomeMenuAdapter(List<HomeMenu> menu,Context context){
        menuData = menu;
        this.context = context;
    }


    @Override
    public int getCount() {
        return menuData.size();
    }

    @Override
    public Object getItem(int i) {
        return menuData.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as the id.
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = new ViewHolder();
        // A new row is inflated on every call instead of reusing the view passed in.
        view = LayoutInflater.from(context).inflate(R.layout.item_home_menu,viewGroup,false);
        viewHolder.itemImage = (ImageView) view.findViewById(R.id.item_home_menu_iv);
        viewHolder.itemName = (TextView) view.findViewById(R.id.item_home_menu_tv);
        view.setTag(viewHolder);
        HomeMenu homeMenu = menuData.get(position);
        viewHolder.itemName.setText(homeMenu.getMenuTitle());
        viewHolder.itemImage.setImageResource(homeMenu.getMenuImg());
        // getDimension already returns pixels, so the size is applied in px units to avoid scaling
        // it a second time.
        viewHolder.itemName.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getResources().getDimension(R.dimen.sp_13));

        // The cast assumes the icon's parent is a LinearLayout; the icon is then forced to a 45 dp
        // square, with the size passed through DensityUtil.dip2px.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewHolder.itemImage.getLayoutParams();
        layoutParams.height = DensityUtil.dip2px(context,45);
        layoutParams.width =   DensityUtil.dip2px(context,45);
        viewHolder.itemImage.setLayoutParams(layoutParams);
        return view;
    }

    class ViewHolder{
        ImageView itemImage;
        TextView itemName;
    }
}
