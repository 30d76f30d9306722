/*
 * Dagger component that injects a LoginFragment's fields from LoginFragmentModule when in() is
 * called with it.
 */
package com.norlaro.henansocialsecurity.component.fragment;

import com.norlaro.henansocialsecurity.module.fragment.LoginFragmentModule;
import com.norlaro.henansocialsecurity.ui.fragment.LoginFragment;

import dagger.Component;

@Component(modules = LoginFragmentModule.class)
public interface LoginFragmentComponent {

    void in(LoginFragment loginFragment);
}
