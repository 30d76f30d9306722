/*
 * Loads one page of messages for the view: the request runs on the IO scheduler, the result is
 * delivered on the main thread, and code 100 sends the MessageInfoBean to view.success while any
 * other code sends its message to view.failed, tagged with the caller's requestCode.
 */
package com.norlaro.henansocialsecurity.presenter.activity;

import android.app.Activity;

import com.norlaro.henansocialsecurity.base.BaseObserver;
import com.norlaro.henansocialsecurity.base.BasePresenter;
import com.norlaro.henansocialsecurity.base.IView;
import com.norlaro.henansocialsecurity.model.MessageInfoBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MessagePresenter extends BasePresenter {
    /**
     * Cast to Activity when the observer is built, so the view must be an Activity.
     */
    private IView view;

    public MessagePresenter(IView view) {
        this.view = view;
    }

    /**
     * page and pageSize are forwarded unchanged with no range checks, so zero or negative values
     * go to the server as given.
     */
    public void getMessageInfo(final int requestCode, int page, int pageSize){
        responseInfoAPI.getMessageInfo(page, pageSize).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MessageInfoBean>((Activity) view) {
                    @Override
                    protected void onBaseNext(MessageInfoBean messageInfoBean) {
                        if (100 == messageInfoBean.getCode()){
                            view.success(requestCode,messageInfoBean);
                        }else {
                            view.failed(requestCode,messageInfoBean.getMsg());
                        }
                    }
                });
    }
}
