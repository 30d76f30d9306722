/*
 * Supplies the local information presenter to Dagger; the module holds the
 * LocalInformationFragment passed to its constructor, and each presenter it provides is built
 * around that same fragment.
 */
package com.norlaro.henansocialsecurity.module.fragment;

import com.norlaro.henansocialsecurity.presenter.fragment.LocalInformationFragmentPresenter;
import com.norlaro.henansocialsecurity.ui.fragment.LocalInformationFragment;

import dagger.Module;
import dagger.Provides;

@Module
public class LocalInformationFragmentModule {

    private LocalInformationFragment localInformationFragment;

    public LocalInformationFragmentModule(LocalInformationFragment localInformationFragment) {
        this.localInformationFragment = localInformationFragment;
    }

    @Provides
    LocalInformationFragmentPresenter provideLocalInformationPresenter() {
        return new LocalInformationFragmentPresenter(localInformationFragment);
    }
}
