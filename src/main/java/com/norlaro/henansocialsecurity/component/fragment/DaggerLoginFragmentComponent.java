/*
 * Injects a LoginFragment's presenter using a LoginFragmentModule held by the component. Callers
 * chain builder(), loginFragmentModule(), build(), then call in() for each fragment; build()
 * refuses to run without the module, so the injection step always has one to pass on.
 */
package com.norlaro.henansocialsecurity.component.fragment;

import com.norlaro.henansocialsecurity.module.fragment.LoginFragmentModule;
import com.norlaro.henansocialsecurity.module.fragment.LoginFragmentModule_ProvideLoginFragmentFactory;
import com.norlaro.henansocialsecurity.ui.fragment.LoginFragment;
import com.norlaro.henansocialsecurity.ui.fragment.LoginFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerLoginFragmentComponent implements LoginFragmentComponent {
  private LoginFragmentModule loginFragmentModule;

  private DaggerLoginFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Keeps only the module; the builder is not retained, so changing it later does not alter this
    // component.
    this.loginFragmentModule = builder.loginFragmentModule;
  }

  @Override
  public void in(LoginFragment loginFragment) {
    injectLoginFragment(loginFragment);
  }

  private LoginFragment injectLoginFragment(LoginFragment instance) {
    // The factory's static method receives the module, and its result is handed with the fragment
    // to the members injector.
    LoginFragment_MembersInjector.injectLoginFragmentPresenter(
        instance, LoginFragmentModule_ProvideLoginFragmentFactory.proxyProvideLoginFragment(loginFragmentModule));
    return instance;
  }

  public static final class Builder {
    private LoginFragmentModule loginFragmentModule;
    
    private Builder() {
    }
    
    public LoginFragmentComponent build() {
      if (loginFragmentModule == null) {
        throw new IllegalStateException(LoginFragmentModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginFragmentComponent(this);
    }
    
    public Builder loginFragmentModule(LoginFragmentModule loginFragmentModule) {
      this.loginFragmentModule = Preconditions.checkNotNull(loginFragmentModule);
      return this;
    }
  }
}
