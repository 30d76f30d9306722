/*
 * Supplies the registration presenter to Dagger; the provider method is named
 * proviceRegisterFragment, and it wraps the RegisterFragment stored at construction in a new
 * presenter.
 */
package com.norlaro.henansocialsecurity.module.fragment;

import com.norlaro.henansocialsecurity.presenter.fragment.RegisterFragmentPresenter;
import com.norlaro.henansocialsecurity.ui.fragment.RegisterFragment;

import dagger.Module;
import dagger.Provides;

@Module
public class RegisterFragmentModule {
    private RegisterFragment registerFragment;

    public RegisterFragmentModule(RegisterFragment registerFragment) {
        this.registerFragment = registerFragment;
    }

    @Provides
    RegisterFragmentPresenter proviceRegisterFragment(){
        return new RegisterFragmentPresenter(registerFragment);
    }
}
