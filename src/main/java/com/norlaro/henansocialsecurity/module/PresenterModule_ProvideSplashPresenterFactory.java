/*
 * Supplies SplashPresenter by calling provideSplashPresenter on a PresenterModule, the held one in
 * get or a given one in the static proxy, and throws NullPointerException when it returns null.
 */
package com.norlaro.henansocialsecurity.module;

import com.norlaro.henansocialsecurity.presenter.activity.SplashPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for SplashPresenter. Its name pairs with provideSplashPresenter, so renaming that method
 * changes the expected factory name.
 */
public final class PresenterModule_ProvideSplashPresenterFactory
    implements Factory<SplashPresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvideSplashPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public SplashPresenter get() {
    // Nothing is cached; each get asks the module again.
    return Preconditions.checkNotNull(
        module.provideSplashPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor; it leaves the module unchecked, so a null one fails in get.
   */
  public static PresenterModule_ProvideSplashPresenterFactory create(PresenterModule module) {
    return new PresenterModule_ProvideSplashPresenterFactory(module);
  }

  /** Proxies {@link PresenterModule#provideSplashPresenter()}. */
  public static SplashPresenter proxyProvideSplashPresenter(PresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.provideSplashPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
