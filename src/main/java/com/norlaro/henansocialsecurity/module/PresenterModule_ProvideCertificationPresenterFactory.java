/*
 * Supplies CertificationPresenter from the held PresenterModule. get and the static proxy both
 * call provideCertificationPresenter and turn a null result into a NullPointerException with the
 * shown message.
 */
package com.norlaro.henansocialsecurity.module;

import com.norlaro.henansocialsecurity.presenter.activity.CertificationPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for CertificationPresenter. Its name pairs with provideCertificationPresenter, so renaming that method
 * changes the expected factory name.
 */
public final class PresenterModule_ProvideCertificationPresenterFactory
    implements Factory<CertificationPresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvideCertificationPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public CertificationPresenter get() {
    // Every call reaches provideCertificationPresenter again, so that method alone decides whether
    // callers share one presenter.
    return Preconditions.checkNotNull(
        module.provideCertificationPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Does the same as the constructor and also leaves the module unchecked, so a null one fails
   * later in get.
   */
  public static PresenterModule_ProvideCertificationPresenterFactory create(PresenterModule module) {
    return new PresenterModule_ProvideCertificationPresenterFactory(module);
  }

  /** Proxies {@link PresenterModule#provideCertificationPresenter()}. */
  public static CertificationPresenter proxyProvideCertificationPresenter(PresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.provideCertificationPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
