/*
 * Shared constants kept as interface fields, which are implicitly public static final. They cover
 * absolute base and page addresses, short endpoint names that carry no host and so need a base
 * address such as BaseUrl, keys, face request and result codes, and numeric request tags with
 * delays. Classes read them by implementing the interface or by qualified access like
 * Constant.BaseUrl.
 */
package com.norlaro.henansocialsecurity.util;

public interface Constant {
    int defaultSize = 10;

    //baseurl
    String BaseUrl = "https://app.example/api/";
    /**
     * Each base address ends with a slash, so a relative name without a leading slash can be
     * joined to it by plain concatenation.
     */
    String BaseSocialSecurityHtml = "https://portal.example/";
    String baseDzsbkUrl = "https://app.example/";
    /**
     * This is a full absolute address, unlike the short names that follow, so it is usable without
     * joining it to a base.
     */
    String dzsbkLogin = "https://app.example/hnsbwxgzh/login/dzsbkLoginApp";
    /*人脸识别*/
    String baseFaceCheckUrl = "https://wxapp.example/wxapp/#/faceAuth?isMobile=true";
    /*人脸识别H5页面*/
    String baseFaceCheckH5 = "https://faceh5.example/hn/faceh5/?t=1&token=";

    /*医保人脸识别*/
    String baseTreatmentFaceCheckUrl = "https://wxapp.example/wxapp/#/renlian?isMobile=true";

    /*正式地址*/
    String baseFaceRecognitionUrl = "http://203.0.113.10:8006/services/ewayWebService?wsdl";
    /*人脸识别秘钥和cardid秘钥*/
    String baseFaceRecognition_KEY = "YOUR_FACE_RECOGNITION_KEY";
    /*医保信息添加*/
    String baseRegisterFaceRecognition_KEY = "YOUR_FACE_RECOGNITION_KEY";

    /**
     * 版本检测
     */
    String checkforUpdate = "https://app.example/resources/json/api/app_setting.json";
    String getService = "getService";
    String getColumnId = "getColumnId";
    String getOpen = "getOpen";
    /**
     * The constant name and its value differ here (getSystemUpdate holds getStop), so search by
     * the string value when tracing a request.
     */
    String getSystemUpdate = "getStop";
    //轮播图
    String banner = "getAdvertiseList";
    //首页-请问即答
    String topQuestions = "findDingQuestion";
    //首页-最新公告
    String newestNotice = "getRollingList";
    //办事大厅
    String getColumnList = "getColumnList";
    //办事大厅
    String getColumnDetails = "getColumnDetails";
    //公告详情页列表
    String getNoticeList = "getNoticeList";
    //提交意见建议
    String submitOpinion = "inform";


    //地区
    String getCity = "getCity";
    //获取城银信息
    String getCityFromSocialBank = "getBankCity";
    //获取社区信息
    String getCityFromStreet = "getCommunityCity";
    //获取办事办单或社区列表
    String getDataFromBankOrStreet = "getOutlets";
    //获取参保信息
    String getSocialResult = "getResult";
    //获取联系电话接口
    String getPhone = "getTelephones";
    //参保类型
    String getBasicData = "getData";
    //获取电话类型
    String getPhoneType = "getTelephoneGenre";

    //医疗结构列表
    String getHospitalOrganizationInfo = "getHospital";
    //经办机构
    String getHandingOrganizationInfo = "getOrganization";

    //请问即答
    String getRobot = "me/getRobot";

    //文化馆活动列表
    String getMessageList = "bus/getinfoList";
    //更新活动阅读状态
    String updateMessageRead = "bus/updateInfoById";
    /*
    名称：ElecMap
     描述：获取电子地图信息
     */
    String getElecMap = "bus/elecMap";
    /*
    获取服务指南
     */
    String getServiceContent = "http://resources.example/resources/json/api/service_list.json";
    /*
    获取所有服务
     */
    String getAllServiceContent = "http://resources.example/resources/json/api/allservice_list.json";
    /*
    获取题库信息
    */
    String getHandbookList = "getListHandBook";
    /*
    获取题库详细
    */
    String getHandboolDetails = "getHandBook";
    /*
  登录注销相关
   */
    String Login = "login";
    /**
     * Some names in this group carry a me/ prefix and some do not, so the exact string, not the
     * grouping, decides the resulting path.
     */
    String verifyLogin = "verificationLogin";
    String Register = "register";
    String Logout = "logout";
    String GetVerify = "mobilecaptcha";
    String ModifyPwd = "me/updatePwd";
    String ForgotPwd = "me/forgotPwd";
    String isEastUser = "isRegister";

    //注册成功标识
    int result_code_face= 111;
    /**
     * The request code (99) and the result code (111) are separate values. Both the sender and the
     * receiver must read these same constants for a match to succeed.
     */
    int  request_code_face= 99;
    String CITYID = "94412452a9d1479e93d55e10f2276bc5";
    /*web路径*/
    String defaultWebUrl = "http://www.site.example/hnsi/index.html";

    //客服热线
    String servicePhone = "0000-00000000";
    String getOtherPersonList = "me/getOtherSbbhList";

    //客服页面
    String servicePhoneUrl = "http://www.site.example/hnsi/lianxiwomen/A0206index_1.htm";

    //待办事项接口
    String getPersonList = "me/getSbbhList";

    //修改手机号码
    String updatePhone = "me/updatePhone";
    //认证接口
    String submitCertification = "me/realNameAuth";
    /**
     * This uses the same realNameAuth action as submitCertification but without the me/ prefix, so
     * under one base the two resolve to different paths.
     */
    String realNameAuthV2 = "realNameAuth";
    //是否认证
    String getCertificationInfo = "me/info";
    //添加个人信息
    String savaUserInfo = "me/saveUserInfo";
    //个人信息切换开关
    String personInfoChange = "me/getInfoSwitch";
    // 增加他人医保
    String addTreatmentCertification = "me/saveOtherPeople";
    /**
     * These names use mixed case (UpdateOther, getOther, DeleteOther). Keep the exact case when
     * editing them, since the strings are used as given.
     */
    String changeTreatmentCertification = "me/UpdateOther";
    String getTreatmentCertification = "me/getOther";
    //增加他人医保人脸识别
    String addTreatmentCertificationByFaceNoLogin = "insertFaceEway";
    //增加他人医保人脸识别
    String addTreatmentCertificationByFace = "insertFaceVfyResult";
    String deleteOtherTreatmentCertification = "me/DeleteOther";
    String MESSAGE_SYSTEM = "SEND_SYS_MESSAGE";
    String MESSAGE_EXTRA_BUNDLE = "get_message";
    String onekeyLogin = "bus/mobileAuth";
    String WX_APP_ID = "YOUR_WX_APP_ID";
    String wxAuth = "bus/wxAuth";
    String wxBind = "bus/wxBinding";
    String getAuthInfo = "authInfo";
    String unsubscribe = "unsubscribe";
    //基本信息修改
    String updateSR = "updateSR";
    /*
    * 人脸识别
    * */
    //企业用户获取token
    String getFaceToken = "getewayToken";
    //解密人脸Info结果
    String decodeFaceInfo = "getewayResponse";
    //快速登录
    String faceToLogin = "faceLogin";
    //秘钥验证
    String tokenVerify = "valid";
    //身份Id认证请求Thk
    String getTokenByIdNumber = "newCanBao";
    //上传人脸信息
    String uploadFaceInfo = "sysLog";
    /*
     * 主题切换
     * */
    //主题切换服务器标志
    String isBlackTheme = "me/getSwitchFlag";
    /**
     * Tags 1 to 11 are distinct consecutive ints, so a handler can switch on them. Callers refer
     * to the spellings REQUEST_THRID and REQUEST_FIVETH as they stand.
     */
    int REQUEST_FIRST = 1;
    int REQUEST_SECOND = 2;
    int REQUEST_THRID = 3;
    int REQUEST_FOURTH = 4;
    int REQUEST_FIVETH = 5;
    int REQUEST_SIXTH = 6;
    int REQUEST_SEVEN = 7;
    int REQUEST_EIGHT = 8;
    int REQUEST_NINE = 9;
    int REQUEST_TEN = 10;
    int REQUEST_ELEVEN = 11;
    /**
     * No unit is declared for these two delays (50 and 100); their meaning comes from where they
     * are read.
     */
    int REQUEST_DELAY = 50;
    int REQUEST_FINISH_DELAY = 100;


}
