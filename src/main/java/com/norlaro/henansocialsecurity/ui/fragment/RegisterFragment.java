/*
 * Runs the phone-number registration form, which covers requesting an SMS verification code,
 * checking the input, submitting the registration, toggling password visibility and returning to
 * login. onViewClicked sends request type 1 (verification code) or type 2 (register) to the
 * injected presenter, and success branches on that same type. The captcha response stored by a
 * successful type 1 reply must be present before type 2 can be sent, so a code must be requested
 * first. A countdown on the get-code view runs after each code is sent and is cancelled on leaving
 * for login, on successful registration and in onDestroyView. The host activity must be
 * LoginActivity, because the fragment casts to it.
 */
package com.norlaro.henansocialsecurity.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.norlaro.henansocialsecurity.R;
import com.norlaro.henansocialsecurity.base.IView;
import com.norlaro.henansocialsecurity.component.fragment.DaggerRegisterFragmentComponent;
import com.norlaro.henansocialsecurity.model.RegisterEvent;
import com.norlaro.henansocialsecurity.model.VerifyCodeBean;
import com.norlaro.henansocialsecurity.module.fragment.RegisterFragmentModule;
import com.norlaro.henansocialsecurity.presenter.fragment.RegisterFragmentPresenter;
import com.norlaro.henansocialsecurity.ui.activity.LoginActivity;
import com.norlaro.henansocialsecurity.util.CountDownButtonHelper;
import com.norlaro.henansocialsecurity.util.Md5Utils;
import com.norlaro.henansocialsecurity.util.SPUtils;
import com.norlaro.henansocialsecurity.util.StringUtils;
import com.norlaro.henansocialsecurity.util.ToastUtil;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class RegisterFragment extends Fragment implements IView {

    @BindView(R.id.register_phone_et)
    EditText registerPhoneEt;
    @BindView(R.id.register_verify_et)
    EditText registerVerifyEt;
    @BindView(R.id.get_verity_tv)
    TextView getVerityTv;
    @BindView(R.id.register_password_et)
    EditText registerPasswordEt;
    @BindView(R.id.register_sure_password_et)
    EditText registerSurePasswordEt;
    @BindView(R.id.register_btn)
    Button registerBtn;
    @BindView(R.id.register_login_tv)
    TextView registerLoginTv;
    @BindView(R.id.register_pwd_iv_open)
    ImageView registerPwd;
    @BindView(R.id.register_sure_pwd_iv_open)
    ImageView registerSurePwd;
    Unbinder unbinder;
    @Inject
    RegisterFragmentPresenter registerFragmentPresenter;
    /**
     * Created afresh on each successful code request and driven by the get-code view; it is null
     * until the first such reply.
     */
    private CountDownButtonHelper countDownButtonHelper;
    /**
     * Null until a code request succeeds. Its captcha id is required by the register check and is
     * sent with the registration.
     */
    private VerifyCodeBean verifyCodeBean;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injects registerFragmentPresenter before any click handler can use it.
        DaggerRegisterFragmentComponent.builder()
                .registerFragmentModule(new RegisterFragmentModule(this))
                .build()
                .in(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_register, null);
        // Binds the annotated fields and the onViewClicked click handler. The returned Unbinder is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the view fields, and the countdown is then cancelled because it was
        // handed getVerityTv and would otherwise keep ticking on a released view.
        unbinder.unbind();
        if (countDownButtonHelper != null) {
            countDownButtonHelper.cancel();
        }
    }

    @OnClick({R.id.get_verity_tv, R.id.register_btn, R.id.register_login_tv, R.id.register_pwd_iv_open, R.id.register_sure_pwd_iv_open})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.get_verity_tv:
                // The phone number must be non-empty and pass checkPhoneNum before a code is
                // requested; the first check that fails shows a toast and stops.
                String phone = registerPhoneEt.getText().toString();
                if (StringUtils.isEmpty(phone)) {
                    ToastUtil.showToast("请输入手机号码");
                    return;
                }
                if (!StringUtils.checkPhoneNum(phone)) {
                    ToastUtil.showToast("手机号码不符合规则");
                    return;
                }
                // Type 1 with the "register" purpose string; on success the reply is stored in
                // verifyCodeBean and the countdown starts.
                registerFragmentPresenter.getVerify(1, phone, "register");
                break;
            case R.id.register_btn:
                String phone1 = registerPhoneEt.getText().toString();
                String verifyCode = registerVerifyEt.getText().toString();
                String password = registerPasswordEt.getText().toString();
                String surePassword = registerSurePasswordEt.getText().toString();
                //校验通过后进行注册操作
                if (StringUtils.isEmpty(phone1)) {
                    ToastUtil.showToast("请输入手机号码");
                    return;
                }
                if (!StringUtils.checkPhoneNum(phone1)) {
                    ToastUtil.showToast("手机号码不符合规则");
                    return;
                }
                if (StringUtils.isEmpty(verifyCode)) {
                    ToastUtil.showToast("请输入手机验证码");
                    return;
                }
                // Pressing register before any code request has succeeded stops here, because
                // verifyCodeBean is still null.
                if (verifyCodeBean == null || StringUtils.isEmpty(verifyCodeBean.getData().getCaptcha_id())) {
                    ToastUtil.showToast("请输入有效的验证码");
                    return;
                }
                if (StringUtils.isEmpty(password)) {
                    ToastUtil.showToast("请输入密码");
                    return;
                }
                if (StringUtils.isEmpty(surePassword)) {
                    ToastUtil.showToast("请输入密码");
                    return;
                }
                // When the two entries differ, both password fields are cleared so the user types
                // both again.
                if (!password.equals(surePassword)) {
                    ToastUtil.showToast("前后密码要保持一致,请重新输入密码");
                    registerPasswordEt.setText("");
                    registerSurePasswordEt.setText("");
                    return;
                }
                // Type 2; both passwords are passed through Md5Utils.toMD5, so only the hashes
                // leave this method, along with the typed code and the stored captcha id.
                registerFragmentPresenter.register(2, phone1, Md5Utils.toMD5(password), Md5Utils.toMD5(surePassword), verifyCode, verifyCodeBean.getData().getCaptcha_id());
                break;
            case R.id.register_login_tv:
                // Clears the form and stops the countdown before switching, so a later return
                // shows an empty form with a usable get-code view.
                registerPhoneEt.setText("");
                registerVerifyEt.setText("");
                registerPasswordEt.setText("");
                registerSurePasswordEt.setText("");
                if (countDownButtonHelper != null) {
                    countDownButtonHelper.cancel();
                }
                ((LoginActivity) getActivity()).moveFragmentToLogin();
                break;
            case R.id.register_pwd_iv_open://切换密码的明文/密文显示
                // The icon's selected state records whether the password is shown as plain text:
                // selected means visible. Each toggle flips the state, swaps the transformation
                // method, then places the cursor after the last character.
                if (registerPwd.isSelected()) {
                    registerPwd.setSelected(false);
                    registerPasswordEt.setTransformationMethod(PasswordTransformationMethod.getInstance());// 显示为密文
                    int index = 0;
                    if (registerPasswordEt.getText() == null && registerPasswordEt.getText().toString().equals("")) {
                        return;
                    }
                    index = registerPasswordEt.getText().toString().length();
                    registerPasswordEt.setSelection(index);
                } else {
                    registerPwd.setSelected(true);
                    registerPasswordEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());// 显示为文本
                    int index = 0;
                    if (registerPasswordEt.getText() == null && registerPasswordEt.getText().toString().equals("")) {
                        return;
                    }
                    index = registerPasswordEt.getText().toString().length();
                    registerPasswordEt.setSelection(index);
                }

                break;
            case R.id.register_sure_pwd_iv_open:
                //切换确认密码的明文/密文显示
                if (registerSurePwd.isSelected()) {
                    registerSurePwd.setSelected(false);
                    registerSurePasswordEt.setTransformationMethod(PasswordTransformationMethod.getInstance());// 显示为密文
                    int index = 0;
                    if (registerSurePasswordEt.getText() == null && registerSurePasswordEt.getText().toString().equals("")) {
                        return;
                    }
                    index = registerSurePasswordEt.getText().toString().length();
                    registerSurePasswordEt.setSelection(index);
                } else {
                    registerSurePwd.setSelected(true);
                    registerSurePasswordEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());// 显示为文本
                    int index = 0;
                    if (registerSurePasswordEt.getText() == null && registerSurePasswordEt.getText().toString().equals("")) {
                        return;
                    }
                    index = registerSurePasswordEt.getText().toString().length();
                    registerSurePasswordEt.setSelection(index);
                }

                break;
        }
    }

    @Override
    public void success(int type, Object data) {
        if (type == 1) {
            ToastUtil.showToast("发送成功");
            verifyCodeBean = (VerifyCodeBean) data;
            // Defaults to 60 seconds unless the reply carries a positive time. For example, a time
            // of 120 gives a 120-second countdown, while 0 or missing data keeps 60.
            int countDownSeconds = 60;
            if (verifyCodeBean != null && verifyCodeBean.getData() != null && verifyCodeBean.getData().getTime() > 0) {
                countDownSeconds = verifyCodeBean.getData().getTime();
            }
            countDownButtonHelper = new CountDownButtonHelper(getVerityTv, "重新获取", countDownSeconds, 1);
            countDownButtonHelper.start();
        } else if (type == 2) {
            ToastUtil.showToast("注册成功");
            // The phone is read before the fields are cleared, then saved under "account" and
            // carried in the RegisterEvent posted after switching to the login screen.
            String phone = registerPhoneEt.getText().toString();
            SPUtils.saveString(getActivity(), "account", phone);
            registerPhoneEt.setText("");
            registerVerifyEt.setText("");
            registerPasswordEt.setText("");
            registerSurePasswordEt.setText("");
            if (countDownButtonHelper != null) {
                countDownButtonHelper.cancel();
            }
            ((LoginActivity) getActivity()).moveFragmentToLogin();
            EventBus.getDefault().post(new RegisterEvent(phone));
        }
    }

    @Override
    public void failed(int type, String msg) {
        // Any failure of either request type only shows the message; verifyCodeBean and the
        // countdown are left as they were.
        ToastUtil.showToast(msg);
    }
}
