/*
 * Sends a login request for a LoginFragment and reports the outcome by requestCode. The call runs
 * on the io scheduler and the reply is handled on the Android main thread. Code 100 passes the
 * whole LoginBean to success, while any other code passes the server's message to failed.
 */
package com.norlaro.henansocialsecurity.presenter.fragment;

import com.norlaro.henansocialsecurity.base.BaseObserver;
import com.norlaro.henansocialsecurity.base.BasePresenter;
import com.norlaro.henansocialsecurity.model.LoginBean;
import com.norlaro.henansocialsecurity.ui.fragment.LoginFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LoginFragmentPresenter extends BasePresenter {
    private LoginFragment loginFragment;

    public LoginFragmentPresenter(LoginFragment loginFragment) {
        this.loginFragment = loginFragment;
    }


    public void login(int requestCode, String account, String password,String verifyCode) {
        // Account, password and verification code are forwarded in that order, and nothing is
        // stored here; the view gets the LoginBean and does whatever follows a login.
        responseInfoAPI.login(account, password,verifyCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<LoginBean>(loginFragment.getActivity()) {
                    @Override
                    protected void onBaseNext(LoginBean loginBean) {
                        if (100 == loginBean.getCode()){
                            loginFragment.success(requestCode,loginBean);
                        }else {
                            loginFragment.failed(requestCode,loginBean.getMsg());
                        }
                    }
                });
    }

}
