/*
 * Fills certification rows with a name, an ID number passed through StringUtils.replaceStr, and
 * two dates. It shows or hides the mode and channel blocks depending on whether the item carries
 * them. Clicks on the certificate area and on the delete label are registered as child clicks, so
 * the hosting screen decides what they do. The isOld flag, set only by the four-argument
 * constructor, adds one more view that is toggled along with the channel state.
 */
package com.norlaro.henansocialsecurity.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlaro.henansocialsecurity.R;
import com.norlaro.henansocialsecurity.model.TreatmentCertificationBean;
import com.norlaro.henansocialsecurity.util.StringUtils;

import java.util.List;

public class TreatmentCertificationAdapter extends BaseQuickAdapter<TreatmentCertificationBean.DatasBean, BaseViewHolder> {
    private Context context;
    /**
     * Stays false with the three-argument constructor, and then tv_click_verify_from_channel is
     * never touched.
     */
    private boolean isOld;

    public TreatmentCertificationAdapter(int layoutResId, List<TreatmentCertificationBean.DatasBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    public TreatmentCertificationAdapter(int layoutResId, List<TreatmentCertificationBean.DatasBean> data, Context context, boolean isOld) {
        super(layoutResId, data);
        this.context = context;
        this.isOld = isOld;
    }

    @Override
    protected void convert(BaseViewHolder helper, TreatmentCertificationBean.DatasBean item) {
        helper.setText(R.id.tv_treatment_name1, item.getB011());
        helper.setText(R.id.tv_sfz_num, StringUtils.replaceStr(item.getB010()));
        helper.setText(R.id.tv_date, item.getC004());
        helper.setText(R.id.tv_shixiao_date, item.getFailureTime());

        helper.addOnClickListener(R.id.ll_else_cert);
        helper.addOnClickListener(R.id.delete_else_tv);
        // BaseViewHolder.setGone(id, true) makes the view visible and false makes it gone. Every
        // branch sets the state explicitly because rows are recycled.
        if (TextUtils.isEmpty(item.getCompareManner())) {
            helper.setGone(R.id.rl_mode, false);
        } else {
            helper.setGone(R.id.rl_mode, true);
            helper.setText(R.id.tv_mode, item.getCompareManner());
        }

        // The channel block and tv_click_verify are mutually exclusive. With an empty or null
        // channel, the verify button shows and the channel block hides. With a non-empty channel,
        // the block shows that text and the button hides.
        if (TextUtils.isEmpty(item.getCompareChannel())) {
            helper.setGone(R.id.rl_channel, false);
            helper.setGone(R.id.tv_click_verify, true);
            if (isOld) {
                helper.setGone(R.id.tv_click_verify_from_channel, false);
            }
        } else {
            helper.setGone(R.id.rl_channel, true);
            helper.setGone(R.id.tv_click_verify, false);
            helper.setText(R.id.tv_channel, item.getCompareChannel());
            if (isOld) {
                helper.setGone(R.id.tv_click_verify_from_channel, true);
            }
        }

    }


}
