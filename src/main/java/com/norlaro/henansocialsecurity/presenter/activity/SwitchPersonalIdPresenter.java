/*
 * Fetches the person id list and sends it to the view on the main thread. Code 100 passes the
 * PersonIdBean to success, and other codes pass the server message to failed, both tagged with the
 * caller's requestCode.
 */
package com.norlaro.henansocialsecurity.presenter.activity;

import android.app.Activity;

import com.norlaro.henansocialsecurity.base.BaseObserver;
import com.norlaro.henansocialsecurity.base.BasePresenter;
import com.norlaro.henansocialsecurity.base.IView;
import com.norlaro.henansocialsecurity.model.PersonIdBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SwitchPersonalIdPresenter extends BasePresenter {
    private IView view;

    public SwitchPersonalIdPresenter(IView view){
        this.view = view;
    }

    public void getPersonidList(final int requestCode){
        responseInfoAPI.getPersonList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PersonIdBean>((Activity) view) {
                    @Override
                    protected void onBaseNext(PersonIdBean data) {
                        if (data.getCode() == 100){
                            view.success(requestCode,data);
                        }else {
                            view.failed(requestCode,data.getMsg());
                        }
                    }
                });
    }
}
