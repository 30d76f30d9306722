/*
 * Loads the data behind the consultation phone screen: phone types for a city, phone details for
 * an id, and the city list. Each request runs on the IO scheduler, is observed on the main thread
 * and reports through the view with the caller's request code: success on code 100 and the server
 * message otherwise. The three calls share only the view and are independent of each other;
 * nothing here enforces an order between them.
 */
package com.norlaro.henansocialsecurity.presenter.activity;

import android.app.Activity;

import com.norlaro.henansocialsecurity.base.BaseObserver;
import com.norlaro.henansocialsecurity.base.BasePresenter;
import com.norlaro.henansocialsecurity.base.IView;
import com.norlaro.henansocialsecurity.model.CityListBean;
import com.norlaro.henansocialsecurity.model.PhoneInfoBean;
import com.norlaro.henansocialsecurity.model.PhoneTypeInfoBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ConsultPhonePresenter extends BasePresenter {

    private IView view;

    public ConsultPhonePresenter(IView view) {
        this.view = view;
    }

    public void getPhoneType(final int requestCode, String city){
        // city is sent unchanged, and the result is a PhoneTypeInfoBean.
        responseInfoAPI.getPhoneType(city)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PhoneTypeInfoBean>((Activity) view) {
                    @Override
                    protected void onBaseNext(PhoneTypeInfoBean phoneTypeList) {
                        // Any code other than 100, for example 101, sends the server's message to
                        // failed instead of the response object.
                        if (100 == phoneTypeList.getCode()){
                            view.success(requestCode, phoneTypeList);
                        }else {
                            view.failed(requestCode, phoneTypeList.getMsg());
                        }
                    }
                });

    }

    public void getPhoneInfo(final int requestCode, String id){
        // id is sent as given; the PhoneInfoBean reply goes through the same code-100 check.
        responseInfoAPI.getPhoneInfo(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PhoneInfoBean>((Activity) view) {
                    @Override
                    protected void onBaseNext(PhoneInfoBean phoneInfoBean) {
                        if (100 == phoneInfoBean.getCode()){
                            view.success(requestCode, phoneInfoBean);
                        }else {
                            view.failed(requestCode, phoneInfoBean.getMsg());
                        }
                    }
                });
    }

    public void getCity(final int requestCode){
        // Takes no query argument besides the request code; on code 100 the whole CityListBean
        // goes to success.
        responseInfoAPI.getCity()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CityListBean>((Activity) view) {
                    @Override
                    protected void onBaseNext(CityListBean cityListBean) {
                        if (100 == cityListBean.getCode()){
                            view.success(requestCode, cityListBean);
                        }else {
                            view.failed(requestCode,cityListBean.getMsg());
                        }
                    }
                });
    }

}
