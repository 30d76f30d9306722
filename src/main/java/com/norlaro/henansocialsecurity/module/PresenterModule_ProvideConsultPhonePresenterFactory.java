/*
 * Hands out ConsultPhonePresenter by calling provideConsultPhonePresenter, either on the stored
 * PresenterModule or on one passed to the static proxy, and rejects a null result with a
 * NullPointerException.
 */
package com.norlaro.henansocialsecurity.module;

import com.norlaro.henansocialsecurity.presenter.activity.ConsultPhonePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for ConsultPhonePresenter. Its name pairs with provideConsultPhonePresenter, so renaming that method
 * changes the expected factory name.
 */
public final class PresenterModule_ProvideConsultPhonePresenterFactory
    implements Factory<ConsultPhonePresenter> {
  /**
   * Kept for the factory's lifetime and read on every get; the constructor accepts null without
   * complaint.
   */
  private final PresenterModule module;

  public PresenterModule_ProvideConsultPhonePresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public ConsultPhonePresenter get() {
    return Preconditions.checkNotNull(
        module.provideConsultPhonePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvideConsultPhonePresenterFactory create(PresenterModule module) {
    return new PresenterModule_ProvideConsultPhonePresenterFactory(module);
  }

  /** Proxies {@link PresenterModule#provideConsultPhonePresenter()}. */
  public static ConsultPhonePresenter proxyProvideConsultPhonePresenter(PresenterModule instance) {
    // Works on the instance passed in, so no factory object is needed; a null instance throws
    // before the check is reached.
    return Preconditions.checkNotNull(
        instance.provideConsultPhonePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
