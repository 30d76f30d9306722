/*
 * Serves TreatmentCertificationPresenter to Dagger through the Factory interface, passing each
 * request to the module's presenterTreatmentCertificationPresenter method.
 */
package com.norlaro.henansocialsecurity.module;

import com.norlaro.henansocialsecurity.presenter.activity.TreatmentCertificationPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_PresenterTreatmentCertificationPresenterFactory
    implements Factory<TreatmentCertificationPresenter> {
  private final PresenterModule module;

  /**
   * Keeps the module reference without a null check, so a null module would fail only when get()
   * runs.
   */
  public PresenterModule_PresenterTreatmentCertificationPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public TreatmentCertificationPresenter get() {
    // Each get() builds a fresh presenter; nothing is stored between calls.
    return Preconditions.checkNotNull(
        module.presenterTreatmentCertificationPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_PresenterTreatmentCertificationPresenterFactory create(
      PresenterModule module) {
    return new PresenterModule_PresenterTreatmentCertificationPresenterFactory(module);
  }

  /** Proxies {@link PresenterModule#presenterTreatmentCertificationPresenter()}. */
  public static TreatmentCertificationPresenter proxyPresenterTreatmentCertificationPresenter(
      PresenterModule instance) {
    // Does the same as get(), but on a module passed in per call, with no factory instance
    // involved.
    return Preconditions.checkNotNull(
        instance.presenterTreatmentCertificationPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
