/*
 * Shows the service catalogue as three two-column grids (shenbao, chaxun, dayin) filled from a
 * server response, and sends a tapped service either straight to a web view or first through a
 * camera permission check and a face check. initView reads the stored social number and requests
 * the catalogue with tag 1. success with tag 1 fills, pads and binds the three lists, and each
 * adapter reports taps back through clickAllService, which stores the target in serviceJumpUrl.
 * For services that need a face check, the face token (tag 6) opens a face page for result, and
 * onActivityResult posts message 1 to mHandler, which then opens serviceJumpUrl. mHandler is also
 * the return path for the SOAP face check in IDFaceAsyncTask: it posts message 1 on code "200" and
 * message 0 on any other non-empty code.
 */
package com.norlaro.henansocialsecurity.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlaro.henansocialsecurity.R;
import com.norlaro.henansocialsecurity.adapter.AllServiceAdapter;
import com.norlaro.henansocialsecurity.base.BaseActivity;
import com.norlaro.henansocialsecurity.callback.OnClickAllServiceListener;
import com.norlaro.henansocialsecurity.callback.SureDialogCallback;
import com.norlaro.henansocialsecurity.customView.ShowAllItemGridView;
import com.norlaro.henansocialsecurity.model.AllServiceBean;
import com.norlaro.henansocialsecurity.model.AllServiceInfoBean;
import com.norlaro.henansocialsecurity.model.CertificationInfoBean;
import com.norlaro.henansocialsecurity.model.FaceTokenInfoBean;
import com.norlaro.henansocialsecurity.util.DialogUtils;
import com.norlaro.henansocialsecurity.util.SPUtils;
import com.norlaro.henansocialsecurity.util.StringUtils;
import com.norlaro.henansocialsecurity.util.ToastUtil;
import com.norlaro.henansocialsecurity.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class AllServiceActivity extends BaseActivity implements OnClickAllServiceListener {
    /**
     * Request code for the camera permission; onRequestPermissionsResult ignores results that
     * carry any other code.
     */
    private static final int CAMERA_CODE = 10000;

    @BindView(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;
    @BindView(R.id.shenbao_sg)
    ShowAllItemGridView shenbaoSg;
    @BindView(R.id.chaxun_sg)
    ShowAllItemGridView chaxunSg;
    @BindView(R.id.dayin_sg)
    ShowAllItemGridView dayinSg;
    /**
     * Built in initView only after the catalogue request has been issued; both mHandler branches
     * check it for null and for isShowing before dismissing.
     */
    private LoadingDialog loadingDialog;
    /**
     * initData reads every tile's visibility flag through getData() of this instance.
     */
    private CertificationInfoBean certificationInfoBean = new CertificationInfoBean();
    /**
     * Backing lists for the three grids. success replaces a list with the server's list only when
     * the server's list is non-empty, so a missing group keeps the empty list it starts with.
     */
    private List<AllServiceBean> shenbaoList = new ArrayList<>();
    private List<AllServiceBean> chaxunList = new ArrayList<>();
    private List<AllServiceBean> dayinList = new ArrayList<>();
    /**
     * Social number read from preferences with a "" default; a missing value still sends the tag-1
     * request, with an empty id.
     */
    private String personIdNum;
    private String urlPath;
    /**
     * token and idNumber come from the catalogue response and are passed to every adapter;
     * clickAllService declares its own local idNumber from preferences, which hides this field
     * there.
     */
    private String token;
    private String idNumber;
    /**
     * Target of the last tapped service. It must be set before the face flow starts, because
     * handler message 1 opens whatever it holds; before any tap it is "".
     */
    private String serviceJumpUrl = "";
    private String authCode = "";
    private String timestamp = "";

    /**
     * Left empty; the catalogue request is made from initView.
     */
    @Override
    protected void requestData() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // ButterKnife.bind must run after setContentView, otherwise the @BindView fields have no
        // views to find and the next calls on them fail.
        setContentView(R.layout.activity_all_service);
        ButterKnife.bind(this);
        commonTitleBackIv.setVisibility(View.VISIBLE);
        commonTitleTv.setText("全部服务");
        // The key "socialNum" holds the number the catalogue request is keyed on.
        personIdNum = SPUtils.getString(this, "socialNum", "");
        // Tag 1 is the value success checks to treat the result as an AllServiceInfoBean.
        allServicePresenter.getAllServiceInfo(1, personIdNum);
        loadingDialog = new LoadingDialog(this);
        // A dim amount of 0 keeps the screen behind the loading dialog undimmed.
        loadingDialog.getWindow().setDimAmount(0.0f);
        loadingDialog.setLoadingText("加载中...");
        // Not cancelable, so the user cannot dismiss the dialog with back; only mHandler dismisses
        // it.
        loadingDialog.setCancelable(false);

    }

    /**
     * Dispatches on the request tag: 1 is the catalogue, 6 is the face token, and any other tag is
     * ignored.
     */
    @Override
    public void success(int tag, Object o) {
        if (tag == 1) {
            AllServiceInfoBean allServiceInfoBean = (AllServiceInfoBean) o;

            // With null data nothing is bound, and the grids stay without adapters.
            if (allServiceInfoBean.getData() != null) {
                token = allServiceInfoBean.getData().getToken();
                idNumber = allServiceInfoBean.getData().getIdNumber();

                // Each group is copied only when the server sends at least one item, so an empty
                // group does not replace what the field holds.
                AllServiceInfoBean.DataBean.ResultMapDataBean resultMap = allServiceInfoBean.getData().getResultmap();
                if (resultMap.getChaxun() != null && resultMap.getChaxun().size() > 0) {
                    chaxunList = resultMap.getChaxun();
                }
                if (resultMap.getShenbao() != null && resultMap.getShenbao().size() > 0) {
                    shenbaoList = resultMap.getShenbao();
                }
                if (resultMap.getDayin() != null && resultMap.getDayin().size() > 0) {
                    dayinList = resultMap.getDayin();
                }

                // Every item the server returns is made visible, because the adapters receive
                // these lists directly without filtering.
                for (int i = 0; i < chaxunList.size(); i++) {
                    chaxunList.get(i).setShow(true);
                }
                for (int i = 0; i < shenbaoList.size(); i++) {
                    shenbaoList.get(i).setShow(true);
                }
                for (int i = 0; i < dayinList.size(); i++) {
                    dayinList.get(i).setShow(true);
                }
                // 补齐为偶数个，保证两列网格对齐
                if (shenbaoList.size() % 2 != 0) {
                    // For example, 5 shenbao items give 5 % 2 = 1, so one blank AllServiceBean is
                    // appended and the grid gets 6 cells; an even list is left as is, so running
                    // this again does not pad twice.
                    shenbaoList.add(new AllServiceBean());
                }

                if (chaxunList.size() % 2 != 0) {
                    chaxunList.add(new AllServiceBean());
                }

                if (dayinList.size() % 2 != 0) {
                    dayinList.add(new AllServiceBean());
                }

                // Each adapter gets its list, this activity as the OnClickAllServiceListener, the
                // response token and idNumber, and "1", the only value clickAllService acts on;
                // the final flag is true only for the shenbao grid.
                AllServiceAdapter shenbaoAdapter = new AllServiceAdapter(shenbaoList, this, token, idNumber, "1", true);
                AllServiceAdapter chaxunAdapter = new AllServiceAdapter(chaxunList, this, token, idNumber, "1", false);
                AllServiceAdapter dayinAdapter = new AllServiceAdapter(dayinList, this, token, idNumber, "1", false);
                shenbaoSg.setAdapter(shenbaoAdapter);
                chaxunSg.setAdapter(chaxunAdapter);
                dayinSg.setAdapter(dayinAdapter);
            }


        } else if (tag == 6) {
            // Both data and a non-empty ewayKey are needed; otherwise the tap ends here silently,
            // with no dialog and no navigation.
            FaceTokenInfoBean faceTokenInfoBean = (FaceTokenInfoBean) o;
            if (faceTokenInfoBean.getData() != null && !TextUtils.isEmpty(faceTokenInfoBean.getData().getEwayKey())) {
                Intent intent = new Intent(this, ShowSocialMutualWebviewActivity.class);

                // The face token is appended to the face page URL, and the ewayKey travels as a
                // separate extra.
                intent.putExtra("url", "https://social-service.example/hn/faceh5/?t=1&token=" + faceTokenInfoBean.getData().getToken());

                intent.putExtra("ewayKey", faceTokenInfoBean.getData().getEwayKey());
                // Started for result with code 99, the code onActivityResult checks before it
                // continues to the chosen service.
                startActivityForResult(intent, 99);
            }

        }
    }

    @Override
    public void failed(int tag, String message) {
        // Any failure, whatever its tag, only shows the server message as a toast.
        ToastUtil.showToast(message);
    }

    /**
     * Builds a fixed local catalogue and appends to shenbaoList, dayinList and chaxunList only
     * those entries whose show flag is true. It appends rather than replaces, so each further call
     * adds the visible entries again. No padding to even counts is done here.
     */
    private void initData() {
        List<AllServiceBean> shenbaoTemp = new ArrayList<>();
        List<AllServiceBean> chaxunTemp = new ArrayList<>();
        List<AllServiceBean> chaxunTemp1 = new ArrayList<>();
        List<AllServiceBean> dayinTemp = new ArrayList<>();
        //申报组
        //信息变更登记
        AllServiceBean infoChangeRegister = new AllServiceBean();
        infoChangeRegister.setIcon(R.drawable.icon_all_service_item0);
        infoChangeRegister.setTitle("人员信息变更登记");
        infoChangeRegister.setTitleDec("一般信息变更登记");
        // Visibility comes from a per-service flag on certificationInfoBean.getData(); the loop
        // after the shenbao adds drops entries whose flag is false.
        infoChangeRegister.setShow(certificationInfoBean.getData().isF11());
        infoChangeRegister.setUrlPath("html/view/viewscommon/view/updatePersonInfo.html");
        //关系终止
        AllServiceBean relationTerminationService = new AllServiceBean();
        relationTerminationService.setIcon(R.drawable.icon_all_service_item1);
        relationTerminationService.setTitle("关系终止");
        relationTerminationService.setTitleDec("在职企业职工出国定居关系终止经办");
        relationTerminationService.setShow(certificationInfoBean.getData().isF13());
        relationTerminationService.setUrlPath("html/view/viewscommon/view/terminationOfRelationship.html");
        //证件信息变更登记
        AllServiceBean certificateInfoChangeRegister = new AllServiceBean();
        certificateInfoChangeRegister.setIcon(R.drawable.icon_all_service_item2);
        certificateInfoChangeRegister.setTitle("证件信息变更登记");
        certificateInfoChangeRegister.setTitleDec("证件号码或姓名的变更经办");
        certificateInfoChangeRegister.setShow(certificationInfoBean.getData().isF12());
        certificateInfoChangeRegister.setUrlPath("html/view/viewscommon/view/updatePersonIDInfo.html");
        //发放信息维护
        AllServiceBean issueMaintainService = new AllServiceBean();
        issueMaintainService.setIcon(R.drawable.icon_all_service_item5);
        issueMaintainService.setTitle("发放信息维护");
        issueMaintainService.setTitleDec("到龄退休人员享受待遇发放信息变更");
        issueMaintainService.setShow(certificationInfoBean.getData().isF14());
        issueMaintainService.setUrlPath("html/view/viewscommon/view/bankPayUpdate.html");
        //城乡居民养老核定
        AllServiceBean checkService = new AllServiceBean();
        checkService.setIcon(R.mipmap.icon_all_service_item6);
        checkService.setTitle("城乡居民养老核定");
        checkService.setTitleDec("到龄人员退休申请");
        checkService.setShow(certificationInfoBean.getData().isF15());
        checkService.setUrlPath("html/view/viewscommon/view/ApplicationForRetirement.html");
        //失业保险待遇申领
        AllServiceBean shiyesafsd = new AllServiceBean();
        shiyesafsd.setIcon(R.drawable.shiyefafangcx);
        shiyesafsd.setTitle("失业保险待遇申领");
        shiyesafsd.setTitleDec("申领失业保险待遇");
        shiyesafsd.setShow(certificationInfoBean.getData().isF30());
        shiyesafsd.setUrlPath("html/view/apply/view/unemployment.html");
        //职业技能提升补贴申报
        AllServiceBean gwwhcd = new AllServiceBean();
        gwwhcd.setIcon(R.drawable.butie);
        gwwhcd.setTitle("职业技能提升补贴申报");
        gwwhcd.setTitleDec("申报职业技能提升补贴");
        gwwhcd.setShow(certificationInfoBean.getData().isF32());
        gwwhcd.setUrlPath("html/view/apply/view/unemploySkill.html");

        //灵活就业人员恢复养老保险关系
        AllServiceBean bujiao = new AllServiceBean();
        bujiao.setIcon(R.drawable.huifu);
        bujiao.setTitle("灵活就业人员恢复养老保险关系");
        bujiao.setTitleDec("灵活就业人员恢复养老保险关系");
        bujiao.setShow(certificationInfoBean.getData().isF33());
        bujiao.setUrlPath("html/view/viewscommon/view/FlexibleContinue.html");

        //灵活就业人员中断养老保险关系
        AllServiceBean zhanting = new AllServiceBean();
        zhanting.setIcon(R.drawable.zhongduan);
        zhanting.setTitle("灵活就业人员中断养老保险关系");
        zhanting.setTitleDec("灵活就业人员中断养老保险关系");
        zhanting.setShow(certificationInfoBean.getData().isF34());
        zhanting.setUrlPath("html/view/viewscommon/view/FlexibleSuspension.html");


        // The order of these adds is the order of the shenbao grid; hidden entries are skipped
        // when copying, not removed from shenbaoTemp.
        shenbaoTemp.add(infoChangeRegister);
        shenbaoTemp.add(relationTerminationService);
        shenbaoTemp.add(certificateInfoChangeRegister);
        shenbaoTemp.add(issueMaintainService);
        shenbaoTemp.add(checkService);
        shenbaoTemp.add(shiyesafsd);
        shenbaoTemp.add(gwwhcd);
        shenbaoTemp.add(bujiao);
        shenbaoTemp.add(zhanting);
        // For example, if only isF11 and isF30 are true, shenbaoList gains exactly those two
        // entries, in that order.
        for (int i = 0; i < shenbaoTemp.size(); i++) {
            if (shenbaoTemp.get(i).isShow()) {
                shenbaoList.add(shenbaoTemp.get(i));
            }
        }


        //打印组
        //企业离退休人员养老保险信息查询单查询打印
        AllServiceBean lengyeren = new AllServiceBean();
        lengyeren.setIcon(R.drawable.qiyeyanglaotuixiucx);
        lengyeren.setTitle("企业离退休人员养老保险信息查询单查询打印");
        lengyeren.setTitleDec("查询打印企业养老保险信息");
        lengyeren.setUrlPath("html/view/viewscommon/view/qiyeyanglaoRetirePrint.html");
        lengyeren.setShow(certificationInfoBean.getData().isF26());
        //机关事业离退休人员养老保险信息查询单查询打印
        AllServiceBean shiyedaiyu = new AllServiceBean();
        shiyedaiyu.setIcon(R.drawable.jiguanyanglaobaoxiancx);
        shiyedaiyu.setTitle("机关事业离退休人员养老保险信息查询单查询打印");
        shiyedaiyu.setTitleDec("查询机关养老保险信息");
        shiyedaiyu.setShow(certificationInfoBean.getData().isF27());
        shiyedaiyu.setUrlPath("html/view/viewscommon/view/jiguanyanglaoRetirePrint.html");
        //个人权益记录单打印
        AllServiceBean qiyeyang = new AllServiceBean();
        qiyeyang.setIcon(R.drawable.jiludan);
        qiyeyang.setTitle("个人权益记录单查询打印");
        qiyeyang.setTitleDec("社会保险权益记录单");
        // This entry is always shown, whatever the certification flags say.
        qiyeyang.setShow(true);
        qiyeyang.setUrlPath("html/view/viewscommon/view/InsurancePrint.html");
        //离退休人员养老金收入证明查询打印
        AllServiceBean yanglaojin = new AllServiceBean();
        yanglaojin.setIcon(R.drawable.icon_all_service_item4);
        yanglaojin.setTitle("离退休人员养老金收入证明查询打印");
        yanglaojin.setTitleDec("退休人员养老金收入证明");
        yanglaojin.setShow(certificationInfoBean.getData().isF18());
        yanglaojin.setUrlPath("html/view/viewscommon/view/yanglaoPayPrint.html");
        //职工参保缴费证明查询打印
        AllServiceBean gerensy = new AllServiceBean();
        gerensy.setIcon(R.drawable.shehuibaoxian);
        gerensy.setTitle("职工参保缴费证明查询打印");
        gerensy.setTitleDec("");
        gerensy.setShow(certificationInfoBean.getData().isF21());
        gerensy.setUrlPath("html/view/viewscommon/view/InsurancePayPrint.html");
        //职工社会保险信息查询单查询打印
        AllServiceBean chengxianjumin = new AllServiceBean();
        chengxianjumin.setIcon(R.drawable.qiyeyanglao);
        chengxianjumin.setTitle("职工社会保险信息查询单查询打印");
        chengxianjumin.setTitleDec("");
        chengxianjumin.setShow(certificationInfoBean.getData().isF23());
        chengxianjumin.setUrlPath("html/view/viewscommon/view/qiyeyanglaoOnJobPrint.html");
        //机关事业单位职工个人账户查询单查询打印
        AllServiceBean chengxianjuminzhanghu = new AllServiceBean();
        chengxianjuminzhanghu.setIcon(R.drawable.jiguanshiye);
        chengxianjuminzhanghu.setTitle("机关事业单位职工个人账户查询单查询打印");
        chengxianjuminzhanghu.setTitleDec("");
        chengxianjuminzhanghu.setShow(certificationInfoBean.getData().isF22());
        chengxianjuminzhanghu.setUrlPath("html/view/viewscommon/view/jiguanyanglaoAccountPrint.html");
        //企业职工基本养老保险缴费凭证查询打印
        AllServiceBean yanglaobaoxian = new AllServiceBean();
        yanglaobaoxian.setIcon(R.drawable.jibenyanglaody);
        yanglaobaoxian.setTitle("企业职工基本养老保险缴费凭证查询打印");
        yanglaobaoxian.setTitleDec("社会基本养老缴费凭证");
        yanglaobaoxian.setShow(certificationInfoBean.getData().isF24());
        yanglaobaoxian.setUrlPath("html/view/viewscommon/view/yanglaoPayProvePrint.html");
        //失业保险关系转迁证明查询打印
        AllServiceBean shiyebaoxian = new AllServiceBean();
        shiyebaoxian.setIcon(R.drawable.shiyebaoxiandy);
        shiyebaoxian.setTitle("失业保险关系转迁证明");
        shiyebaoxian.setTitleDec("失业保险关系转迁证明");
        shiyebaoxian.setShow(certificationInfoBean.getData().isF25());
        shiyebaoxian.setUrlPath("html/view/viewscommon/view/UnempTransformPrint.html");

        //打印组
        chaxunTemp1.add(lengyeren);
        chaxunTemp1.add(shiyedaiyu);
        chaxunTemp1.add(qiyeyang);
        chaxunTemp1.add(yanglaojin);
        chaxunTemp1.add(gerensy);
        chaxunTemp1.add(chengxianjumin);
        chaxunTemp1.add(chengxianjuminzhanghu);
        chaxunTemp1.add(yanglaobaoxian);
        chaxunTemp1.add(shiyebaoxian);
        for (int i = 0; i < chaxunTemp1.size(); i++) {
            if (chaxunTemp1.get(i).isShow()) {
                // dayinList gets the print entries in the order they were added to chaxunTemp1.
                dayinList.add(chaxunTemp1.get(i));
            }
        }

        //查询组
        //个人缴费信息查询(实缴)
        AllServiceBean insureListInfo = new AllServiceBean();
        insureListInfo.setIcon(R.drawable.icon_all_service_query0);
        insureListInfo.setTitle("个人缴费信息查询（实缴）");
        insureListInfo.setTitleDec("查询人员实缴信息");
        insureListInfo.setShow(certificationInfoBean.getData().isF1());
        insureListInfo.setUrlPath("html/view/viewscommon/view/jiaofeichaxunmx.html");
        //个人缴费信息查询(欠费)
        AllServiceBean insureListRealInfo = new AllServiceBean();
        insureListRealInfo.setIcon(R.drawable.icon_all_service_query1);
        insureListRealInfo.setTitle("个人缴费信息查询（欠费）");
        insureListRealInfo.setTitleDec("查询人员欠费信息");
        insureListRealInfo.setShow(certificationInfoBean.getData().isF2());
        insureListRealInfo.setUrlPath("html/view/viewscommon/view/qianfeijiaofeichaxunmx.html");
        //个人参保信息查询
        AllServiceBean personInsure = new AllServiceBean();
        personInsure.setIcon(R.drawable.canbaoxinxi);
        personInsure.setTitle("个人参保信息查询");
        personInsure.setTitleDec("查询个人参保信息");
        // personInsure and personInfo are shown unconditionally, so the chaxun grid has at least
        // these two entries whenever initData runs.
        personInsure.setShow(true);
        personInsure.setUrlPath("html/view/viewscommon/view/personInsurance.html");

        //个人基本信息查询
        AllServiceBean personInfo = new AllServiceBean();
        personInfo.setIcon(R.drawable.jibanxinxi);
        personInfo.setTitle("个人基本信息查询");
        personInfo.setTitleDec("查询个人基本信息");
        personInfo.setShow(true);
        personInfo.setUrlPath("html/view/viewscommon/view/personInfo.html");


        //职工养老保险月账户信息查询
        AllServiceBean zhiyenianjinzhanghu = new AllServiceBean();
        zhiyenianjinzhanghu.setIcon(R.drawable.icon_all_service_query3);
        zhiyenianjinzhanghu.setTitle("职工养老保险月账户信息查询");
        zhiyenianjinzhanghu.setTitleDec("查询养老账户信息");
        zhiyenianjinzhanghu.setShow(certificationInfoBean.getData().isF4());
        zhiyenianjinzhanghu.setUrlPath("html/view/viewscommon/view/yanglaozhanghu.html");
        //城乡居民养老保险账户信息查询
        AllServiceBean dbly = new AllServiceBean();
        dbly.setIcon(R.drawable.chengxianjumin);
        dbly.setTitle("城乡居民养老保险账户信息查询");
        dbly.setTitleDec("");
        dbly.setShow(certificationInfoBean.getData().isF19());
        dbly.setUrlPath("html/view/viewscommon/view/residentPensionAccount.html");
        //城乡居民养老保险缴费信息查询
        AllServiceBean wbly = new AllServiceBean();
        wbly.setIcon(R.drawable.cehngxiangjumin1);
        wbly.setTitle("城乡居民养老保险缴费信息查询");
        wbly.setTitleDec("");
        wbly.setShow(certificationInfoBean.getData().isF20());
        wbly.setUrlPath("html/view/viewscommon/view/residentPensionPay.html");


        //工伤待遇信息查询
        AllServiceBean ganshang = new AllServiceBean();
        ganshang.setIcon(R.drawable.gongshangdaiyucx);
        ganshang.setTitle("工伤待遇信息查询");
        ganshang.setTitleDec("查询工伤待遇信息");
        ganshang.setShow(certificationInfoBean.getData().isF28());
        ganshang.setUrlPath("html/view/viewscommon/view/injureTreatmentSearch.html");

        //失业待遇信息查询
        AllServiceBean shiyehedingcx = new AllServiceBean();
        shiyehedingcx.setIcon(R.drawable.shiyehedingcx);
        shiyehedingcx.setTitle("失业待遇信息查询");
        shiyehedingcx.setTitleDec("查询失业待遇信息");
        shiyehedingcx.setShow(certificationInfoBean.getData().isF29());
        shiyehedingcx.setUrlPath("html/view/viewscommon/view/UnempTreatApproveSearch.html");

        //职业年金个人账户查询
        AllServiceBean erjihuqu = new AllServiceBean();
        erjihuqu.setIcon(R.drawable.zhiyenianjin);
        erjihuqu.setTitle("职业年金个人账户查询");
        erjihuqu.setTitleDec("查询职业年金个人账户");
        erjihuqu.setShow(certificationInfoBean.getData().isF31());
        erjihuqu.setUrlPath("html/view/viewscommon/view/NianJin.html");
        //失业待遇发放信息查询
        AllServiceBean shiyedaiyufafang = new AllServiceBean();
        shiyedaiyufafang.setIcon(R.drawable.icon_all_service_query7);
        shiyedaiyufafang.setTitle("失业待遇发放信息查询");
        shiyedaiyufafang.setTitleDec("查询失业待遇发放信息");
        shiyedaiyufafang.setShow(certificationInfoBean.getData().isF8());
        shiyedaiyufafang.setUrlPath("html/view/viewscommon/view/UnemploymentPay.html");
        //离退休人员补退发信息查询
        AllServiceBean buituifaxin = new AllServiceBean();
        buituifaxin.setIcon(R.drawable.icon_all_service_query4);
        buituifaxin.setTitle("离退休人员补退发信息查询");
        buituifaxin.setTitleDec("查询退休人员补退信息");
        buituifaxin.setShow(certificationInfoBean.getData().isF7());
        buituifaxin.setUrlPath("html/view/viewscommon/view/yanglaoRetreat.html");

        //养老保险待遇拨付信息
        AllServiceBean yanglaobofu = new AllServiceBean();
        yanglaobofu.setIcon(R.drawable.icon_all_service_query5);
        yanglaobofu.setTitle("养老保险待遇拨付信息");
        yanglaobofu.setTitleDec("查询养老保险待遇拨付信息");
        yanglaobofu.setShow(certificationInfoBean.getData().isF6());
        yanglaobofu.setUrlPath("html/view/viewscommon/view/yanglaoPay.html");

        //离退休人员养老金调整明细查询
        AllServiceBean shiyebaofacx = new AllServiceBean();
        shiyebaofacx.setIcon(R.drawable.icon_all_service_query6);
        shiyebaofacx.setTitle("离退休人员养老金调整明细查询");
        shiyebaofacx.setTitleDec("查询退休人员调整明细");
        shiyebaofacx.setShow(certificationInfoBean.getData().isF9());
        shiyebaofacx.setUrlPath("html/view/viewscommon/view/yanglaoAdjust.html");

        //离退休人员养老金信息查询
        AllServiceBean yangjin = new AllServiceBean();
        yangjin.setIcon(R.drawable.icon_all_service_query2);
        yangjin.setTitle("离退休人员养老金信息查询");
        yangjin.setTitleDec("查询退休人员养老金信息");
        yangjin.setShow(certificationInfoBean.getData().isF5());
        yangjin.setUrlPath("html/view/viewscommon/view/yanglaojin.html");
        // The grid order is set by these adds and differs from the order in which the entries are
        // declared above.
        chaxunTemp.add(insureListInfo);
        chaxunTemp.add(insureListRealInfo);
        chaxunTemp.add(zhiyenianjinzhanghu);
        chaxunTemp.add(shiyedaiyufafang);
        chaxunTemp.add(buituifaxin);
        chaxunTemp.add(yanglaobofu);
        chaxunTemp.add(shiyebaofacx);
        chaxunTemp.add(yangjin);
        chaxunTemp.add(personInsure);
        chaxunTemp.add(personInfo);
        chaxunTemp.add(dbly);
        chaxunTemp.add(wbly);
        chaxunTemp.add(ganshang);
        chaxunTemp.add(shiyehedingcx);
        chaxunTemp.add(erjihuqu);
        // Only visible query entries reach chaxunList; for example, with every flag false it
        // receives just personInsure and personInfo.
        for (int i = 0; i < chaxunTemp.size(); i++) {
            if (chaxunTemp.get(i).isShow()) {
                chaxunList.add(chaxunTemp.get(i));
            }
        }
    }


    /**
     * The back arrow in the common title bar closes this screen.
     */
    @OnClick(R.id.common_title_back_iv)
    public void onViewClicked() {
        finish();
    }

    /**
     * Adapters call this with the item's URL, a type string and whether a face check is needed;
     * only type "1" is handled. The URL is stored first so the direct path, the permission path
     * and the later handler message all open the same target.
     */
    @Override
    public void clickAllService(String socialPersonServicePrintBarcodeUrl, String s, boolean needFace) {
        if (s.equals("1")) {
            serviceJumpUrl = socialPersonServicePrintBarcodeUrl;
            if (needFace) {
                // Below Android M, permissions are granted at install time, so the runtime check
                // is skipped and the face token is requested at once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (checkSelfPermission(Manifest.permission.CAMERA)
                            != PackageManager.PERMISSION_GRANTED) {

                        // The purpose dialog comes before the system prompt; cancelling it does
                        // nothing, so the tap ends without a face check.
                        DialogUtils.showPermissionDialog(this, getString(R.string.permission_camera_purpose), new SureDialogCallback() {
                            @Override
                            public void sureDoSomething() {
                                AllServiceActivity.this.requestPermissions(new String[]{Manifest.permission.CAMERA}, CAMERA_CODE);
                            }

                            @Override
                            public void cancel() {
                            }
                        });
                        // Returning here leaves the rest of the flow to onRequestPermissionsResult
                        // after the user answers the system prompt.
                        return;
                    }
                }

                // The face token request uses the name and id number stored in preferences, not
                // the idNumber field from the catalogue response.
                String personName = SPUtils.getString(this, "name", "");
                String idNumber = SPUtils.getString(this, "idNumber", "");
                // Tag 6 is the value success handles to open the face page.
                loginPresenter.getFaceToken(6, idNumber, personName);
            } else {
                // Services that need no face check open straight away, and no result is expected
                // back.
                Intent intent = new Intent(this, ShowSocialMutualWebviewActivity.class);
                intent.putExtra("url", serviceJumpUrl);
                startActivity(intent);

            }
        }
    }

    /**
     * Continues the face flow once the camera prompt is answered. An empty grantResults array,
     * which happens when the request is interrupted, does nothing, so the user has to tap the
     * service again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CAMERA_CODE) {
            if (grantResults.length > 0) {
                List<String> noPermissionList = new ArrayList<>();
                // Collects every permission in this request that was not granted; the permissions
                // and grantResults arrays line up index by index.
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        Log.d(TAG, "onRequestPermissionsResult: " + permissions[i]);
                        noPermissionList.add(permissions[i]);
                    }
                }
                if (noPermissionList.size() > 0) {
                    // This callback only follows a requestPermissions call made on M and above, so
                    // the check matches the path that led here.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        List<String> neverShowList = new ArrayList<>();
                        for (int i = 0; i < noPermissionList.size(); i++) {
                            String permission = noPermissionList.get(i);
                            // After a denial, a false rationale means the system will not prompt
                            // again. For example, a first-time CAMERA denial gives true and shows
                            // the toast, while "don't ask again" gives false and shows the
                            // missing-permission dialog instead.
                            if (!shouldShowRequestPermissionRationale(permission)) {
                                neverShowList.add(permission);
                            }
                        }
                        if (neverShowList.size() > 0) {
                            DialogUtils.showMissingPermissionDialog(this);
                        } else {
                            ToastUtil.showToast("拍照权限未授权");
                        }
                    }
                } else {
                    // All permissions granted: the face token is requested the same way
                    // clickAllService does it when permission is already held.
                    String personName = SPUtils.getString(this, "name", "");
                    String idNumber = SPUtils.getString(this, "idNumber", "");
                    loginPresenter.getFaceToken(6, idNumber, personName);

                }
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 99 is the face page started in success, and 111 is the result code treated as a
        // passed check. Any other combination leaves the user on this screen without opening the
        // service.
        if (requestCode == 99 && resultCode == 111) {
            Message message = new Message();
            message.what = 1;
            message.obj = "认证成功";
            // The navigation is routed through mHandler message 1, so this path and the SOAP check
            // in IDFaceAsyncTask share one code path to serviceJumpUrl.
            mHandler.sendMessage(message);
        }
    }

    private void dealDetails() {
    }

    /**
     * Last SOAP response, written from the background thread in IDFaceAsyncTask.doInBackground.
     */
    private Object response;

    /**
     * Sent as faceStr in the SOAP data of IDFaceAsyncTask.
     */
    private String base64Photo;

    private String jointAddress;

    /**
     * Created when the activity is constructed, so the no-argument Handler binds to the main
     * thread's Looper; messages posted from IDFaceAsyncTask's background thread are therefore
     * handled on the UI thread. what 0 shows message.obj as a notice dialog, and what 1 opens
     * serviceJumpUrl.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(final Message message) {


            switch (message.what) {
                case 0:
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    // A notice dialog with message.obj as its text; both of its callbacks do
                    // nothing, so closing it simply leaves the user on this screen.
                    DialogUtils.sureDialog(AllServiceActivity.this,
                            (String) message.obj, "温馨提示", new SureDialogCallback() {
                                @Override
                                public void sureDoSomething() {
                                }

                                @Override
                                public void cancel() {
                                }
                            }, true, false);
                    break;
                // 认证成功，跳转服务页面
                case 1:
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    // Reads serviceJumpUrl when the message is handled, so the URL is whatever the
                    // latest tap stored.
                    Intent intent = new Intent(AllServiceActivity.this, ShowSocialMutualWebviewActivity.class);
                    intent.putExtra("url", serviceJumpUrl);
                    startActivity(intent);
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Raw AsyncTask that runs the face check as a SOAP 1.1 call and reports only through mHandler.
     * idNum and realName are read from preferences when the task is constructed, not when it runs,
     * so later changes to those values are not picked up by a task already created.
     */
    class IDFaceAsyncTask extends AsyncTask {

        String methodName = null;
        String idNum = "";
        String realName = "";
        /**
         * Holds only an error text for the log; it does not reach the UI.
         */
        String result = "";


        public IDFaceAsyncTask(String methodName) {
            super();
            this.methodName = methodName;
            idNum = SPUtils.getString(AllServiceActivity.this, "idNumber", "");
            realName = SPUtils.getString(AllServiceActivity.this, "name", "");
        }

        @Override
        protected Object doInBackground(Object[] parms) {
            try {
                String namespace = "http://webService.face.example/";
                SoapObject request = new SoapObject(namespace, methodName);
                // 请求参数：key 与 data
                JSONObject dataObj = new JSONObject();
                JSONObject wholeData = new JSONObject();
                // The base address comes from the system property "app.url.soap", falling back to
                // the given default when the property is not set, with the service path appended.
                String WEBSERVICE_URl = System.getProperty("app.url.soap", "http://203.0.113.10:8006") + "/services/ewayWebService?wsdl";
                Log.e(TAG, WEBSERVICE_URl);
                Log.d(TAG, "doInBackground: personid===" + idNum.trim().toUpperCase());
                Log.d(TAG, "doInBackground: personName===" + realName.trim());
                try {
                    // The id is trimmed and upper-cased, so " 12345x " is sent as "12345X"; the
                    // name is only trimmed.
                    dataObj.put("personId", idNum.trim().toUpperCase());
                    dataObj.put("personName", realName.trim());
                    dataObj.put("faceStr", base64Photo);

                    wholeData.put("key", "YOUR_FACE_SERVICE_KEY");
                    wholeData.put("data", dataObj.toString());
                } catch (JSONException e) {
                    // A JSONException is only printed, so dataObj may be sent with some fields
                    // missing.
                    e.printStackTrace();
                }


                request.addProperty("key", "YOUR_FACE_SERVICE_KEY");
                // The SOAP body carries the key and the data JSON as a string property.
                request.addProperty("data", dataObj.toString());


                Log.d(TAG, "doInBackground: " + dataObj.toString());

                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                envelope.bodyOut = request;

                HttpTransportSE ht = new HttpTransportSE(WEBSERVICE_URl);
                // The call runs synchronously on this background thread and blocks until the
                // server replies or throws.
                ht.call(null, envelope);
                if (envelope.getResponse() != null) {
                    response = envelope.getResponse();
                    // getString throws when "code", "message" or "data" is missing; the outer
                    // catch then sets the error text, and no handler message is sent.
                    JSONObject jsonObject = new JSONObject(response.toString());
                    Log.e(TAG, response + "");
                    String status = jsonObject.getString("code");
                    String message = jsonObject.getString("message");
                    String data = jsonObject.getString("data");
                    // An empty code, as judged by StringUtils.isEmpty, posts neither message, so
                    // the user sees no feedback at all.
                    if (!StringUtils.isEmpty(status)) {
                        if ("200".equals(status.trim())) {

                            Message message1 = new Message();
                            message1.what = 1;
                            message1.obj = "认证成功";
                            mHandler.sendMessage(message1);
                        } else {


                            Message message2 = new Message();
                            message2.what = 0;
                            message2.obj = "人脸认证失败，您无法办理此业务。";
                            mHandler.sendMessage(message2);

                        }
                    }
                } else {
                    result = "无此产品.";
                }
            } catch (Exception e) {
                result = "调用WebService错误.";
                Log.e(TAG, e.toString());
            }
            Log.e(TAG, result);
            // Always returns null; with no onPostExecute, the outcome reaches the UI only through
            // the mHandler messages posted above.
            return null;
        }

    }
}
