/*
 * Exposes LoginFragmentModule's provider as a Dagger Factory: get() delegates to the stored module
 * and the static proxy to a passed-in one, and both fail with NullPointerException rather than
 * return null.
 */
package com.norlaro.henansocialsecurity.module.fragment;

import com.norlaro.henansocialsecurity.presenter.fragment.LoginFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginFragmentModule_ProvideLoginFragmentFactory implements Factory<LoginFragmentPresenter> {
  private final LoginFragmentModule module;

  public LoginFragmentModule_ProvideLoginFragmentFactory(LoginFragmentModule module) {
    this.module = module;
  }

  @Override
  public LoginFragmentPresenter get() {
    // The message names the rule broken: a provider not marked @Nullable must not return null.
    return Preconditions.checkNotNull(module.provideLoginFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LoginFragmentModule_ProvideLoginFragmentFactory create(LoginFragmentModule module) {
    return new LoginFragmentModule_ProvideLoginFragmentFactory(module);
  }

  /**
   * Same result as get(), but the module is supplied per call instead of held in a field.
   */
  public static LoginFragmentPresenter proxyProvideLoginFragment(LoginFragmentModule instance) {
    return Preconditions.checkNotNull(instance.provideLoginFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
