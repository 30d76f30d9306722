/*
 * Turns ServiceFragmentModule's provider method into a Dagger Factory: get() calls
 * provideServiceFragment on the module stored at construction, the static proxy calls it on a
 * given module, and each rejects a null presenter.
 */
package com.norlaro.henansocialsecurity.module.fragment;

import com.norlaro.henansocialsecurity.presenter.fragment.ServiceFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceFragmentModule_ProvideServiceFragmentFactory implements Factory<ServiceFragmentPresenter> {
  private final ServiceFragmentModule module;

  public ServiceFragmentModule_ProvideServiceFragmentFactory(ServiceFragmentModule module) {
    this.module = module;
  }

  @Override
  public ServiceFragmentPresenter get() {
    // A null from the provider causes NullPointerException here with this message instead of a
    // null injection.
    return Preconditions.checkNotNull(module.provideServiceFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ServiceFragmentModule_ProvideServiceFragmentFactory create(
      ServiceFragmentModule module) {
    return new ServiceFragmentModule_ProvideServiceFragmentFactory(module);
  }

  /**
   * Static entry that needs only a module instance, not a factory object, and applies the same
   * null check.
   */
  public static ServiceFragmentPresenter proxyProvideServiceFragment(ServiceFragmentModule instance) {
    return Preconditions.checkNotNull(instance.provideServiceFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
