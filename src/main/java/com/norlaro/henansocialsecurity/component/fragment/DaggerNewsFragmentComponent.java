/*
 * Supplies a NewsInfoFragment's presenter from a NewsFragmentModule, so the component's name does
 * not match the fragment class it serves. The module must reach the Builder before build(); the
 * component keeps it as its only field and hands it to the factory at each in() call.
 */
package com.norlaro.henansocialsecurity.component.fragment;

import com.norlaro.henansocialsecurity.module.fragment.NewsFragmentModule;
import com.norlaro.henansocialsecurity.module.fragment.NewsFragmentModule_ProvideNewsFragmentFactory;
import com.norlaro.henansocialsecurity.ui.fragment.NewsInfoFragment;
import com.norlaro.henansocialsecurity.ui.fragment.NewsInfoFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerNewsFragmentComponent implements NewsFragmentComponent {
  private NewsFragmentModule newsFragmentModule;

  private DaggerNewsFragmentComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Each call starts a new, empty builder.
   */
  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Reads the module from the builder once; later builder changes leave this component
    // untouched.
    this.newsFragmentModule = builder.newsFragmentModule;
  }

  @Override
  public void in(NewsInfoFragment newsInfoFragment) {
    injectNewsInfoFragment(newsInfoFragment);
  }

  private NewsInfoFragment injectNewsInfoFragment(NewsInfoFragment instance) {
    NewsInfoFragment_MembersInjector.injectNewsFragmentPresenter(
        instance, NewsFragmentModule_ProvideNewsFragmentFactory.proxyProvideNewsFragment(newsFragmentModule));
    return instance;
  }

  public static final class Builder {
    private NewsFragmentModule newsFragmentModule;
    
    private Builder() {
    }
    
    public NewsFragmentComponent build() {
      // Refuses to build without the module, so injectNewsInfoFragment never passes a null module
      // to the factory.
      if (newsFragmentModule == null) {
        throw new IllegalStateException(NewsFragmentModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerNewsFragmentComponent(this);
    }
    
    public Builder newsFragmentModule(NewsFragmentModule newsFragmentModule) {
      this.newsFragmentModule = Preconditions.checkNotNull(newsFragmentModule);
      return this;
    }
  }
}
