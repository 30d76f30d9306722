/*
 * Fills the presenter fields of a BaseActivity from one PresenterModule. A caller gets a Builder
 * from builder(), gives it a non-null module through presenterModule(), then calls build(); the
 * constructor copies that module into the component's only field. Each later call to in() runs
 * injectBaseActivity, which passes that module to 25 static factory methods in turn and hands each
 * result to the matching BaseActivity_MembersInjector method. The module is the only state the
 * calls share, so every activity injected through one component draws its presenters from the same
 * module instance.
 */
package com.norlaro.henansocialsecurity.component;

import com.norlaro.henansocialsecurity.base.BaseActivity;
import com.norlaro.henansocialsecurity.base.BaseActivity_MembersInjector;
import com.norlaro.henansocialsecurity.module.PresenterModule;
import com.norlaro.henansocialsecurity.module.PresenterModule_PresenterAgreementPresenterFactory;
import com.norlaro.henansocialsecurity.module.PresenterModule_PresenterHandingOrganizationPresenterFactory;
import com.norlaro.henansocialsecurity.module.PresenterModule_PresenterSwitchPersonalIdPresenterFactory;
import com.norlaro.henansocialsecurity.module.PresenterModule_PresenterTreatmentCertificationPresenterFactory;
import com.norlaro.henansocialsecurity.module.PresenterModule_PresenterUseHandbookPresenterFactory;
import com.norlaro.henansocialsecurity.module.PresenterModule_ProvideAboutUsPresenterFactory;
import com.norlaro.henansocialsecurity.module.PresenterModule_ProvideAccountAndSecurityPresenterFactory;
import com.norlaro.henansocialsecurity.module.PresenterModule_ProvideAllServicePresenterFactory;
import com.norlaro.henansocialsecurity.module.PresenterModule_ProvideBindPhonePresenterFactory;
import com.norlaro.henansocialsecurity.module.PresenterModule_ProvideCertificationPresenterFactory;
import com.norlaro.henansocialsecurity.module.PresenterModule_ProvideConsultPhonePresenterFactory;
import com.norlaro.henansocialsecurity.module.PresenterModule_ProvideFeedBackPresenterFactory;
import com.norlaro.henansocialsecurity.module.PresenterModule_ProvideForgetPasswordPresenterFactory;
import com.norlaro.henansocialsecurity.module.PresenterModule_ProvideIdInfoPresenterFactory;
import com.norlaro.henansocialsecurity.module.PresenterModule_ProvideLocalInformationPresenterFactory;
import com.norlaro.henansocialsecurity.module.PresenterModule_ProvideLoginPresenterFactory;
import com.norlaro.henansocialsecurity.module.PresenterModule_ProvideMessagePresenterFactory;
import com.norlaro.henansocialsecurity.module.PresenterModule_ProvideModifyPasswordPresenterFactory;
import com.norlaro.henansocialsecurity.module.PresenterModule_ProvideNewsInfoDetailsPresenterFactory;
import com.norlaro.henansocialsecurity.module.PresenterModule_ProvideNewsInfoPresenterFactory;
import com.norlaro.henansocialsecurity.module.PresenterModule_ProvideSocialSecurityCalculatorPresenterFactory;
import com.norlaro.henansocialsecurity.module.PresenterModule_ProvideSocialSecurityQueryPresenterFactory;
import com.norlaro.henansocialsecurity.module.PresenterModule_ProvideSplashPresenterFactory;
import com.norlaro.henansocialsecurity.module.PresenterModule_ProvideTopQuestionsPresenterFactory;
import com.norlaro.henansocialsecurity.module.PresenterModule_ProvideUpdatePresenterFactory;

import dagger.internal.Preconditions;

public final class DaggerCommonComponent implements CommonComponent {
  /**
   * Set once in initialize and not changed afterwards; it cannot be null, because build() refuses
   * to construct the component without a module.
   */
  private PresenterModule presenterModule;

  /**
   * Private, so the only way to create a component is Builder.build(), which has already checked
   * the module.
   */
  private DaggerCommonComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns a fresh, empty Builder each time, so separate chains of calls configure separate
   * components.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Copies the module reference out of the builder instead of keeping the builder, so setting
   * another module on the same builder after build() does not affect this component; building
   * twice from one builder gives two components sharing one module instance.
   */
  private void initialize(final Builder builder) {

    this.presenterModule = builder.presenterModule;
  }

  /**
   * Delegates to injectBaseActivity and ignores the instance it returns, since the injector calls
   * work on the activity object the caller passed in; calling this again for the same activity
   * repeats all 25 steps.
   */
  @Override
  public void in(BaseActivity baseActivity) {
    injectBaseActivity(baseActivity);
  }

  /**
   * One step per presenter, 25 in all, in the fixed order below: each asks a module factory's
   * static method for a value using presenterModule, then passes that value with the activity to
   * the injector. A presenter with no step here is left as the activity had it.
   */
  private BaseActivity injectBaseActivity(BaseActivity instance) {
    BaseActivity_MembersInjector.injectForgetPasswordPresenter(
        instance, PresenterModule_ProvideForgetPasswordPresenterFactory.proxyProvideForgetPasswordPresenter(presenterModule));
    BaseActivity_MembersInjector.injectNewsInfoPresenter(
        instance, PresenterModule_ProvideNewsInfoPresenterFactory.proxyProvideNewsInfoPresenter(presenterModule));
    BaseActivity_MembersInjector.injectNewsInfoDetailsPresenter(
        instance, PresenterModule_ProvideNewsInfoDetailsPresenterFactory.proxyProvideNewsInfoDetailsPresenter(presenterModule));
    BaseActivity_MembersInjector.injectCertificationPresenter(
        instance, PresenterModule_ProvideCertificationPresenterFactory.proxyProvideCertificationPresenter(presenterModule));
    BaseActivity_MembersInjector.injectSocialSecurityQueryPresenter(
        instance, PresenterModule_ProvideSocialSecurityQueryPresenterFactory.proxyProvideSocialSecurityQueryPresenter(presenterModule));
    BaseActivity_MembersInjector.injectSplashPresenter(
        instance, PresenterModule_ProvideSplashPresenterFactory.proxyProvideSplashPresenter(presenterModule));
    BaseActivity_MembersInjector.injectFeedBackPresenter(
        instance, PresenterModule_ProvideFeedBackPresenterFactory.proxyProvideFeedBackPresenter(presenterModule));
    BaseActivity_MembersInjector.injectModifyPasswordPresenter(
        instance, PresenterModule_ProvideModifyPasswordPresenterFactory.proxyProvideModifyPasswordPresenter(presenterModule));
    BaseActivity_MembersInjector.injectLoginPresenter(
        instance, PresenterModule_ProvideLoginPresenterFactory.proxyProvideLoginPresenter(presenterModule));
    BaseActivity_MembersInjector.injectUpdatePresenter(
        instance, PresenterModule_ProvideUpdatePresenterFactory.proxyProvideUpdatePresenter(presenterModule));
    BaseActivity_MembersInjector.injectTopQuestionsPresenter(
        instance, PresenterModule_ProvideTopQuestionsPresenterFactory.proxyProvideTopQuestionsPresenter(presenterModule));
    BaseActivity_MembersInjector.injectAllServicePresenter(
        instance, PresenterModule_ProvideAllServicePresenterFactory.proxyProvideAllServicePresenter(presenterModule));
    BaseActivity_MembersInjector.injectAccountAndSecurityPresenter(
        instance, PresenterModule_ProvideAccountAndSecurityPresenterFactory.proxyProvideAccountAndSecurityPresenter(presenterModule));
    BaseActivity_MembersInjector.injectSocialSecurityCalculatorPresenter(
        instance, PresenterModule_ProvideSocialSecurityCalculatorPresenterFactory.proxyProvideSocialSecurityCalculatorPresenter(presenterModule));
    BaseActivity_MembersInjector.injectConsultPhonePresenter(
        instance, PresenterModule_ProvideConsultPhonePresenterFactory.proxyProvideConsultPhonePresenter(presenterModule));
    BaseActivity_MembersInjector.injectMessagePresenter(
        instance, PresenterModule_ProvideMessagePresenterFactory.proxyProvideMessagePresenter(presenterModule));
    BaseActivity_MembersInjector.injectBindPhonePresenter(
        instance, PresenterModule_ProvideBindPhonePresenterFactory.proxyProvideBindPhonePresenter(presenterModule));
    BaseActivity_MembersInjector.injectIdInfoPresenter(
        instance, PresenterModule_ProvideIdInfoPresenterFactory.proxyProvideIdInfoPresenter(presenterModule));
    BaseActivity_MembersInjector.injectAboutUsPresenter(
        instance, PresenterModule_ProvideAboutUsPresenterFactory.proxyProvideAboutUsPresenter(presenterModule));
    BaseActivity_MembersInjector.injectLocalInformationPresenter(
        instance, PresenterModule_ProvideLocalInformationPresenterFactory.proxyProvideLocalInformationPresenter(presenterModule));
    // From here the factory classes are named PresenterModule_Presenter... rather than
    // PresenterModule_Provide..., so these last five steps call proxyPresenter... methods; the
    // pattern of passing the module and injecting the result stays the same.
    BaseActivity_MembersInjector.injectAgreementPresenter(
        instance, PresenterModule_PresenterAgreementPresenterFactory.proxyPresenterAgreementPresenter(presenterModule));
    BaseActivity_MembersInjector.injectTreatmentCertificationPresenter(
        instance, PresenterModule_PresenterTreatmentCertificationPresenterFactory.proxyPresenterTreatmentCertificationPresenter(presenterModule));
    BaseActivity_MembersInjector.injectHandingOrganizationPresenter(
        instance, PresenterModule_PresenterHandingOrganizationPresenterFactory.proxyPresenterHandingOrganizationPresenter(presenterModule));
    BaseActivity_MembersInjector.injectUseHandbookPresenter(
        instance, PresenterModule_PresenterUseHandbookPresenterFactory.proxyPresenterUseHandbookPresenter(presenterModule));
    BaseActivity_MembersInjector.injectSwitchPersonalIdPresenter(
        instance, PresenterModule_PresenterSwitchPersonalIdPresenterFactory.proxyPresenterSwitchPersonalIdPresenter(presenterModule));
    // Returns the object it received.
    return instance;
  }

  /**
   * Collects the single required module before a component exists; its private constructor means
   * it is reached only through DaggerCommonComponent.builder().
   */
  public static final class Builder {
    /**
     * Stays null until presenterModule() is called; build() checks exactly this field.
     */
    private PresenterModule presenterModule;
    
    private Builder() {
    }
    
    /**
     * When no module was supplied this throws IllegalStateException; for example builder().build()
     * fails with the module's canonical class name followed by " must be set". Otherwise it hands
     * this builder to the private constructor.
     */
    public CommonComponent build() {
      if (presenterModule == null) {
        throw new IllegalStateException(PresenterModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerCommonComponent(this);
    }
    
    /**
     * Preconditions.checkNotNull throws NullPointerException on null, so a null never reaches
     * build(); a second call replaces the earlier module, and returning this allows
     * builder().presenterModule(m).build().
     */
    public Builder presenterModule(PresenterModule presenterModule) {
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }
  }
}
