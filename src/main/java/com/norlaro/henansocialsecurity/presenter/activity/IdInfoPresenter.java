/*
 * Sends identity certification and personal-information-change requests to the API client
 * inherited from BasePresenter. Each method subscribes on the IO scheduler and observes on the
 * main thread. A BaseObserver passes the bean to view.success when the code is 100 and otherwise
 * passes its message to view.failed. Three of the calls carry only a ResponseCode, so on success
 * the view learns nothing more than that the server accepted the request. The view field must be
 * an Activity because each observer receives it cast to Activity.
 */
package com.norlaro.henansocialsecurity.presenter.activity;

import android.app.Activity;

import com.norlaro.henansocialsecurity.base.BaseObserver;
import com.norlaro.henansocialsecurity.base.BasePresenter;
import com.norlaro.henansocialsecurity.base.IView;
import com.norlaro.henansocialsecurity.base.ResponseCode;
import com.norlaro.henansocialsecurity.model.CertificationInfoBean;
import com.norlaro.henansocialsecurity.model.InfoChangeBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class IdInfoPresenter extends BasePresenter {
    /**
     * Set once in the constructor and read by every observer; a non-Activity view fails with
     * ClassCastException when the observer is built.
     */
    private IView view;
    public IdInfoPresenter(IView view) {
        this.view = view;
    }

    /**
     * The API takes three values, and a fixed "0" is inserted between idNumber and name, so the
     * call order is idNumber, "0", name rather than the method's own parameter order.
     */
    public void getCertificationInfo(final int requestCode, String idNumber, String name){
        responseInfoAPI.getCertificationInfo(idNumber, "0", name).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CertificationInfoBean>((Activity) view) {
                    @Override
                    protected void onBaseNext(CertificationInfoBean certificationInfoBean) {
                        // A certification lookup counts as successful only on code 100; the whole
                        // CertificationInfoBean is then passed on for the view to read.
                        if (100 == certificationInfoBean.getCode()){
                            view.success(requestCode,certificationInfoBean);
                        }else {
                            view.failed(requestCode,certificationInfoBean.getMsg());
                        }
                    }
                });
    }
    /**
     * Forwards the token and identity_data unchanged; any encoding of identity_data is left to the
     * caller.
     */
    public void submitCertification(final int requestCode,String token, String identity_data){
        responseInfoAPI.submitCertification(token,identity_data).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseCode>((Activity) view) {
                    @Override
                    protected void onBaseNext(ResponseCode responseCode) {
                        if (100 == responseCode.getCode()){
                            view.success(requestCode,responseCode);
                        }else {
                            view.failed(requestCode,responseCode.getMsg());
                        }
                    }
                });
    }
    /**
     * All five strings, is_batch included, are passed through as given; the result is a bare
     * ResponseCode, so the view gets no data back beyond success or the message.
     */
    public void changeTreatmentCertification(final int requestCode,String token, String activity_id, String identity_card,String identity_owner, String is_batch){
        responseInfoAPI.changeTreatmentCertification(token,activity_id, identity_card, identity_owner, is_batch).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseCode>((Activity) view) {
                    @Override
                    protected void onBaseNext(ResponseCode responseCode) {
                        if (100 == responseCode.getCode()){
                            view.success(requestCode,responseCode);
                        }else {
                            view.failed(requestCode,responseCode.getMsg());
                        }
                    }
                });
    }

    /**
     * Only the token and activity id come from the caller; a fixed "0" is appended as the third
     * API argument.
     */
    public void addTreatmentCertification(final int requestCode,String token, String activity_id){
        responseInfoAPI.addTreatmentCertification(token, activity_id, "0").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseCode>((Activity) view) {
                    @Override
                    protected void onBaseNext(ResponseCode responseCode) {
                        if (100 == responseCode.getCode()){
                            view.success(requestCode,responseCode);
                        }else {
                            view.failed(requestCode,responseCode.getMsg());
                        }
                    }
                });
    }

    /**
     * Needs no arguments beyond the tag; the response is an InfoChangeBean that is handed over
     * whole on code 100.
     */
    public void personInfoChange(final int requestCode){
        responseInfoAPI.getpersonInfoChange().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<InfoChangeBean>((Activity) view) {
                    @Override
                    protected void onBaseNext(InfoChangeBean infoChangeBean) {
                        if (100 == infoChangeBean.getCode()){
                            view.success(requestCode,infoChangeBean);
                        }else {
                            view.failed(requestCode,infoChangeBean.getMsg());
                        }
                    }
                });
    }

}
