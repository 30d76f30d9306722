/*
 * Supplies presenters to a Dagger graph. The module is built with one IView, and each @Provides
 * method constructs a fresh presenter bound to that same view. No method carries a scope
 * annotation, so every request for a presenter type yields a new instance. Factory classes such as
 * PresenterModule_ProvideAboutUsPresenterFactory call these methods from get() and reject a null
 * return.
 */
package com.norlaro.henansocialsecurity.module;

import com.norlaro.henansocialsecurity.base.IView;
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

import dagger.Module;
import dagger.Provides;

/**
 * The constructor takes an argument, so Dagger cannot create this module on its own; a component
 * builder must be given an instance.
 */
@Module
public class PresenterModule {
    /**
     * The single view shared by every presenter this module creates. Nothing here replaces it
     * after construction, so one module instance serves one view.
     */
    private IView view;

    /**
     * Stores the view without a null check, so a null view would reach every presenter
     * constructor.
     */
    public PresenterModule(IView view) {
        this.view = view;
    }

    @Provides
    public ForgetPasswordPresenter provideForgetPasswordPresenter() {
        // Compiles only while ForgetPasswordPresenter has a constructor that accepts an IView; the
        // same holds for every presenter built here.
        return new ForgetPasswordPresenter(view);
    }

    @Provides
    public NewsInfoPresenter provideNewsInfoPresenter() {
        // Nothing is cached, so each injection of NewsInfoPresenter receives its own instance.
        return new NewsInfoPresenter(view);
    }

    @Provides
    public NewsInfoDetailsPresenter provideNewsInfoDetailsPresenter() {
        return new NewsInfoDetailsPresenter(view);
    }

    @Provides
    public CertificationPresenter provideCertificationPresenter() {
        return new CertificationPresenter(view);
    }

    @Provides
    public SocialSecurityQueryPresenter provideSocialSecurityQueryPresenter() {
        return new SocialSecurityQueryPresenter(view);
    }

    @Provides
    public SplashPresenter provideSplashPresenter() {
        return new SplashPresenter(view);
    }

    @Provides
    public FeedBackPresenter provideFeedBackPresenter() {
        return new FeedBackPresenter(view);
    }

    @Provides
    public ModifyPasswordPresenter provideModifyPasswordPresenter() {
        return new ModifyPasswordPresenter(view);
    }

    @Provides
    public UpdatePresenter provideUpdatePresenter() {
        return new UpdatePresenter(view);
    }

    @Provides
    public LoginPresenter provideLoginPresenter() {
        return new LoginPresenter(view);
    }

    @Provides
    public TopQuestionsPresenter provideTopQuestionsPresenter() {
        return new TopQuestionsPresenter(view);
    }

    @Provides
    public AllServicePresenter provideAllServicePresenter() {
        return new AllServicePresenter(view);
    }

    @Provides
    public SocialSecurityCalculatorPresenter provideSocialSecurityCalculatorPresenter() {
        return new SocialSecurityCalculatorPresenter(view);
    }

    @Provides
    public ConsultPhonePresenter provideConsultPhonePresenter() {
        return new ConsultPhonePresenter(view);
    }

    @Provides
    public MessagePresenter provideMessagePresenter() {
        return new MessagePresenter(view);
    }

    @Provides
    public AccountAndSecurityPresenter provideAccountAndSecurityPresenter() {
        // AccountAndSecurityPresenter comes from the ui.activity package, unlike the rest. Dagger
        // matches provisions by return type, so the package makes no difference here.
        return new AccountAndSecurityPresenter(view);
    }

    @Provides
    public BindPhonePresenter provideBindPhonePresenter() {
        return new BindPhonePresenter(view);
    }

    @Provides
    public IdInfoPresenter provideIdInfoPresenter() {
        return new IdInfoPresenter(view);
    }

    @Provides
    public AboutUsPresenter provideAboutUsPresenter() {
        return new AboutUsPresenter(view);
    }

    @Provides
    public LocalInformationPresenter provideLocalInformationPresenter() {
        return new LocalInformationPresenter(view);
    }

    /**
     * Method names switch from provide to presenter from here on. Dagger keys bindings on the
     * return type, not the name, but the paired factory classes are named after the method, e.g.
     * PresenterModule_PresenterAgreementPresenterFactory.
     */
    @Provides
    public AgreementPresenter presenterAgreementPresenter(){
        return new AgreementPresenter(view);
    }

    @Provides
    public TreatmentCertificationPresenter presenterTreatmentCertificationPresenter(){
        return new TreatmentCertificationPresenter(view);
    }

    @Provides
    public HandingOrganizationPresenter presenterHandingOrganizationPresenter(){
        return new HandingOrganizationPresenter(view);
    }

    @Provides
    public UseHandbookPresenter presenterUseHandbookPresenter(){
        return new UseHandbookPresenter(view);
    }
    @Provides
    public SwitchPersonalIdPresenter presenterSwitchPersonalIdPresenter(){
        // Two @Provides methods returning the same type would clash in one component, so each
        // presenter type appears exactly once in this module.
        return new SwitchPersonalIdPresenter(view);
    }
}
