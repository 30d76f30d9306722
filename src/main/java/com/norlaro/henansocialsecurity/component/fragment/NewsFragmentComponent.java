/*
 * Dagger component that injects a NewsInfoFragment's fields from NewsFragmentModule when in() is
 * called with that fragment.
 */
package com.norlaro.henansocialsecurity.component.fragment;

import com.norlaro.henansocialsecurity.module.fragment.NewsFragmentModule;
import com.norlaro.henansocialsecurity.ui.fragment.NewsInfoFragment;

import dagger.Component;

@Component(modules = NewsFragmentModule.class)
public interface NewsFragmentComponent {

    void in(NewsInfoFragment newsInfoFragment);
}
