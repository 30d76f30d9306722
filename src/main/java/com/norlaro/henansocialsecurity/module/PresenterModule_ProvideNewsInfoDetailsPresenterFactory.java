/*
 * Supplies NewsInfoDetailsPresenter by delegating to PresenterModule. get uses the module held
 * since construction and the static proxy a caller-given one, and both reject a null from
 * provideNewsInfoDetailsPresenter with a NullPointerException.
 */
package com.norlaro.henansocialsecurity.module;

import com.norlaro.henansocialsecurity.presenter.activity.NewsInfoDetailsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for NewsInfoDetailsPresenter. Its name pairs with provideNewsInfoDetailsPresenter, so renaming that method
 * changes the expected factory name.
 */
public final class PresenterModule_ProvideNewsInfoDetailsPresenterFactory
    implements Factory<NewsInfoDetailsPresenter> {
  /**
   * Set once and read on every get; the constructor lets null through, and it then fails in get.
   */
  private final PresenterModule module;

  public PresenterModule_ProvideNewsInfoDetailsPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public NewsInfoDetailsPresenter get() {
    // No result is cached here, so every call runs provideNewsInfoDetailsPresenter again.
    return Preconditions.checkNotNull(
        module.provideNewsInfoDetailsPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvideNewsInfoDetailsPresenterFactory create(PresenterModule module) {
    return new PresenterModule_ProvideNewsInfoDetailsPresenterFactory(module);
  }

  /** Proxies {@link PresenterModule#provideNewsInfoDetailsPresenter()}. */
  public static NewsInfoDetailsPresenter proxyProvideNewsInfoDetailsPresenter(PresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.provideNewsInfoDetailsPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
