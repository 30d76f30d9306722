/*
 * Adapts PresenterModule.provideAccountAndSecurityPresenter to Dagger's Factory, yielding
 * AccountAndSecurityPresenter, a type imported from the ui.activity package rather than the
 * presenter package.
 */
package com.norlaro.henansocialsecurity.module;

import com.norlaro.henansocialsecurity.ui.activity.AccountAndSecurityPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvideAccountAndSecurityPresenterFactory
    implements Factory<AccountAndSecurityPresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvideAccountAndSecurityPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public AccountAndSecurityPresenter get() {
    // Delegates on every call and keeps no instance, so injection targets never share a presenter.
    return Preconditions.checkNotNull(
        module.provideAccountAndSecurityPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Creating the factory is cheap because the module is not touched here.
   */
  public static PresenterModule_ProvideAccountAndSecurityPresenterFactory create(
      PresenterModule module) {
    return new PresenterModule_ProvideAccountAndSecurityPresenterFactory(module);
  }

  /** Proxies {@link PresenterModule#provideAccountAndSecurityPresenter()}. */
  public static AccountAndSecurityPresenter proxyProvideAccountAndSecurityPresenter(
      PresenterModule instance) {
    // A checked static path for a given module, with the same null rule as get().
    return Preconditions.checkNotNull(
        instance.provideAccountAndSecurityPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
