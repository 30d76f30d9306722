/*
 * Lets a Dagger component obtain a HandingOrganizationPresenter as a Factory: the module passed in
 * is kept and asked for a presenter on demand.
 */
package com.norlaro.henansocialsecurity.module;

import com.norlaro.henansocialsecurity.presenter.activity.HandingOrganizationPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_PresenterHandingOrganizationPresenterFactory
    implements Factory<HandingOrganizationPresenter> {
  private final PresenterModule module;

  public PresenterModule_PresenterHandingOrganizationPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public HandingOrganizationPresenter get() {
    // get() does not cache, so two calls give two presenters, both built with the module's one
    // view.
    return Preconditions.checkNotNull(
        module.presenterHandingOrganizationPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_PresenterHandingOrganizationPresenterFactory create(
      PresenterModule module) {
    return new PresenterModule_PresenterHandingOrganizationPresenterFactory(module);
  }

  /** Proxies {@link PresenterModule#presenterHandingOrganizationPresenter()}. */
  public static HandingOrganizationPresenter proxyPresenterHandingOrganizationPresenter(
      PresenterModule instance) {
    // A static route for code that has a module but no factory object; it applies the same null
    // check as get().
    return Preconditions.checkNotNull(
        instance.presenterHandingOrganizationPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
