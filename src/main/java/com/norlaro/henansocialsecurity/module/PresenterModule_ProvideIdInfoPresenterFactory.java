/*
 * Supplies IdInfoPresenter by calling provideIdInfoPresenter on a PresenterModule, the stored one
 * in get or a passed one in the static proxy. A null result throws NullPointerException with the
 * shown message.
 */
package com.norlaro.henansocialsecurity.module;

import com.norlaro.henansocialsecurity.presenter.activity.IdInfoPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for IdInfoPresenter. Its name pairs with provideIdInfoPresenter, so renaming that method
 * changes the expected factory name.
 */
public final class PresenterModule_ProvideIdInfoPresenterFactory
    implements Factory<IdInfoPresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvideIdInfoPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public IdInfoPresenter get() {
    // Each get calls the module anew; the factory keeps no result between calls.
    return Preconditions.checkNotNull(
        module.provideIdInfoPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same effect as the constructor; a null module is accepted here and fails in get.
   */
  public static PresenterModule_ProvideIdInfoPresenterFactory create(PresenterModule module) {
    return new PresenterModule_ProvideIdInfoPresenterFactory(module);
  }

  /** Proxies {@link PresenterModule#provideIdInfoPresenter()}. */
  public static IdInfoPresenter proxyProvideIdInfoPresenter(PresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.provideIdInfoPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
