/*
 * Sends registration and verification-code requests for a RegisterFragment and reports each by
 * requestCode. Both run on the io scheduler, are handled on the Android main thread by a
 * BaseObserver, and treat only code 100 as success; other codes send the server's message to
 * failed. The class keeps no state between the two calls, so register gets its verification code
 * only from its own parameter.
 */
package com.norlaro.henansocialsecurity.presenter.fragment;

import com.norlaro.henansocialsecurity.base.BaseObserver;
import com.norlaro.henansocialsecurity.base.BasePresenter;
import com.norlaro.henansocialsecurity.base.ResponseCode;
import com.norlaro.henansocialsecurity.model.VerifyCodeBean;
import com.norlaro.henansocialsecurity.ui.fragment.RegisterFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RegisterFragmentPresenter extends BasePresenter {
    private RegisterFragment registerFragment;

    public RegisterFragmentPresenter(RegisterFragment registerFragment) {
        this.registerFragment = registerFragment;
    }

    public void register(int requestCode, String phone, String password, String verifyCode, String userName, String idNumber) {
        // Five values are forwarded in this order: phone, password, verification code, user name
        // and id number. None of them is checked here before sending.
        responseInfoAPI.register(phone, password, verifyCode, userName, idNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseCode>(registerFragment.getActivity()) {
                    @Override
                    protected void onBaseNext(ResponseCode responseCode) {
                        if (100 == responseCode.getCode()) {
                            registerFragment.success(requestCode, responseCode);
                        } else {
                            registerFragment.failed(requestCode, responseCode.getMsg());
                        }

                    }
                });
    }

    public void getVerify(int requestCode, String phone, String type) {
        // type is passed through unchanged along with the phone number, and on code 100 the whole
        // VerifyCodeBean goes to success.
        responseInfoAPI.getVerify(phone, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<VerifyCodeBean>(registerFragment.getActivity()) {
                    @Override
                    protected void onBaseNext(VerifyCodeBean verifyCodeBean) {
                        if (100 == verifyCodeBean.getCode()) {
                            registerFragment.success(requestCode, verifyCodeBean);
                        } else {
                            registerFragment.failed(requestCode, verifyCodeBean.getMsg());
                        }
                    }
                });
    }
}
