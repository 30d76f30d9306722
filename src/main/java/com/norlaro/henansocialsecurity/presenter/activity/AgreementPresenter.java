/*
 * Fetches agreement content and returns it to the view under the caller's request code, with the
 * request on the IO scheduler and the callback on the main thread. It does not extend
 * BasePresenter, so it reaches the static responseInfoAPI through the class name.
 */
package com.norlaro.henansocialsecurity.presenter.activity;

import android.app.Activity;

import com.norlaro.henansocialsecurity.base.BaseObserver;
import com.norlaro.henansocialsecurity.base.BasePresenter;
import com.norlaro.henansocialsecurity.base.IView;
import com.norlaro.henansocialsecurity.model.AgreementBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 *协议
 */
public class AgreementPresenter {

   private IView view;

    public AgreementPresenter(IView view) {
        this.view = view;
    }

    public void getAgreementData(final int requestCode){
        BasePresenter.responseInfoAPI.getAgreementData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AgreementBean>((Activity) view) {
                    @Override
                    protected void onBaseNext(AgreementBean agreementBean) {
                        // Every AgreementBean delivered here counts as success; no code field is
                        // examined.
                        view.success(requestCode,agreementBean);
                    }
                });
    }
}
