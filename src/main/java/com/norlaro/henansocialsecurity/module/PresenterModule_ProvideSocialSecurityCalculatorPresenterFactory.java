/*
 * Supplies the calculator presenter by calling the held module's provide method on each get.
 * Whether callers share one instance therefore depends on that method, not on this class. create
 * only wraps the constructor. The static proxy runs the same call and null check for code that
 * holds a module but no factory.
 */
package com.norlaro.henansocialsecurity.module;

import com.norlaro.henansocialsecurity.presenter.activity.SocialSecurityCalculatorPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for SocialSecurityCalculatorPresenter. Its name pairs with provideSocialSecurityCalculatorPresenter, so renaming that method
 * changes the expected factory name.
 */
public final class PresenterModule_ProvideSocialSecurityCalculatorPresenterFactory
    implements Factory<SocialSecurityCalculatorPresenter> {
  /**
   * Set once in the constructor and never checked; a null module fails only at the first get call.
   */
  private final PresenterModule module;

  public PresenterModule_ProvideSocialSecurityCalculatorPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public SocialSecurityCalculatorPresenter get() {
    // Rejects a null provider result with NullPointerException.
    return Preconditions.checkNotNull(
        module.provideSocialSecurityCalculatorPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvideSocialSecurityCalculatorPresenterFactory create(PresenterModule module) {
    return new PresenterModule_ProvideSocialSecurityCalculatorPresenterFactory(module);
  }

  /** Proxies {@link PresenterModule#provideSocialSecurityCalculatorPresenter()}. */
  public static SocialSecurityCalculatorPresenter proxyProvideSocialSecurityCalculatorPresenter(PresenterModule instance) {
    // Same null check as get, applied to the passed instance rather than the stored module.
    return Preconditions.checkNotNull(
        instance.provideSocialSecurityCalculatorPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
