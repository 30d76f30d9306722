/*
 * Dagger component that injects a MineFragment's fields from MineFragmentModule when in() is
 * called with it.
 */
package com.norlaro.henansocialsecurity.component.fragment;

import com.norlaro.henansocialsecurity.module.fragment.MineFragmentModule;
import com.norlaro.henansocialsecurity.ui.fragment.MineFragment;

import dagger.Component;

@Component(modules = MineFragmentModule.class)
public interface MineFragmentComponent {

    void in(MineFragment mineFragment);
}
