/*
 * Feeds a popup list of survey options and shows each string in a row. In type 0 it also shows an
 * icon, marked when the option appears in haveSelectOptions. Tapping a type-0 row marks its icon
 * and passes the row position to the OnDialogOptionSelectListener. setData swaps the backing list
 * and redraws, while the already-selected list stays as given to the constructor.
 */
package com.norlaro.henansocialsecurity.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norlaro.henansocialsecurity.R;
import com.norlaro.henansocialsecurity.callback.OnDialogOptionSelectListener;

import java.util.ArrayList;
import java.util.List;

public class popupInSurveyOptionSelectAdapter extends BaseAdapter {

    private static final String TAG = "popupInSurveyOptionSele";
    private Context context;

    private List<String> list;
    private String popupType;
    private OnDialogOptionSelectListener onDialogOptionSelectListener;
    /**
     * The constructor overwrites this empty list with its own argument.
     */
    private List<String> haveSelectOptions = new ArrayList<>();
    //仅当type==0时显示选择图标并响应点击
    private int type;

    public void setData(List<String> dataBeans) {
        this.list = dataBeans;
        notifyDataSetChanged();
    }

    public popupInSurveyOptionSelectAdapter(Activity context, OnDialogOptionSelectListener onDialogOptionSelectListener,
                                            List<String> list, int type, List<String> haveSelectOptions) {
        this.context = context;
        this.list = list;
        this.type = type;
        this.haveSelectOptions = haveSelectOptions;
        this.onDialogOptionSelectListener = onDialogOptionSelectListener;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_popup_in_survey_option_select, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.itemPopupInSurveyOptionSelectTv.setText(list.get(position));

        // The icon is reset to unselected before the scan, so a recycled row does not keep an
        // earlier option's mark.
        if (type == 0) {
            viewHolder.itemPopupInSurveyOptionSelectIv.setVisibility(View.VISIBLE);
            viewHolder.itemPopupInSurveyOptionSelectIv.setSelected(false);

            for (int i = 0; i < haveSelectOptions.size(); i++) {
                // Saved options are trimmed but the row text is not. A saved " A " matches row
                // "A", but a saved "A" does not match row " A".
                if (list.get(position).equals(haveSelectOptions.get(i).trim())) {
                    viewHolder.itemPopupInSurveyOptionSelectIv.setSelected(true);
                    break;
                } else {
                    viewHolder.itemPopupInSurveyOptionSelectIv.setSelected(false);
                }
            }

            // Each call installs a new listener, so the captured position stays correct when a row
            // view is reused for another option.
            viewHolder.itemPopupInSurveyOptionSelectLl
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The mark is set on this view only, and the next getView for this row
                            // recomputes it from haveSelectOptions.
                            viewHolder.itemPopupInSurveyOptionSelectIv.setSelected(true);
                            onDialogOptionSelectListener.onDialogOptionSelect(position);
                        }
                    });
        }

        return convertView;
    }


    static class ViewHolder {
        @BindView(R.id.item_popup_in_survey_option_select_tv)
        TextView itemPopupInSurveyOptionSelectTv;
        @BindView(R.id.item_popup_in_survey_option_select_iv)
        ImageView itemPopupInSurveyOptionSelectIv;
        @BindView(R.id.item_popup_in_survey_option_select_ll)
        LinearLayout itemPopupInSurveyOptionSelectLl;

        ViewHolder(View view) {
            // The holder is bound to its row once, when the row is inflated. Reused rows get their
            // holder back from the view tag.
            ButterKnife.bind(this, view);
        }
    }

}
