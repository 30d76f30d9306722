/*
 * Supplies the home screen presenter to Dagger: the module keeps the HomeFragmentV2 it was built
 * with and passes that one view to each presenter it creates.
 */
package com.norlaro.henansocialsecurity.module.fragment;

import com.norlaro.henansocialsecurity.presenter.fragment.HomeFragmentPresenter;
import com.norlaro.henansocialsecurity.ui.fragment.HomeFragmentV2;

import dagger.Module;
import dagger.Provides;

/**
 * 主页模块
 */
@Module
public class HomeFragmentModule {

    private HomeFragmentV2 homeFragment;

    public HomeFragmentModule(HomeFragmentV2 homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Provides
    HomeFragmentPresenter provideHomeFragment() {
        // A new presenter is built on every call; nothing is cached here.
        return new HomeFragmentPresenter(homeFragment);
    }



}
