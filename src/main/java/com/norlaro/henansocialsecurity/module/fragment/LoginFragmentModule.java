/*
 * Supplies the login presenter to Dagger, binding every presenter it creates to the LoginFragment
 * given when the module was constructed.
 */
package com.norlaro.henansocialsecurity.module.fragment;

import com.norlaro.henansocialsecurity.presenter.fragment.LoginFragmentPresenter;
import com.norlaro.henansocialsecurity.ui.fragment.LoginFragment;

import dagger.Module;
import dagger.Provides;

@Module
public class LoginFragmentModule {

    private LoginFragment loginFragment;

    public LoginFragmentModule(LoginFragment loginFragment) {
        this.loginFragment = loginFragment;
    }

    @Provides
    LoginFragmentPresenter provideLoginFragment(){
        return new LoginFragmentPresenter(loginFragment);
    }

}
