/*
 * Presents service-location lookups: each public method starts one request on the API client
 * inherited from BasePresenter and reports the outcome to the view. Every call uses the same path:
 * the request is subscribed on the IO scheduler, the response is delivered on the Android main
 * thread, and a BaseObserver checks the response code. Code 100 sends the whole bean to
 * view.success; any other code sends the server message to view.failed. Both are tagged with the
 * caller's requestCode, so one view can tell concurrent results apart. The view is cast to
 * Activity for every observer, so it must be an Activity.
 */
package com.norlaro.henansocialsecurity.presenter.activity;

import android.app.Activity;

import com.norlaro.henansocialsecurity.base.BaseObserver;
import com.norlaro.henansocialsecurity.base.BasePresenter;
import com.norlaro.henansocialsecurity.base.IView;
import com.norlaro.henansocialsecurity.model.CityListBean;
import com.norlaro.henansocialsecurity.model.HandingOrganizationBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class HandingOrganizationPresenter extends BasePresenter {

    /**
     * Shared by every request; because each observer is built with (Activity) view, passing a view
     * that is not an Activity throws ClassCastException as soon as a method is called.
     */
    protected IView view;
    public HandingOrganizationPresenter(IView view) {
        this.view = view;
    }

    /**
     * Forwards the four filters unchanged in the order city, region, type, keywords; requestCode
     * is final so the anonymous observer can capture it and hand it back with the result.
     */
    public void getHandingOrganizationInfo(final int requestCode, String city, String region, String type, String keywords){
        // subscribeOn moves the network work off the caller's thread, and observeOn brings the
        // callback back to the main thread so the view can update its widgets directly.
        responseInfoAPI.getHandingOrganizationInfo(city, region, type, keywords).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<HandingOrganizationBean>((Activity) view) {
                    @Override
                    protected void onBaseNext(HandingOrganizationBean handingOrganizationBean) {
                        // Only code 100 counts as success; every other code, including other 1xx
                        // or 2xx values, is reported as a failure with the bean's message.
                        if (100 == handingOrganizationBean.getCode()){
                            view.success(requestCode,handingOrganizationBean);
                        }else {
                            view.failed(requestCode,handingOrganizationBean.getMsg());
                        }
                    }
                });
    }

    /**
     * The parameter order differs from getHandingOrganizationInfo: type comes first and street
     * sits between region and keywords, so callers must not swap the two signatures.
     */
    public void getDataFromBankOrStreet(final int requestCode, String type, String city, String region, String street, String keywords){
        responseInfoAPI.getDataFromBankOrStreet(type, city, region, street, keywords).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<HandingOrganizationBean>((Activity) view) {
                    @Override
                    protected void onBaseNext(HandingOrganizationBean handingOrganizationBean) {
                        if (100 == handingOrganizationBean.getCode()){
                            view.success(requestCode,handingOrganizationBean);
                        }else {
                            view.failed(requestCode,handingOrganizationBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Takes no filters, only the tag; the CityListBean goes to the view whole on code 100.
     */
    public void getCity(final int requestCode){
        responseInfoAPI.getCity().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CityListBean>((Activity) view) {
                    @Override
                    protected void onBaseNext(CityListBean cityListBean) {
                        if (100 == cityListBean.getCode()){
                            view.success(requestCode,cityListBean);
                        }else {
                            view.failed(requestCode,cityListBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Same flow and result type as getCity, but it calls a separate endpoint, so the two city
     * lists can differ.
     */
    public void getCityFromSocialBank(final int requestCode){
        responseInfoAPI.getCityFromSocialBank().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CityListBean>((Activity) view) {
                    @Override
                    protected void onBaseNext(CityListBean cityListBean) {
                        if (100 == cityListBean.getCode()){
                            view.success(requestCode,cityListBean);
                        }else {
                            view.failed(requestCode,cityListBean.getMsg());
                        }
                    }
                });
    }

    /**
     * A third city-list endpoint with the same success rule; the view tells the three apart only
     * by requestCode.
     */
    public void getCityFromStreet(final int requestCode){
        responseInfoAPI.getCityFromStreet().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CityListBean>((Activity) view) {
                    @Override
                    protected void onBaseNext(CityListBean cityListBean) {
                        if (100 == cityListBean.getCode()){
                            view.success(requestCode,cityListBean);
                        }else {
                            view.failed(requestCode,cityListBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Takes the same four filters in the same order as getHandingOrganizationInfo and yields the
     * same bean type, so the view can reuse one parser for both.
     */
    public void getHospitalOrganizationInfo(final int requestCode, String city, String region, String type, String keywords){
        responseInfoAPI.getHospitalOrganizationInfo(city, region, type, keywords).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<HandingOrganizationBean>((Activity) view) {
                    @Override
                    protected void onBaseNext(HandingOrganizationBean handingOrganizationBean) {
                        if (100 == handingOrganizationBean.getCode()){
                            view.success(requestCode,handingOrganizationBean);
                        }else {
                            view.failed(requestCode,handingOrganizationBean.getMsg());
                        }
                    }
                });
    }
}
