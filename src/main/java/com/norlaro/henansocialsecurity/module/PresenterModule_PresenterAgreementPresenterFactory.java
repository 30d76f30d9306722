/*
 * Adapts PresenterModule.presenterAgreementPresenter to Dagger's Factory interface, so a component
 * holding only the module can obtain an AgreementPresenter through get().
 */
package com.norlaro.henansocialsecurity.module;

import com.norlaro.henansocialsecurity.presenter.activity.AgreementPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_PresenterAgreementPresenterFactory
    implements Factory<AgreementPresenter> {
  private final PresenterModule module;

  public PresenterModule_PresenterAgreementPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public AgreementPresenter get() {
    // Calls the module on each get(), so each call yields a new presenter. A null return is turned
    // into a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.presenterAgreementPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds the factory only; the module is not asked for a presenter until get() runs.
   */
  public static PresenterModule_PresenterAgreementPresenterFactory create(
      PresenterModule module) {
    return new PresenterModule_PresenterAgreementPresenterFactory(module);
  }

  /** Proxies {@link PresenterModule#presenterAgreementPresenter()}. */
  public static AgreementPresenter proxyPresenterAgreementPresenter(PresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.presenterAgreementPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
