/*
 * Injects a NewsFragment with the presenter that NewsColumnFragmentModule's factory yields,
 * although the component and module names say NewsColumn. The Builder must be given the module
 * before build(), which otherwise throws; the component then holds that module and passes it on at
 * every in() call.
 */
package com.norlaro.henansocialsecurity.component.fragment;

import com.norlaro.henansocialsecurity.module.fragment.NewsColumnFragmentModule;
import com.norlaro.henansocialsecurity.module.fragment.NewsColumnFragmentModule_ProvideNewsColumnFragmentPresenterFactory;
import com.norlaro.henansocialsecurity.ui.fragment.NewsFragment;
import com.norlaro.henansocialsecurity.ui.fragment.NewsFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerNewsColumnFragmentComponent implements NewsColumnFragmentComponent {
  private NewsColumnFragmentModule newsColumnFragmentModule;

  /**
   * Private, so components come only from Builder.build(), after its module check is done.
   */
  private DaggerNewsColumnFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.newsColumnFragmentModule = builder.newsColumnFragmentModule;
  }

  @Override
  public void in(NewsFragment newsFragment) {
    // Calling this again for the same fragment repeats the injection with the same module.
    injectNewsFragment(newsFragment);
  }

  private NewsFragment injectNewsFragment(NewsFragment instance) {
    NewsFragment_MembersInjector.injectNewsColumnFragmentPresenter(
        instance, NewsColumnFragmentModule_ProvideNewsColumnFragmentPresenterFactory.proxyProvideNewsColumnFragmentPresenter(newsColumnFragmentModule));
    return instance;
  }

  public static final class Builder {
    private NewsColumnFragmentModule newsColumnFragmentModule;
    
    private Builder() {
    }
    
    public NewsColumnFragmentComponent build() {
      if (newsColumnFragmentModule == null) {
        throw new IllegalStateException(NewsColumnFragmentModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerNewsColumnFragmentComponent(this);
    }
    
    public Builder newsColumnFragmentModule(NewsColumnFragmentModule newsColumnFragmentModule) {
      // Null is rejected here with NullPointerException; a later call replaces the stored module
      // before build().
      this.newsColumnFragmentModule = Preconditions.checkNotNull(newsColumnFragmentModule);
      return this;
    }
  }
}
