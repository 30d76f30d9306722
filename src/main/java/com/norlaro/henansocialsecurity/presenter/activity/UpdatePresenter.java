/*
 * Handles update checks, face image upload, the opening-page switch, token checks and message
 * notices. Each call runs on the io scheduler and replies on the main thread with the caller's
 * requestCode. Most handlers first return early when the view is null, finishing or destroyed, so
 * no callback reaches an Activity that is going away; postFaceInfo has no such check.
 * getUpdateData, getSystemUpdate and postFaceInfo pass every reply to success without looking at
 * its code, while the other methods split on code 100.
 */
package com.norlaro.henansocialsecurity.presenter.activity;

import android.app.Activity;

import com.norlaro.henansocialsecurity.base.BaseObserver;
import com.norlaro.henansocialsecurity.base.BasePresenter;
import com.norlaro.henansocialsecurity.base.IView;
import com.norlaro.henansocialsecurity.base.RefreshObserver;
import com.norlaro.henansocialsecurity.base.ResponseCode;
import com.norlaro.henansocialsecurity.model.BlackThemeBean;
import com.norlaro.henansocialsecurity.model.MessageInfoBean;
import com.norlaro.henansocialsecurity.model.SystemUpdateData;
import com.norlaro.henansocialsecurity.model.UpdateData;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class UpdatePresenter extends BasePresenter {
    /**
     * Every method casts this to Activity, both to build observers and in the lifecycle guards, so
     * it must hold an Activity.
     */
    private IView view;

    public UpdatePresenter(IView view) {
        this.view = view;
    }

    //获取更新数据接口
    public void getUpdateData(final int requestCode) {
        responseInfoAPI.getInfoUpdate()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UpdateData>((Activity) view) {
                    @Override
                    protected void onBaseNext(UpdateData data) {
                        // isFinishing catches an Activity that is already closing, and isDestroyed
                        // catches one whose onDestroy has run. In either case the reply is dropped
                        // silently.
                        if (view == null || ((Activity) view).isFinishing() || ((Activity) view).isDestroyed())
                            return;
                        // There is no code check here: a reply with any code, not just 100,
                        // reaches success, so the view must inspect UpdateData itself.
                        view.success(requestCode, data);
                    }
                });
    }

    //获取更新数据接口
    public void getSystemUpdate(final int requestCode) {
        responseInfoAPI.getSystemUpdate()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<SystemUpdateData>((Activity) view) {
                    @Override
                    protected void onBaseNext(SystemUpdateData data) {
                        if (view == null || ((Activity) view).isFinishing() || ((Activity) view).isDestroyed())
                            return;
                        // As in getUpdateData, every code is treated as success.
                        view.success(requestCode, data);
                    }
                });
    }

    //上传人脸图片
    public void postFaceInfo(final int requestCode, String faceImage, String grbh) {
        responseInfoAPI.uploadFaceInfo(faceImage, grbh)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseCode>((Activity) view) {
                    @Override
                    protected void onBaseNext(ResponseCode data) {
                        // Every reply goes to success with no lifecycle guard and no code check,
                        // so the view must read the ResponseCode to learn whether the upload
                        // worked.
                        view.success(requestCode, data);
                    }
                });
    }

    //判断开屏页视图
    public void checkIsBlackTheme(final int requestCode) {

        // The fixed key "firstPageSwitch" is the only value this method sends. A non-100 reply
        // reaches failed with an empty message.
        responseInfoAPI.checkIsBlackTheme("firstPageSwitch")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RefreshObserver<BlackThemeBean>((Activity) view) {
                    @Override
                    protected void onBaseNext(BlackThemeBean data) {
                        if (view == null || ((Activity) view).isFinishing() || ((Activity) view).isDestroyed())
                            return;
                        if (100 == data.getCode()) {
                            view.success(requestCode, data);
                        } else {
                            view.failed(requestCode, "");
                        }
                    }
                });
    }

    public void tokenVerify(final int requestCode, String token) {
        responseInfoAPI.tokenVerify(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseCode>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseCode data) {
                        if (view == null || ((Activity) view).isFinishing() || ((Activity) view).isDestroyed())
                            return;
                        if (100 == data.getCode()) {
                            view.success(requestCode, data);
                        } else {
                            view.failed(requestCode, data.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view == null || ((Activity) view).isFinishing() || ((Activity) view).isDestroyed())
                            return;
                        // getMessage() may return null, so failed can receive null.
                        view.failed(requestCode, e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //获取消息通知
    public void getHomeMessageNotice(final int requestCode, String keyword) {
        // keyword is forwarded unchanged; a null or empty keyword goes into the request as is.
        responseInfoAPI.getHomeMessageNotice(keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MessageInfoBean>((Activity) view) {
                    @Override
                    protected void onBaseNext(MessageInfoBean data) {
                        if (view == null || ((Activity) view).isFinishing() || ((Activity) view).isDestroyed())
                            return;
                        if (100 == data.getCode()) {
                            view.success(requestCode, data);
                        } else {
                            view.failed(requestCode, data.getMsg());
                        }
                    }
                });
    }

    //设置消息已读
    public void updateMessageRead(final int requestCode, String id){
        // The id is forwarded unchanged. Success only reports the server's code 100, and no local
        // message state is updated here.
        responseInfoAPI.updateMessageRead(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseCode>((Activity) view) {
                    @Override
                    protected void onBaseNext(ResponseCode data) {
                        if (view == null || ((Activity) view).isFinishing() || ((Activity) view).isDestroyed())
                            return;
                        if (100 == data.getCode()) {
                            view.success(requestCode, data);
                        } else {
                            view.failed(requestCode, data.getMsg());
                        }
                    }
                });
    }

}
