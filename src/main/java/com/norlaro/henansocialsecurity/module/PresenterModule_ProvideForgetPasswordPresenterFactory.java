/*
 * Produces ForgetPasswordPresenter by delegating to PresenterModule. get uses the stored module
 * and the static proxy a caller-given one; both turn a null from provideForgetPasswordPresenter
 * into a NullPointerException with the shown message.
 */
package com.norlaro.henansocialsecurity.module;

import com.norlaro.henansocialsecurity.presenter.activity.ForgetPasswordPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for ForgetPasswordPresenter. Its name pairs with provideForgetPasswordPresenter, so renaming that method
 * changes the expected factory name.
 */
public final class PresenterModule_ProvideForgetPasswordPresenterFactory
    implements Factory<ForgetPasswordPresenter> {
  /**
   * Set once in the constructor and never replaced; a null value here fails only when get
   * dereferences it.
   */
  private final PresenterModule module;

  public PresenterModule_ProvideForgetPasswordPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public ForgetPasswordPresenter get() {
    // No caching, so repeated get calls reach the module each time, and sharing depends on that
    // method.
    return Preconditions.checkNotNull(
        module.provideForgetPasswordPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvideForgetPasswordPresenterFactory create(PresenterModule module) {
    return new PresenterModule_ProvideForgetPasswordPresenterFactory(module);
  }

  /** Proxies {@link PresenterModule#provideForgetPasswordPresenter()}. */
  public static ForgetPasswordPresenter proxyProvideForgetPasswordPresenter(PresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.provideForgetPasswordPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
