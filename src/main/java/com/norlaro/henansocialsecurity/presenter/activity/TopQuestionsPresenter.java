/*
 * Loads the top questions list and returns it to the view on the main thread, subscribing with
 * RefreshObserver rather than BaseObserver. Code 100 passes the whole TopQuestionBean to success,
 * and any other code passes the server message to failed.
 */
package com.norlaro.henansocialsecurity.presenter.activity;

import android.app.Activity;

import com.norlaro.henansocialsecurity.base.BasePresenter;
import com.norlaro.henansocialsecurity.base.IView;
import com.norlaro.henansocialsecurity.base.RefreshObserver;
import com.norlaro.henansocialsecurity.model.TopQuestionBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class TopQuestionsPresenter extends BasePresenter {
    private IView view;

    public TopQuestionsPresenter(IView view){
        this.view = view;
    }

    /**
     * requestCode is final so the anonymous observer can capture it and echo it back unchanged in
     * either callback.
     */
    public void getTopQuestion(final int requestCode){
        responseInfoAPI.getTopQuestion()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RefreshObserver<TopQuestionBean>((Activity) view) {
                    @Override
                    protected void onBaseNext(TopQuestionBean data) {
                        if (100 == data.getCode()){
                            view.success(requestCode,data);
                        }else {
                            view.failed(requestCode,data.getMsg());
                        }
                    }
                });
    }
}
