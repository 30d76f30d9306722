/*
 * Provides UseHandbookPresenter to Dagger as a Factory by forwarding to
 * PresenterModule.presenterUseHandbookPresenter and checking the result for null.
 */
package com.norlaro.henansocialsecurity.module;

import com.norlaro.henansocialsecurity.presenter.activity.UseHandbookPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_PresenterUseHandbookPresenterFactory
    implements Factory<UseHandbookPresenter> {
  private final PresenterModule module;

  public PresenterModule_PresenterUseHandbookPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public UseHandbookPresenter get() {
    // Makes one module call per get(). The method has no scope, so callers receive a new presenter
    // every time.
    return Preconditions.checkNotNull(
        module.presenterUseHandbookPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * A static factory method that does not call the module, so no presenter exists until get() is
   * invoked.
   */
  public static PresenterModule_PresenterUseHandbookPresenterFactory create(
      PresenterModule module) {
    return new PresenterModule_PresenterUseHandbookPresenterFactory(module);
  }

  /** Proxies {@link PresenterModule#presenterUseHandbookPresenter()}. */
  public static UseHandbookPresenter proxyPresenterUseHandbookPresenter(PresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.presenterUseHandbookPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
