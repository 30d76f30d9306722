/*
 * Loads the service content list and all service items for a ServiceFragment, reporting each by
 * requestCode. Requests run on the io scheduler, and replies are handled on the Android main
 * thread. The content request treats a non-empty list as success, while the service-item request
 * goes by the response code, with 100 meaning success. In both, failure sends the same fixed
 * message to failed.
 */
package com.norlaro.henansocialsecurity.presenter.fragment;

import com.norlaro.henansocialsecurity.base.BaseObserver;
import com.norlaro.henansocialsecurity.base.BasePresenter;
import com.norlaro.henansocialsecurity.base.RefreshObserver;
import com.norlaro.henansocialsecurity.model.AllServiceInfoBean;
import com.norlaro.henansocialsecurity.model.ServiceContentBean;
import com.norlaro.henansocialsecurity.ui.fragment.ServiceFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ServiceFragmentPresenter extends BasePresenter {
    private ServiceFragment serviceFragment;

    public ServiceFragmentPresenter(ServiceFragment serviceFragment) {
        this.serviceFragment = serviceFragment;
    }

    public void getServiceContentFromJson(int requestCode){
        // The reply is a bare list with no response code, so success is judged by its contents
        // alone, through a RefreshObserver.
        responseInfoAPI.getServiceContentFromJson()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RefreshObserver<List<ServiceContentBean>>(serviceFragment.getActivity()) {
                    @Override
                    protected void onBaseNext(List<ServiceContentBean> arrayList) {
                        // Both null and an empty list fail. A list of three items goes to success,
                        // while a list of zero goes to failed with the fixed message.
                        if(arrayList != null && arrayList.size()>0) {
                            serviceFragment.success(requestCode, arrayList);
                        }else {
                            serviceFragment.failed(requestCode,"获取数据失败");
                        }
                    }
                });
    }

    //获取所有的社保服务项目
    public void getAllServiceInfo(int requestCode,String token) {
        // Same request, with the same fixed arguments, as getAllServiceInfo in
        // HomeFragmentPresenter. Only the failure message differs: fixed text here, an empty
        // string there.
        responseInfoAPI.getAllServiceInfo("1", "0",token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AllServiceInfoBean>(serviceFragment.getActivity()) {
                    @Override
                    protected void onBaseNext(AllServiceInfoBean allServiceInfoBean) {
                        // A non-100 code fails with a fixed message.
                        if (100 == allServiceInfoBean.getCode()) {
                            serviceFragment.success(requestCode, allServiceInfoBean);
                        }else {
                            serviceFragment.failed(requestCode,"获取数据失败");
                        }
                    }
                });
    }
}
