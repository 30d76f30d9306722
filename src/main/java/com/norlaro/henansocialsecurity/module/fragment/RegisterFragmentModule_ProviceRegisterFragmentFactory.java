/*
 * Exposes RegisterFragmentModule's proviceRegisterFragment as a Dagger Factory: get() calls it on
 * the module held since construction, the static proxy on a supplied module, and both throw rather
 * than return null.
 */
package com.norlaro.henansocialsecurity.module.fragment;

import com.norlaro.henansocialsecurity.presenter.fragment.RegisterFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegisterFragmentModule_ProviceRegisterFragmentFactory implements Factory<RegisterFragmentPresenter> {
  private final RegisterFragmentModule module;

  public RegisterFragmentModule_ProviceRegisterFragmentFactory(RegisterFragmentModule module) {
    this.module = module;
  }

  @Override
  public RegisterFragmentPresenter get() {
    // checkNotNull throws NullPointerException with this message if proviceRegisterFragment
    // returns null.
    return Preconditions.checkNotNull(module.proviceRegisterFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RegisterFragmentModule_ProviceRegisterFragmentFactory create(
      RegisterFragmentModule module) {
    return new RegisterFragmentModule_ProviceRegisterFragmentFactory(module);
  }

  /**
   * Same null-checked result as get(), with the module passed per call instead of stored in a
   * field.
   */
  public static RegisterFragmentPresenter proxyProviceRegisterFragment(RegisterFragmentModule instance) {
    return Preconditions.checkNotNull(instance.proviceRegisterFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
