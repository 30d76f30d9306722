/*
 * Hands out TopQuestionsPresenter from PresenterModule. get uses the stored module and the static
 * proxy a passed one; both call provideTopQuestionsPresenter and reject a null result with a
 * NullPointerException.
 */
package com.norlaro.henansocialsecurity.module;

import com.norlaro.henansocialsecurity.presenter.activity.TopQuestionsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for TopQuestionsPresenter. Its name pairs with provideTopQuestionsPresenter, so renaming that method
 * changes the expected factory name.
 */
public final class PresenterModule_ProvideTopQuestionsPresenterFactory
    implements Factory<TopQuestionsPresenter> {
  /**
   * Kept as given with no null check, so a null module shows up only in get.
   */
  private final PresenterModule module;

  public PresenterModule_ProvideTopQuestionsPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public TopQuestionsPresenter get() {
    return Preconditions.checkNotNull(
        module.provideTopQuestionsPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvideTopQuestionsPresenterFactory create(PresenterModule module) {
    return new PresenterModule_ProvideTopQuestionsPresenterFactory(module);
  }

  /** Proxies {@link PresenterModule#provideTopQuestionsPresenter()}. */
  public static TopQuestionsPresenter proxyProvideTopQuestionsPresenter(PresenterModule instance) {
    // Works on the instance argument, so no factory object is needed; a null instance throws
    // before the result check.
    return Preconditions.checkNotNull(
        instance.provideTopQuestionsPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
