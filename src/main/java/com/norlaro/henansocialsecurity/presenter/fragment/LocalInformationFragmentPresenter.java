/*
 * Loads one page of a column's article list for a LocalInformationFragment and reports it back by
 * requestCode. The class does not extend BasePresenter, so it reaches the shared API object
 * through BasePresenter.responseInfoAPI directly. The request runs on the io scheduler, and its
 * reply is handled on the Android main thread.
 */
package com.norlaro.henansocialsecurity.presenter.fragment;

import com.norlaro.henansocialsecurity.base.BasePresenter;
import com.norlaro.henansocialsecurity.base.RefreshObserver;
import com.norlaro.henansocialsecurity.model.NewInfoBean;
import com.norlaro.henansocialsecurity.ui.fragment.LocalInformationFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LocalInformationFragmentPresenter {
    private LocalInformationFragment localInformationFragment;

    public LocalInformationFragmentPresenter(LocalInformationFragment localInformationFragment) {
        this.localInformationFragment = localInformationFragment;
    }

    public void getColumnList(int requestCode,String columnId,int pageNo,int pageSize){
        // Token and keyword are sent as empty strings, and pageNo and pageSize pass through
        // unchanged. On code 100 only getDatas() reaches success, not the whole NewInfoBean.
        BasePresenter.responseInfoAPI.getColumnList(columnId,"","",pageNo,pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RefreshObserver<NewInfoBean>(localInformationFragment.getActivity()) {
                    @Override
                    protected void onBaseNext(NewInfoBean newInfoBean) {
                        if (100 == newInfoBean.getCode()){
                            localInformationFragment.success(requestCode,newInfoBean.getDatas());
                        }else {
                            localInformationFragment.failed(requestCode,newInfoBean.getMsg());
                        }
                    }
                });
    }
}
