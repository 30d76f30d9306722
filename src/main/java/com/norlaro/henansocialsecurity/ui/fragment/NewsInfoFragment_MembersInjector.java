/*
 * Implements Dagger's MembersInjector for NewsInfoFragment. injectMembers takes a presenter from
 * the provider and writes it directly into the fragment's newsFragmentPresenter field, which
 * therefore has to stay non-private.
 */
package com.norlaro.henansocialsecurity.ui.fragment;

import com.norlaro.henansocialsecurity.presenter.fragment.NewsFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsInfoFragment_MembersInjector implements MembersInjector<NewsInfoFragment> {
  /**
   * Consulted once per injectMembers call, so whether instances are shared depends on the provider
   * supplied.
   */
  private final Provider<NewsFragmentPresenter> newsFragmentPresenterProvider;

  public NewsInfoFragment_MembersInjector(Provider<NewsFragmentPresenter> newsFragmentPresenterProvider) {
    this.newsFragmentPresenterProvider = newsFragmentPresenterProvider;
  }

  public static MembersInjector<NewsInfoFragment> create(Provider<NewsFragmentPresenter> newsFragmentPresenterProvider) {
    return new NewsInfoFragment_MembersInjector(newsFragmentPresenterProvider);
  }

  @Override
  public void injectMembers(NewsInfoFragment instance) {
    injectNewsFragmentPresenter(instance, newsFragmentPresenterProvider.get());
  }

  public static void injectNewsFragmentPresenter(NewsInfoFragment instance,
      NewsFragmentPresenter newsFragmentPresenter) {
    instance.newsFragmentPresenter = newsFragmentPresenter;
  }
}
