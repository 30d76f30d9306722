/*
 * Fetches a news column for a given column key and reports it to the view, using the same
 * IO-then-main-thread flow and the same rule as the other presenters: code 100 goes to success,
 * anything else goes to failed with the message.
 */
package com.norlaro.henansocialsecurity.presenter.activity;

import android.app.Activity;

import com.norlaro.henansocialsecurity.base.BaseObserver;
import com.norlaro.henansocialsecurity.base.BasePresenter;
import com.norlaro.henansocialsecurity.base.IView;
import com.norlaro.henansocialsecurity.model.NewsColumnBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Does not extend BasePresenter; it reaches the API client through the BasePresenter class name,
 * which works because that field is static.
 */
public class LocalInformationPresenter {
    private IView view;

    public LocalInformationPresenter(IView view) {
        this.view = view;
    }

    /**
     * columnKey is forwarded unchanged, and the NewsColumnBean reaches the view whole when the
     * code is 100.
     */
    public void getColumnId(final int requestCode, String columnKey){
        BasePresenter.responseInfoAPI.getColumnId(columnKey).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<NewsColumnBean>((Activity) view) {
                    @Override
                    protected void onBaseNext(NewsColumnBean newsColumnBean) {
                        if (100 == newsColumnBean.getCode()){
                            view.success(requestCode,newsColumnBean);
                        }else {
                            view.failed(requestCode,newsColumnBean.getMsg());
                        }
                    }
                });
    }
}
