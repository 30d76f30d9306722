/*
 * Fills in a NewsFragment's presenter: injectMembers asks the provider for a presenter on each
 * call and assigns it directly to the fragment's field, so that field cannot be private. The
 * static create builds the injector, and injectNewsColumnFragmentPresenter lets a caller assign a
 * given presenter directly.
 */
package com.norlaro.henansocialsecurity.ui.fragment;

import com.norlaro.henansocialsecurity.presenter.fragment.NewsColumnFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsFragment_MembersInjector implements MembersInjector<NewsFragment> {
  private final Provider<NewsColumnFragmentPresenter> newsColumnFragmentPresenterProvider;

  public NewsFragment_MembersInjector(
      Provider<NewsColumnFragmentPresenter> newsColumnFragmentPresenterProvider) {
    this.newsColumnFragmentPresenterProvider = newsColumnFragmentPresenterProvider;
  }

  public static MembersInjector<NewsFragment> create(
      Provider<NewsColumnFragmentPresenter> newsColumnFragmentPresenterProvider) {
    return new NewsFragment_MembersInjector(newsColumnFragmentPresenterProvider);
  }

  @Override
  public void injectMembers(NewsFragment instance) {
    injectNewsColumnFragmentPresenter(instance, newsColumnFragmentPresenterProvider.get());
  }

  public static void injectNewsColumnFragmentPresenter(
      NewsFragment instance, NewsColumnFragmentPresenter newsColumnFragmentPresenter) {
    instance.newsColumnFragmentPresenter = newsColumnFragmentPresenter;
  }
}
