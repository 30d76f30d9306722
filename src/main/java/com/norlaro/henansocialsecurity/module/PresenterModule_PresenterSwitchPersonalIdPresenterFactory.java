/*
 * Wraps PresenterModule.presenterSwitchPersonalIdPresenter in a Factory so Dagger can supply
 * SwitchPersonalIdPresenter instances on request.
 */
package com.norlaro.henansocialsecurity.module;

import com.norlaro.henansocialsecurity.presenter.activity.SwitchPersonalIdPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_PresenterSwitchPersonalIdPresenterFactory
    implements Factory<SwitchPersonalIdPresenter> {
  /**
   * Final and set once, so the factory always delegates to the module it was created with.
   */
  private final PresenterModule module;

  public PresenterModule_PresenterSwitchPersonalIdPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public SwitchPersonalIdPresenter get() {
    // Throws NullPointerException with this message if the module method ever returns null, since
    // that method is not marked @Nullable.
    return Preconditions.checkNotNull(
        module.presenterSwitchPersonalIdPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to calling the constructor directly.
   */
  public static PresenterModule_PresenterSwitchPersonalIdPresenterFactory create(
      PresenterModule module) {
    return new PresenterModule_PresenterSwitchPersonalIdPresenterFactory(module);
  }

  /** Proxies {@link PresenterModule#presenterSwitchPersonalIdPresenter()}. */
  public static SwitchPersonalIdPresenter proxyPresenterSwitchPersonalIdPresenter(
      PresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.presenterSwitchPersonalIdPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
