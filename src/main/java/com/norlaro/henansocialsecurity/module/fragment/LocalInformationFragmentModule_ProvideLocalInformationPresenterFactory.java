/*
 * Adapts LocalInformationFragmentModule's provider to Dagger's Factory interface: the factory
 * stores one module, and both get() and the static proxy call provideLocalInformationPresenter,
 * passing the result through a null check before returning it.
 */
package com.norlaro.henansocialsecurity.module.fragment;

import com.norlaro.henansocialsecurity.presenter.fragment.LocalInformationFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocalInformationFragmentModule_ProvideLocalInformationPresenterFactory implements Factory<LocalInformationFragmentPresenter> {
  private final LocalInformationFragmentModule module;

  public LocalInformationFragmentModule_ProvideLocalInformationPresenterFactory(LocalInformationFragmentModule module) {
    this.module = module;
  }

  @Override
  public LocalInformationFragmentPresenter get() {
    // If the module's method returned null, checkNotNull would throw NullPointerException carrying
    // this message instead of handing null to the injection target.
    return Preconditions.checkNotNull(module.provideLocalInformationPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LocalInformationFragmentModule_ProvideLocalInformationPresenterFactory create(
      LocalInformationFragmentModule module) {
    return new LocalInformationFragmentModule_ProvideLocalInformationPresenterFactory(module);
  }

  /**
   * Static path with the same null check as get(), for callers that hold a module but no factory.
   */
  public static LocalInformationFragmentPresenter proxyProvideLocalInformationPresenter(
      LocalInformationFragmentModule instance) {
    return Preconditions.checkNotNull(instance.provideLocalInformationPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
