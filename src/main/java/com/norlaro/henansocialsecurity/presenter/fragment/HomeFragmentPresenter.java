/*
 * Issues the home screen's network requests through the shared responseInfoAPI and reports each
 * outcome to the HomeFragmentV2 it was built with. Every method builds one request, runs it on the
 * RxJava io scheduler, moves the reply to the Android main thread, and checks the response code in
 * the observer's onBaseNext. A code of 100 calls success with the caller's requestCode and the
 * response object. Any other code calls failed with that requestCode and a message. The
 * requestCode passes through untouched, so the view can tell which of these independent, possibly
 * overlapping calls has answered.
 */
package com.norlaro.henansocialsecurity.presenter.fragment;

import android.text.TextUtils;

import com.norlaro.henansocialsecurity.base.BaseObserver;
import com.norlaro.henansocialsecurity.base.BasePresenter;
import com.norlaro.henansocialsecurity.base.RefreshObserver;
import com.norlaro.henansocialsecurity.base.ResponseCode;
import com.norlaro.henansocialsecurity.model.AllServiceInfoBean;
import com.norlaro.henansocialsecurity.model.BannerBean;
import com.norlaro.henansocialsecurity.model.BlackThemeBean;
import com.norlaro.henansocialsecurity.model.CertificationInfoBean;
import com.norlaro.henansocialsecurity.model.CityListBean;
import com.norlaro.henansocialsecurity.model.ElecMapBean;
import com.norlaro.henansocialsecurity.model.FaceTokenInfoBean;
import com.norlaro.henansocialsecurity.model.NewestNoticeBean;
import com.norlaro.henansocialsecurity.model.RobotUrlBean;
import com.norlaro.henansocialsecurity.model.TokenInfoBean;
import com.norlaro.henansocialsecurity.ui.fragment.HomeFragmentV2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class HomeFragmentPresenter extends BasePresenter {
    /**
     * The view that receives every success and failed callback. It is set once in the constructor
     * and asked for its activity each time an observer is built.
     */
    private HomeFragmentV2 homeFragment;

    public HomeFragmentPresenter(HomeFragmentV2 homeFragment) {
        this.homeFragment = homeFragment;
    }


    //获取最新公告
    public void getNewsetNotice(int requestCode, String token) {
        // Subscribes with a RefreshObserver, the same kind used for the token check, banner and
        // theme calls, while the other home calls use BaseObserver. The token is forwarded as
        // given.
        responseInfoAPI.getNewestNotice(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RefreshObserver<NewestNoticeBean>(homeFragment.getActivity()) {
                    @Override
                    protected void onBaseNext(NewestNoticeBean newestNoticeBean) {
                        // Only the exact code 100 counts as success. For example, a reply with
                        // code 101 or 0 goes to failed together with the server's own getMsg()
                        // text.
                        if (100 == newestNoticeBean.getCode()) {
                            homeFragment.success(requestCode, newestNoticeBean);
                        } else {
                            homeFragment.failed(requestCode, newestNoticeBean.getMsg());
                        }
                    }
                });
    }

    //用户实名认证
    public void getCertificationInfo(int requestCode, String userName, String idNumber, String token) {
        // Code 100 reaches success. Any other code gives failed with an empty message.
        responseInfoAPI.getCertificationInfo(userName, idNumber, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CertificationInfoBean>(homeFragment.getActivity()) {
                    @Override
                    protected void onBaseNext(CertificationInfoBean certificationInfoBean) {
                        if (100 == certificationInfoBean.getCode()) {
                            // The whole CertificationInfoBean goes to the view, which reads its
                            // fields; this presenter keeps none of it.
                            homeFragment.success(requestCode, certificationInfoBean);
                        } else {
                            homeFragment.failed(requestCode, "");
                        }
                    }
                });
    }

    //根据身份查询用户信息和token
    public void getTokenByIdNumber(int requestCode, String idNumber, String userName) {
        // Takes the id number before the user name, the reverse of getCertificationInfo and
        // getFaceToken, so callers must mind the order; no token is sent.
        responseInfoAPI.getTokenByIdNumber(idNumber, userName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<TokenInfoBean>(homeFragment.getActivity()) {
                    @Override
                    protected void onBaseNext(TokenInfoBean information) {
                        if (100 == information.getCode()) {
                            homeFragment.success(requestCode, information);
                        } else {
                            // A non-100 reply fails with a fixed message instead of the server's,
                            // so the view shows the same text whatever went wrong.
                            homeFragment.failed(requestCode, "获取token失败");
                        }
                    }
                });
    }

    //返回机器人网址
    public void getRobotUrl(int requestCode) {
        // Needs no token or other input; only requestCode is carried through to the callback.
        responseInfoAPI.getRobotUrl()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RobotUrlBean>(homeFragment.getActivity()) {
                    @Override
                    protected void onBaseNext(RobotUrlBean robotUrlBean) {
                        if (100 == robotUrlBean.getCode()) {
                            homeFragment.success(requestCode, robotUrlBean);
                        } else {
                            homeFragment.failed(requestCode, "");
                        }
                    }
                });
    }


    //获取所有的社保服务项目
    public void getAllServiceInfo(int requestCode, String token) {
        // The two fixed string arguments are sent on every call, and the token is the only value
        // the caller supplies. ServiceFragmentPresenter sends the same request.
        responseInfoAPI.getAllServiceInfo("1", "0",token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AllServiceInfoBean>(homeFragment.getActivity()) {
                    @Override
                    protected void onBaseNext(AllServiceInfoBean allServiceInfoBean) {
                        // A non-100 code gives failed with an empty message.
                        if (100 == allServiceInfoBean.getCode()) {
                            homeFragment.success(requestCode, allServiceInfoBean);
                        } else {
                            homeFragment.failed(requestCode, "");
                        }
                    }
                });
    }


    //token 验证
    public void tokenVerify(int requestCode, String token) {
        // Code 100 hands the ResponseCode itself to success, and anything else passes its message
        // to failed. MineFragmentPresenter makes the same request through a plain Observer
        // instead.
        responseInfoAPI.tokenVerify(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RefreshObserver<ResponseCode>(homeFragment.getActivity()) {
                    @Override
                    protected void onBaseNext(ResponseCode responseCode) {
                        if (100 == responseCode.getCode()) {
                            homeFragment.success(requestCode, responseCode);
                        } else {
                            homeFragment.failed(requestCode, responseCode.getMsg());
                        }
                    }
                });

    }

    //获取首页横幅
    public void getBanner(int requestCode) {
        // Takes no input; on a non-100 code the reply's own message goes to failed.
        responseInfoAPI.getBanner()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RefreshObserver<BannerBean>(homeFragment.getActivity()) {
                    @Override
                    protected void onBaseNext(BannerBean bannerBean) {
                        if (100 == bannerBean.getCode()) {
                            homeFragment.success(requestCode, bannerBean);
                        } else {
                            homeFragment.failed(requestCode,bannerBean.getMsg());
                        }
                    }
                });
    }

    //获取城市列表
    public void getCity(int requestCode) {
        // Same request and handling as getCity in NewsColumnFragmentPresenter and
        // NewsFragmentPresenter; only the view that is told differs.
        responseInfoAPI.getCity()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CityListBean>(homeFragment.getActivity()) {
                    @Override
                    protected void onBaseNext(CityListBean cityListBean) {
                        if (100 == cityListBean.getCode()) {
                            homeFragment.success(requestCode, cityListBean);
                        } else {
                            homeFragment.failed(requestCode, cityListBean.getMsg());
                        }
                    }
                });
    }


    /**
     * Sends the fixed argument "firstPageSwitch" through a RefreshObserver. The BlackThemeBean
     * goes whole to success, so the view decides what its content means, and a non-100 code fails
     * with an empty message.
     */
    public void checkIsBlackTheme(int requestCode) {
        responseInfoAPI.checkIsBlackTheme("firstPageSwitch")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RefreshObserver<BlackThemeBean>(homeFragment.getActivity()) {
                    @Override
                    protected void onBaseNext(BlackThemeBean blackThemeBean) {
                        if (100 == blackThemeBean.getCode()) {
                            homeFragment.success(requestCode, blackThemeBean);
                        } else {
                            homeFragment.failed(requestCode, "");
                        }

                    }
                });
    }

    //获取人脸识别的token
    public void getFaceToken(int requestCode,String name,String idNumber){
      // Sends the name first, then the id number, then a fixed "1".
      responseInfoAPI.getFaceInfoBean(name,idNumber,"1")
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(new BaseObserver<FaceTokenInfoBean>(homeFragment.getActivity()) {
                  @Override
                  protected void onBaseNext(FaceTokenInfoBean faceTokenInfoBean) {
                      if(100 == faceTokenInfoBean.getCode()){
                          homeFragment.success(requestCode,faceTokenInfoBean);
                      }else {
                          // TextUtils.isEmpty is true for null as well as for a zero-length
                          // string, so a reply whose message is null still reaches failed with ""
                          // rather than null. A message such as "error" is passed on as is.
                          if(!TextUtils.isEmpty(faceTokenInfoBean.getMsg())){
                              homeFragment.failed(requestCode,faceTokenInfoBean.getMsg());
                          }else {
                              homeFragment.failed(requestCode,"");
                          }
                      }
                  }
              });
    }

    //获取电子地图
    public void getDzdtUrl(int requestCode){
        // Calls getElecMap with no arguments. On code 100 the whole ElecMapBean goes to the view;
        // otherwise failed gets an empty message.
        responseInfoAPI.getElecMap()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ElecMapBean>(homeFragment.getActivity()) {
                    @Override
                    protected void onBaseNext(ElecMapBean elecMapBean) {
                        if(100 == elecMapBean.getCode()){
                            homeFragment.success(requestCode,elecMapBean);
                        }else {
                            homeFragment.failed(requestCode,"");
                        }
                    }
                });
    }
}
