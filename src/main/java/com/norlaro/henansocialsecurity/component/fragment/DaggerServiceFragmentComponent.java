/*
 * Gives a ServiceFragment its presenter, taken from a ServiceFragmentModule that the Builder must
 * hold before build(). The component stores that module alone, and each in() call passes it to the
 * factory's static method and the result to ServiceFragment_MembersInjector.
 */
package com.norlaro.henansocialsecurity.component.fragment;

import com.norlaro.henansocialsecurity.module.fragment.ServiceFragmentModule;
import com.norlaro.henansocialsecurity.module.fragment.ServiceFragmentModule_ProvideServiceFragmentFactory;
import com.norlaro.henansocialsecurity.ui.fragment.ServiceFragment;
import com.norlaro.henansocialsecurity.ui.fragment.ServiceFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerServiceFragmentComponent implements ServiceFragmentComponent {
  private ServiceFragmentModule serviceFragmentModule;

  /**
   * Reachable only from Builder.build(), which has already confirmed the module is set.
   */
  private DaggerServiceFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.serviceFragmentModule = builder.serviceFragmentModule;
  }

  @Override
  public void in(ServiceFragment serviceFragment) {
    // Works on the fragment passed in; the helper's return value is not used.
    injectServiceFragment(serviceFragment);
  }

  private ServiceFragment injectServiceFragment(ServiceFragment instance) {
    ServiceFragment_MembersInjector.injectServiceFragmentPresenter(
        instance, ServiceFragmentModule_ProvideServiceFragmentFactory.proxyProvideServiceFragment(serviceFragmentModule));
    return instance;
  }

  public static final class Builder {
    private ServiceFragmentModule serviceFragmentModule;
    
    private Builder() {
    }
    
    public ServiceFragmentComponent build() {
      // Building twice from one builder gives two components that share the same module instance.
      if (serviceFragmentModule == null) {
        throw new IllegalStateException(ServiceFragmentModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerServiceFragmentComponent(this);
    }
    
    public Builder serviceFragmentModule(ServiceFragmentModule serviceFragmentModule) {
      // Rejects null with NullPointerException.
      this.serviceFragmentModule = Preconditions.checkNotNull(serviceFragmentModule);
      return this;
    }
  }
}
