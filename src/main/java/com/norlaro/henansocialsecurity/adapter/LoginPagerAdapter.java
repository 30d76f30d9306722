/*
 * Supplies the two pages of a tabbed login screen: position 0 is the login fragment and position 1
 * the registration fragment, with page titles taken from the tab list.
 */
package com.norlaro.henansocialsecurity.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.norlaro.henansocialsecurity.ui.fragment.LoginFragment;
import com.norlaro.henansocialsecurity.ui.fragment.RegisterFragment;

import java.util.List;

public class LoginPagerAdapter extends FragmentPagerAdapter {
    List<String> tabs;
    public LoginPagerAdapter(FragmentManager fm, List<String> tabs) {
        super(fm);
        this.tabs=tabs;
    }

    @Override
    public Fragment getItem(int position) {
        // Only two positions are handled, so a tab list longer than two makes every later page
        // return null.
        if (position==0){
            return new LoginFragment();
        }else if(position==1){
            return new RegisterFragment();
        }
        return null;
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }
}
