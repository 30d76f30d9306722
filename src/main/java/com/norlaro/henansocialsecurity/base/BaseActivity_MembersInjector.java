/*
 * Fills the 25 presenter fields of a BaseActivity from 25 javax.inject Providers. The providers
 * are passed in once, through the constructor or the static create factory, and kept in final
 * fields. injectMembers then takes one instance from each provider and writes it into the activity
 * through a matching static setter, and these setters also let a single field be assigned without
 * an injector. How presenters are built, and whether a provider returns a new or shared object, is
 * left entirely to the providers supplied.
 */
package com.norlaro.henansocialsecurity.base;

import com.norlaro.henansocialsecurity.presenter.activity.AboutUsPresenter;
import com.norlaro.henansocialsecurity.presenter.activity.AgreementPresenter;
import com.norlaro.henansocialsecurity.presenter.activity.AllServicePresenter;
import com.norlaro.henansocialsecurity.presenter.activity.BindPhonePresenter;
import com.norlaro.henansocialsecurity.presenter.activity.CertificationPresenter;
import com.norlaro.henansocialsecurity.presenter.activity.ConsultPhonePresenter;
import com.norlaro.henansocialsecurity.presenter.activity.FeedBackPresenter;
import com.norlaro.henansocialsecurity.presenter.activity.ForgetPasswordPresenter;
import com.norlaro.henansocialsecurity.presenter.activity.HandingOrganizationPresenter;
import com.norlaro.henansocialsecurity.presenter.activity.IdInfoPresenter;
import com.norlaro.henansocialsecurity.presenter.activity.LocalInformationPresenter;
import com.norlaro.henansocialsecurity.presenter.activity.LoginPresenter;
import com.norlaro.henansocialsecurity.presenter.activity.MessagePresenter;
import com.norlaro.henansocialsecurity.presenter.activity.ModifyPasswordPresenter;
import com.norlaro.henansocialsecurity.presenter.activity.NewsInfoDetailsPresenter;
import com.norlaro.henansocialsecurity.presenter.activity.NewsInfoPresenter;
import com.norlaro.henansocialsecurity.presenter.activity.SocialSecurityCalculatorPresenter;
import com.norlaro.henansocialsecurity.presenter.activity.SocialSecurityQueryPresenter;
import com.norlaro.henansocialsecurity.presenter.activity.SplashPresenter;
import com.norlaro.henansocialsecurity.presenter.activity.SwitchPersonalIdPresenter;
import com.norlaro.henansocialsecurity.presenter.activity.TopQuestionsPresenter;
import com.norlaro.henansocialsecurity.presenter.activity.TreatmentCertificationPresenter;
import com.norlaro.henansocialsecurity.presenter.activity.UpdatePresenter;
import com.norlaro.henansocialsecurity.presenter.activity.UseHandbookPresenter;
import com.norlaro.henansocialsecurity.ui.activity.AccountAndSecurityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The class implements Dagger's MembersInjector contract, so it only assigns fields on an activity
 * that already exists and never creates one. It is final and all its fields are final, so one
 * instance can be reused for any number of activities.
 */
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  /**
   * Each provider is stored rather than resolved right away. No presenter is obtained until
   * injectMembers runs, and each call to injectMembers asks every provider again.
   */
  private final Provider<ForgetPasswordPresenter> forgetPasswordPresenterProvider;

  private final Provider<NewsInfoPresenter> newsInfoPresenterProvider;

  private final Provider<NewsInfoDetailsPresenter> newsInfoDetailsPresenterProvider;

  private final Provider<CertificationPresenter> certificationPresenterProvider;

  private final Provider<SocialSecurityQueryPresenter> socialSecurityQueryPresenterProvider;

  /**
   * Like the other providers, this one is read only inside injectMembers; no other method here
   * calls get() on a provider.
   */
  private final Provider<SplashPresenter> splashPresenterProvider;

  private final Provider<FeedBackPresenter> feedBackPresenterProvider;

  private final Provider<ModifyPasswordPresenter> modifyPasswordPresenterProvider;

  private final Provider<LoginPresenter> loginPresenterProvider;

  private final Provider<UpdatePresenter> updatePresenterProvider;

  private final Provider<TopQuestionsPresenter> topQuestionsPresenterProvider;

  private final Provider<AllServicePresenter> allServicePresenterProvider;

  /**
   * AccountAndSecurityPresenter comes from the ui.activity package, unlike the other 24
   * presenters, which come from presenter.activity. Its wiring is otherwise identical.
   */
  private final Provider<AccountAndSecurityPresenter> accountAndSecurityPresenterProvider;

  private final Provider<SocialSecurityCalculatorPresenter> socialSecurityCalculatorPresenterProvider;

  private final Provider<ConsultPhonePresenter> consultPhonePresenterProvider;

  private final Provider<MessagePresenter> messagePresenterProvider;

  private final Provider<BindPhonePresenter> bindPhonePresenterProvider;

  private final Provider<IdInfoPresenter> idInfoPresenterProvider;

  private final Provider<AboutUsPresenter> aboutUsPresenterProvider;

  private final Provider<LocalInformationPresenter> localInformationPresenterProvider;

  private final Provider<AgreementPresenter> agreementPresenterProvider;

  private final Provider<TreatmentCertificationPresenter> treatmentCertificationPresenterProvider;

  private final Provider<HandingOrganizationPresenter> handingOrganizationPresenterProvider;

  private final Provider<UseHandbookPresenter> useHandbookPresenterProvider;

  /**
   * This is the last of the 25 provider fields. Declaration order has no effect on behavior; only
   * the statement order in injectMembers fixes which presenter is obtained first.
   */
  private final Provider<SwitchPersonalIdPresenter> switchPersonalIdPresenterProvider;

  /**
   * Parameters are matched by position and follow the same order that create passes them. Because
   * all 25 parameters have distinct Provider types, swapping two arguments fails to compile rather
   * than silently crossing the wiring.
   */
  public BaseActivity_MembersInjector(
      Provider<ForgetPasswordPresenter> forgetPasswordPresenterProvider,
      Provider<NewsInfoPresenter> newsInfoPresenterProvider,
      Provider<NewsInfoDetailsPresenter> newsInfoDetailsPresenterProvider,
      Provider<CertificationPresenter> certificationPresenterProvider,
      Provider<SocialSecurityQueryPresenter> socialSecurityQueryPresenterProvider,
      Provider<SplashPresenter> splashPresenterProvider,
      Provider<FeedBackPresenter> feedBackPresenterProvider,
      Provider<ModifyPasswordPresenter> modifyPasswordPresenterProvider,
      Provider<LoginPresenter> loginPresenterProvider,
      Provider<UpdatePresenter> updatePresenterProvider,
      Provider<TopQuestionsPresenter> topQuestionsPresenterProvider,
      Provider<AllServicePresenter> allServicePresenterProvider,
      Provider<AccountAndSecurityPresenter> accountAndSecurityPresenterProvider,
      Provider<SocialSecurityCalculatorPresenter> socialSecurityCalculatorPresenterProvider,
      Provider<ConsultPhonePresenter> consultPhonePresenterProvider,
      Provider<MessagePresenter> messagePresenterProvider,
      Provider<BindPhonePresenter> bindPhonePresenterProvider,
      Provider<IdInfoPresenter> idInfoPresenterProvider,
      Provider<AboutUsPresenter> aboutUsPresenterProvider,
      Provider<LocalInformationPresenter> localInformationPresenterProvider,
      Provider<AgreementPresenter> agreementPresenterProvider,
      Provider<TreatmentCertificationPresenter> treatmentCertificationPresenterProvider,
      Provider<HandingOrganizationPresenter> handingOrganizationPresenterProvider,
      Provider<UseHandbookPresenter> useHandbookPresenterProvider,
      Provider<SwitchPersonalIdPresenter> switchPersonalIdPresenterProvider) {
    // No provider is checked for null. A null provider is stored as is and only shows up as a
    // NullPointerException when injectMembers reaches its get() call.
    this.forgetPasswordPresenterProvider = forgetPasswordPresenterProvider;
    this.newsInfoPresenterProvider = newsInfoPresenterProvider;
    this.newsInfoDetailsPresenterProvider = newsInfoDetailsPresenterProvider;
    this.certificationPresenterProvider = certificationPresenterProvider;
    this.socialSecurityQueryPresenterProvider = socialSecurityQueryPresenterProvider;
    this.splashPresenterProvider = splashPresenterProvider;
    this.feedBackPresenterProvider = feedBackPresenterProvider;
    this.modifyPasswordPresenterProvider = modifyPasswordPresenterProvider;
    this.loginPresenterProvider = loginPresenterProvider;
    this.updatePresenterProvider = updatePresenterProvider;
    this.topQuestionsPresenterProvider = topQuestionsPresenterProvider;
    this.allServicePresenterProvider = allServicePresenterProvider;
    this.accountAndSecurityPresenterProvider = accountAndSecurityPresenterProvider;
    this.socialSecurityCalculatorPresenterProvider = socialSecurityCalculatorPresenterProvider;
    this.consultPhonePresenterProvider = consultPhonePresenterProvider;
    this.messagePresenterProvider = messagePresenterProvider;
    this.bindPhonePresenterProvider = bindPhonePresenterProvider;
    this.idInfoPresenterProvider = idInfoPresenterProvider;
    this.aboutUsPresenterProvider = aboutUsPresenterProvider;
    this.localInformationPresenterProvider = localInformationPresenterProvider;
    this.agreementPresenterProvider = agreementPresenterProvider;
    this.treatmentCertificationPresenterProvider = treatmentCertificationPresenterProvider;
    this.handingOrganizationPresenterProvider = handingOrganizationPresenterProvider;
    this.useHandbookPresenterProvider = useHandbookPresenterProvider;
    this.switchPersonalIdPresenterProvider = switchPersonalIdPresenterProvider;
  }

  /**
   * Static factory returning the interface type. It forwards all 25 providers in the same order to
   * the constructor, so callers depend only on MembersInjector<BaseActivity>.
   */
  public static MembersInjector<BaseActivity> create(
      Provider<ForgetPasswordPresenter> forgetPasswordPresenterProvider,
      Provider<NewsInfoPresenter> newsInfoPresenterProvider,
      Provider<NewsInfoDetailsPresenter> newsInfoDetailsPresenterProvider,
      Provider<CertificationPresenter> certificationPresenterProvider,
      Provider<SocialSecurityQueryPresenter> socialSecurityQueryPresenterProvider,
      Provider<SplashPresenter> splashPresenterProvider,
      Provider<FeedBackPresenter> feedBackPresenterProvider,
      Provider<ModifyPasswordPresenter> modifyPasswordPresenterProvider,
      Provider<LoginPresenter> loginPresenterProvider,
      Provider<UpdatePresenter> updatePresenterProvider,
      Provider<TopQuestionsPresenter> topQuestionsPresenterProvider,
      Provider<AllServicePresenter> allServicePresenterProvider,
      Provider<AccountAndSecurityPresenter> accountAndSecurityPresenterProvider,
      Provider<SocialSecurityCalculatorPresenter> socialSecurityCalculatorPresenterProvider,
      Provider<ConsultPhonePresenter> consultPhonePresenterProvider,
      Provider<MessagePresenter> messagePresenterProvider,
      Provider<BindPhonePresenter> bindPhonePresenterProvider,
      Provider<IdInfoPresenter> idInfoPresenterProvider,
      Provider<AboutUsPresenter> aboutUsPresenterProvider,
      Provider<LocalInformationPresenter> localInformationPresenterProvider,
      Provider<AgreementPresenter> agreementPresenterProvider,
      Provider<TreatmentCertificationPresenter> treatmentCertificationPresenterProvider,
      Provider<HandingOrganizationPresenter> handingOrganizationPresenterProvider,
      Provider<UseHandbookPresenter> useHandbookPresenterProvider,
      Provider<SwitchPersonalIdPresenter> switchPersonalIdPresenterProvider) {
    // create does no validation, caching or defaulting, so each call returns a distinct injector,
    // even when given identical providers.
    return new BaseActivity_MembersInjector(forgetPasswordPresenterProvider, newsInfoPresenterProvider, newsInfoDetailsPresenterProvider, certificationPresenterProvider, socialSecurityQueryPresenterProvider, splashPresenterProvider, feedBackPresenterProvider, modifyPasswordPresenterProvider, loginPresenterProvider, updatePresenterProvider, topQuestionsPresenterProvider, allServicePresenterProvider, accountAndSecurityPresenterProvider, socialSecurityCalculatorPresenterProvider, consultPhonePresenterProvider, messagePresenterProvider, bindPhonePresenterProvider, idInfoPresenterProvider, aboutUsPresenterProvider, localInformationPresenterProvider, agreementPresenterProvider, treatmentCertificationPresenterProvider, handingOrganizationPresenterProvider, useHandbookPresenterProvider, switchPersonalIdPresenterProvider);
  }

  /**
   * Fields are assigned in the fixed order below, one provider at a time. If any get() throws,
   * fields earlier in the list are already set on the instance and later ones keep their previous
   * values.
   */
  @Override
  public void injectMembers(BaseActivity instance) {
    // With a null instance, forgetPasswordPresenterProvider.get() still runs first, because
    // arguments are evaluated before the call. The NullPointerException then comes from the field
    // write inside injectForgetPasswordPresenter.
    injectForgetPasswordPresenter(instance, forgetPasswordPresenterProvider.get());
    injectNewsInfoPresenter(instance, newsInfoPresenterProvider.get());
    injectNewsInfoDetailsPresenter(instance, newsInfoDetailsPresenterProvider.get());
    injectCertificationPresenter(instance, certificationPresenterProvider.get());
    // Provider.get() may return a new object on each call or the same one every time, depending on
    // the binding behind it. This class treats both cases alike and simply stores the result.
    injectSocialSecurityQueryPresenter(instance, socialSecurityQueryPresenterProvider.get());
    injectSplashPresenter(instance, splashPresenterProvider.get());
    injectFeedBackPresenter(instance, feedBackPresenterProvider.get());
    injectModifyPasswordPresenter(instance, modifyPasswordPresenterProvider.get());
    injectLoginPresenter(instance, loginPresenterProvider.get());
    injectUpdatePresenter(instance, updatePresenterProvider.get());
    injectTopQuestionsPresenter(instance, topQuestionsPresenterProvider.get());
    injectAllServicePresenter(instance, allServicePresenterProvider.get());
    injectAccountAndSecurityPresenter(instance, accountAndSecurityPresenterProvider.get());
    injectSocialSecurityCalculatorPresenter(instance, socialSecurityCalculatorPresenterProvider.get());
    injectConsultPhonePresenter(instance, consultPhonePresenterProvider.get());
    injectMessagePresenter(instance, messagePresenterProvider.get());
    injectBindPhonePresenter(instance, bindPhonePresenterProvider.get());
    // This order differs from the field order in BaseActivity, which starts with
    // feedBackPresenter. It follows the constructor's parameter order instead, so the first
    // presenter obtained is the forget-password one.
    injectIdInfoPresenter(instance, idInfoPresenterProvider.get());
    injectAboutUsPresenter(instance, aboutUsPresenterProvider.get());
    injectLocalInformationPresenter(instance, localInformationPresenterProvider.get());
    injectAgreementPresenter(instance, agreementPresenterProvider.get());
    injectTreatmentCertificationPresenter(instance, treatmentCertificationPresenterProvider.get());
    injectHandingOrganizationPresenter(instance, handingOrganizationPresenterProvider.get());
    injectUseHandbookPresenter(instance, useHandbookPresenterProvider.get());
    // This is the last assignment. After it returns, all 25 fields have been written, with null
    // too if a provider returned null, since no value is checked.
    injectSwitchPersonalIdPresenter(instance, switchPersonalIdPresenterProvider.get());
  }

  /**
   * Public static setter for one field. It writes the given value directly, replaces any presenter
   * already there and accepts null, so it can clear or override one presenter on an activity
   * without touching the other 24.
   */
  public static void injectForgetPasswordPresenter(BaseActivity instance,
      ForgetPasswordPresenter forgetPasswordPresenter) {
    instance.forgetPasswordPresenter = forgetPasswordPresenter;
  }

  public static void injectNewsInfoPresenter(BaseActivity instance,
      NewsInfoPresenter newsInfoPresenter) {
    instance.newsInfoPresenter = newsInfoPresenter;
  }

  public static void injectNewsInfoDetailsPresenter(BaseActivity instance,
      NewsInfoDetailsPresenter newsInfoDetailsPresenter) {
    instance.newsInfoDetailsPresenter = newsInfoDetailsPresenter;
  }

  public static void injectCertificationPresenter(BaseActivity instance,
      CertificationPresenter certificationPresenter) {
    instance.certificationPresenter = certificationPresenter;
  }

  public static void injectSocialSecurityQueryPresenter(BaseActivity instance,
      SocialSecurityQueryPresenter socialSecurityQueryPresenter) {
    instance.socialSecurityQueryPresenter = socialSecurityQueryPresenter;
  }

  public static void injectSplashPresenter(BaseActivity instance,
      SplashPresenter splashPresenter) {
    instance.splashPresenter = splashPresenter;
  }

  public static void injectFeedBackPresenter(BaseActivity instance,
      FeedBackPresenter feedBackPresenter) {
    instance.feedBackPresenter = feedBackPresenter;
  }

  public static void injectModifyPasswordPresenter(BaseActivity instance,
      ModifyPasswordPresenter modifyPasswordPresenter) {
    instance.modifyPasswordPresenter = modifyPasswordPresenter;
  }

  /**
   * Like every setter here, this assigns the public field on BaseActivity directly. That field
   * must stay non-private and keep this name and type, or this assignment no longer compiles.
   */
  public static void injectLoginPresenter(BaseActivity instance,
      LoginPresenter loginPresenter) {
    instance.loginPresenter = loginPresenter;
  }

  public static void injectUpdatePresenter(BaseActivity instance,
      UpdatePresenter updatePresenter) {
    instance.updatePresenter = updatePresenter;
  }

  public static void injectTopQuestionsPresenter(BaseActivity instance,
      TopQuestionsPresenter topQuestionsPresenter) {
    instance.topQuestionsPresenter = topQuestionsPresenter;
  }

  public static void injectAllServicePresenter(BaseActivity instance,
      AllServicePresenter allServicePresenter) {
    instance.allServicePresenter = allServicePresenter;
  }

  /**
   * The parameter takes the ui.activity AccountAndSecurityPresenter type, matching the field
   * declared on BaseActivity. Changing that field's type means changing this parameter and its
   * provider together.
   */
  public static void injectAccountAndSecurityPresenter(BaseActivity instance,
      AccountAndSecurityPresenter accountAndSecurityPresenter) {
    instance.accountAndSecurityPresenter = accountAndSecurityPresenter;
  }

  public static void injectSocialSecurityCalculatorPresenter(BaseActivity instance,
      SocialSecurityCalculatorPresenter socialSecurityCalculatorPresenter) {
    instance.socialSecurityCalculatorPresenter = socialSecurityCalculatorPresenter;
  }

  public static void injectConsultPhonePresenter(BaseActivity instance,
      ConsultPhonePresenter consultPhonePresenter) {
    instance.consultPhonePresenter = consultPhonePresenter;
  }

  /**
   * Like its neighbours, this setter does no lifecycle work on the presenter: the field write is
   * the only effect, with nothing done to a previous presenter or to the new one.
   */
  public static void injectMessagePresenter(BaseActivity instance,
      MessagePresenter messagePresenter) {
    instance.messagePresenter = messagePresenter;
  }

  public static void injectBindPhonePresenter(BaseActivity instance,
      BindPhonePresenter bindPhonePresenter) {
    instance.bindPhonePresenter = bindPhonePresenter;
  }

  public static void injectIdInfoPresenter(BaseActivity instance,
      IdInfoPresenter idInfoPresenter) {
    instance.idInfoPresenter = idInfoPresenter;
  }

  public static void injectAboutUsPresenter(BaseActivity instance,
      AboutUsPresenter aboutUsPresenter) {
    instance.aboutUsPresenter = aboutUsPresenter;
  }

  public static void injectLocalInformationPresenter(BaseActivity instance,
      LocalInformationPresenter localInformationPresenter) {
    instance.localInformationPresenter = localInformationPresenter;
  }

  public static void injectAgreementPresenter(BaseActivity instance,
      AgreementPresenter agreementPresenter) {
    instance.agreementPresenter = agreementPresenter;
  }

  public static void injectTreatmentCertificationPresenter(BaseActivity instance,
      TreatmentCertificationPresenter treatmentCertificationPresenter) {
    instance.treatmentCertificationPresenter = treatmentCertificationPresenter;
  }

  public static void injectHandingOrganizationPresenter(BaseActivity instance,
      HandingOrganizationPresenter handingOrganizationPresenter) {
    instance.handingOrganizationPresenter = handingOrganizationPresenter;
  }

  public static void injectUseHandbookPresenter(BaseActivity instance,
      UseHandbookPresenter useHandbookPresenter) {
    instance.useHandbookPresenter = useHandbookPresenter;
  }

  /**
   * Final setter, matching a field declared in BaseActivity. Adding a presenter field there means
   * adding a provider field, a constructor parameter, a create parameter, an injectMembers line
   * and a setter like this one.
   */
  public static void injectSwitchPersonalIdPresenter(BaseActivity instance,
      SwitchPersonalIdPresenter switchPersonalIdPresenter) {
    instance.switchPersonalIdPresenter = switchPersonalIdPresenter;
  }
}
