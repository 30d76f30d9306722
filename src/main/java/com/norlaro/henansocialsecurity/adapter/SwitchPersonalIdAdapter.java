/*
 * Lists the insured-person records linked to a login, with one row per SbbhBean, and highlights
 * one chosen row. convert() shows each non-empty field behind a label and hides the empty ones.
 * Personal id, name, id number and company are passed through StringUtils helpers before display.
 * The row whose layout position equals defItem gets a selected icon and a highlight colour.
 * setDefSelect changes defItem and redraws every row.
 */
package com.norlaro.henansocialsecurity.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlaro.henansocialsecurity.R;
import com.norlaro.henansocialsecurity.model.LoginBean;
import com.norlaro.henansocialsecurity.util.StringUtils;

import java.util.List;

public class SwitchPersonalIdAdapter extends BaseQuickAdapter<LoginBean.SbbhBean,SwitchPersonalIdAdapter.ViewHolder> {


    /**
     * -1 matches no layout position, so no row is highlighted until setDefSelect is called.
     */
    private  int defItem = -1;

    public SwitchPersonalIdAdapter(int layoutResId, List<LoginBean.SbbhBean> datas) {
        super(layoutResId, datas);
    }

    @Override
    protected void convert(SwitchPersonalIdAdapter.ViewHolder holder, LoginBean.SbbhBean item) {

        // Each field's view is shown or hidden in both branches, so a recycled row never keeps a
        // previous record's field.
        if (!StringUtils.isEmpty(item.getPersonalId())){
            holder.item_switch_personalid_tv.setVisibility(View.VISIBLE);
            // The personal id is trimmed before it is passed to encryptAccountInfo. The id number
            // below is passed without trimming.
            holder.item_switch_personalid_tv.setText("个人编号："+StringUtils.encryptAccountInfo(item.getPersonalId().trim()));
        }else {
            holder.item_switch_personalid_tv.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmpty(item.getName())){
            holder.item_switch_personalid_name_tv.setVisibility(View.VISIBLE);
            holder.item_switch_personalid_name_tv.setText("姓名："+StringUtils.encryptString(item.getName(),1));
        }else {
            holder.item_switch_personalid_name_tv.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmpty(item.getIdNumber())){
            holder.item_switch_personalid_idnum_tv.setVisibility(View.VISIBLE);
            holder.item_switch_personalid_idnum_tv.setText("身份证号："+StringUtils.encryptAccountInfo(item.getIdNumber()));
        }else {
            holder.item_switch_personalid_idnum_tv.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmpty(item.getCompany())){
            holder.item_switch_personalid_company_tv.setVisibility(View.VISIBLE);
            holder.item_switch_personalid_company_tv.setText("参保单位："+StringUtils.encryptString(item.getCompany(),4));
        }else {
            holder.item_switch_personalid_company_tv.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmpty(item.getSafetyName())){
            holder.item_switch_personalid_type_tv.setVisibility(View.VISIBLE);
            holder.item_switch_personalid_type_tv.setText("参保险种："+item.getSafetyName());
        }else {
            holder.item_switch_personalid_type_tv.setVisibility(View.GONE);
        }
        // The comparison uses the holder's layout position. After setDefSelect(2), only the row
        // laid out at position 2 takes the highlighted icon and colour.
        if (defItem == holder.getLayoutPosition()){
            holder.item_switch_personalid_iv.setSelected(true);
            holder.item_switch_personalid_tv.setTextColor(0xFF0090FB);
            holder.item_switch_personalid_name_tv.setTextColor(0xFF0090FB);
            holder.item_switch_personalid_idnum_tv.setTextColor(0xFF0090FB);
            holder.item_switch_personalid_company_tv.setTextColor(0xFF0090FB);
            holder.item_switch_personalid_type_tv.setTextColor(0xFF0090FB);
        }else {
            holder.item_switch_personalid_iv.setSelected(false);
            holder.item_switch_personalid_tv.setTextColor(0xff333333);
            holder.item_switch_personalid_name_tv.setTextColor(0xff333333);
            holder.item_switch_personalid_idnum_tv.setTextColor(0xff333333);
            holder.item_switch_personalid_company_tv.setTextColor(0xff333333);
            holder.item_switch_personalid_type_tv.setTextColor(0xff333333);
        }
    }

    /**
     * Redraws the whole list, because the previously highlighted row must also be rebound to clear
     * it.
     */
    public void  setDefSelect(int position){
        defItem = position;
        notifyDataSetChanged();
    }

    /**
     * BaseQuickAdapter builds this holder for each row, and ButterKnife.bind fills the six fields
     * from the annotated ids.
     */
    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.item_switch_personalid_tv)
        TextView item_switch_personalid_tv;
        @BindView(R.id.item_switch_personalid_name_tv)
        TextView item_switch_personalid_name_tv;
        @BindView(R.id.item_switch_personalid_idnum_tv)
        TextView item_switch_personalid_idnum_tv;
        @BindView(R.id.item_switch_personalid_company_tv)
        TextView item_switch_personalid_company_tv;
        @BindView(R.id.item_switch_personalid_type_tv)
        TextView item_switch_personalid_type_tv;
        @BindView(R.id.item_switch_personalid_iv)
        ImageView item_switch_personalid_iv;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
