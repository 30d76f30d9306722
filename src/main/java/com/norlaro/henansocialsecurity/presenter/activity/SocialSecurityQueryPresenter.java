/*
 * Requests certification information for a dwbh and grbh pair and reports it to the view on the
 * main thread. Code 100 passes the CertificationInfoBean to success, and other codes pass the
 * server message to failed, tagged with the caller's requestCode.
 */
package com.norlaro.henansocialsecurity.presenter.activity;

import android.app.Activity;

import com.norlaro.henansocialsecurity.base.BaseObserver;
import com.norlaro.henansocialsecurity.base.BasePresenter;
import com.norlaro.henansocialsecurity.base.IView;
import com.norlaro.henansocialsecurity.model.CertificationInfoBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SocialSecurityQueryPresenter extends BasePresenter {

    private IView view;

    public SocialSecurityQueryPresenter(IView view){
        this.view = view;
    }

    public void getCertificationInfo(final int requestCode, String dwbh, String grbh){
        // A fixed "0" is always sent as the middle argument, so callers can't choose it; only dwbh
        // and grbh vary.
        responseInfoAPI.getCertificationInfo(dwbh, "0", grbh)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CertificationInfoBean>((Activity) view) {
                    @Override
                    protected void onBaseNext(CertificationInfoBean data) {
                        if (100 == data.getCode()){
                            view.success(requestCode,data);
                        }else {
                            view.failed(requestCode,data.getMsg());
                        }
                    }
                });
    }
}
