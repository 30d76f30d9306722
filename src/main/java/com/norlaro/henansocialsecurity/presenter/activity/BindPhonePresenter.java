/*
 * Handles the phone-binding screen's server calls: requesting a verification code, updating the
 * phone bound to a user, and the checkIsEastUser status check. Each call runs on the IO scheduler,
 * is observed on the main thread and maps the server code to view.success or view.failed with the
 * caller's request code. Every BaseObserver is built from the view cast to Activity, so the view
 * must be an Activity.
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

public class BindPhonePresenter extends BasePresenter {

    private IView view;

    public BindPhonePresenter(IView view) {
        this.view = view;
    }

    /**
     * phone and type are forwarded unchanged; code 100 passes the whole VerifyCodeBean to success,
     * and any other code passes the server message to failed.
     */
    public void getVerify(final int requestCode,String phone,String type){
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

    /**
     * The three strings go to the API in parameter order, so swapping userName and IDNumber
     * compiles but sends the wrong fields.
     */
    public void updatePhone(final int requestCode, String userName, String IDNumber, String phone){
        responseInfoAPI.updatePhone(userName,IDNumber,phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseCode>((Activity) view) {
                    @Override
                    protected void onBaseNext(ResponseCode code) {
                        if (100 == code.getCode()){
                            view.success(requestCode, code);
                        }else {
                            view.failed(requestCode, code.getMsg());
                        }
                    }
                });
    }

    public void checkIsEastUser(final int requestCode){
        responseInfoAPI.checkIsEastUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseCode>((Activity) view) {
                    @Override
                    protected void onBaseNext(ResponseCode code) {
                        // Only codes 100 and 104 produce a callback; for any other code, such as
                        // 101, onBaseNext returns without calling the view, so the screen gets
                        // neither success nor failed.
                        if (100 == code.getCode()){
                            view.success(requestCode, code);
                        }else if (104 == code.getCode()){
                            view.failed(requestCode, code.getMsg());
                        }
                    }
                });
    }

}
