/*
 * Dagger members injector for ServiceFragment. It holds a presenter provider and, on each
 * injectMembers call, takes one instance from that provider and writes it straight into the
 * fragment's serviceFragmentPresenter field. The static create and inject helpers let callers
 * build the injector or set the field without holding an injector instance.
 */
package com.norlaro.henansocialsecurity.ui.fragment;

import com.norlaro.henansocialsecurity.presenter.fragment.ServiceFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServiceFragment_MembersInjector implements MembersInjector<ServiceFragment> {
  private final Provider<ServiceFragmentPresenter> serviceFragmentPresenterProvider;

  public ServiceFragment_MembersInjector(
      Provider<ServiceFragmentPresenter> serviceFragmentPresenterProvider) {
    this.serviceFragmentPresenterProvider = serviceFragmentPresenterProvider;
  }

  public static MembersInjector<ServiceFragment> create(
      Provider<ServiceFragmentPresenter> serviceFragmentPresenterProvider) {
    return new ServiceFragment_MembersInjector(serviceFragmentPresenterProvider);
  }

  @Override
  public void injectMembers(ServiceFragment instance) {
    // Provider.get runs on every injection, so whether fragments share a presenter depends on the
    // provider's scope, not on this class.
    injectServiceFragmentPresenter(instance, serviceFragmentPresenterProvider.get());
  }

  public static void injectServiceFragmentPresenter(
      ServiceFragment instance, ServiceFragmentPresenter serviceFragmentPresenter) {
    // The direct field write needs serviceFragmentPresenter to be visible from this package, so it
    // cannot be private.
    instance.serviceFragmentPresenter = serviceFragmentPresenter;
  }
}
