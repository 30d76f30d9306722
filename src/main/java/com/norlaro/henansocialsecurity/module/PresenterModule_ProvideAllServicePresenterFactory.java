/*
 * Exposes AllServicePresenter to Dagger as a Factory, forwarding each get() to
 * PresenterModule.provideAllServicePresenter.
 */
package com.norlaro.henansocialsecurity.module;

import com.norlaro.henansocialsecurity.presenter.activity.AllServicePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvideAllServicePresenterFactory
    implements Factory<AllServicePresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvideAllServicePresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public AllServicePresenter get() {
    // Returns a new presenter per call, each built around the module's view; a null return becomes
    // a NullPointerException with the message shown.
    return Preconditions.checkNotNull(
        module.provideAllServicePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * A static equivalent of the constructor that builds one factory around the given module.
   */
  public static PresenterModule_ProvideAllServicePresenterFactory create(PresenterModule module) {
    return new PresenterModule_ProvideAllServicePresenterFactory(module);
  }

  /** Proxies {@link PresenterModule#provideAllServicePresenter()}. */
  public static AllServicePresenter proxyProvideAllServicePresenter(PresenterModule instance) {
    // Works on any module passed in, with no factory object required.
    return Preconditions.checkNotNull(
        instance.provideAllServicePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
