/*
 * Sends logout and token-check requests for a MineFragment and reports each result by requestCode.
 * Both run on the io scheduler and are handled on the Android main thread. In both, a code of 100
 * sends the ResponseCode to success and any other code sends its message to failed. The two differ
 * in their observers: logout goes through BaseObserver's onBaseNext, while the token check
 * implements Observer directly and so handles errors itself.
 */
package com.norlaro.henansocialsecurity.presenter.fragment;

import com.norlaro.henansocialsecurity.base.BaseObserver;
import com.norlaro.henansocialsecurity.base.BasePresenter;
import com.norlaro.henansocialsecurity.base.ResponseCode;
import com.norlaro.henansocialsecurity.ui.fragment.MineFragment;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class MineFragmentPresenter extends BasePresenter {
    private MineFragment mineFragment;

    public MineFragmentPresenter(MineFragment mineFragment) {
        this.mineFragment = mineFragment;
    }

    public void logout(int requestCode, String token) {
        responseInfoAPI.logout(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseCode>(mineFragment.getActivity()) {
                    @Override
                    protected void onBaseNext(ResponseCode responseCode) {
                        if (100 == responseCode.getCode()){
                            mineFragment.success(requestCode,responseCode);
                        }else {
                            mineFragment.failed(requestCode,responseCode.getMsg());
                        }
                    }
                });
    }

    //判断是否为登录状态
    public void tokenVerify(int requestCode, String token){
        responseInfoAPI.tokenVerify(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseCode>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseCode responseCode) {
                        if(100 == responseCode.getCode()){
                            mineFragment.success(requestCode,responseCode);
                        }else {
                            mineFragment.failed(requestCode,responseCode.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Throwable.getMessage() can return null, so failed may receive null here
                        // instead of a message.
                        mineFragment.failed(requestCode,e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
