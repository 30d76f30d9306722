/*
 * Hands out LocalInformationPresenter from the held PresenterModule. Both get and the static proxy
 * call provideLocalInformationPresenter, so a null result is turned into a NullPointerException
 * with the shown message rather than being returned.
 */
package com.norlaro.henansocialsecurity.module;

import com.norlaro.henansocialsecurity.presenter.activity.LocalInformationPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for LocalInformationPresenter. Its name pairs with provideLocalInformationPresenter, so renaming that method
 * changes the expected factory name.
 */
public final class PresenterModule_ProvideLocalInformationPresenterFactory
    implements Factory<LocalInformationPresenter> {
  /**
   * The only state of the factory; the constructor stores it unchecked, and every get reads it.
   */
  private final PresenterModule module;

  public PresenterModule_ProvideLocalInformationPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public LocalInformationPresenter get() {
    // Nothing is stored between calls, so each get runs provideLocalInformationPresenter again and
    // that method decides whether the presenter is shared.
    return Preconditions.checkNotNull(
        module.provideLocalInformationPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvideLocalInformationPresenterFactory create(PresenterModule module) {
    return new PresenterModule_ProvideLocalInformationPresenterFactory(module);
  }

  /** Proxies {@link PresenterModule#provideLocalInformationPresenter()}. */
  public static LocalInformationPresenter proxyProvideLocalInformationPresenter(PresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.provideLocalInformationPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
