/*
 * Feeds a ViewPager a list of fragments with optional page titles. setFragments removes the old
 * fragments from the FragmentManager in one committed transaction, swaps in the new list and
 * notifies the pager. Because getItemPosition answers POSITION_NONE, the pager rebuilds every page
 * after that notice.
 */
package com.norlaro.henansocialsecurity.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class BaseFragmentAdapter extends FragmentPagerAdapter {
    List<Fragment> fragmentList = new ArrayList<>();
    private List<String> mTitles;

    public BaseFragmentAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    public BaseFragmentAdapter(FragmentManager fm, List<Fragment> fragmentList, List<String> mTitles) {
        super(fm);
        this.mTitles = mTitles;
        setFragments(fm, fragmentList, mTitles);
    }

    public void setFragments(FragmentManager fm, List<Fragment> fragmentList, List<String> mTitles) {
        this.mTitles = mTitles;
        // executePendingTransactions runs the removal at once, so it is finished before
        // notifyDataSetChanged makes the pager add fragments from the new list.
        if (this.fragmentList != null) {
            FragmentTransaction ft = fm.beginTransaction();
            for (Fragment f : this.fragmentList) {
                ft.remove(f);
            }
            ft.commitAllowingStateLoss();
            fm.executePendingTransactions();
        }
        this.fragmentList = fragmentList;
        notifyDataSetChanged();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are looked up by the same position as fragments. A null or empty title list gives
        // "" for every page.
        return !isNullOrEmpty(mTitles) ? mTitles.get(position) : "";
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    public boolean isNullOrEmpty(Collection list) {
        return list == null || list.isEmpty();
    }

    //重写此方法，在notifyDataSetChanged之后刷新界面
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
