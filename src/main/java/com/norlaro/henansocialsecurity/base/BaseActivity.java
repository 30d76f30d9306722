/*
 * Abstract base for the app's screens. On creation it records the subclass name in a shared static
 * tag, fills the @Inject presenter fields through a component built around this activity,
 * registers the activity with MyApplication, lets the subclass build its views, and then applies a
 * white status bar unless the class opts out. onDestroy undoes the MyApplication registration, and
 * subclasses supply initView and requestData.
 */
package com.norlaro.henansocialsecurity.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.norlaro.henansocialsecurity.MyApplication;
import com.norlaro.henansocialsecurity.R;
import com.norlaro.henansocialsecurity.component.DaggerCommonComponent;
import com.norlaro.henansocialsecurity.module.PresenterModule;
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
import com.gyf.immersionbar.ImmersionBar;

import javax.inject.Inject;

public abstract class BaseActivity extends AppCompatActivity implements IView {
    /**
     * The field is static, so one value is shared by every activity. Each onCreate overwrites it
     * with the concrete class's simple name: creating a subclass named LoginActivity sets it to
     * "LoginActivity", and a later onCreate in another subclass replaces that. It therefore names
     * the most recently created activity, not necessarily the one reading it.
     */
    public static  String TAG="";

    /**
     * All 25 presenters are injected into every subclass, whether or not it uses them. The fields
     * are public because field injection cannot write private fields, and nothing in this class
     * assigns them directly.
     */
    @Inject
    public FeedBackPresenter feedBackPresenter;
    @Inject
    public TopQuestionsPresenter topQuestionsPresenter;
    @Inject
    public SocialSecurityQueryPresenter socialSecurityQueryPresenter;
    @Inject
    public SocialSecurityCalculatorPresenter socialSecurityCalculatorPresenter;
    @Inject
    public SplashPresenter splashPresenter;
    @Inject
    public CertificationPresenter certificationPresenter;
    @Inject
    public LoginPresenter loginPresenter;
    @Inject
    public ForgetPasswordPresenter forgetPasswordPresenter;
    @Inject
    public ModifyPasswordPresenter modifyPasswordPresenter;
    @Inject
    public NewsInfoPresenter newsInfoPresenter;
    @Inject
    public NewsInfoDetailsPresenter newsInfoDetailsPresenter;
    @Inject
    public UpdatePresenter updatePresenter;
    @Inject
    public AllServicePresenter allServicePresenter;
    @Inject
    public AccountAndSecurityPresenter accountAndSecurityPresenter;
    @Inject
    public ConsultPhonePresenter consultPhonePresenter;
    @Inject
    public MessagePresenter messagePresenter;
    @Inject
    public BindPhonePresenter bindPhonePresenter;
    @Inject
    public IdInfoPresenter idInfoPresenter;
    @Inject
    public AboutUsPresenter aboutUsPresenter;
    @Inject
    public LocalInformationPresenter localInformationPresenter;
    @Inject
    public AgreementPresenter agreementPresenter;
    @Inject
    public TreatmentCertificationPresenter treatmentCertificationPresenter;
    @Inject
    public HandingOrganizationPresenter handingOrganizationPresenter;
    @Inject
    public UseHandbookPresenter useHandbookPresenter;
    @Inject
    public SwitchPersonalIdPresenter switchPersonalIdPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Injection happens before initView, so a subclass can use any presenter field from its
        // view setup. Moving it after initView would leave those fields null at that point.
        super.onCreate(savedInstanceState);
        TAG = this.getClass().getSimpleName();
        // A new builder and component are created on every onCreate, each given a PresenterModule
        // constructed with this activity instance.
        DaggerCommonComponent.builder().presenterModule(new PresenterModule(this)).build().in(this);

        MyApplication.addActivity(this);


        initView(savedInstanceState);
        // The white bar is applied only after initView. A subclass whose
        // isWhiteImmersionBarEnabled returns false gets no status bar styling from this class.
        if (isWhiteImmersionBarEnabled()) {
            initWhiteImmersionBar();
        }

    }

    /**
     * Sets a white status bar with dark icons and a primary-colored navigation bar.
     * fitsSystemWindows(true) keeps content from being drawn under the status bar, and 0.2f is the
     * status bar alpha ImmersionBar uses where dark icons are not supported.
     */
    protected void initWhiteImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarColor(R.color.colorPrimary)
                .init();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the addActivity call from onCreate; without it, this instance would stay
        // registered with MyApplication after destruction.
        MyApplication.removeActivity(this);
    }

    protected abstract void initView(Bundle savedInstanceState);

    /**
     * This class never calls it; each subclass must implement it and decides when to invoke it.
     */
    protected abstract void requestData();



    // The social mutual web view activity keeps its own status bar styling.
    protected boolean isWhiteImmersionBarEnabled() {
        // Returns true unless the runtime class's fully qualified name ends with the given suffix.
        // A subclass named ...ShowSocialMutualWebviewActivity yields false, and any other yields
        // true. Because getClass() returns the concrete subclass, the check works without that
        // subclass overriding this method.
        return TextUtils.isEmpty(this.getClass().getName())||
                !this.getClass().getName().endsWith("ShowSocialMutualWebviewActivity");
    }

}
