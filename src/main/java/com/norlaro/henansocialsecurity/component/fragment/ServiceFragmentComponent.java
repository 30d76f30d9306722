/*
 * Dagger component that injects a ServiceFragment's fields from ServiceFragmentModule when in() is
 * called with that fragment.
 */
package com.norlaro.henansocialsecurity.component.fragment;

import com.norlaro.henansocialsecurity.module.fragment.ServiceFragmentModule;
import com.norlaro.henansocialsecurity.ui.fragment.ServiceFragment;

import dagger.Component;

@Component(modules = ServiceFragmentModule.class)
public interface ServiceFragmentComponent {

    void in(ServiceFragment serviceFragment);
}
