/*
 * Provides SocialSecurityQueryPresenter through PresenterModule. get calls
 * provideSocialSecurityQueryPresenter on the module stored by the constructor, and the static
 * proxy calls it on one passed in; both throw NullPointerException with the shown message when the
 * result is null.
 */
package com.norlaro.henansocialsecurity.module;

import com.norlaro.henansocialsecurity.presenter.activity.SocialSecurityQueryPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for SocialSecurityQueryPresenter. Its name pairs with provideSocialSecurityQueryPresenter, so renaming that method
 * changes the expected factory name.
 */
public final class PresenterModule_ProvideSocialSecurityQueryPresenterFactory
    implements Factory<SocialSecurityQueryPresenter> {
  /**
   * The factory's only state, fixed at construction; null is accepted here and fails on the first
   * get.
   */
  private final PresenterModule module;

  public PresenterModule_ProvideSocialSecurityQueryPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public SocialSecurityQueryPresenter get() {
    // Every get reaches the module again, so sharing of one presenter depends on
    // provideSocialSecurityQueryPresenter.
    return Preconditions.checkNotNull(
        module.provideSocialSecurityQueryPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvideSocialSecurityQueryPresenterFactory create(PresenterModule module) {
    return new PresenterModule_ProvideSocialSecurityQueryPresenterFactory(module);
  }

  /** Proxies {@link PresenterModule#provideSocialSecurityQueryPresenter()}. */
  public static SocialSecurityQueryPresenter proxyProvideSocialSecurityQueryPresenter(PresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.provideSocialSecurityQueryPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
