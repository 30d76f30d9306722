/*
 * Builds an injector that sets a HomeFragmentV2's presenter from a HomeFragmentModule. Callers go
 * through builder(), must pass the module with homeFragmentModule(...), and then call build().
 * Each in() call asks the module's provide method for a presenter and sets it on the fragment; the
 * component keeps no presenter.
 */
package com.norlaro.henansocialsecurity.component.fragment;

import com.norlaro.henansocialsecurity.module.fragment.HomeFragmentModule;
import com.norlaro.henansocialsecurity.module.fragment.HomeFragmentModule_ProvideHomeFragmentFactory;
import com.norlaro.henansocialsecurity.ui.fragment.HomeFragmentV2;
import com.norlaro.henansocialsecurity.ui.fragment.HomeFragmentV2_MembersInjector;

import dagger.internal.Preconditions;

/**
 * Fills HomeFragmentV2's presenter field using HomeFragmentModule. Only the module reference is
 * held.
 */
public final class DaggerHomeFragmentComponent implements HomeFragmentComponent {
  private HomeFragmentModule homeFragmentModule;

  private DaggerHomeFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.homeFragmentModule = builder.homeFragmentModule;
  }

  @Override
  public void in(HomeFragmentV2 homeFragmentV2) {
    injectHomeFragmentV2(homeFragmentV2);
  }

  private HomeFragmentV2 injectHomeFragmentV2(HomeFragmentV2 instance) {
    // The provide method runs on every injection, because no scoped provider holds a presenter
    // here.
    HomeFragmentV2_MembersInjector.injectHomeFragmentPresenter(
        instance, HomeFragmentModule_ProvideHomeFragmentFactory.proxyProvideHomeFragment(homeFragmentModule));
    return instance;
  }

  public static final class Builder {
    private HomeFragmentModule homeFragmentModule;
    
    private Builder() {
    }
    
    public HomeFragmentComponent build() {
      // Fails fast with IllegalStateException when homeFragmentModule(...) was never called,
      // because injection cannot work without the module.
      if (homeFragmentModule == null) {
        throw new IllegalStateException(HomeFragmentModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeFragmentComponent(this);
    }
    
    public Builder homeFragmentModule(HomeFragmentModule homeFragmentModule) {
      // A null module is rejected here, so the module that build() passes on is never null.
      this.homeFragmentModule = Preconditions.checkNotNull(homeFragmentModule);
      return this;
    }
  }
}
