/*
 * Loads the help handbook list and single handbook entries through the inherited responseInfoAPI,
 * running each request on the IO scheduler and delivering results on the Android main thread. A
 * response is passed to the view's success callback, tagged with the caller's requestCode, only
 * when its code is 100.
 */
package com.norlaro.henansocialsecurity.presenter.activity;

import android.app.Activity;

import com.norlaro.henansocialsecurity.base.BaseObserver;
import com.norlaro.henansocialsecurity.base.BasePresenter;
import com.norlaro.henansocialsecurity.base.IView;
import com.norlaro.henansocialsecurity.model.HandbookDetailsBean;
import com.norlaro.henansocialsecurity.model.UseHandbookBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class UseHandbookPresenter extends BasePresenter {

    /**
     * Must be an Activity, because each request casts it to Activity to build its BaseObserver;
     * any other IView fails with ClassCastException when a request is made.
     */
    private IView view;

    public UseHandbookPresenter(IView view) {
        this.view = view;
    }

    public void getHandbookList(final int requestCode) {
        responseInfoAPI.getHandbookList().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UseHandbookBean>((Activity) view) {
                    @Override
                    protected void onBaseNext(UseHandbookBean data) {
                        // Any code other than 100 is dropped here without a callback, so the view
                        // gets nothing for that request.
                        if (100 == data.getCode()) {
                            UseHandbookPresenter.this.view.success(requestCode, data);
                        }
                    }

                });
    }

    /**
     * The id is sent as the form field id; the result reaches the view under the same requestCode
     * the caller passed in.
     */
    public void getHandbookDetails(final int requestCode, String id) {
        responseInfoAPI.getHandboolDetails(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<HandbookDetailsBean>((Activity) view) {
                    @Override
                    protected void onBaseNext(HandbookDetailsBean data) {
                        if (100 == data.getCode()) {
                            UseHandbookPresenter.this.view.success(requestCode, data);
                        }
                    }

                });
    }

}
