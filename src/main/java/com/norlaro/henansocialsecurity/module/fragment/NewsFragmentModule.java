/*
 * Supplies the news detail presenter to Dagger; the module stores the NewsInfoFragment it receives
 * and hands it to each NewsFragmentPresenter it creates.
 */
package com.norlaro.henansocialsecurity.module.fragment;

import com.norlaro.henansocialsecurity.presenter.fragment.NewsFragmentPresenter;
import com.norlaro.henansocialsecurity.ui.fragment.NewsInfoFragment;

import dagger.Module;
import dagger.Provides;

@Module
public class NewsFragmentModule {
    private NewsInfoFragment newsInfoFragment;

    public NewsFragmentModule(NewsInfoFragment newsInfoFragment) {
        this.newsInfoFragment = newsInfoFragment;
    }

    @Provides
    NewsFragmentPresenter provideNewsFragment(){
        return new NewsFragmentPresenter(newsInfoFragment);
    }
}
