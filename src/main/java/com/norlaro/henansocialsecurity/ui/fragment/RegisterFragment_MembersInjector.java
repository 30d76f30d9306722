/*
 * Implements Dagger's MembersInjector for RegisterFragment. injectMembers obtains a presenter from
 * the stored provider and assigns it straight to the fragment's registerFragmentPresenter field,
 * so that field must remain visible within this package. The static
 * injectRegisterFragmentPresenter performs the same assignment with a presenter the caller
 * supplies.
 */
package com.norlaro.henansocialsecurity.ui.fragment;

import com.norlaro.henansocialsecurity.presenter.fragment.RegisterFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterFragment_MembersInjector implements MembersInjector<RegisterFragment> {
  /**
   * Asked for a presenter on every injectMembers call; whether calls share one instance depends on
   * the provider.
   */
  private final Provider<RegisterFragmentPresenter> registerFragmentPresenterProvider;

  public RegisterFragment_MembersInjector(
      Provider<RegisterFragmentPresenter> registerFragmentPresenterProvider) {
    this.registerFragmentPresenterProvider = registerFragmentPresenterProvider;
  }

  public static MembersInjector<RegisterFragment> create(
      Provider<RegisterFragmentPresenter> registerFragmentPresenterProvider) {
    return new RegisterFragment_MembersInjector(registerFragmentPresenterProvider);
  }

  @Override
  public void injectMembers(RegisterFragment instance) {
    injectRegisterFragmentPresenter(instance, registerFragmentPresenterProvider.get());
  }

  public static void injectRegisterFragmentPresenter(RegisterFragment instance,
      RegisterFragmentPresenter registerFragmentPresenter) {
    instance.registerFragmentPresenter = registerFragmentPresenter;
  }
}
