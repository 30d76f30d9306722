/*
 * Runs the login screen: it pre-fills the last saved account, takes a phone number and password,
 * and sends them to the presenter with request code 1. The password is MD5-hashed before sending
 * and the stored "type" value goes along with it. A RegisterEvent posted on EventBus fills in the
 * phone field while the view exists. The fragment registers with EventBus in onCreateView and
 * unregisters in onDestroyView. On success it stores the returned user data in SPUtils, opens
 * MainActivity and finishes the host activity. An eye icon toggles whether the password is shown.
 */
package com.norlaro.henansocialsecurity.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norlaro.henansocialsecurity.R;
import com.norlaro.henansocialsecurity.base.IView;
import com.norlaro.henansocialsecurity.component.fragment.DaggerLoginFragmentComponent;
import com.norlaro.henansocialsecurity.model.LoginBean;
import com.norlaro.henansocialsecurity.model.RegisterEvent;
import com.norlaro.henansocialsecurity.module.fragment.LoginFragmentModule;
import com.norlaro.henansocialsecurity.presenter.fragment.LoginFragmentPresenter;
import com.norlaro.henansocialsecurity.ui.activity.ForgetPasswordActivity;
import com.norlaro.henansocialsecurity.ui.activity.MainActivity;
import com.norlaro.henansocialsecurity.util.Md5Utils;
import com.norlaro.henansocialsecurity.util.SPUtils;
import com.norlaro.henansocialsecurity.util.StringUtils;
import com.norlaro.henansocialsecurity.util.ToastUtil;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginFragment extends Fragment implements IView {
    /**
     * Bound and cleared by LoginFragment_ViewBinding; they are null after onDestroyView.
     */
    EditText phoneEt;
    EditText passwordEt;
    Button loginBtn;
    TextView forgetPasswordTv;
    Unbinder unbinder;
    ImageView ivOpen;
    /**
     * Set in onCreate, before any click can call login.
     */
    @Inject
    LoginFragmentPresenter loginFragmentPresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_login, null);
        unbinder = ButterKnife.bind(this, view);
        // Paired with the unregister in onDestroyView, so each created view registers once and
        // stays registered only while its views exist.
        EventBus.getDefault().register(this);
        /**
         * 自动填写上次登录的账号
         */
        String account = SPUtils.getString(getActivity(), "account", "");
        phoneEt.setText(account);
        // Places the cursor after the filled-in text.
        phoneEt.setSelection(account.length());
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Builds the component around this fragment and `in(this)` sets the injected presenter.
        DaggerLoginFragmentComponent.builder().loginFragmentModule(new LoginFragmentModule(this)).build().in(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RegisterEvent event) {
        String phone = event.getPhone();
        // phoneEt is nulled by unbind, so the check keeps an event that arrives without a bound
        // view from failing.
        if (phoneEt != null && !StringUtils.isEmpty(phone)) {
            phoneEt.setText(phone);
            phoneEt.setSelection(phone.length());
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_btn:
                if (StringUtils.isEmpty(phoneEt.getText().toString())) {
                    ToastUtil.showToast("请输入登录手机号");
                } else if (StringUtils.isEmpty(passwordEt.getText().toString())) {
                    ToastUtil.showToast("请输入密码");
                } else {
                    // Sends the phone number, the MD5 hash of the password and the saved "type"
                    // (or "" if none), with request code 1 for success to match.
                    loginFragmentPresenter.login(1, phoneEt.getText().toString(), Md5Utils.toMD5(passwordEt.getText().toString()), SPUtils.getString(getActivity(), "type", ""));

                }
                break;
            case R.id.forgetPassword_tv:
                startActivity(new Intent(getActivity(), ForgetPasswordActivity.class));
                break;
            case R.id.iv_open:
                // The icon's selected state records whether the password is visible: selected
                // means shown, so this branch hides it again.
                if (ivOpen.isSelected()) {
                    ivOpen.setSelected(false);
                    passwordEt.setTransformationMethod(PasswordTransformationMethod.getInstance());//隐藏密码
                    if (passwordEt.getText() != null || !passwordEt.getText().toString().equals("")) {
                        // Changing the transformation method moves the cursor, so it is put back
                        // at the end of the text.
                        int position = passwordEt.getText().toString().length();
                        passwordEt.setSelection(position);
                    }

                } else {
                    ivOpen.setSelected(true);
                    // Shows the password as plain text and marks the icon selected.
                    passwordEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    if (passwordEt.getText() != null || !passwordEt.getText().toString().equals("")) {
                        int position = passwordEt.getText().toString().length();
                        passwordEt.setSelection(position);
                    }
                }
                break;
        }
    }

    @Override
    public void success(int requestCode, Object data) {
        if (requestCode == 1) {
            LoginBean bean = (LoginBean) data;
            // Saves the login state and user fields for other screens to read back through
            // SPUtils.
            SPUtils.saveBoolean(getActivity(), "is_login", true);
            SPUtils.saveString(getActivity(), "headImage", bean.getData().getHeader());
            SPUtils.saveString(getActivity(), "name", bean.getData().getName());
            SPUtils.saveString(getActivity(), "uid", bean.getData().getUid());
            SPUtils.saveString(getActivity(), "mid", bean.getData().getMid());
            // A token is written only when the response has a non-empty one, so any earlier saved
            // token is otherwise kept.
            if (!TextUtils.isEmpty(bean.getData().getToken())) {
                SPUtils.saveString(getActivity(), "token", bean.getData().getToken());
            }
            SPUtils.saveString(getActivity(), "type", bean.getData().getType());
            // The saved account is what onCreateView fills in next time, and the saved type is
            // sent with the next login.
            SPUtils.saveString(getActivity(), "account", bean.getData().getAccount());
            startActivity(new Intent(getActivity(), MainActivity.class));
            ToastUtil.showToast("登录成功");
            // Finishes the host activity so Back from MainActivity does not return to the login
            // screen.
            getActivity().finish();
        }
    }

    @Override
    public void failed(int requestCode, String errorMessage) {
        // Any failure only shows the message; the fields keep what the user typed.
        ToastUtil.showToast(errorMessage);
    }
}
