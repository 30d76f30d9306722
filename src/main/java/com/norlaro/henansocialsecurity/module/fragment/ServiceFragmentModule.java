/*
 * Supplies the service screen presenter to Dagger; the module keeps the ServiceFragment passed in
 * and builds each ServiceFragmentPresenter around that same fragment.
 */
package com.norlaro.henansocialsecurity.module.fragment;

import com.norlaro.henansocialsecurity.presenter.fragment.ServiceFragmentPresenter;
import com.norlaro.henansocialsecurity.ui.fragment.ServiceFragment;

import dagger.Module;
import dagger.Provides;

@Module
public class ServiceFragmentModule {
    private ServiceFragment serviceFragment;

    public ServiceFragmentModule(ServiceFragment serviceFragment) {
        this.serviceFragment = serviceFragment;
    }
    @Provides
    ServiceFragmentPresenter provideServiceFragment(){
        return new ServiceFragmentPresenter(serviceFragment);
    }
}
