// Stand-in for the address selector library (com.norterix.adressselectorlib.AddressSelector): own code,
// only the members this app calls. Uses the first-commit com.norterix.adressselectorlib.R, whose
// numbers src/main/res/values/public.xml keeps equal to the app's R.
package com.norterix.adressselectorlib;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A tabbed picker (e.g. province, then city): a row of tabs over a list. Tab 0 starts as
 * "请选择". Picking an entry writes its name on the current tab, opens the next tab (if
 * {@link #setTabAmount} allows one) and calls the {@link OnItemClickListener}; the caller then
 * gives the next tab's entries with {@link #setCities}. A tap on an open tab makes it current
 * again, shows the entries it had, and calls the {@link OnTabSelectedListener}.
 */
public class AddressSelector extends LinearLayout {

    private static final String EMPTY_TAB_TEXT = "请选择";

    public interface OnTabSelectedListener {
        void onTabSelected(AddressSelector addressSelector, Tab tab);

        void onTabReselected(AddressSelector addressSelector, Tab tab);
    }

    public static class Tab {
        private final int index;
        private String text;

        Tab(int index) {
            this.index = index;
        }

        public int getIndex() {
            return index;
        }
    }

    private final LinearLayout mTabBar;
    private final View mGrayLine;
    private final CityAdapter mAdapter = new CityAdapter();

    private int mTextEmptyColor;
    private int mTextSelectedColor;
    private int mLineColor;
    private int mListTextNormalColor;
    private int mListTextSelectedColor;
    private int mListItemIcon = R.mipmap.icon_address_arrow_selected;

    private final List<Tab> mTabs = new ArrayList<>();
    /** Per tab: the entries last given for it and the position picked there (-1: none). */
    private final List<List<? extends CityInterface>> mTabCities = new ArrayList<>();
    private final List<Integer> mTabSelected = new ArrayList<>();
    private int mCurrentTab;

    private OnItemClickListener mOnItemClickListener;
    private OnTabSelectedListener mOnTabSelectedListener;

    /** Made by layout inflation. */
    public AddressSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTextEmptyColor = ContextCompat.getColor(context, R.color.black_333333);
        mTextSelectedColor = ContextCompat.getColor(context, R.color.green_11B57C);
        mLineColor = mTextSelectedColor;
        mListTextNormalColor = mTextEmptyColor;
        mListTextSelectedColor = mTextSelectedColor;

        mTabBar = new LinearLayout(context);
        mTabBar.setOrientation(HORIZONTAL);
        addView(mTabBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mGrayLine = new View(context);
        mGrayLine.setBackgroundColor(ContextCompat.getColor(context, R.color.line_DDDDDD));
        addView(mGrayLine, new LayoutParams(LayoutParams.MATCH_PARENT, Math.max(1, dp(0.5f))));

        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(mAdapter);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));

        setTabAmount(3);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    // ---------------------------------------------------------------- api

    /** The entries of the current tab. */
    public void setCities(List<? extends CityInterface> cities) {
        mTabCities.set(mCurrentTab, cities == null ? new ArrayList<CityInterface>() : cities);
        mAdapter.notifyDataSetChanged();
    }

    /** Number of tabs (levels); resets the picker to its first tab. */
    public void setTabAmount(int tabAmount) {
        int amount = Math.max(1, tabAmount);
        mTabs.clear();
        mTabCities.clear();
        mTabSelected.clear();
        for (int i = 0; i < amount; i++) {
            mTabs.add(new Tab(i));
            mTabCities.add(new ArrayList<CityInterface>());
            mTabSelected.add(-1);
        }
        mCurrentTab = 0;
        mTabBar.removeAllViews();
        for (int i = 0; i < amount; i++) {
            mTabBar.addView(createTabView(i));
        }
        refreshTabs();
        mAdapter.notifyDataSetChanged();
    }

    /** Colour of a tab still reading "请选择". */
    public void setTextEmptyColor(int color) {
        mTextEmptyColor = color;
        refreshTabs();
    }

    /** Colour of a tab showing a picked name. */
    public void setTextSelectedColor(int color) {
        mTextSelectedColor = color;
        refreshTabs();
    }

    /** Colour of the line under the current tab. */
    public void setLineColor(int color) {
        mLineColor = color;
        refreshTabs();
    }

    /** Colour of the thin line between the tabs and the list. */
    public void setGrayLineColor(int color) {
        mGrayLine.setBackgroundColor(color);
    }

    public void setListTextNormalColor(int color) {
        mListTextNormalColor = color;
        mAdapter.notifyDataSetChanged();
    }

    public void setListTextSelectedColor(int color) {
        mListTextSelectedColor = color;
        mAdapter.notifyDataSetChanged();
    }

    /** Icon shown beside the picked entry. */
    public void setListItemIcon(int drawableRes) {
        mListItemIcon = drawableRes;
        mAdapter.notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        mOnTabSelectedListener = listener;
    }

    // ---------------------------------------------------------------- tabs

    private View createTabView(final int index) {
        LinearLayout tab = new LinearLayout(getContext());
        tab.setOrientation(VERTICAL);
        tab.setGravity(Gravity.CENTER_HORIZONTAL);
        tab.setPadding(dp(12), dp(10), dp(12), 0);
        TextView text = new TextView(getContext());
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        text.setSingleLine(true);
        tab.addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        View line = new View(getContext());
        LayoutParams lineLp = new LayoutParams(LayoutParams.MATCH_PARENT, dp(2));
        lineLp.topMargin = dp(8);
        tab.addView(line, lineLp);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onTabClicked(index);
            }
        });
        return tab;
    }

    /** A tab is open when it is the first one or the tab before it has a picked name. */
    private boolean isTabOpen(int index) {
        return index == 0 || mTabs.get(index - 1).text != null;
    }

    private void refreshTabs() {
        for (int i = 0; i < mTabBar.getChildCount(); i++) {
            ViewGroup tabView = (ViewGroup) mTabBar.getChildAt(i);
            Tab tab = mTabs.get(i);
            TextView text = (TextView) tabView.getChildAt(0);
            View line = tabView.getChildAt(1);
            tabView.setVisibility(isTabOpen(i) ? VISIBLE : GONE);
            text.setText(tab.text != null ? tab.text : EMPTY_TAB_TEXT);
            text.setTextColor(tab.text != null ? mTextSelectedColor : mTextEmptyColor);
            line.setBackgroundColor(mLineColor);
            line.setVisibility(i == mCurrentTab ? VISIBLE : INVISIBLE);
        }
    }

    private void onTabClicked(int index) {
        Tab tab = mTabs.get(index);
        if (index == mCurrentTab) {
            if (mOnTabSelectedListener != null) {
                mOnTabSelectedListener.onTabReselected(this, tab);
            }
            return;
        }
        mCurrentTab = index;
        refreshTabs();
        mAdapter.notifyDataSetChanged();
        if (mOnTabSelectedListener != null) {
            mOnTabSelectedListener.onTabSelected(this, tab);
        }
    }

    private void onCityClicked(int position) {
        List<? extends CityInterface> cities = mTabCities.get(mCurrentTab);
        if (position < 0 || position >= cities.size()) {
            return;
        }
        CityInterface city = cities.get(position);
        int tabPosition = mCurrentTab;
        mTabSelected.set(tabPosition, position);
        mTabs.get(tabPosition).text = city.getCityName();
        // A new pick invalidates whatever the later tabs held.
        for (int i = tabPosition + 1; i < mTabs.size(); i++) {
            mTabs.get(i).text = null;
            mTabCities.set(i, new ArrayList<CityInterface>());
            mTabSelected.set(i, -1);
        }
        if (tabPosition + 1 < mTabs.size()) {
            mCurrentTab = tabPosition + 1;
        }
        refreshTabs();
        mAdapter.notifyDataSetChanged();
        if (mOnItemClickListener != null) {
            mOnItemClickListener.itemClick(this, city, tabPosition);
        }
    }

    // ---------------------------------------------------------------- list

    private class CityAdapter extends RecyclerView.Adapter<CityHolder> {

        @Override
        public CityHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_address, parent, false);
            final CityHolder holder = new CityHolder(view);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onCityClicked(holder.getAdapterPosition());
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(CityHolder holder, int position) {
            CityInterface city = mTabCities.get(mCurrentTab).get(position);
            boolean picked = mTabSelected.get(mCurrentTab) == position;
            holder.name.setText(city.getCityName());
            holder.name.setTextColor(picked ? mListTextSelectedColor : mListTextNormalColor);
            holder.icon.setVisibility(picked ? VISIBLE : GONE);
            if (picked) {
                holder.icon.setImageResource(mListItemIcon);
            }
        }

        @Override
        public int getItemCount() {
            return mTabCities.isEmpty() ? 0 : mTabCities.get(mCurrentTab).size();
        }
    }

    private static class CityHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final ImageView icon;

        CityHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.item_address_tv);
            icon = itemView.findViewById(R.id.item_address_img);
        }
    }
}
