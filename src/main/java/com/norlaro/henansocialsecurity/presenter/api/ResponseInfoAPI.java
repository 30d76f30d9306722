/*
 * Declares the Retrofit HTTP endpoints the app calls, each returning an RxJava Observable that
 * sends its request when subscribed and emits the response body parsed into the named model class.
 * Relative paths resolve against the client's base URL, while methods whose annotation holds an
 * absolute URL skip it. Form-encoded POSTs send each @Field argument as a key=value pair, and
 * Retrofit leaves out a field whose argument is null. Some paths are shared by several methods
 * with different fields or result types, such as login and loginV2, register and registerV2, and
 * me/info for both certification and all-service data. register sends password and password1 under
 * the same key password, so that key appears twice in the form.
 */
package com.norlaro.henansocialsecurity.presenter.api;

import com.norlaro.henansocialsecurity.base.ResponseCode;
import com.norlaro.henansocialsecurity.model.AgreementBean;
import com.norlaro.henansocialsecurity.model.AllServiceContentBean;
import com.norlaro.henansocialsecurity.model.AllServiceInfoBean;
import com.norlaro.henansocialsecurity.model.BannerBean;
import com.norlaro.henansocialsecurity.model.BlackThemeBean;
import com.norlaro.henansocialsecurity.model.CertificationInfoBean;
import com.norlaro.henansocialsecurity.model.CityListBean;
import com.norlaro.henansocialsecurity.model.DecodeFaceInfoBean;
import com.norlaro.henansocialsecurity.model.DzsbkLoginLink;
import com.norlaro.henansocialsecurity.model.ElecMapBean;
import com.norlaro.henansocialsecurity.model.FaceTokenInfoBean;
import com.norlaro.henansocialsecurity.model.HandbookDetailsBean;
import com.norlaro.henansocialsecurity.model.HandingOrganizationBean;
import com.norlaro.henansocialsecurity.model.InfoChangeBean;
import com.norlaro.henansocialsecurity.model.LoginBean;
import com.norlaro.henansocialsecurity.model.MessageInfoBean;
import com.norlaro.henansocialsecurity.model.NewInfoBean;
import com.norlaro.henansocialsecurity.model.NewestNoticeBean;
import com.norlaro.henansocialsecurity.model.NewsColumnBean;
import com.norlaro.henansocialsecurity.model.NewsInfoDetailsBean;
import com.norlaro.henansocialsecurity.model.OpenImgBean;
import com.norlaro.henansocialsecurity.model.PersonIdBean;
import com.norlaro.henansocialsecurity.model.PhoneInfoBean;
import com.norlaro.henansocialsecurity.model.PhoneTypeInfoBean;
import com.norlaro.henansocialsecurity.model.RobotUrlBean;
import com.norlaro.henansocialsecurity.model.ServiceContentBean;
import com.norlaro.henansocialsecurity.model.SocialBasicDataDean;
import com.norlaro.henansocialsecurity.model.SocialResultBean;
import com.norlaro.henansocialsecurity.model.SystemUpdateData;
import com.norlaro.henansocialsecurity.model.TokenInfoBean;
import com.norlaro.henansocialsecurity.model.TopQuestionBean;
import com.norlaro.henansocialsecurity.model.TreatmentCertificationBean;
import com.norlaro.henansocialsecurity.model.UpdateData;
import com.norlaro.henansocialsecurity.model.UseHandbookBean;
import com.norlaro.henansocialsecurity.model.VerifyCodeBean;
import com.norlaro.henansocialsecurity.model.WxAuthBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ResponseInfoAPI {

    /**
     * The argument named numbers is sent under the key idNumber, so the server sees the field
     * names, not the Java parameter names.
     */
    @FormUrlEncoded
    @POST("me/saveUserInfo")
    Observable<ResponseCode> saveUserInfo(@Field("idNumber") String numbers, @Field("name") String name);

    /**
     * Sends one form field, phone, and only reports a ResponseCode back.
     */
    @FormUrlEncoded
    @POST("updateSR")
    Observable<ResponseCode> updateSR(@Field("phone") String phone);

    @POST("me/getRobot")
    Observable<RobotUrlBean> getRobotUrl();//获取智能问答

    //广告
    @GET("getAdvertiseList")
    Observable<BannerBean> getBanner();

    //开屏幕广告
    @GET("getOpen")
    Observable<OpenImgBean> getOpenImg();

    //头部问题
    @GET("findDingQuestion")
    Observable<TopQuestionBean> getTopQuestion();

    //常用电话服务
    @FormUrlEncoded
    @POST("getTelephones")
    Observable<PhoneInfoBean> getPhoneInfo(@Field("genre") String gener);

    //电话类型
    @FormUrlEncoded
    @POST("getTelephoneGenre")
    Observable<PhoneTypeInfoBean> getPhoneType(@Field("id") String id);

    //最新公告
    @FormUrlEncoded
    @POST("getRollingList")
    Observable<NewestNoticeBean> getNewestNotice(@Field("id") String id);

    //基础数据
    @FormUrlEncoded
    @POST("getData")
    Observable<SocialBasicDataDean> getBasicData(@Field("id") String id);

    //社保查询结果
    @FormUrlEncoded
    @POST("getResult")
    Observable<SocialResultBean> getSocialResult(@Field("id") String id, @Field("sbjs") String sbjs, @Field("gjjjs") String gjjjs);


    //上传人脸识别日志信息
    @FormUrlEncoded
    @POST("sysLog")
    Observable<ResponseCode> uploadFaceInfo(@Field("id") String id, @Field("request") String str);

    //版本更新
    @GET("https://api.example/resources/json/api/app_setting.json")
    Observable<UpdateData> getInfoUpdate();

    //更新系统
    @GET("getStop")
    Observable<SystemUpdateData> getSystemUpdate();

    //公告
    @FormUrlEncoded
    @POST("getNoticeList")
    Observable<NewInfoBean> getNoticeList(@Field("id") String id, @Field("size") int pageSize, @Field("page") int index);

    //栏目列表
    @FormUrlEncoded
    @POST("getColumnList")
    Observable<NewInfoBean> getColumnList(@Field("cid") String id, @Field("startTime") String startTime, @Field("endTime") String endTime, @Field("size") int pageSize, @Field("page") int index);

    //独立信息
    @FormUrlEncoded
    @POST("getColumnId")
    Observable<NewsColumnBean> getColumnId(@Field("id") String id);

    //详情
    @FormUrlEncoded
    @POST("getColumnDetails")
    Observable<NewsInfoDetailsBean> getNewsInfoDetails(@Field("id") String id);

    //是否已注册
    @GET("isRegister")
    Observable<ResponseCode> checkIsEastUser();

    //是否使用黑色主题
    @FormUrlEncoded
    @POST("me/getSwitchFlag")
    Observable<BlackThemeBean> checkIsBlackTheme(@Field("key") String key);

    //网点业务
    @FormUrlEncoded
    @POST("getOutlets")
    Observable<HandingOrganizationBean> getDataFromBankOrStreet(@Field("W") String W, @Field("N") String N, @Field("id") String firstId, @Field("name") String name, @Field("type") String type);

    //经办机构查询
    @FormUrlEncoded
    @POST("getOrganization")
    Observable<HandingOrganizationBean> getHandingOrganizationInfo(@Field("W") String W, @Field("N") String N, @Field("id") String firstId, @Field("name") String name);

    //医院查询
    @FormUrlEncoded
    @POST("getHospital")
    Observable<HandingOrganizationBean> getHospitalOrganizationInfo(@Field("W") String W, @Field("N") String N, @Field("id") String firstId, @Field("name") String name);

    //城市数据
    @GET("getCity")
    Observable<CityListBean> getCity();

    //银行数据
    @GET("getBankCity")
    Observable<CityListBean> getCityFromSocialBank();

    //街道数据
    @GET("getCommunityCity")
    Observable<CityListBean> getCityFromStreet();


    //认证信息
    @FormUrlEncoded
    @POST("me/info")
    Observable<CertificationInfoBean> getCertificationInfo(@Field("identification") String identification, @Field("display") String display, @Field("personalId") String pid);

    //全部服务
    @FormUrlEncoded
    @POST("me/info")
    Observable<AllServiceInfoBean> getAllServiceInfo(@Field("identification") String identification, @Field("display") String display, @Field("personalId") String pid);

    //助手手册
    @GET("getListHandBook")
    Observable<UseHandbookBean> getHandbookList();

    //助手手册详情
    @FormUrlEncoded
    @POST("getHandBook")
    Observable<HandbookDetailsBean> getHandboolDetails(@Field("id") String id);

    //获取验证码
    @FormUrlEncoded
    @POST("mobilecaptcha")
    Observable<VerifyCodeBean> getVerify(@Field("phone") String phone,@Field("type") String type);

    //忘记密码
    @FormUrlEncoded
    @POST("me/forgotPwd")
    Observable<ResponseCode> forgetPassword(@Field("phone") String phone,@Field("captcha") String captcha,
                                            @Field("captcha_id") String captcha_id,@Field("newpass") String newpass,
                                            @Field("newpwd") String newpwd);

    //修改手机号
    @FormUrlEncoded
    @POST("me/updatePhone")
    Observable<ResponseCode> updatePhone(@Field("mobile") String mobile, @Field("captcha") String captcha,
                                         @Field("captcha_id") String captcha_id);

    //修改密码
    @FormUrlEncoded
    @POST("me/updatePwd")
    Observable<ResponseCode> modifyPassword(@Field("captcha") String captcha, @Field("captcha_id") String captcha_id,
                                            @Field("newpass") String newpass, @Field("pwd") String pwd);

    //认证信息
    @GET("authInfo")
    Observable<LoginBean> getAuthInfo();

    //校验Token信息
    @FormUrlEncoded
    @POST("valid")
    Observable<ResponseCode> tokenVerify(@Field("uid") String uid);

    //服务协议
    @GET("getService")
    Observable<AgreementBean> getAgreementData();


    /**
     * A plain GET with no parameters; the result comes back as InfoChangeBean.
     */
    @GET("me/getInfoSwitch")
    Observable<InfoChangeBean> getpersonInfoChange();
    //人脸认证登录
    @FormUrlEncoded
    @POST("faceLogin")
    Observable<LoginBean> faceToLogin(@Field("name") String name, @Field("idNumber") String idNumber,
                                      @Field("ewayKey") String ewayKey, @Field("result") String result);

//微信授权登录
    @GET("bus/wxAuth")
    Observable<WxAuthBean> getWXAuthBean(@Query("code") String token);



    /**
     * 账号管理
     */
    //注册
    @FormUrlEncoded
    @POST("register")
    Observable<ResponseCode> register(@Field("mobile") String mobile, @Field("password") String password,
                                      @Field("password") String password1, @Field("captcha") String captcha, @Field("captcha_id") String captcha_id);

    //注册
    @FormUrlEncoded
    @POST("register")
    Observable<ResponseCode> registerV2(@Field("mobile") String mobile, @Field("password") String password,
                                        @Field("captcha") String captcha, @Field("captcha_id") String captcha_id);

    //app登录
    @FormUrlEncoded
    @POST("login")
    Observable<LoginBean> login(@Field("key") String phoneNumber, @Field("pwd") String password, @Field("type") String type);

    //appV2登录
    @FormUrlEncoded
    @POST("login")
    Observable<LoginBean> loginV2(@Field("key") String phoneNumber, @Field("pwd") String password, @Field("mpwd") String vcode,@Field("isSearch") String isSearch);

    /**
     * Sends the phone number with the entered captcha and the captcha_id returned earlier by
     * getVerify; like login, loginV2, faceToLogin, oneKeyLogin and wxBind, it yields a LoginBean.
     */
    @FormUrlEncoded
    @POST("verificationLogin")
    Observable<LoginBean> verifyLogin(@Field("mobile") String phoneNumber, @Field("captcha") String numberV, @Field("captcha_id") String captchaV);

    /**
     * The user is named only by the uid form field.
     */
    @FormUrlEncoded
    @POST("logout")
    Observable<ResponseCode> logout(@Field("uid") String uid);

    /**
     * A parameterless GET, so the server can tell which account to close only from what the client
     * adds to every request.
     */
    @GET("unsubscribe")
    Observable<ResponseCode> closeAccount();

    //实名认证
    @FormUrlEncoded
    @POST("me/realNameAuth")
    Observable<ResponseCode> submitCertification(@Field("idNumber") String idNumber, @Field("name") String name);

    //反馈
    @FormUrlEncoded
    @POST("inform")
    Observable<ResponseCode> submitOpinion(@Field("memo") String opinion);

    /**
     * 自然人
     */
    @FormUrlEncoded
    @POST("me/getOtherSbbhList")
    Observable<PersonIdBean> getOtherPersonList(@Field("idNumber") String idNumber, @Field("name") String name);

    /**
     * Same result type as getOtherPersonList, but a GET with no fields, so the server chooses the
     * list itself instead of taking idNumber and name.
     */
    @GET("me/getSbbhList")
    Observable<PersonIdBean> getPersonList();

    /**
     * Sends idNumber, name and id as three form fields and returns only a ResponseCode.
     */
    @FormUrlEncoded
    @POST("me/saveOtherPeople")
    Observable<ResponseCode> addTreatmentCertification(@Field("idNumber") String idNumber, @Field("name") String name, @Field("id") String id);

    /**
     * The entry to delete is picked only by idNumber.
     */
    @FormUrlEncoded
    @POST("me/DeleteOther")
    Observable<ResponseCode> deleteOtherTreatmentCertification(@Field("idNumber") String idNumber);

    /**
     * Sends the current idNumber and name next to newIdNumber and newName, so callers must pass
     * the old pair first and the new pair after, plus id.
     */
    @FormUrlEncoded
    @POST("me/UpdateOther")
    Observable<ResponseCode> changeTreatmentCertification(@Field("idNumber") String idNumber, @Field("name") String name,
                                                          @Field("newIdNumber") String newIdNumber, @Field("newName") String newName, @Field("id") String id);

    /**
     * Paged by size then page, in that argument order.
     */
    @FormUrlEncoded
    @POST("me/getOther")
    Observable<TreatmentCertificationBean> getTreatmentCertification(@Field("size") int size, @Field("page") int page);


    /**
     * 消息通知
     */
    @FormUrlEncoded
    @POST("bus/updateInfoById")
    Observable<ResponseCode> updateMessageRead(@Field("id") String id);


    /**
     * The first argument goes to page and the second to size, the reverse of getNoticeList's
     * argument order, despite the parameter names.
     */
    @FormUrlEncoded
    @POST("bus/getinfoList")
    Observable<MessageInfoBean> getMessageInfo(@Field("page") int index, @Field("size") int page);

    /**
     * Same path as getMessageInfo but sends only uid, without paging fields.
     */
    @FormUrlEncoded
    @POST("bus/getinfoList")
    Observable<MessageInfoBean> getHomeMessageNotice(@Field("uid") String uid);

    /**
     * Sends idNumber and personName and parses the reply as TokenInfoBean.
     */
    @FormUrlEncoded
    @POST("newCanBao")
    Observable<TokenInfoBean> getTokenByIdNumber(@Field("idNumber") String idNumber, @Field("personName") String personName);


    /**
     * Takes the same result and ewayKey pair that faceToLogin, realNameAuthV2, wxBind and the
     * face-based certification calls send.
     */
    @FormUrlEncoded
    @POST("getewayResponse")
    Observable<DecodeFaceInfoBean> decodeFaceInfo(@Field("result") String result, @Field("ewayKey") String ewayKey);






    /**
     * Posts to the top-level realNameAuth path, not me/realNameAuth used by submitCertification,
     * and also sends mobile, password, name, idNumber and the ewayKey and result pair.
     */
    @FormUrlEncoded
    @POST("realNameAuth")
    Observable<ResponseCode> realNameAuthV2(@Field("mobile") String mobile,
                                            @Field("password") String password,
                                            @Field("name") String name,
                                            @Field("idNumber") String idNumber,
                                            @Field("ewayKey") String ewayKey,
                                            @Field("result") String result);


    /**
     * The only field is token; a successful reply is a LoginBean like the other login calls.
     */
    @FormUrlEncoded
    @POST("bus/mobileAuth")
    Observable<LoginBean> oneKeyLogin(@Field("token") String token);


    /**
     * The absolute URL ignores the base URL, so this request goes to that host whatever the client
     * is configured with.
     */
    @GET("https://api.example/hnsbwxgzh/login/dzsbkLoginApp")
    Observable<DzsbkLoginLink> getDzsbkLoginLink();


    /**
     * Uses the key idNo rather than idNumber, and the flag field is sent as given.
     */
    @FormUrlEncoded
    @POST("getewayToken")
    Observable<FaceTokenInfoBean> getFaceInfoBean(@Field("idNo") String str, @Field("personName") String personName,
                                                  @Field("flag") String flag);

    /**
     * Same fields as addTreatmentCertificationByFace except type, and posts to a different path.
     */
    @FormUrlEncoded
    @POST("insertFaceEway")
    Observable<ResponseCode> addTreatmentCertificationByFaceNoLogin(@Field("idNo") String idNo, @Field("personName") String personName,
                                                                    @Field("ewayKey") String ewayKey,
                                                                    @Field("result") String result);

    /**
     * Adds a type field to the idNo, personName, ewayKey and result set sent by
     * addTreatmentCertificationByFaceNoLogin.
     */
    @FormUrlEncoded
    @POST("insertFaceVfyResult")
    Observable<ResponseCode> addTreatmentCertificationByFace(@Field("idNo") String idNo, @Field("personName") String personName,
                                                             @Field("type") String type,
                                                             @Field("ewayKey") String ewayKey,
                                                             @Field("result") String result);



    /**
     * Sends openId together with idNumber, name and the ewayKey and result pair, and returns a
     * LoginBean.
     */
    @FormUrlEncoded
    @POST("bus/wxBinding")
    Observable<LoginBean> wxBind(@Field("idNumber") String idNumber, @Field("name") String name,
                                 @Field("openId") String openId,@Field("ewayKey") String ewayKey, @Field("result") String result);


    /**
     * A parameterless GET parsed as ElecMapBean.
     */
    @GET("bus/elecMap")
    Observable<ElecMapBean> getElecMap();

    /**
     * 获取服务内容
     */
    @GET("https://portal.example/resources/json/api/service_list.json")
    Observable<List<ServiceContentBean>> getServiceContentFromJson();

    /**
     * Like getServiceContentFromJson, it fetches a static JSON file from an absolute URL whose top
     * level is an array, so the converter builds a List of beans rather than one wrapper object.
     */
    @GET("https://portal.example/resources/json/api/allservice_list.json")
    Observable<List<AllServiceContentBean>> getAllServiceContentFromJson();


}
