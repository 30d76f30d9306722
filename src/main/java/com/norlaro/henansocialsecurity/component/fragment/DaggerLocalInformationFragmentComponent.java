/*
 * Supplies a LocalInformationFragment with its presenter from a LocalInformationFragmentModule.
 * The module must be given to the Builder before build(), and the component keeps it as its only
 * state; each in() call then passes that module to the factory's static method and hands the
 * result to the fragment's members injector. One built component can inject any number of
 * fragments, all from the same module instance.
 */
package com.norlaro.henansocialsecurity.component.fragment;

import com.norlaro.henansocialsecurity.module.fragment.LocalInformationFragmentModule;
import com.norlaro.henansocialsecurity.module.fragment.LocalInformationFragmentModule_ProvideLocalInformationPresenterFactory;
import com.norlaro.henansocialsecurity.ui.fragment.LocalInformationFragment;
import com.norlaro.henansocialsecurity.ui.fragment.LocalInformationFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerLocalInformationFragmentComponent implements LocalInformationFragmentComponent {
  /**
   * Never null once the component exists, because build() throws when it was not set.
   */
  private LocalInformationFragmentModule localInformationFragmentModule;

  private DaggerLocalInformationFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.localInformationFragmentModule = builder.localInformationFragmentModule;
  }

  @Override
  public void in(LocalInformationFragment localInformationFragment) {
    injectLocalInformationFragment(localInformationFragment);
  }

  private LocalInformationFragment injectLocalInformationFragment(LocalInformationFragment instance) {
    LocalInformationFragment_MembersInjector.injectLocalInformationFragmentPresenter(
        instance, LocalInformationFragmentModule_ProvideLocalInformationPresenterFactory.proxyProvideLocalInformationPresenter(localInformationFragmentModule));
    return instance;
  }

  public static final class Builder {
    private LocalInformationFragmentModule localInformationFragmentModule;
    
    private Builder() {
    }
    
    public LocalInformationFragmentComponent build() {
      // A missing module ends here with an IllegalStateException naming the module class.
      if (localInformationFragmentModule == null) {
        throw new IllegalStateException(LocalInformationFragmentModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerLocalInformationFragmentComponent(this);
    }
    
    public Builder localInformationFragmentModule(LocalInformationFragmentModule localInformationFragmentModule) {
      // A null argument throws NullPointerException at once instead of at build().
      this.localInformationFragmentModule = Preconditions.checkNotNull(localInformationFragmentModule);
      return this;
    }
  }
}
