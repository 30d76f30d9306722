/*
 * Dagger component that injects a NewsFragment's fields from NewsColumnFragmentModule when in() is
 * called with that fragment.
 */
package com.norlaro.henansocialsecurity.component.fragment;

import com.norlaro.henansocialsecurity.module.fragment.NewsColumnFragmentModule;
import com.norlaro.henansocialsecurity.ui.fragment.NewsFragment;

import dagger.Component;

@Component(modules = NewsColumnFragmentModule.class)
public interface NewsColumnFragmentComponent {

    void in(NewsFragment newsFragment);
}
