/*
 * Adapts NewsColumnFragmentModule's provider to Dagger's Factory: get() calls
 * provideNewsColumnFragmentPresenter on the module captured at construction, the static proxy
 * calls it on a given module, and both refuse a null return.
 */
package com.norlaro.henansocialsecurity.module.fragment;

import com.norlaro.henansocialsecurity.presenter.fragment.NewsColumnFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewsColumnFragmentModule_ProvideNewsColumnFragmentPresenterFactory implements Factory<NewsColumnFragmentPresenter> {
  private final NewsColumnFragmentModule module;

  public NewsColumnFragmentModule_ProvideNewsColumnFragmentPresenterFactory(
      NewsColumnFragmentModule module) {
    this.module = module;
  }

  @Override
  public NewsColumnFragmentPresenter get() {
    // checkNotNull throws NullPointerException with this message when the provider yields null, so
    // no null presenter reaches an injection site.
    return Preconditions.checkNotNull(module.provideNewsColumnFragmentPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NewsColumnFragmentModule_ProvideNewsColumnFragmentPresenterFactory create(
      NewsColumnFragmentModule module) {
    return new NewsColumnFragmentModule_ProvideNewsColumnFragmentPresenterFactory(module);
  }

  /**
   * Behaves like get() but takes the module as an argument, needing no factory object.
   */
  public static NewsColumnFragmentPresenter proxyProvideNewsColumnFragmentPresenter(
      NewsColumnFragmentModule instance) {
    return Preconditions.checkNotNull(instance.provideNewsColumnFragmentPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
