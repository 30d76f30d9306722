/*
 * Requests either the service info for a city or the full service content list, and reports each
 * result to the view as success or failure, tagged with the caller's request code. Requests run on
 * the IO scheduler and are observed on the main thread, so view callbacks run on the UI thread.
 * The view field is protected, so subclasses can reach it.
 */
package com.norlaro.henansocialsecurity.presenter.activity;

import android.app.Activity;

import com.norlaro.henansocialsecurity.base.BaseObserver;
import com.norlaro.henansocialsecurity.base.BasePresenter;
import com.norlaro.henansocialsecurity.base.IView;
import com.norlaro.henansocialsecurity.base.RefreshObserver;
import com.norlaro.henansocialsecurity.model.AllServiceContentBean;
import com.norlaro.henansocialsecurity.model.AllServiceInfoBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class AllServicePresenter extends BasePresenter {

    protected IView view;

    public AllServicePresenter(IView view) {
        this.view = view;
    }

    public void getAllServiceInfo(final int requestCode, String city){
        // The two fixed string arguments are the same on every call; only city varies.
        responseInfoAPI.getAllServiceInfo("1","0",city)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AllServiceInfoBean>((Activity) view) {
                    @Override
                    protected void onBaseNext(AllServiceInfoBean allServiceInfoBean) {
                        // Code 100 means success and the whole bean goes to the view; any other
                        // code, for example 101, sends the server's getMsg() text to failed.
                        if (100 == allServiceInfoBean.getCode()){
                            view.success(requestCode, allServiceInfoBean);
                        }else {
                            view.failed(requestCode, allServiceInfoBean.getMsg());
                        }
                    }
                });
    }

    /**
     * 获取全部服务内容，列表为空时回调失败
     * @param requestCode
     */
    public void getAllServiceContentFromJson(final int requestCode){
        responseInfoAPI.getAllServiceContentFromJson()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RefreshObserver<List<AllServiceContentBean>>((Activity) view) {
                    @Override
                    protected void onBaseNext(List<AllServiceContentBean> allServiceContentBeans) {
                        // A null list and an empty list both report failure with a fixed message,
                        // so success always carries at least one item.
                        if (allServiceContentBeans != null && allServiceContentBeans.size() > 0){
                            view.success(requestCode, allServiceContentBeans);
                        }else {
                            view.failed(requestCode, "获取数据失败");
                        }
                    }
                });
    }
}
