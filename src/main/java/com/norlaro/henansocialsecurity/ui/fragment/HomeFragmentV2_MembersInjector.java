/*
 * Fills HomeFragmentV2's presenter field from a Dagger provider: create wraps the provider, and
 * injectMembers takes one presenter from it per call and stores it through the static setter.
 */
package com.norlaro.henansocialsecurity.ui.fragment;

import com.norlaro.henansocialsecurity.presenter.fragment.HomeFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragmentV2_MembersInjector implements MembersInjector<HomeFragmentV2> {
  private final Provider<HomeFragmentPresenter> homeFragmentPresenterProvider;

  public HomeFragmentV2_MembersInjector(Provider<HomeFragmentPresenter> homeFragmentPresenterProvider) {
    this.homeFragmentPresenterProvider = homeFragmentPresenterProvider;
  }

  public static MembersInjector<HomeFragmentV2> create(Provider<HomeFragmentPresenter> homeFragmentPresenterProvider) {
    return new HomeFragmentV2_MembersInjector(homeFragmentPresenterProvider);
  }

  @Override
  public void injectMembers(HomeFragmentV2 instance) {
    // Whether each call yields a new presenter or a shared one depends on the provider's binding,
    // not on this class.
    injectHomeFragmentPresenter(instance, homeFragmentPresenterProvider.get());
  }

  public static void injectHomeFragmentPresenter(HomeFragmentV2 instance,
      HomeFragmentPresenter homeFragmentPresenter) {
    // Assigned directly, so the field cannot be private.
    instance.homeFragmentPresenter = homeFragmentPresenter;
  }
}
