/*
 * Dagger component whose in() fills HomeFragmentV2's presenter from HomeFragmentModule;
 * DaggerHomeFragmentComponent implements it.
 */
package com.norlaro.henansocialsecurity.component.fragment;

import com.norlaro.henansocialsecurity.module.fragment.HomeFragmentModule;
import com.norlaro.henansocialsecurity.ui.fragment.HomeFragmentV2;

import dagger.Component;

@Component(modules = HomeFragmentModule.class)
public interface HomeFragmentComponent {

    void in(HomeFragmentV2 homeFragmentV2);
}
