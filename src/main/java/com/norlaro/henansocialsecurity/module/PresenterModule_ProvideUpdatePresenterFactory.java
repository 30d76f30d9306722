/*
 * Provides UpdatePresenter through the held PresenterModule. get and the static proxy both call
 * provideUpdatePresenter and turn a null result into a NullPointerException with the shown
 * message.
 */
package com.norlaro.henansocialsecurity.module;

import com.norlaro.henansocialsecurity.presenter.activity.UpdatePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for UpdatePresenter. Its name pairs with provideUpdatePresenter, so renaming that method
 * changes the expected factory name.
 */
public final class PresenterModule_ProvideUpdatePresenterFactory
    implements Factory<UpdatePresenter> {
  /**
   * Set once by the constructor; get dereferences it on every call.
   */
  private final PresenterModule module;

  public PresenterModule_ProvideUpdatePresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public UpdatePresenter get() {
    // The factory keeps nothing between calls, so each get runs provideUpdatePresenter again.
    return Preconditions.checkNotNull(
        module.provideUpdatePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvideUpdatePresenterFactory create(PresenterModule module) {
    return new PresenterModule_ProvideUpdatePresenterFactory(module);
  }

  /** Proxies {@link PresenterModule#provideUpdatePresenter()}. */
  public static UpdatePresenter proxyProvideUpdatePresenter(PresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.provideUpdatePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
