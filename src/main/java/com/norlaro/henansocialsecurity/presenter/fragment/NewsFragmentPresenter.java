/*
 * Loads pages of a column's article list, and the city list, for a NewsInfoFragment, reporting
 * each by requestCode. Requests run on the io scheduler and replies are handled on the Android
 * main thread. A code of 100 means success, and any other code sends the server's message to
 * failed. The list request uses a RefreshObserver and the city request a BaseObserver.
 */
package com.norlaro.henansocialsecurity.presenter.fragment;

import com.norlaro.henansocialsecurity.base.BaseObserver;
import com.norlaro.henansocialsecurity.base.BasePresenter;
import com.norlaro.henansocialsecurity.base.RefreshObserver;
import com.norlaro.henansocialsecurity.model.CityListBean;
import com.norlaro.henansocialsecurity.model.NewInfoBean;
import com.norlaro.henansocialsecurity.ui.fragment.NewsInfoFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class NewsFragmentPresenter extends BasePresenter {
    private NewsInfoFragment newsInfoFragment;

    public NewsFragmentPresenter(NewsInfoFragment newsInfoFragment) {
        this.newsInfoFragment = newsInfoFragment;
    }

    public void getColumnList(int requestCode, String columnId, String token, String keyword, int pageNo, int pageSize) {
        // Unlike in LocalInformationFragmentPresenter, the token and keyword come from the caller.
        // No paging is computed here, so pageNo 2 with pageSize 10 is sent as exactly those
        // numbers.
        responseInfoAPI.getColumnList(columnId, token, keyword, pageNo, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RefreshObserver<NewInfoBean>(newsInfoFragment.getActivity()) {
                    @Override
                    protected void onBaseNext(NewInfoBean newInfoBean) {
                        if (100 == newInfoBean.getCode()) {
                            // Only getDatas() reaches success, so the view receives the list
                            // content without the response code or message.
                            newsInfoFragment.success(requestCode, newInfoBean.getDatas());
                        } else {
                            newsInfoFragment.failed(requestCode, newInfoBean.getMsg());
                        }
                    }
                });
    }

    public void getCity(int requestCode) {
        responseInfoAPI.getCity()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CityListBean>(newsInfoFragment.getActivity()) {
                    @Override
                    protected void onBaseNext(CityListBean cityListBean) {
                        if (100 == cityListBean.getCode()) {
                            newsInfoFragment.success(requestCode, cityListBean);
                        } else {
                            newsInfoFragment.failed(requestCode, cityListBean.getMsg());
                        }
                    }
                });
    }
}
