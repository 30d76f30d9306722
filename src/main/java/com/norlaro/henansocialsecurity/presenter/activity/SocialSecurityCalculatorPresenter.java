/*
 * Serves a social security calculator with three requests: the city list, the basic data for a
 * city code, and a result for that city built from a JSON string and a funds value. Each request
 * is independent, and nothing in this class checks that a city code came from getCity. Every call
 * runs on the io scheduler and replies on the main thread. Code 100 passes the whole bean to
 * success, and any other code passes the server message to failed, both tagged with the caller's
 * requestCode.
 */
package com.norlaro.henansocialsecurity.presenter.activity;

import android.app.Activity;

import com.norlaro.henansocialsecurity.base.BaseObserver;
import com.norlaro.henansocialsecurity.base.BasePresenter;
import com.norlaro.henansocialsecurity.base.IView;
import com.norlaro.henansocialsecurity.model.CityListBean;
import com.norlaro.henansocialsecurity.model.SocialBasicDataDean;
import com.norlaro.henansocialsecurity.model.SocialResultBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SocialSecurityCalculatorPresenter extends BasePresenter {
    /**
     * Protected so subclasses can reuse it. Its object must be an Activity, because every observer
     * is created from a cast of it.
     */
    protected IView view;

    public SocialSecurityCalculatorPresenter(IView view){
        this.view = view;
    }

    public void getCity(final int requestCode){
        responseInfoAPI.getCity().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CityListBean>((Activity) view) {
                    @Override
                    protected void onBaseNext(CityListBean data) {
                        if (100 == data.getCode()){
                            view.success(requestCode,data);
                        }else {
                            view.failed(requestCode,data.getMsg());
                        }
                    }
                });
    }

    public void getSocialBasicData(final int requestCode, String cityCode){
        responseInfoAPI.getBasicData(cityCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<SocialBasicDataDean>((Activity) view) {
                    @Override
                    protected void onBaseNext(SocialBasicDataDean data) {
                        if (100 == data.getCode()){
                            view.success(requestCode,data);
                        }else {
                            view.failed(requestCode,data.getMsg());
                        }
                    }
                });
    }

    /**
     * json and funds are forwarded as given, with no parsing or validation in this class.
     */
    public void getSocialResult(final int requestCode, String cityCode, String json, String funds){
        responseInfoAPI.getSocialResult(cityCode, json, funds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<SocialResultBean>((Activity) view) {
                    @Override
                    protected void onBaseNext(SocialResultBean data) {
                        if (100 == data.getCode()){
                            view.success(requestCode,data);
                        }else {
                            view.failed(requestCode,data.getMsg());
                        }
                    }
                });
    }
}
