/*
 * Hands out NewsInfoPresenter from PresenterModule. get and the static proxy both call
 * provideNewsInfoPresenter and turn a null result into a NullPointerException carrying the shown
 * message.
 */
package com.norlaro.henansocialsecurity.module;

import com.norlaro.henansocialsecurity.presenter.activity.NewsInfoPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for NewsInfoPresenter. Its name pairs with provideNewsInfoPresenter, so renaming that method
 * changes the expected factory name.
 */
public final class PresenterModule_ProvideNewsInfoPresenterFactory
    implements Factory<NewsInfoPresenter> {
  /**
   * Stored unchecked; a null module surfaces only when get calls through it.
   */
  private final PresenterModule module;

  public PresenterModule_ProvideNewsInfoPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public NewsInfoPresenter get() {
    // Asks the module on each call; the factory holds no presenter of its own.
    return Preconditions.checkNotNull(
        module.provideNewsInfoPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvideNewsInfoPresenterFactory create(PresenterModule module) {
    return new PresenterModule_ProvideNewsInfoPresenterFactory(module);
  }

  /** Proxies {@link PresenterModule#provideNewsInfoPresenter()}. */
  public static NewsInfoPresenter proxyProvideNewsInfoPresenter(PresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.provideNewsInfoPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
