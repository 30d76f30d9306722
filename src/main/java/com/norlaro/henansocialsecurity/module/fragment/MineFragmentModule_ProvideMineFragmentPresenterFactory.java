/*
 * Turns MineFragmentModule's provider method into a Dagger Factory: the factory holds one module,
 * get() calls provideMineFragmentPresenter on it, and the static proxy does the same for any
 * module instance, each guarding against null.
 */
package com.norlaro.henansocialsecurity.module.fragment;

import com.norlaro.henansocialsecurity.presenter.fragment.MineFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MineFragmentModule_ProvideMineFragmentPresenterFactory implements Factory<MineFragmentPresenter> {
  private final MineFragmentModule module;

  public MineFragmentModule_ProvideMineFragmentPresenterFactory(MineFragmentModule module) {
    this.module = module;
  }

  @Override
  public MineFragmentPresenter get() {
    // A null from the module triggers NullPointerException here with this message.
    return Preconditions.checkNotNull(module.provideMineFragmentPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MineFragmentModule_ProvideMineFragmentPresenterFactory create(
      MineFragmentModule module) {
    return new MineFragmentModule_ProvideMineFragmentPresenterFactory(module);
  }

  /**
   * Lets callers obtain a presenter from a module directly, bypassing the factory instance.
   */
  public static MineFragmentPresenter proxyProvideMineFragmentPresenter(MineFragmentModule instance) {
    return Preconditions.checkNotNull(instance.provideMineFragmentPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
