/*
 * Supplies LoginPresenter by asking PresenterModule. get uses the stored module and the static
 * proxy one passed in, and both reject a null from provideLoginPresenter with a
 * NullPointerException.
 */
package com.norlaro.henansocialsecurity.module;

import com.norlaro.henansocialsecurity.presenter.activity.LoginPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for LoginPresenter. Its name pairs with provideLoginPresenter, so renaming that method
 * changes the expected factory name.
 */
public final class PresenterModule_ProvideLoginPresenterFactory
    implements Factory<LoginPresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvideLoginPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public LoginPresenter get() {
    // Calls the module on every get; no presenter is kept in the factory.
    return Preconditions.checkNotNull(
        module.provideLoginPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as new on the constructor; a null module is not caught until get.
   */
  public static PresenterModule_ProvideLoginPresenterFactory create(PresenterModule module) {
    return new PresenterModule_ProvideLoginPresenterFactory(module);
  }

  /** Proxies {@link PresenterModule#provideLoginPresenter()}. */
  public static LoginPresenter proxyProvideLoginPresenter(PresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.provideLoginPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
