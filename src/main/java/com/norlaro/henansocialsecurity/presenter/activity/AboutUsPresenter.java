/*
 * Requests update information and passes it to the view. The call is subscribed on the IO
 * scheduler and observed on the Android main thread, so the view callback runs on the UI thread
 * and carries the request code the caller supplied.
 */
package com.norlaro.henansocialsecurity.presenter.activity;

import android.app.Activity;

import com.norlaro.henansocialsecurity.base.BaseObserver;
import com.norlaro.henansocialsecurity.base.BasePresenter;
import com.norlaro.henansocialsecurity.base.IView;
import com.norlaro.henansocialsecurity.model.UpdateData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AboutUsPresenter extends BasePresenter {

    private IView view;

    public AboutUsPresenter(IView view) {
        this.view = view;
    }

    public void getUpdateData(final int requestCode) {
        responseInfoAPI.getInfoUpdate()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UpdateData>((Activity) view) {
                    @Override
                    protected void onBaseNext(UpdateData updateData) {
                        // No response code is checked here: any UpdateData reaching onBaseNext is
                        // reported as success, and this presenter never calls failed.
                        view.success(requestCode, updateData);
                    }
                });
    }
}
