/*
 * Wraps NewsFragmentModule's provider as a Dagger Factory: the stored module serves get(), any
 * passed module serves the static proxy, and both reject a null presenter.
 */
package com.norlaro.henansocialsecurity.module.fragment;

import com.norlaro.henansocialsecurity.presenter.fragment.NewsFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewsFragmentModule_ProvideNewsFragmentFactory implements Factory<NewsFragmentPresenter> {
  private final NewsFragmentModule module;

  public NewsFragmentModule_ProvideNewsFragmentFactory(NewsFragmentModule module) {
    this.module = module;
  }

  @Override
  public NewsFragmentPresenter get() {
    // If provideNewsFragment returns null, this throws NullPointerException with the given
    // message.
    return Preconditions.checkNotNull(module.provideNewsFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NewsFragmentModule_ProvideNewsFragmentFactory create(NewsFragmentModule module) {
    return new NewsFragmentModule_ProvideNewsFragmentFactory(module);
  }

  /**
   * Static variant for callers holding a module but not a factory.
   */
  public static NewsFragmentPresenter proxyProvideNewsFragment(NewsFragmentModule instance) {
    return Preconditions.checkNotNull(instance.provideNewsFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
