/*
 * Connects the three views of a survey option row to popupInSurveyOptionSelectAdapter.ViewHolder,
 * and releases them again on unbind. The three views are the text, the selection icon and the
 * clickable container.
 */
package com.norlaro.henansocialsecurity.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlaro.henansocialsecurity.R;

public class popupInSurveyOptionSelectAdapter$ViewHolder_ViewBinding implements Unbinder {
    private popupInSurveyOptionSelectAdapter.ViewHolder target;

    public popupInSurveyOptionSelectAdapter$ViewHolder_ViewBinding(popupInSurveyOptionSelectAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the row or the view has another type. Any
        // layout change must therefore keep all three ids and their types.
        target.itemPopupInSurveyOptionSelectTv = Utils.findRequiredViewAsType(source, R.id.item_popup_in_survey_option_select_tv, "field 'itemPopupInSurveyOptionSelectTv'", TextView.class);
        target.itemPopupInSurveyOptionSelectIv = Utils.findRequiredViewAsType(source, R.id.item_popup_in_survey_option_select_iv, "field 'itemPopupInSurveyOptionSelectIv'", ImageView.class);
        target.itemPopupInSurveyOptionSelectLl = Utils.findRequiredViewAsType(source, R.id.item_popup_in_survey_option_select_ll, "field 'itemPopupInSurveyOptionSelectLl'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        popupInSurveyOptionSelectAdapter.ViewHolder target = this.target;
        // Clearing target before the fields means any later unbind call fails at once with this
        // exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the holder from referencing the row's views.
        target.itemPopupInSurveyOptionSelectTv = null;
        target.itemPopupInSurveyOptionSelectIv = null;
        target.itemPopupInSurveyOptionSelectLl = null;
    }
}
