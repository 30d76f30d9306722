/*
 * Shows a white, focusable drop-down list of filter options and records the one picked.
 * ShowPopupFacilityFilter inflates the popup, wires a FilterAdapter over the caller's list and
 * keeps that adapter in a field. showAsDropDown refreshes that adapter before showing, so options
 * added to the list after construction appear. The selected flag lives in the beans themselves, so
 * the caller's own list reflects the choice. Call ShowPopupFacilityFilter before showAsDropDown on
 * the same instance; building a second popup replaces the stored adapter.
 */
package com.norlaro.henansocialsecurity.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norlaro.henansocialsecurity.R;
import com.norlaro.henansocialsecurity.callback.OnDialogOptionSelectListener;
import com.norlaro.henansocialsecurity.model.FilterFacilityBean;

import java.util.List;

/**
 * A drop-down list of filter options (distances, city districts) under a screen's filter bar.
 * One instance serves one popup: ShowPopupFacilityFilter builds it over the caller's list, which
 * may still be filled later; showAsDropDown shows the list as it is at that moment.
 */
public class PopupFacilityFilter1 {
    /**
     * Null until ShowPopupFacilityFilter runs, a case showAsDropDown tolerates.
     */
    private FilterAdapter adapter;

    /**
     * Picking an option marks it as the only selected one, tells the listener its position, and
     * closes the popup. isOld uses the elder-mode text size.
     */
    public PopupWindow ShowPopupFacilityFilter(Context context, final List<FilterFacilityBean> filters,
                                               final OnDialogOptionSelectListener listener, boolean isOld) {
        View root = LayoutInflater.from(context).inflate(R.layout.layout_facility_filter_popup, null);
        ListView listView = root.findViewById(R.id.facility_filter_list);
        // The last argument makes the popup focusable, so touches and the back key go to it; with
        // the background set below, taps outside dismiss it.
        final PopupWindow popupWindow = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // Kept in the field, not a local, so showAsDropDown can refresh the same adapter the list
        // view uses.
        adapter = new FilterAdapter(context, filters, isOld);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clearing every flag and setting only the tapped one keeps a single selection,
                // e.g. tapping position 2 of 4 leaves only filters.get(2) selected.
                for (int i = 0; i < filters.size(); i++) {
                    filters.get(i).setSelected(i == position);
                }
                adapter.notifyDataSetChanged();
                // The choice is reported first, so the popup's dismiss listener sees the new label.
                if (listener != null) {
                    listener.onDialogOptionSelect(position);
                }
                popupWindow.dismiss();
            }
        });
        return popupWindow;
    }

    public void showAsDropDown(PopupWindow popupWindow, View anchor, int xoff, int yoff) {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        popupWindow.showAsDropDown(anchor, xoff, yoff);
    }

    private static class FilterAdapter extends BaseAdapter {
        private final Context context;
        private final List<FilterFacilityBean> filters;
        private final boolean isOld;

        FilterAdapter(Context context, List<FilterFacilityBean> filters, boolean isOld) {
            this.context = context;
            this.filters = filters;
            this.isOld = isOld;
        }

        @Override
        public int getCount() {
            // A null list shows as an empty popup instead of failing.
            return filters == null ? 0 : filters.size();
        }

        @Override
        public Object getItem(int position) {
            return filters.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows are reused; text, colour and size are set on every call, so a reused
            // row keeps nothing from its earlier option.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.layout_facility_filter_item, parent, false);
            }
            TextView nameTv = convertView.findViewById(R.id.facility_filter_name_tv);
            FilterFacilityBean bean = filters.get(position);
            nameTv.setText(bean.getFiltername());
            // The selected option is drawn in the theme colour, the others in black text.
            nameTv.setTextColor(ContextCompat.getColor(context, bean.isSelected() ? R.color.themeColor : R.color.blackText));
            if (isOld) {
                DensityUtil.setNormalTextViewSize(nameTv, context);
            } else {
                nameTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            }
            return convertView;
        }
    }
}
