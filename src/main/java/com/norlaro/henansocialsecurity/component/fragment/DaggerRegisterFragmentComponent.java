/*
 * Injects a RegisterFragment's presenter from a RegisterFragmentModule held by the component. Use
 * builder(), registerFragmentModule(), build(), then in() for each fragment; the factory method,
 * named proxyProviceRegisterFragment, receives the stored module at every injection.
 */
package com.norlaro.henansocialsecurity.component.fragment;

import com.norlaro.henansocialsecurity.module.fragment.RegisterFragmentModule;
import com.norlaro.henansocialsecurity.module.fragment.RegisterFragmentModule_ProviceRegisterFragmentFactory;
import com.norlaro.henansocialsecurity.ui.fragment.RegisterFragment;
import com.norlaro.henansocialsecurity.ui.fragment.RegisterFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerRegisterFragmentComponent implements RegisterFragmentComponent {
  private RegisterFragmentModule registerFragmentModule;

  private DaggerRegisterFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The only state, shared by every fragment this component injects.
    this.registerFragmentModule = builder.registerFragmentModule;
  }

  @Override
  public void in(RegisterFragment registerFragment) {
    injectRegisterFragment(registerFragment);
  }

  private RegisterFragment injectRegisterFragment(RegisterFragment instance) {
    // Pairs the fragment with whatever the factory returns for the module and passes both to
    // RegisterFragment_MembersInjector.
    RegisterFragment_MembersInjector.injectRegisterFragmentPresenter(
        instance, RegisterFragmentModule_ProviceRegisterFragmentFactory.proxyProviceRegisterFragment(registerFragmentModule));
    return instance;
  }

  public static final class Builder {
    private RegisterFragmentModule registerFragmentModule;
    
    private Builder() {
    }
    
    public RegisterFragmentComponent build() {
      // Without a prior registerFragmentModule() call this throws IllegalStateException naming
      // RegisterFragmentModule.
      if (registerFragmentModule == null) {
        throw new IllegalStateException(RegisterFragmentModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerRegisterFragmentComponent(this);
    }
    
    public Builder registerFragmentModule(RegisterFragmentModule registerFragmentModule) {
      // Null throws NullPointerException now; calling again replaces the module.
      this.registerFragmentModule = Preconditions.checkNotNull(registerFragmentModule);
      return this;
    }
  }
}
