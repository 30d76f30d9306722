/*
 * Drives sign-in, registration, verification and face-check requests against the API client
 * inherited from BasePresenter. Every method subscribes on the IO scheduler, delivers on the main
 * thread, and reports to the view through a BaseObserver, tagged with the caller's requestCode.
 * The five login flows (password, verify code, face, WeChat bind, one-key) share one chain. When
 * the login code is 100, they store the token and an is_login flag through SPUtils and then
 * request auth info. As a result, the view receives the auth-info response rather than the login
 * response. Most methods treat code 100 as success; register also accepts 201, and getDzsbkLink
 * accepts only 200.
 */
package com.norlaro.henansocialsecurity.presenter.activity;

import android.app.Activity;
import android.text.TextUtils;

import com.norlaro.henansocialsecurity.MyApplication;
import com.norlaro.henansocialsecurity.base.BaseObserver;
import com.norlaro.henansocialsecurity.base.BasePresenter;
import com.norlaro.henansocialsecurity.base.IView;
import com.norlaro.henansocialsecurity.base.ResponseCode;
import com.norlaro.henansocialsecurity.model.DecodeFaceInfoBean;
import com.norlaro.henansocialsecurity.model.DzsbkLoginLink;
import com.norlaro.henansocialsecurity.model.FaceTokenInfoBean;
import com.norlaro.henansocialsecurity.model.LoginBean;
import com.norlaro.henansocialsecurity.model.VerifyCodeBean;
import com.norlaro.henansocialsecurity.model.WxAuthBean;
import com.norlaro.henansocialsecurity.util.SPUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class LoginPresenter extends BasePresenter {
    /**
     * Every observer is built with this view cast to Activity, so the view must be an Activity.
     */
    private IView view;

    public LoginPresenter(IView view) {
        this.view = view;
    }

    /**
     * Mobile and type are forwarded unchanged; the VerifyCodeBean reaches the view only on code
     * 100.
     */
    public void getVerify(final int requestCode, String mobile, String type){
        responseInfoAPI.getVerify(mobile, type).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<VerifyCodeBean>((Activity) view) {
                    @Override
                    protected void onBaseNext(VerifyCodeBean verifyCodeBean) {
                        if (100 == verifyCodeBean.getCode()){
                            view.success(requestCode,verifyCodeBean);
                        }else {
                            view.failed(requestCode,verifyCodeBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Password login, done in two steps: a successful login response is replaced by the result of
     * getAuthInfo before it reaches onBaseNext.
     */
    public void login(final int requestCode, String mobile, String password, String device_id, String client_type){
        // The flatMap sits upstream of observeOn, so the SPUtils writes below do not run on the
        // main thread; an exception thrown here, for example from a null getData(), ends the
        // stream with an error instead of reaching onBaseNext.
        responseInfoAPI.loginV2(mobile, password, device_id, client_type).flatMap(new Function<LoginBean, ObservableSource<LoginBean>>() {
            @Override
            public Observable<LoginBean> apply(LoginBean loginBean) throws Exception {
                if (100 == loginBean.getCode()) {
                    // The token and is_login flag are saved before getAuthInfo is requested, so
                    // they stay stored even if the auth-info call later fails or returns a non-100
                    // code.
                    SPUtils.saveString(MyApplication.getContext(), "token", loginBean.getData().getToken());
                    SPUtils.saveBoolean(MyApplication.getContext(),"is_login", true);
                    return responseInfoAPI.getAuthInfo();
                }
                // A failed login is passed on unchanged, so onBaseNext sees its non-100 code and
                // reports the login's own message.
                return Observable.just(loginBean);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<LoginBean>((Activity) view) {
                    @Override
                    protected void onBaseNext(LoginBean loginBean) {
                        // At this point the bean is either the auth-info response (after a
                        // successful login) or the original failed login; code 100 here means both
                        // steps succeeded.
                        if (100 == loginBean.getCode()){
                            view.success(requestCode,loginBean);
                        }else {
                            view.failed(requestCode,loginBean.getMsg());
                        }
                    }
                });
    }

    /**
     * No token is saved here; registration only reports the outcome.
     */
    public void register(final int requestCode, String mobile, String password, String verifyCode, String invite_code){
        responseInfoAPI.registerV2(mobile, password, verifyCode, invite_code).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseCode>((Activity) view) {
                    @Override
                    protected void onBaseNext(ResponseCode responseCode) {
                        // Code 201 is accepted alongside 100 for registration only, so both codes
                        // reach view.success with the same ResponseCode.
                        if (100 == responseCode.getCode()|| 201 == responseCode.getCode()){
                            view.success(requestCode,responseCode);
                        }else {
                            view.failed(requestCode,responseCode.getMsg());
                        }
                    }
                });
    }

    /**
     * All six values, token included, are forwarded unchanged; the result is a bare ResponseCode.
     */
    public void realNameAuthV2(final int requestCode, String token, String name, String identity_card, String bank_card_id, String bank_reserve_mobile, String verify_code){
        responseInfoAPI.realNameAuthV2(token, name, identity_card, bank_card_id, bank_reserve_mobile, verify_code).subscribeOn(Schedulers.io())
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
     * Takes only the token; success is code 100, with no data beyond the ResponseCode.
     */
    public void updateSR(final int requestCode, String token){
        responseInfoAPI.updateSR(token).subscribeOn(Schedulers.io())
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
     * Same two-step chain as login, but it signs in with a mobile number and verify code instead
     * of a password.
     */
    public void verifyLogin(final int requestCode, String mobile, String verify_code, String device_id){
        responseInfoAPI.verifyLogin(mobile, verify_code, device_id).flatMap(new Function<LoginBean, ObservableSource<LoginBean>>() {
            @Override
            public Observable<LoginBean> apply(LoginBean loginBean) throws Exception {
                // Same as the other login flows: on code 100 the token is saved before the
                // auth-info request replaces this response.
                if (100 == loginBean.getCode()) {
                    SPUtils.saveString(MyApplication.getContext(), "token", loginBean.getData().getToken());
                    SPUtils.saveBoolean(MyApplication.getContext(),"is_login", true);
                    return responseInfoAPI.getAuthInfo();
                }
                return Observable.just(loginBean);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<LoginBean>((Activity) view) {
                    @Override
                    protected void onBaseNext(LoginBean loginBean) {
                        if (100 == loginBean.getCode()){
                            view.success(requestCode,loginBean);
                        }else {
                            view.failed(requestCode,loginBean.getMsg());
                        }
                    }
                });
    }
    /**
     * Face login: the identity card, owner and picture strings are sent as given, and on code 100
     * it follows the same store-token-then-fetch-auth-info chain.
     */
    public void faceToLogin(final int requestCode, String identify_card, String owner, String picture, String device_id){
        responseInfoAPI.faceToLogin(identify_card, owner, picture, device_id).flatMap(new Function<LoginBean, ObservableSource<LoginBean>>() {
            @Override
            public Observable<LoginBean> apply(LoginBean loginBean) throws Exception {
                // getData().getToken() is read only on code 100, so a failed face login never
                // touches the stored token.
                if (100 == loginBean.getCode()) {
                    SPUtils.saveString(MyApplication.getContext(), "token", loginBean.getData().getToken());
                    SPUtils.saveBoolean(MyApplication.getContext(),"is_login", true);
                    return responseInfoAPI.getAuthInfo();
                }
                return Observable.just(loginBean);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<LoginBean>((Activity) view) {
                    @Override
                    protected void onBaseNext(LoginBean loginBean) {
                        if (100 == loginBean.getCode()){
                            view.success(requestCode,loginBean);
                        }else {
                            view.failed(requestCode,loginBean.getMsg());
                        }
                    }
                });
    }

//电子社保卡登录
    public void getDzsbkLink(final int requestCode){
        // This endpoint counts success as code 200, not 100, so a response with code 100 is
        // reported through view.failed.
        responseInfoAPI.getDzsbkLoginLink().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<DzsbkLoginLink>((Activity) view) {
                    @Override
                    protected void onBaseNext(DzsbkLoginLink link) {
                        if (200 == link.getCode()){
                            view.success(requestCode,link);
                        }else {
                            view.failed(requestCode,link.getMsg());
                        }
                    }
                });
    }

    /**
     * A fixed "1" is sent as the third API argument after idnumber and name.
     */
    public void getFaceToken(final int requestCode, String idnumber, String name){
        responseInfoAPI.getFaceInfoBean(idnumber, name, "1").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<FaceTokenInfoBean>((Activity) view) {
                    @Override
                    protected void onBaseNext(FaceTokenInfoBean faceInfoBean) {
                        if (100 == faceInfoBean.getCode()){
                            view.success(requestCode,faceInfoBean);
                        }else if(!TextUtils.isEmpty(faceInfoBean.getMsg())){
                            view.failed(requestCode, faceInfoBean.getMsg());
                        }else {
                            view.failed(requestCode, "");
                        }
                    }
                });
    }

    /**
     * public_phrase and ciphertext are forwarded as received; the decoding happens on the server,
     * and the result comes back as a DecodeFaceInfoBean.
     */
    public void decodeFaceInfo(final int requestCode, String public_phrase, String ciphertext){
        responseInfoAPI.decodeFaceInfo(public_phrase, ciphertext).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<DecodeFaceInfoBean>((Activity) view) {
                    @Override
                    protected void onBaseNext(DecodeFaceInfoBean decodeFaceInfoBean) {
                        // Uses the same three-way split as getFaceToken: success on 100, the
                        // server message if it has one, and otherwise an empty string.
                        if (100 == decodeFaceInfoBean.getCode()){
                            view.success(requestCode,decodeFaceInfoBean);
                        }else if(!TextUtils.isEmpty(decodeFaceInfoBean.getMsg())){
                            view.failed(requestCode, decodeFaceInfoBean.getMsg());
                        }else {
                            view.failed(requestCode, "");
                        }
                    }
                });
    }

    /**
     * Binds a WeChat identity to a mobile number verified by code; success stores the token and
     * then fetches auth info, just as a login does.
     */
    public void wxBind(final int requestCode, String userId, String nickname, String avatar, String mobile, String verifyCode){
        responseInfoAPI.wxBind(userId, nickname, avatar, mobile, verifyCode).flatMap(new Function<LoginBean, ObservableSource<LoginBean>>() {
            @Override
            public Observable<LoginBean> apply(LoginBean loginBean) throws Exception {
                if (100 == loginBean.getCode()) {
                    SPUtils.saveString(MyApplication.getContext(), "token", loginBean.getData().getToken());
                    SPUtils.saveBoolean(MyApplication.getContext(),"is_login", true);
                    return responseInfoAPI.getAuthInfo();
                }
                return Observable.just(loginBean);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<LoginBean>((Activity) view) {
                    @Override
                    protected void onBaseNext(LoginBean loginBean) {
                        if (100 == loginBean.getCode()){
                            view.success(requestCode,loginBean);
                        }else {
                            view.failed(requestCode,loginBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Sends only ali_token; on code 100 the same chain runs, so the stored token always comes from
     * this response before auth info is fetched.
     */
    public void oneKeyLogin(final int requestCode, String ali_token){
        responseInfoAPI.oneKeyLogin(ali_token).flatMap(new Function<LoginBean, ObservableSource<LoginBean>>() {
            @Override
            public Observable<LoginBean> apply(LoginBean loginBean) throws Exception {
                if (100 == loginBean.getCode()) {
                    SPUtils.saveString(MyApplication.getContext(), "token", loginBean.getData().getToken());
                    SPUtils.saveBoolean(MyApplication.getContext(),"is_login", true);
                    return responseInfoAPI.getAuthInfo();
                }
                return Observable.just(loginBean);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<LoginBean>((Activity) view) {
                    @Override
                    protected void onBaseNext(LoginBean loginBean) {
                        if (100 == loginBean.getCode()){
                            view.success(requestCode,loginBean);
                        }else {
                            view.failed(requestCode,loginBean.getMsg());
                        }
                    }
                });
    }


    /**
     * Unlike the login flows, nothing is saved here; the WxAuthBean goes to the view, which
     * decides whether to bind or log in.
     */
    public void getWxAuth(final int requestCode, String wxCode){
        responseInfoAPI.getWXAuthBean(wxCode).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WxAuthBean>((Activity) view) {
                    @Override
                    protected void onBaseNext(WxAuthBean wxAuthBean) {
                        if (100 == wxAuthBean.getCode()){
                            view.success(requestCode,wxAuthBean);
                        }else {
                            view.failed(requestCode,wxAuthBean.getMsg());
                        }
                    }
                });
    }


    /**
     * Calls the same getAuthInfo endpoint that the login chains use after a successful login, but
     * on its own, without logging in first.
     */
    public void getUserInfoByToken(final int requestCode){
        responseInfoAPI.getAuthInfo().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<LoginBean>((Activity) view) {
                    @Override
                    protected void onBaseNext(LoginBean loginBean) {
                        if (100 == loginBean.getCode()){
                            view.success(requestCode,loginBean);
                        }else {
                            view.failed(requestCode,loginBean.getMsg());
                        }
                    }
                });
    }

}
