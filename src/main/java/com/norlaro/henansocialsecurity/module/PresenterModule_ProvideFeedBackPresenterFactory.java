/*
 * Supplies FeedBackPresenter through the held PresenterModule. get and the static proxy both call
 * provideFeedBackPresenter and reject a null result with a NullPointerException that carries the
 * shown message.
 */
package com.norlaro.henansocialsecurity.module;

import com.norlaro.henansocialsecurity.presenter.activity.FeedBackPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for FeedBackPresenter. Its name pairs with provideFeedBackPresenter, so renaming that method
 * changes the expected factory name.
 */
public final class PresenterModule_ProvideFeedBackPresenterFactory
    implements Factory<FeedBackPresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvideFeedBackPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public FeedBackPresenter get() {
    // The factory holds no presenter of its own, so each get runs the module method again.
    return Preconditions.checkNotNull(
        module.provideFeedBackPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to new on the constructor, with no check on the module.
   */
  public static PresenterModule_ProvideFeedBackPresenterFactory create(PresenterModule module) {
    return new PresenterModule_ProvideFeedBackPresenterFactory(module);
  }

  /** Proxies {@link PresenterModule#provideFeedBackPresenter()}. */
  public static FeedBackPresenter proxyProvideFeedBackPresenter(PresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.provideFeedBackPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
