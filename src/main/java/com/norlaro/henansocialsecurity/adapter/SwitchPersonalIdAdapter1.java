/*
 * Shows a list of plain strings as rows with text and a selection icon, highlighting at most one
 * row chosen by position. setDefSelect stores that position and redraws every row. convert then
 * compares each row's layout position with it, so the highlight follows the position and not the
 * string.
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
import com.norlaro.henansocialsecurity.util.StringUtils;

import java.util.List;

public class SwitchPersonalIdAdapter1 extends BaseQuickAdapter<String, SwitchPersonalIdAdapter.ViewHolder> {

    private String name;
    private String idNum;
    /**
     * -1 matches no layout position, so no row starts highlighted.
     */
    private int defItem = -1;

    public SwitchPersonalIdAdapter1(int layoutResId, List<String> data, String name, String idNum) {
        super(layoutResId, data);
        this.name = name;
        this.idNum = idNum;
    }

    @Override
    protected void convert(SwitchPersonalIdAdapter.ViewHolder helper, final String item) {

        // An empty or null item skips setText, so the row keeps whatever text its view already
        // held.
        if (!StringUtils.isEmpty(item))
            helper.item_switch_personalid_tv.setText(item);

        // Both branches set the icon state and text colour, because a recycled holder still
        // carries the previous row's look. Example: after setDefSelect(2), the row at position 2
        // gets the selected icon and the first colour, and every other row is reset to the second.
        if (defItem == (helper.getLayoutPosition())) {
            helper.item_switch_personalid_iv.setSelected(true);
            helper.item_switch_personalid_tv.setTextColor(0xFF0090FB);
        } else {
            helper.item_switch_personalid_iv.setSelected(false);
            helper.item_switch_personalid_tv.setTextColor(0xFF333333);
        }

    }

    public void setDefSelect(int position) {
        this.defItem = position;
        notifyDataSetChanged();
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.item_switch_personalid_tv)
        TextView item_switch_personalid_tv;

        @BindView(R.id.item_switch_personalid_iv)
        ImageView item_switch_personalid_iv;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
