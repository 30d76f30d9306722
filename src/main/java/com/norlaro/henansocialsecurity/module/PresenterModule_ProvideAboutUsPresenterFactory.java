/*
 * Gives Dagger a Factory for AboutUsPresenter that forwards to
 * PresenterModule.provideAboutUsPresenter.
 */
package com.norlaro.henansocialsecurity.module;

import com.norlaro.henansocialsecurity.presenter.activity.AboutUsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvideAboutUsPresenterFactory
    implements Factory<AboutUsPresenter> {
  /**
   * The module is fixed for this factory's lifetime, so every presenter it yields uses that
   * module's view.
   */
  private final PresenterModule module;

  public PresenterModule_ProvideAboutUsPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public AboutUsPresenter get() {
    // Fails fast with a NullPointerException rather than handing a null presenter to an injection
    // site.
    return Preconditions.checkNotNull(
        module.provideAboutUsPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvideAboutUsPresenterFactory create(PresenterModule module) {
    return new PresenterModule_ProvideAboutUsPresenterFactory(module);
  }

  /** Proxies {@link PresenterModule#provideAboutUsPresenter()}. */
  public static AboutUsPresenter proxyProvideAboutUsPresenter(PresenterModule instance) {
    // Lets callers that hold only a module instance get the same checked result.
    return Preconditions.checkNotNull(
        instance.provideAboutUsPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
