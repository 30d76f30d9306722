/*
 * Supplies BindPhonePresenter by asking the held PresenterModule. Both get and the static proxy
 * call provideBindPhonePresenter, and a null result becomes a NullPointerException carrying the
 * shown message.
 */
package com.norlaro.henansocialsecurity.module;

import com.norlaro.henansocialsecurity.presenter.activity.BindPhonePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for BindPhonePresenter. Its name pairs with provideBindPhonePresenter, so renaming that method
 * changes the expected factory name.
 */
public final class PresenterModule_ProvideBindPhonePresenterFactory
    implements Factory<BindPhonePresenter> {
  /**
   * Stored as given with no null check, so a null module only shows up as a NullPointerException
   * on the first get.
   */
  private final PresenterModule module;

  public PresenterModule_ProvideBindPhonePresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public BindPhonePresenter get() {
    // Nothing is cached here; every get asks the module again.
    return Preconditions.checkNotNull(
        module.provideBindPhonePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvideBindPhonePresenterFactory create(PresenterModule module) {
    return new PresenterModule_ProvideBindPhonePresenterFactory(module);
  }

  /** Proxies {@link PresenterModule#provideBindPhonePresenter()}. */
  public static BindPhonePresenter proxyProvideBindPhonePresenter(PresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.provideBindPhonePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
