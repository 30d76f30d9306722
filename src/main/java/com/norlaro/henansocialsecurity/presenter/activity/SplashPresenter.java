/*
 * Checks a token and loads the splash image, reporting both to the view by requestCode. Unlike the
 * presenters built on BaseObserver, it subscribes with a plain RxJava Observer. It therefore never
 * casts the view to Activity and handles errors itself: a transport error goes to failed with the
 * exception message. Replies arrive on the main thread, and code 100 means success.
 */
package com.norlaro.henansocialsecurity.presenter.activity;

import com.norlaro.henansocialsecurity.base.BasePresenter;
import com.norlaro.henansocialsecurity.base.IView;
import com.norlaro.henansocialsecurity.base.ResponseCode;
import com.norlaro.henansocialsecurity.model.OpenImgBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SplashPresenter extends BasePresenter {
    private IView view;

    public SplashPresenter(IView view){
        this.view = view;
    }

    public void tokenVerify(final int requestCode, String token){
        responseInfoAPI.tokenVerify(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseCode>() {
                    // The Disposable isn't kept, so nothing in this class can cancel the request
                    // once it has started.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseCode data) {
                        if (100 == data.getCode()){
                            view.success(requestCode,data);
                        }else {
                            view.failed(requestCode,data.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Throwable.getMessage() can return null, so failed may receive null here
                        // instead of text.
                        view.failed(requestCode,e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void getSplashImg(final int requestCode){
        responseInfoAPI.getOpenImg()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OpenImgBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(OpenImgBean data) {
                        if (100 == data.getCode()){
                            view.success(requestCode,data);
                        }else {
                            // A non-100 reply sends an empty message rather than the server's, so
                            // the view gets only the failure signal for this requestCode.
                            view.failed(requestCode,"");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.failed(requestCode,e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
