/*
 * Puts a MineFragmentPresenter into MineFragment through a Dagger provider: create builds the
 * injector, and injectMembers asks the provider for a presenter on each call and hands it to the
 * static setter.
 */
package com.norlaro.henansocialsecurity.ui.fragment;

import com.norlaro.henansocialsecurity.presenter.fragment.MineFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineFragment_MembersInjector implements MembersInjector<MineFragment> {
  private final Provider<MineFragmentPresenter> mineFragmentPresenterProvider;

  public MineFragment_MembersInjector(Provider<MineFragmentPresenter> mineFragmentPresenterProvider) {
    this.mineFragmentPresenterProvider = mineFragmentPresenterProvider;
  }

  public static MembersInjector<MineFragment> create(Provider<MineFragmentPresenter> mineFragmentPresenterProvider) {
    return new MineFragment_MembersInjector(mineFragmentPresenterProvider);
  }

  @Override
  public void injectMembers(MineFragment instance) {
    // MineFragment asks its component for injection in onCreate. The presenter has to be set
    // before its logout listener or onHiddenChanged uses it.
    injectMineFragmentPresenter(instance, mineFragmentPresenterProvider.get());
  }

  public static void injectMineFragmentPresenter(MineFragment instance,
      MineFragmentPresenter mineFragmentPresenter) {
    // A direct write, which works because the field is package-private and this class shares its
    // package.
    instance.mineFragmentPresenter = mineFragmentPresenter;
  }
}
