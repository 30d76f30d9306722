/*
 * Sends password-change, verification-code and user-check requests through the inherited
 * responseInfoAPI and reports each reply to the IView given at construction. Every method runs its
 * request on RxJava's io scheduler and delivers the reply on the Android main thread, so view
 * callbacks may touch the UI. The caller's requestCode is handed back unchanged, which lets one
 * view tell replies apart. A reply code of 100 counts as success. The view must be an Activity,
 * because each observer is built from a cast of it.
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

public class ModifyPasswordPresenter extends BasePresenter {

    /**
     * Shared by the observers of all three methods, and protected so subclasses can reach it.
     */
    protected IView view;

    public ModifyPasswordPresenter(IView view){
        this.view = view;
    }

    public void modifyPassword(final int requestCode, String oldPassword, String newPassword, String repetitionPassword, String verifyCode){
        responseInfoAPI.modifyPassword(oldPassword,newPassword,repetitionPassword,verifyCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseCode>((Activity) view) {
                    @Override
                    protected void onBaseNext(ResponseCode data) {
                        if (100 == data.getCode()){
                            view.success(requestCode,data);
                        }else {
                            view.failed(requestCode,data.getMsg());
                        }
                    }
                });
    }

    public void getVerify(final int requestCode, String phone, String type){
        responseInfoAPI.getVerify(phone, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<VerifyCodeBean>((Activity) view) {
                    @Override
                    protected void onBaseNext(VerifyCodeBean data) {
                        if (100 == data.getCode()){
                            view.success(requestCode,data);
                        }else {
                            view.failed(requestCode,data.getMsg());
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
                    protected void onBaseNext(ResponseCode data) {
                        if (100 == data.getCode()){
                            view.success(requestCode,data);
                        }else if (104 == data.getCode()){
                            view.failed(requestCode,data.getMsg());
                        }
                    }
                });
    }
}
