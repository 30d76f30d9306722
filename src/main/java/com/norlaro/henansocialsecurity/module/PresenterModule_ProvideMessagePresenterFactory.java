/*
 * Provides MessagePresenter through the held PresenterModule: get and the static proxy each call
 * provideMessagePresenter and throw NullPointerException with the shown message when it returns
 * null.
 */
package com.norlaro.henansocialsecurity.module;

import com.norlaro.henansocialsecurity.presenter.activity.MessagePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for MessagePresenter. Its name pairs with provideMessagePresenter, so renaming that method
 * changes the expected factory name.
 */
public final class PresenterModule_ProvideMessagePresenterFactory
    implements Factory<MessagePresenter> {
  /**
   * Stored without a check; a null module makes the first get throw NullPointerException.
   */
  private final PresenterModule module;

  public PresenterModule_ProvideMessagePresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public MessagePresenter get() {
    return Preconditions.checkNotNull(
        module.provideMessagePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvideMessagePresenterFactory create(PresenterModule module) {
    return new PresenterModule_ProvideMessagePresenterFactory(module);
  }

  /** Proxies {@link PresenterModule#provideMessagePresenter()}. */
  public static MessagePresenter proxyProvideMessagePresenter(PresenterModule instance) {
    // Needs no factory instance, only a module; a null instance throws before the null check on
    // the result is reached.
    return Preconditions.checkNotNull(
        instance.provideMessagePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
