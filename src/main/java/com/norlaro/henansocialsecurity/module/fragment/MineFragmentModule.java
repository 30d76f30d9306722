/*
 * Supplies the "mine" screen presenter to Dagger; the module keeps the MineFragment it was given
 * and builds each presenter around that fragment.
 */
package com.norlaro.henansocialsecurity.module.fragment;

import com.norlaro.henansocialsecurity.presenter.fragment.MineFragmentPresenter;
import com.norlaro.henansocialsecurity.ui.fragment.MineFragment;

import dagger.Module;
import dagger.Provides;

@Module
public class MineFragmentModule {
    private MineFragment mineFragment;

    public MineFragmentModule(MineFragment mineFragment) {
        this.mineFragment = mineFragment;
    }

    @Provides
    MineFragmentPresenter provideMineFragmentPresenter() {
        return new MineFragmentPresenter(mineFragment);
    }
}
