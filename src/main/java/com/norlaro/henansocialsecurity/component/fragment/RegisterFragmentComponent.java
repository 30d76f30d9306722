/*
 * Dagger component that injects a RegisterFragment's fields from RegisterFragmentModule when in()
 * is called with that fragment.
 */
package com.norlaro.henansocialsecurity.component.fragment;

import com.norlaro.henansocialsecurity.module.fragment.RegisterFragmentModule;
import com.norlaro.henansocialsecurity.ui.fragment.RegisterFragment;

import dagger.Component;

@Component(modules = RegisterFragmentModule.class)
public interface RegisterFragmentComponent {

    void in(RegisterFragment registerFragment);
}
