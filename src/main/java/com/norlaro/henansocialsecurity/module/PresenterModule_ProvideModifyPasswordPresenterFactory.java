/*
 * Produces ModifyPasswordPresenter from PresenterModule. get calls provideModifyPasswordPresenter
 * on the stored module and the static proxy on a passed one, and both turn a null result into a
 * NullPointerException with the shown message.
 */
package com.norlaro.henansocialsecurity.module;

import com.norlaro.henansocialsecurity.presenter.activity.ModifyPasswordPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for ModifyPasswordPresenter. Its name pairs with provideModifyPasswordPresenter, so renaming that method
 * changes the expected factory name.
 */
public final class PresenterModule_ProvideModifyPasswordPresenterFactory
    implements Factory<ModifyPasswordPresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvideModifyPasswordPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public ModifyPasswordPresenter get() {
    // Each get reaches the module again, so whether one presenter is shared is up to
    // provideModifyPasswordPresenter, not this class.
    return Preconditions.checkNotNull(
        module.provideModifyPasswordPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor; it does not check the module either.
   */
  public static PresenterModule_ProvideModifyPasswordPresenterFactory create(PresenterModule module) {
    return new PresenterModule_ProvideModifyPasswordPresenterFactory(module);
  }

  /** Proxies {@link PresenterModule#provideModifyPasswordPresenter()}. */
  public static ModifyPasswordPresenter proxyProvideModifyPasswordPresenter(PresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.provideModifyPasswordPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
