/*
 * Backs the password reset flow with two independent requests: sending a verification code to a
 * phone, and submitting the new password with a code. Each runs on the IO scheduler and is
 * observed on the main thread through a BaseObserver that needs the view to be an Activity. Each
 * reports code 100 as success and any other code as failure with the server message. The view
 * field is protected, so subclasses can reach it.
 */
package com.norlaro.henansocialsecurity.presenter.activity;

import android.app.Activity;

import com.norlaro.henansocialsecurity.base.BaseObserver;
import com.norlaro.henansocialsecurity.base.BasePresenter;
import com.norlaro.henansocialsecurity.base.IView;
import com.norlaro.henansocialsecurity.base.ResponseCode;
import com.norlaro.henansocialsecurity.model.VerifyCodeBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ForgetPasswordPresenter extends BasePresenter{

    protected IView view;
    
    public ForgetPasswordPresenter(IView view) {
        this.view = view;
    }

    /**
     * 修改密码
     * @param requestCode
     * @param userName
     * @param extraInfo
     * @param newPassword
     * @param verifyCode
     * @param type
     */
    public void forgetPassword(final int requestCode, String userName,String extraInfo, String newPassword, String verifyCode, String type) {
        // All five strings go to the API in parameter order; swapping two of them compiles but
        // sends the wrong fields.
        responseInfoAPI.forgetPassword(userName,extraInfo,newPassword,verifyCode,type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseCode>((Activity) view) {
                    @Override
                    protected void onBaseNext(ResponseCode code) {
                        if (100 == code.getCode()) {
                            view.success(requestCode, code);
                        } else {
                            view.failed(requestCode, code.getMsg());
                        }
                    }
                });
    }

    /***
     * 获取手机验证码
     * @param requestCode
     * @param phone
     * @param type
     */
    public void getVerify(final int requestCode,String phone,String type){
        // Works the same way as BindPhonePresenter.getVerify, including the code-100 rule; phone
        // and type are forwarded unchanged.
        responseInfoAPI.getVerify(phone,type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<VerifyCodeBean>((Activity) view) {
                    @Override
                    protected void onBaseNext(VerifyCodeBean verifyCodeBean) {
                        if (100 == verifyCodeBean.getCode()){
                            view.success(requestCode, verifyCodeBean);
                        }else {
                            view.failed(requestCode, verifyCodeBean.getMsg());
                        }
                    }
                });
    }

}
