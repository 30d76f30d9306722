/*
 * Loads paged news lists, either for a column or for notices, and hands the list data to the view.
 * Both methods follow one pattern: the request runs on the io scheduler and the reply arrives on
 * the main thread. Code 100 goes to success and anything else goes to failed with the server
 * message, each tagged with the caller's requestCode.
 */
package com.norlaro.henansocialsecurity.presenter.activity;

import android.app.Activity;

import com.norlaro.henansocialsecurity.base.BasePresenter;
import com.norlaro.henansocialsecurity.base.IView;
import com.norlaro.henansocialsecurity.base.RefreshObserver;
import com.norlaro.henansocialsecurity.model.NewInfoBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class NewsInfoPresenter extends BasePresenter{

    private IView view;

    public NewsInfoPresenter(IView view){
        this.view = view;
    }

    public void getColumnList(final int requestCode, String type, String lmid, String title, int pagenum, int pagesize){
        responseInfoAPI.getColumnList(type, lmid, title, pagenum, pagesize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RefreshObserver<NewInfoBean>((Activity) view) {
                    @Override
                    protected void onBaseNext(NewInfoBean data) {
                        if (100 == data.getCode()){
                            // Only getDatas() is passed on, not the whole bean, so the view's
                            // success handler for this requestCode receives just the list payload.
                            view.success(requestCode,data.getDatas());
                        }else {
                            view.failed(requestCode,data.getMsg());
                        }
                    }
                });
    }

    public void getNoticeList(final int requestCode, String lmid, int pagenum, int pagesize){
        // pagenum and pagesize are passed through without checks, so zero or negative values reach
        // the request exactly as given.
        responseInfoAPI.getNoticeList(lmid, pagenum, pagesize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RefreshObserver<NewInfoBean>((Activity) view) {
                    @Override
                    protected void onBaseNext(NewInfoBean data) {
                        if (100 == data.getCode()){
                            view.success(requestCode,data.getDatas());
                        }else {
                            view.failed(requestCode,data.getMsg());
                        }
                    }
                });
    }
}
