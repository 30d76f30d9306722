/*
 * Lists, adds, changes and deletes treatment certification records, sending each request through
 * the inherited responseInfoAPI and reporting the reply to the view. All four methods run the call
 * on the io scheduler and deliver the reply on the main thread. Code 100 counts as success: the
 * whole bean goes to success, while any other code sends the server message to failed, tagged with
 * the caller's requestCode. The list call returns a TreatmentCertificationBean, but the three
 * write calls return only a ResponseCode. A view that needs fresh rows after a write must call
 * getTreatmentCertification again.
 */
package com.norlaro.henansocialsecurity.presenter.activity;

import android.app.Activity;

import com.norlaro.henansocialsecurity.base.BaseObserver;
import com.norlaro.henansocialsecurity.base.BasePresenter;
import com.norlaro.henansocialsecurity.base.IView;
import com.norlaro.henansocialsecurity.base.ResponseCode;
import com.norlaro.henansocialsecurity.model.TreatmentCertificationBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class TreatmentCertificationPresenter extends BasePresenter {
    private IView view;

    public TreatmentCertificationPresenter(IView view){
        this.view = view;
    }

    public void getTreatmentCertification(final int requestCode, int pageNum){
        // A fixed 10 is sent ahead of pageNum, so every page request shares the same first
        // argument and only pageNum changes. pageNum is not range-checked.
        responseInfoAPI.getTreatmentCertification(10, pageNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<TreatmentCertificationBean>((Activity) view) {
                    @Override
                    protected void onBaseNext(TreatmentCertificationBean data) {
                        if (100 == data.getCode()){
                            view.success(requestCode,data);
                        }else {
                            view.failed(requestCode,data.getMsg());
                        }
                    }
                });
    }

    /**
     * Records are identified by dyrybh here and in changeTreatmentCertification, while
     * addTreatmentCertification takes zjhm instead.
     */
    public void deleteOtherCertificationInfo(final int requestCode, String dyrybh){
        responseInfoAPI.deleteOtherTreatmentCertification(dyrybh)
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

    public void changeTreatmentCertification(final int requestCode, String dyrybh, String qxny, String kssj, String jssj, String blqsj){
        // All five strings are forwarded in order and unchanged, so swapping kssj and jssj at the
        // call site would not be detected here.
        responseInfoAPI.changeTreatmentCertification(dyrybh, qxny, kssj, jssj, blqsj)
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

    /**
     * The reply carries no record data, only a code and a message.
     */
    public void addTreatmentCertification(final int requestCode, String zjhm, String qxny, String kssj){
        responseInfoAPI.addTreatmentCertification(zjhm, qxny, kssj)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseCode>((Activity) view){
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
}
