/*
 * Wraps the certification-related server calls the screens need, from status lookup and token
 * retrieval to submitting benefit certification with or without face verification and login. Every
 * method subscribes on the IO scheduler and observes on the main thread through a BaseObserver
 * built from the view cast to Activity. In most of them onBaseNext turns code 100 into
 * view.success with the whole response and other codes into view.failed with the server message.
 * The request code passed in is echoed back, so a view that uses one presenter for several calls
 * can tell the replies apart.
 */
package com.norlaro.henansocialsecurity.presenter.activity;

import android.app.Activity;
import android.text.TextUtils;

import com.norlaro.henansocialsecurity.base.BaseObserver;
import com.norlaro.henansocialsecurity.base.BasePresenter;
import com.norlaro.henansocialsecurity.base.IView;
import com.norlaro.henansocialsecurity.base.ResponseCode;
import com.norlaro.henansocialsecurity.model.CertificationInfoBean;
import com.norlaro.henansocialsecurity.model.FaceTokenInfoBean;
import com.norlaro.henansocialsecurity.model.PersonIdBean;
import com.norlaro.henansocialsecurity.model.TokenInfoBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 获取认证信息结果
 */
public class CertificationPresenter extends BasePresenter {

    /**
     * Receives every callback; it must also be an Activity, since each observer casts it.
     */
    private IView view;

    public CertificationPresenter(IView view) {
        this.view = view;
    }

    /**
     * 当前用户认证状态
     */
    public void getCertificationInfo(final int requestCode, String userId, String city) {
        responseInfoAPI.getCertificationInfo(userId, "0", city)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CertificationInfoBean>((Activity) view) {
                    @Override
                    protected void onBaseNext(CertificationInfoBean personalInfo) {
                        if (100 == personalInfo.getCode()) {
                            // The whole CertificationInfoBean is passed to success, so the view
                            // reads the status fields from it.
                            view.success(requestCode, personalInfo);
                        } else {
                            view.failed(requestCode, personalInfo.getMsg());
                        }
                    }
                });
    }

    /**
     *提交认证
     * @param requestCode
     */
    public void submitCertification(final int requestCode, String personName, String id) {
        // Name and id are sent as given; empty or null values are not checked here and go straight
        // into the API call.
        responseInfoAPI.submitCertification(personName, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseCode>((Activity) view) {
                    @Override
                    protected void onBaseNext(ResponseCode responseCode) {
                        if (100 == responseCode.getCode()) {
                            view.success(requestCode, responseCode);
                        } else {
                            view.failed(requestCode, responseCode.getMsg());
                        }
                    }
                });
    }

    public void getTokenByIdNumber(final int requestCode,String idNumber,String name){
        responseInfoAPI.getTokenByIdNumber(idNumber,name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<TokenInfoBean>((Activity) view) {
                    @Override
                    protected void onBaseNext(TokenInfoBean tokenInfoBean) {
                        if (100 == tokenInfoBean.getCode()) {
                            view.success(requestCode, tokenInfoBean);
                        } else {
                            // Unlike the other methods, a non-100 code reports a fixed message
                            // rather than the server's getMsg(), so the view never sees the
                            // server's reason for a token failure.
                            view.failed(requestCode, "获取token失败");
                        }
                    }
                });
    }

    public void saveUserInfo(final int requestCode, String userId,String token){
        // The token is passed through unchanged with the user id; the result follows the usual
        // code-100 rule.
        responseInfoAPI.saveUserInfo(userId,token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseCode>((Activity) view) {
                    @Override
                    protected void onBaseNext(ResponseCode responseCode) {
                        if (100 == responseCode.getCode()) {
                            view.success(requestCode, responseCode);
                        } else {
                            view.failed(requestCode, responseCode.getMsg());
                        }
                    }
                });
    }

    /**
     * policeItemBeans is already a String, so any list of items must be serialized by the caller
     * before this call.
     */
    public void changeTreatmentCertification(final int requestCode, String personId, String userName, String idNumber, String city, String policeItemBeans){
        responseInfoAPI.changeTreatmentCertification(personId,userName,idNumber,city,policeItemBeans)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseCode>((Activity) view) {
                    @Override
                    protected void onBaseNext(ResponseCode responseCode) {
                        if (100 == responseCode.getCode()) {
                            view.success(requestCode, responseCode);
                        } else {
                            view.failed(requestCode, responseCode.getMsg());
                        }
                    }
                });
    }

    /**
     *  添加待遇认证
     * @param requestCode
     * @param userName
     * @param personId
     * @param idNumber
     */
    public void addTreatmentCertification(final int requestCode, String userName, String personId, String idNumber){
        // userName comes before personId here, the reverse of changeTreatmentCertification, so
        // callers must follow each signature's order.
        responseInfoAPI.addTreatmentCertification(userName,personId,idNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseCode>((Activity) view) {
                    @Override
                    protected void onBaseNext(ResponseCode responseCode) {
                        if (100 == responseCode.getCode()) {
                            view.success(requestCode, responseCode);
                        } else {
                            view.failed(requestCode, responseCode.getMsg());
                        }
                    }
                });
    }

    /***
     * 其他认证后，个人认证信息（多个）
     * @param requestCode
     * @param personName
     * @param idNumber
     */
    public void getPersonidList(final int requestCode, String personName, String idNumber){
        // Calls the API's getOtherPersonList; on code 100 the whole PersonIdBean goes to success,
        // and the view reads the individual entries from it.
        responseInfoAPI.getOtherPersonList(personName,idNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PersonIdBean>((Activity) view) {
                    @Override
                    protected void onBaseNext(PersonIdBean personIdListBean) {
                        if (personIdListBean.getCode() == 100){
                            view.success(requestCode, personIdListBean);
                        }else {
                            view.failed(requestCode, personIdListBean.getMsg());
                        }
                    }
                });
    }

    public void treatmentCertificationByFace(final int requestCode, String userId, String name, String id, String city, String policeItemsStr) {
        // policeItemsStr must already be a string, as in changeTreatmentCertification; the API
        // method called is addTreatmentCertificationByFace.
        responseInfoAPI.addTreatmentCertificationByFace(userId, name, id, city, policeItemsStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseCode>((Activity) view) {
                    @Override
                    protected void onBaseNext(ResponseCode responseCode) {
                        if (100 == responseCode.getCode()) {
                            view.success(requestCode, responseCode);
                        } else {
                            view.failed(requestCode, responseCode.getMsg());
                        }
                    }
                });
    }

    public void getFaceToken(final int requestCode, String userName, String personId) {
        // The fixed "2" is sent as the third argument on every face token request.
        responseInfoAPI.getFaceInfoBean(userName, personId, "2")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<FaceTokenInfoBean>((Activity) view) {
                    @Override
                    protected void onBaseNext(FaceTokenInfoBean faceTokenInfoBean) {
                        if (100 == faceTokenInfoBean.getCode()) {
                            view.success(requestCode, faceTokenInfoBean);
                        } else {
                            // A failure always reaches the view: TextUtils.isEmpty treats null and
                            // "" alike, so a server message of null becomes "" before view.failed,
                            // while non-empty text is passed on as is.
                            if (!TextUtils.isEmpty(faceTokenInfoBean.getMsg())) {
                                view.failed(requestCode, faceTokenInfoBean.getMsg());
                            } else {
                                view.failed(requestCode, "");
                            }
                        }
                    }
                });
    }

    /**
     * 未登录状态下获取人脸信息后，
     * 上传选择的政策内容，获得人证核验结果
     * @param requestCode
     * @param userName
     * @param IDNumber
     * @param city
     * @param policyNum
     */
    public void treatmentCertificationByFaceNoLogin(int requestCode, String userName, String IDNumber, String city, String policyNum){
        // requestCode is not declared final, but it is never reassigned, so the anonymous observer
        // may still capture it as effectively final.
        responseInfoAPI.addTreatmentCertificationByFaceNoLogin(userName,IDNumber,city,policyNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseCode>((Activity) view) {
                    @Override
                    protected void onBaseNext(ResponseCode responseCode) {
                        if (100 == responseCode.getCode()) {
                            view.success(requestCode, responseCode);
                        } else {
                            view.failed(requestCode, responseCode.getMsg());
                        }
                    }
                });
    }
}
