/*
 * Supplies the news column presenter to Dagger; note the view type held and passed on is
 * NewsFragment, and every presenter created shares that one fragment.
 */
package com.norlaro.henansocialsecurity.module.fragment;

import com.norlaro.henansocialsecurity.presenter.fragment.NewsColumnFragmentPresenter;
import com.norlaro.henansocialsecurity.ui.fragment.NewsFragment;

import dagger.Module;
import dagger.Provides;

@Module
public class NewsColumnFragmentModule {
    private NewsFragment newsFragment;

    public NewsColumnFragmentModule(NewsFragment newsFragment) {
        this.newsFragment = newsFragment;
    }

    @Provides
    NewsColumnFragmentPresenter provideNewsColumnFragmentPresenter() {
        return new NewsColumnFragmentPresenter(newsFragment);
    }
}
