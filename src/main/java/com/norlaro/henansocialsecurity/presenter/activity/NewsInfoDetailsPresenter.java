/*
 * Fetches the details of one news item by id and passes the reply to the view on the main thread,
 * tagged with the caller's requestCode. Code 100 sends the whole NewsInfoDetailsBean to success,
 * and any other code sends the server message to failed.
 */
package com.norlaro.henansocialsecurity.presenter.activity;

import android.app.Activity;

import com.norlaro.henansocialsecurity.base.BasePresenter;
import com.norlaro.henansocialsecurity.base.IView;
import com.norlaro.henansocialsecurity.base.RefreshObserver;
import com.norlaro.henansocialsecurity.model.NewsInfoDetailsBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class NewsInfoDetailsPresenter extends BasePresenter{
    private IView view;

    public NewsInfoDetailsPresenter(IView view){
        this.view = view;
    }

    public void getNewsInfoDetails(final int requestCode, String id){
        responseInfoAPI.getNewsInfoDetails(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RefreshObserver<NewsInfoDetailsBean>((Activity) view) {
                    @Override
                    protected void onBaseNext(NewsInfoDetailsBean data) {
                        if (100 == data.getCode()){
                            view.success(requestCode,data);
                        }else {
                            view.failed(requestCode,data.getMsg());
                        }
                    }
                });
    }
}
