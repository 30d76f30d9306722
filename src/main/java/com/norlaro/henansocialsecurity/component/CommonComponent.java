/*
 * Dagger component interface built from PresenterModule, whose in() fills a BaseActivity's
 * injected members.
 */
package com.norlaro.henansocialsecurity.component;

import com.norlaro.henansocialsecurity.base.BaseActivity;
import com.norlaro.henansocialsecurity.module.PresenterModule;

import dagger.Component;

@Component(modules = PresenterModule.class)
public interface CommonComponent {

    void in(BaseActivity baseActivity);
}
