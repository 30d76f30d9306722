/*
 * Fills a MineFragment's presenter from a MineFragmentModule that the Builder must receive before
 * build(). The component stores just that module, and in() sends it through the factory's static
 * method into MineFragment_MembersInjector for the given fragment.
 */
package com.norlaro.henansocialsecurity.component.fragment;

import com.norlaro.henansocialsecurity.module.fragment.MineFragmentModule;
import com.norlaro.henansocialsecurity.module.fragment.MineFragmentModule_ProvideMineFragmentPresenterFactory;
import com.norlaro.henansocialsecurity.ui.fragment.MineFragment;
import com.norlaro.henansocialsecurity.ui.fragment.MineFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerMineFragmentComponent implements MineFragmentComponent {
  private MineFragmentModule mineFragmentModule;

  private DaggerMineFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.mineFragmentModule = builder.mineFragmentModule;
  }

  @Override
  public void in(MineFragment mineFragment) {
    // The instance returned by the helper is dropped; the fragment passed in is the object the
    // injector works on.
    injectMineFragment(mineFragment);
  }

  private MineFragment injectMineFragment(MineFragment instance) {
    MineFragment_MembersInjector.injectMineFragmentPresenter(
        instance, MineFragmentModule_ProvideMineFragmentPresenterFactory.proxyProvideMineFragmentPresenter(mineFragmentModule));
    return instance;
  }

  public static final class Builder {
    private MineFragmentModule mineFragmentModule;
    
    private Builder() {
    }
    
    public MineFragmentComponent build() {
      // For example, builder().build() with no module throws IllegalStateException whose message
      // is the module's canonical name plus " must be set".
      if (mineFragmentModule == null) {
        throw new IllegalStateException(MineFragmentModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerMineFragmentComponent(this);
    }
    
    public Builder mineFragmentModule(MineFragmentModule mineFragmentModule) {
      this.mineFragmentModule = Preconditions.checkNotNull(mineFragmentModule);
      return this;
    }
  }
}
