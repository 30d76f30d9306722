/*
 * Fetches the column list under a given parent id, and the city list, for a NewsFragment. Each
 * request runs on the io scheduler and its reply is handled on the Android main thread through a
 * BaseObserver. Code 100 sends the whole response bean to success with the caller's requestCode,
 * and any other code sends the server's message to failed. The two calls are independent, so their
 * results may reach the view in either order.
 */
package com.norlaro.henansocialsecurity.presenter.fragment;

import com.norlaro.henansocialsecurity.base.BaseObserver;
import com.norlaro.henansocialsecurity.base.BasePresenter;
import com.norlaro.henansocialsecurity.model.CityListBean;
import com.norlaro.henansocialsecurity.model.NewsColumnBean;
import com.norlaro.henansocialsecurity.ui.fragment.NewsFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class NewsColumnFragmentPresenter extends BasePresenter {
    private NewsFragment newsFragment;

    public NewsColumnFragmentPresenter(NewsFragment newsFragment) {
        this.newsFragment = newsFragment;
    }


    public void getColumnId(int requestCode, String parentId) {
        // parentId is forwarded unchanged, and the NewsColumnBean goes whole to the view, which
        // reads its contents.
        responseInfoAPI.getColumnId(parentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<NewsColumnBean>(newsFragment.getActivity()) {
                    @Override
                    protected void onBaseNext(NewsColumnBean newsColumnBean) {
                        if (100 == newsColumnBean.getCode()) {
                            newsFragment.success(requestCode, newsColumnBean);
                        } else {
                            newsFragment.failed(requestCode, newsColumnBean.getMsg());
                        }
                    }

                });
    }

    public void getCity(int requestCode) {
        // Same request and handling as getCity in the other presenters here; only the receiving
        // view differs.
        responseInfoAPI.getCity()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CityListBean>(newsFragment.getActivity()) {
                    @Override
                    protected void onBaseNext(CityListBean cityListBean) {
                        if (100 == cityListBean.getCode()) {
                            newsFragment.success(requestCode, cityListBean);
                        } else {
                            newsFragment.failed(requestCode, cityListBean.getMsg());
                        }
                    }
                });
    }
}
