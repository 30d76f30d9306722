/*
 * Wraps HomeFragmentModule's provider method as a Dagger Factory: get() and the static proxy each
 * call provideHomeFragment on a module and reject a null result, so each call yields a new
 * presenter bound to the module's view.
 */
package com.norlaro.henansocialsecurity.module.fragment;

import com.norlaro.henansocialsecurity.presenter.fragment.HomeFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeFragmentModule_ProvideHomeFragmentFactory implements Factory<HomeFragmentPresenter> {
  private final HomeFragmentModule module;

  public HomeFragmentModule_ProvideHomeFragmentFactory(HomeFragmentModule module) {
    this.module = module;
  }

  @Override
  public HomeFragmentPresenter get() {
    // checkNotNull throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(module.provideHomeFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static HomeFragmentModule_ProvideHomeFragmentFactory create(HomeFragmentModule module) {
    return new HomeFragmentModule_ProvideHomeFragmentFactory(module);
  }

  /**
   * Works without a factory object, calling the provider on whichever module instance is passed
   * in.
   */
  public static HomeFragmentPresenter proxyProvideHomeFragment(HomeFragmentModule instance) {
    return Preconditions.checkNotNull(instance.provideHomeFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
