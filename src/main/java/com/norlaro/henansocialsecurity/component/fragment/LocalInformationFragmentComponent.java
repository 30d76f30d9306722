/*
 * Dagger component that injects a LocalInformationFragment's fields from
 * LocalInformationFragmentModule when in() is called with that fragment instance.
 */
package com.norlaro.henansocialsecurity.component.fragment;

import com.norlaro.henansocialsecurity.module.fragment.LocalInformationFragmentModule;
import com.norlaro.henansocialsecurity.ui.fragment.LocalInformationFragment;

import dagger.Component;

@Component(modules = LocalInformationFragmentModule.class)
public interface LocalInformationFragmentComponent {

    void in(LocalInformationFragment localInformationFragment);
}
