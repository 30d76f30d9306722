/*
 * Sends the user's feedback text to the server and reports the outcome to the view: code 100 calls
 * success with the ResponseCode, and any other code calls failed with the server message. The
 * request runs on the IO scheduler and the callback on the main thread.
 */
package com.norlaro.henansocialsecurity.presenter.activity;

import android.app.Activity;

import com.norlaro.henansocialsecurity.base.BaseObserver;
import com.norlaro.henansocialsecurity.base.BasePresenter;
import com.norlaro.henansocialsecurity.base.IView;
import com.norlaro.henansocialsecurity.base.ResponseCode;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FeedBackPresenter extends BasePresenter {

    private IView view;
    
    public FeedBackPresenter(IView view) {
        this.view = view;
    }

    /**
     * 提交反馈意见
     * @param requestCode
     * @param opinionsExceptionContent
     */
    public void submitOpinion(final int requestCode, String opinionsExceptionContent) {
        // The text is sent unchanged; its length and emptiness are not checked before the request.
        responseInfoAPI.submitOpinion(opinionsExceptionContent)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseCode>((Activity) view) {
                    @Override
                    protected void onBaseNext(ResponseCode code) {
                        if (100 == code.getCode()) {
                            view.success(requestCode, code);
                        } else {
                            view.failed(requestCode, code.getMsg());
                        }
                    }
                });
    }


}
