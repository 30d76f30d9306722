/*
 * Collects a person's name and ID number, then either submits a plain real-name certification or
 * runs a face-recognition check before saving the record. The "type" extra picks the path: 0
 * prefills from the server and submits on click; 1 prefills from a passed record and, on click,
 * gets camera permission, requests a face token, and opens a web page for the capture. The
 * captured face string returns through onActivityResult and is posted to mHandler, which sends the
 * final face-based certification; success for that request shows a toast and closes the screen.
 * The inner SOAP tasks run on background threads and report back only through mHandler messages 0,
 * 1 and 2. Shared fields (idNum, realName, distId, personNo, faceTokenInfoBean, faceResult) carry
 * state between these steps, so the face token response must arrive before message 2 is handled.
 */
package com.norlaro.henansocialsecurity.ui.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norlaro.henansocialsecurity.R;
import com.norlaro.henansocialsecurity.adapter.SwitchPersonalIdAdapter;
import com.norlaro.henansocialsecurity.base.BaseActivity;
import com.norlaro.henansocialsecurity.callback.SureDialogCallback;
import com.norlaro.henansocialsecurity.customView.DividerItemDecoration;
import com.norlaro.henansocialsecurity.model.CertificationInfoBean;
import com.norlaro.henansocialsecurity.model.FaceTokenInfoBean;
import com.norlaro.henansocialsecurity.model.LoginBean;
import com.norlaro.henansocialsecurity.model.PersonIdBean;
import com.norlaro.henansocialsecurity.model.TreatmentCertificationBean;
import com.norlaro.henansocialsecurity.pop.ShowPersonIDPop;
import com.norlaro.henansocialsecurity.util.DensityUtil;
import com.norlaro.henansocialsecurity.util.DialogUtils;
import com.norlaro.henansocialsecurity.util.PermissionUtil;
import com.norlaro.henansocialsecurity.util.SPUtils;
import com.norlaro.henansocialsecurity.util.StringUtils;
import com.norlaro.henansocialsecurity.util.ToastUtil;
import com.norlaro.henansocialsecurity.util.UIUtils;
import com.norlaro.henansocialsecurity.view.LoadingDialog;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * Overrides the BaseActivity hooks initView and requestData and the success/failed callbacks,
 * which branch on the integer request code passed into each certificationPresenter call (1, 2, 3,
 * 4 or 6). certificationPresenter is not declared here, so it comes from the superclass.
 */
public class CertificationActivity extends BaseActivity {
    private static final String TAG = "CertificationActivity";
    @BindView(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;
    @BindView(R.id.et_real_name)
    EditText etRealName;
    @BindView(R.id.et_num)
    EditText etNum;
    @BindView(R.id.certification_btn)
    Button certificationBtn;
    @BindView(R.id.tv_real_name_title)
    TextView tv_real_name_title;
    @BindView(R.id.tv_num_title)
    TextView tv_num_title;
    /**
     * Screen mode from the intent: 0 means plain real-name submission and 1 means the
     * face-recognition flow. For any other value the title and button text keep their layout
     * defaults, and a click validates the input but sends nothing.
     */
    private int type;
    /**
     * Response of request code 1; it is only used to prefill the name and ID fields.
     */
    private CertificationInfoBean certificationInfoBean;
    /**
     * Filled either from the "jigouNum" preference in initView or from the part after "--" of a
     * number picked in the popup; the SOAP tasks send it as "distId".
     */
    private String distId;
    /**
     * Filled either from the "socialNum" preference or from the part before "--" of a picked
     * number; the SOAP tasks send it as "personNo".
     */
    private String personNo;
    /**
     * Record passed in with type 1. Null means a new person is being added. An empty getType()
     * means the user's own record. "login" marks the logged-in user's record, whose fields are
     * then locked. Other types are treated as editing someone else.
     */
    private TreatmentCertificationBean.DatasBean datasBean;
    private String realName; // 姓名
    /**
     * Holds the full, unmasked ID while the field may show a masked copy; starts as "" so the
     * first click with no prefill takes the typed text as is.
     */
    private String idNum = ""; // 证件号码
    private String base64Photo; //人脸照片
    /**
     * Face string returned by the web page for request 99; it is passed as the last argument of
     * treatmentCertificationByFace.
     */
    private String faceResult;
    /**
     * Set by request code 6; handler message 2 reads its ewayKey, so that response must arrive
     * before the face result is processed.
     */
    private FaceTokenInfoBean faceTokenInfoBean;
    private LoadingDialog loadingDialog;
    /**
     * Chosen by the "isOld" extra; switches to larger text sizes and to the sureDialogForOld
     * dialog variant everywhere a dialog is shown.
     */
    private boolean isOld; //是否为老年人模式
    /**
     * A Handler built with no Looper argument binds to the thread creating the activity, the main
     * thread. This lets the background SOAP tasks touch views and dialogs safely by posting here.
     * Message codes: 0 shows the String in obj as a failure dialog, 1 moves on to requesting a
     * face token, and 2 submits the face-based certification.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0: //验证失败
                    // The loading dialog is only ever dismissed here, never shown in this class,
                    // so the check avoids dismissing a dialog that is not on screen.
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    // Both branches show the same message with the same title and empty callbacks;
                    // they differ only in the dialog style for elderly mode.
                    if (isOld) {
                        DialogUtils.sureDialogForOld(CertificationActivity.this, (String) msg.obj, "温馨提示", new SureDialogCallback() {
                            @Override
                            public void sureDoSomething() {
                            }

                            @Override
                            public void cancel() {
                            }
                        }, true, false);
                    } else {
                        DialogUtils.sureDialog(CertificationActivity.this, (String) msg.obj, "温馨提示", new SureDialogCallback() {
                            @Override
                            public void sureDoSomething() {
                            }

                            @Override
                            public void cancel() {
                            }
                        }, true, false);
                    }
                    break;
                // Reached when a registration lookup reports isReg "1". It then follows the same
                // permission-then-token path as the button click.
                case 1: //此时为社保客户，可继续
                    if (datasBean != null && !TextUtils.isEmpty(datasBean.getC001())) {
                        datasBean.getC001();
                    }
                    // The face token request uses request code 6, which success turns into the
                    // capture page. When the permission must first be asked for, the same request
                    // is issued again from onRequestPermissionsResult for code 7000.
                    PermissionUtil.checkCameraPermission(CertificationActivity.this, new PermissionUtil.PermissionGrantCallback() {
                        @Override
                        public void grantSuccess() {
                            certificationPresenter.getFaceToken(6, idNum, realName);
                        }
                    });
                    break;
                // Picks the flag passed as the fourth argument. "1" is used only when datasBean
                // exists with an empty type (own record). "0" is used when datasBean is null
                // (adding someone else) or has a type (editing). Example: a record whose type is
                // "login" sends "0". The elderly and normal branches issue identical requests;
                // only the surrounding dialog style differs elsewhere.
                case 2: //验证成功
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    if (isOld) {
                        // If the name or ID is empty, nothing is submitted; the loading dialog has
                        // already been dismissed and no message is shown.
                        if (!StringUtils.isEmpty(idNum) && !StringUtils.isEmpty(realName)) {
                            if (datasBean == null) {
                                Log.d(TAG, "sureDoSomething: 添加的他人的");
                                certificationPresenter.treatmentCertificationByFace(3, idNum, realName, "0", faceTokenInfoBean.getData().getEwayKey(), faceResult);
                            } else {
                                if (StringUtils.isEmpty(datasBean.getType())) {
                                    Log.d(TAG, "sureDoSomething: 添加的本人的");
                                    certificationPresenter.treatmentCertificationByFace(3, idNum, realName, "1", faceTokenInfoBean.getData().getEwayKey(), faceResult);
                                } else {
                                    Log.d(TAG, "sureDoSomething: 修改的");
                                    certificationPresenter.treatmentCertificationByFace(3, idNum, realName, "0", faceTokenInfoBean.getData().getEwayKey(), faceResult);
                                }
                            }
                        }
                    } else {
                        // Same decision as the elderly branch above, kept in step with it; any
                        // change to the flag rules must be made in both.
                        if (!StringUtils.isEmpty(idNum) && !StringUtils.isEmpty(realName)) {
                            if (datasBean == null) {
                                Log.d(TAG, "sureDoSomething: 添加的他人的");
                                certificationPresenter.treatmentCertificationByFace(3, idNum, realName, "0", faceTokenInfoBean.getData().getEwayKey(), faceResult);
                            } else {
                                if (StringUtils.isEmpty(datasBean.getType())) {
                                    Log.d(TAG, "sureDoSomething: 添加的本人的");
                                    certificationPresenter.treatmentCertificationByFace(3, idNum, realName, "1", faceTokenInfoBean.getData().getEwayKey(), faceResult);
                                } else {
                                    Log.d(TAG, "sureDoSomething: 修改的");
                                    certificationPresenter.treatmentCertificationByFace(3, idNum, realName, "0", faceTokenInfoBean.getData().getEwayKey(), faceResult);
                                }
                            }
                        }
                    }
                    break;

            }
        }

        ;
    };
    private boolean isSelf;
    /**
     * From the "taren" extra; when true, an extra query parameter is appended to the face capture
     * address in success for code 6.
     */
    private boolean isTaren; //是否为他人认证
    /**
     * Holds the last raw SOAP response object; each background task overwrites it before parsing
     * it as JSON.
     */
    private Object mmob;
    /**
     * Sent as "authCode" by FRAsyncTask.
     */
    private String authCode = "";
    /**
     * Parsed with Long.parseLong by FRAsyncTask, so it must hold a decimal long when that task
     * runs; otherwise the request is abandoned in the task's outer catch.
     */
    private String timestamp = "";

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The layout must be inflated before ButterKnife.bind, otherwise the @BindView fields
        // cannot be resolved.
        setContentView(R.layout.activity_certification);
        ButterKnife.bind(this);
        commonTitleBackIv.setVisibility(View.VISIBLE);
        // Each extra has a default, so a missing "type" gives the real-name mode, and missing
        // "isOld" or "taren" give false.
        type = getIntent().getIntExtra("type", 0);
        isOld = getIntent().getBooleanExtra("isOld", false);
        isTaren = getIntent().getBooleanExtra("taren", false);
        // Only the name field gets the normal size, while the ID field, button and labels get the
        // title size.
        if (isOld) {
            DensityUtil.setTitleTextViewSize(commonTitleTv, this);
            DensityUtil.setNormalTextViewSize(etRealName, this);
            DensityUtil.setTitleTextViewSize(etNum, this);
            DensityUtil.setTitleTextViewSize(certificationBtn, this);
            DensityUtil.setTitleTextViewSize(tv_real_name_title, this);
            DensityUtil.setTitleTextViewSize(tv_num_title, this);
        }
        //实例化加载dialog
        loadingDialog = new LoadingDialog(this);
        //设置背景层透明度
        loadingDialog.getWindow().setDimAmount(0f);
        loadingDialog.setLoadingText("加载中...");
        loadingDialog.setCancelable(false);

        // Real-name mode asks the server for the current name and ID right away; the answer
        // arrives as request code 1 in success.
        if (type == 0) {
            commonTitleTv.setText("实名认证");
            certificationBtn.setText("提交");
            requestData();
        } else if (type == 1) {
            commonTitleTv.setText("证件信息");
            certificationBtn.setText("下一步");
            // Without the "certicationInfo" extra, face mode starts with empty fields and
            // datasBean stays null, which later means adding another person.
            if (getIntent().getSerializableExtra("certicationInfo") != null) {
                datasBean = (TreatmentCertificationBean.DatasBean) getIntent().getSerializableExtra("certicationInfo");
                // 获取当前的类型
                if (StringUtils.isEmpty(datasBean.getType())) {
                    isSelf = true;
                    // 本人
                    distId = SPUtils.getString(getApplicationContext(), "jigouNum", "");
                    personNo = SPUtils.getString(getApplicationContext(), "socialNum", "");
                    Log.d(TAG, "initView: distId=" + distId);
                    Log.d(TAG, "initView: personNo=" + personNo);
                } else {
                    // The logged-in user's record is read-only: both fields lose focus in touch
                    // and non-touch modes, and the same preference values are loaded as for an own
                    // record.
                    if ("login".equals(datasBean.getType())) {
                        //登录用户信息，不可编辑
                        etNum.setFocusable(false);
                        etNum.setFocusableInTouchMode(false);
                        etRealName.setFocusable(false);
                        etRealName.setFocusableInTouchMode(false);

                        isSelf = true;
                        // 本人
                        distId = SPUtils.getString(getApplicationContext(), "jigouNum", "");
                        personNo = SPUtils.getString(getApplicationContext(), "socialNum", "");
                        Log.d(TAG, "initView: distId=" + distId);
                        Log.d(TAG, "initView: personNo=" + personNo);
                    }
                }
                // The full number goes into idNum while the field shows the masked form from
                // replaceStr; onViewClicked merges the two back together on submit.
                if (!StringUtils.isEmpty(datasBean.getB010())) {
                    idNum = datasBean.getB010();
                    etNum.setText(StringUtils.replaceStr(datasBean.getB010()));
                }
                if (!StringUtils.isEmpty(datasBean.getB011())) {
                    etRealName.setText(datasBean.getB011());
                    // Places the cursor after the prefilled name.
                    etRealName.setSelection(datasBean.getB011().length());
                }
            }
        }
    }

    @Override
    protected void requestData() {
        //获取证件信息
        String mobileStr = SPUtils.getString(this, "socialNum", "");
        certificationPresenter.getCertificationInfo(1, "0", mobileStr);
    }

    @Override
    public void success(int requestCode, Object t) {
        // Same prefill rule as initView: the full ID goes into idNum and only a masked copy is
        // shown. This assumes getData() is non-null whenever the bean is.
        if (requestCode == 1) {
            certificationInfoBean = (CertificationInfoBean) t;
            if (certificationInfoBean != null) {
                if (!StringUtils.isEmpty(certificationInfoBean.getData().getName())) {
                    etRealName.setText(certificationInfoBean.getData().getName());
                    etRealName.setSelection(certificationInfoBean.getData().getName().length());
                }
                if (!StringUtils.isEmpty(certificationInfoBean.getData().getIdNumber())) {
                    idNum = certificationInfoBean.getData().getIdNumber();
                    etNum.setText(StringUtils.replaceStr(certificationInfoBean.getData().getIdNumber()));
                }
            }
        } else if (requestCode == 2) {//实名认证成功
            if (isOld) {
                DialogUtils.sureDialogForOld(this, "实名认证成功", "温馨提示", new SureDialogCallback() {
                    @Override
                    public void sureDoSomething() {

                    }

                    @Override
                    public void cancel() {

                    }
                }, true, false);
            } else {
                DialogUtils.sureDialog(this, "实名认证成功", "温馨提示", new SureDialogCallback() {
                    @Override
                    public void sureDoSomething() {

                    }

                    @Override
                    public void cancel() {

                    }
                }, true, false);
            }
        } else if (requestCode == 3) { // 信息修改或者添加成功
            if (datasBean == null) {
                ToastUtil.showToast("信息添加成功");
                Log.d(TAG, "success: 信息添加成功");
            } else if (StringUtils.isEmpty(datasBean.getType())) { //本人
                ToastUtil.showToast("信息添加成功");
                Log.d(TAG, "success: 信息添加成功");
            } else {  //其他人修改
                ToastUtil.showToast("信息修改成功");
                Log.d(TAG, "success: 信息修改成功");
            }
            finish();
        } else if (requestCode == 4) {
            //展示人名编号列表
            PersonIdBean  bean = (PersonIdBean) t;
            if ((bean.getData().getSbbh() != null) && (bean.getData().getSbbh().size() > 0)) {
                //查看是否有多个编号个证件号相对应
                List<LoginBean.SbbhBean> finalSbbhBeanList = bean.getData().getSbbh();
                ShowPersonIDPop showPersonIDPop = new ShowPersonIDPop(this);
                View rootview = showPersonIDPop.getmRootView();
                RecyclerView rv = (RecyclerView) rootview.findViewById(R.id.pop_show_personid_rv);
                TextView popup_select_intro_tv = (TextView) rootview.findViewById(R.id.popup_select_intro_tv);
                TextView pop_show_person_name_tv = (TextView) rootview.findViewById(R.id.pop_show_person_name_tv);
                pop_show_person_name_tv.setText(realName);
                popup_select_intro_tv.setText("注：请您选择要认证的身份，确保业务办理流畅");


                SwitchPersonalIdAdapter switchPersonalIdAdapter = new SwitchPersonalIdAdapter(R.layout.layout_switch_personal_id, finalSbbhBeanList);
                rv.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
                // Adds a thin divider between rows, sized by the dp conversion helpers.
                rv.addItemDecoration(new DividerItemDecoration(getApplicationContext(), LinearLayoutManager.VERTICAL, UIUtils.dip2Px(1), 0xfff0f0f0, DensityUtil.dip2px(getApplicationContext(), 5)));
                rv.setAdapter(switchPersonalIdAdapter);
                switchPersonalIdAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Marks the tapped row, then parses its "personNo--distId" value, which
                        // also starts the face token request, and closes the picker.
                        switchPersonalIdAdapter.setDefSelect(position);
                        saveOtherSubSocialNum(finalSbbhBeanList.get(position).getNum());
                        showPersonIDPop.dismiss();

                    }
                });

                showPersonIDPop.setBackPressEnable(false);
                showPersonIDPop.setOutSideDismiss(false);
                showPersonIDPop.showPopupWindow();
            } else {
                ToastUtil.showToast("获取信息失败！");
            }
        } else if (requestCode == 6) {
            // The capture page is opened only when the token response has data and a non-empty
            // ewayKey; otherwise nothing happens and no message is shown. The token is appended to
            // the page address, "other person" mode adds one more parameter, and the ewayKey
            // travels as an extra. The result comes back as request 99.
            faceTokenInfoBean = (FaceTokenInfoBean) t;
            if (faceTokenInfoBean.getData() != null && !TextUtils.isEmpty(faceTokenInfoBean.getData().getEwayKey())) {
                Intent intent = new Intent(this, ShowSocialMutualWebviewActivity.class);
                String url1 = "https://face-auth.example/hn/faceh5/?t=1&token=" + faceTokenInfoBean.getData().getToken();
                if (isTaren) {
                    url1 = url1 + "&m=2";
                }
                intent.putExtra("url", url1);
                intent.putExtra("ewayKey", faceTokenInfoBean.getData().getEwayKey());
                startActivityForResult(intent, 99);

            }
        }


    }

    @Override
    public void failed(int requestCode, String error) {
        if (isOld) {
            DialogUtils.sureDialogForOld(this, error, "温馨提示", new SureDialogCallback() {
                @Override
                public void sureDoSomething() {

                }

                @Override
                public void cancel() {

                }
            }, true, false);
        } else {
            DialogUtils.sureDialog(this, error, "温馨提示", new SureDialogCallback() {
                @Override
                public void sureDoSomething() {

                }

                @Override
                public void cancel() {

                }
            }, true, false);
        }
    }

    @OnClick({R.id.common_title_back_iv, R.id.certification_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_title_back_iv:
                finish();
                break;
            case R.id.certification_btn:
                realName = etRealName.getText().toString().trim();
                if (StringUtils.isEmpty(realName)) {
                    ToastUtil.showToast("请输入姓名");
                    return;
                }
                if (StringUtils.isEmpty(etNum.getText().toString().trim())) {
                    ToastUtil.showToast("请输入证件号码");
                    return;
                }
                String itemIdNum = etNum.getText().toString().trim();
                // Only an upper bound is checked; shorter numbers pass to the merge step
                // unchanged.
                if (itemIdNum.length() > 18) {
                    ToastUtil.showToast("请输入正确的证件号码");
                    return;
                }
                // When there is no stored ID or the lengths differ, the typed text replaces idNum
                // completely. Otherwise each typed character that is not '*' overwrites the stored
                // character at the same position, and each '*' keeps the stored one. Example:
                // stored "123456" with typed "1**4*7" gives "123457".
                if (StringUtils.isEmpty(idNum) || itemIdNum.length() != idNum.length()) {
                    idNum = itemIdNum;
                }else{
                    // 输入中未被 * 遮盖的字符替换原证件号中对应位置的字符
                    int idInnerLength = idNum.length();
                    // Both strings have the same length here, so index i is valid in the array for
                    // every typed character.
                    String[] strArrIdNum = new String[idInnerLength];
                    for (int i = 0; i < idNum.length(); i++) {
                        strArrIdNum[i] = idNum.substring(i,i + 1);
                    }
                    for (int i = 0; i < itemIdNum.length() ; i++) {
                        String currIdNumChar = itemIdNum.substring(i,i + 1);
                        if (!"*".equals(currIdNumChar)){
                            if(!currIdNumChar.equals(strArrIdNum[i])){
                                strArrIdNum[i] = currIdNumChar;
                            }
                        }
                    }
                    Log.d(TAG, "onViewClicked: 之前的数据为：" + idNum);
                    StringBuffer sbf = new StringBuffer();
                    for (int i = 0; i < idInnerLength ; i++) {
                        sbf.append(strArrIdNum[i]);
                    }
                    Log.d(TAG, "onViewClicked:之后的数据为： " + sbf.toString());
                    idNum = sbf.toString();
                }
                // Type 0 submits with request code 2. Type 1 first refuses the user's own number,
                // compared after the merge against the "idNumber" preference, because this mode is
                // meant only for certifying others.
                if (type == 0) {
                    certificationPresenter.submitCertification(2, idNum, realName);
                } else if (type == 1) {
                    if (!TextUtils.isEmpty(SPUtils.getString(this, "idNumber","")) && SPUtils.getString(this,"idNumber","").equals(idNum)){
                        ToastUtil.showToast("只能为他人认证！");
                        return;
                    }
                    if (datasBean != null && !TextUtils.isEmpty(datasBean.getC001())) {
                        datasBean.getC001();
                    }
                    // After permission, request a face token (code 6); success then opens the
                    // capture page.
                    PermissionUtil.checkCameraPermission(CertificationActivity.this, new PermissionUtil.PermissionGrantCallback() {
                        @Override
                        public void grantSuccess() {
                            certificationPresenter.getFaceToken(6, idNum, realName);
                        }
                    });

                }
                break;
            default:
                return;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 99 && resultCode == 111) {
            String stringEx = data.getStringExtra("faceStr");
            if (!TextUtils.isEmpty(stringEx)) {
                //基64图片
                faceResult = stringEx;
                Message message = new Message();
                message.what = 2;
                message.obj = "认证成功";
                mHandler.sendMessage(message);
            }
        }
    }

    /**
     * Expects "personNo--distId". For example, "P01--D02" sets personNo to "P01" and distId to
     * "D02". Text without "--", or with nothing after it, is ignored and no face request is made.
     * With more than one "--", the parts after the second are dropped.
     */
    private void saveOtherSubSocialNum(String s) {
        if (!StringUtils.isEmpty(s)) {
            if (s.contains("--")) {
                String[] strs = s.split("--");
                if (strs != null && strs.length > 1) {
                    personNo = strs[0];
                    distId = strs[1];

                    Log.d(TAG, "saveOtherSubSocialNum: 选择的个人编号" + personNo);
                    Log.d(TAG, "saveOtherSubSocialNum: 选择的机构编号" + distId);
                    //拉取人脸数据，成功再进入
                    if (datasBean != null && !TextUtils.isEmpty(datasBean.getC001())) {
                        datasBean.getC001();
                    }
                    PermissionUtil.checkCameraPermission(CertificationActivity.this, new PermissionUtil.PermissionGrantCallback() {
                        @Override
                        public void grantSuccess() {
                            certificationPresenter.getFaceToken(6, idNum, realName);
                        }
                    });
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 7000) {
            PermissionUtil.grantCameraResult(permissions, grantResults, this,
                    new PermissionUtil.PermissionGrantCallback() {
                        @Override
                        public void grantSuccess() {
                            certificationPresenter.getFaceToken(6, idNum, realName);
                        }
                    });
        }
    }

    //获取可用的证件编号
    class PersonNoAsyncTask extends AsyncTask {
        String myname = null;
        String result = "";

        public PersonNoAsyncTask(String myname) {
            this.myname = myname;
        }

        @Override
        protected Object doInBackground(Object... parr) {
            try {
                // The response must be JSON text with "code", "message" and "data" keys; a missing
                // key throws, and the outer catch only logs it.
                String serviceNameSpace = "http://webService.vendor.example/";
                SoapObject property = new SoapObject(serviceNameSpace, myname);
                JSONObject data = new JSONObject();
                JSONObject json = new JSONObject();
                Log.e(TAG, "http://203.0.113.10:8006/services/ewayWebService?wsdl");
                try {
                    data.put("distId", distId);
                    data.put("personNo", personNo);
                    json.put("key", "YOUR_SERVICE_KEY");
                    json.put("data", data.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                property.addProperty("key", "YOUR_SERVICE_KEY");
                property.addProperty("data", data.toString());

                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                        SoapEnvelope.VER11);
                envelope.bodyOut = property;
                // The endpoint base is read from the "app.url.soap" system property, with a
                // built-in default; the call passes a null SOAP action.
                HttpTransportSE ht = new HttpTransportSE(System.getProperty("app.url.soap", "http://203.0.113.10:8006") + "/services/ewayWebService?wsdl");
                ht.call(null, envelope);
                if (envelope.getResponse() != null) {
                    mmob = envelope.getResponse();
                    JSONObject argsJson = new JSONObject(String.valueOf(mmob));
                    Log.e(TAG, String.valueOf(mmob));
                    String code = argsJson.getString("code");
                    String message = argsJson.getString("message");
                    String data1 = argsJson.getString("data");
                    String isReg = "";
                    if (StringUtils.isEmpty(data1)) {
                        if ("300".equals(code.trim()) || "400".equals(code.trim()) || "500".equals(code.trim())) {
                            Message message1 = new Message();
                            message1.what = 0;
                            message1.obj = message;
                            mHandler.sendMessage(message1);
                        } else {
                            if (!StringUtils.isEmpty(message)) {
                                Message message2 = new Message();
                                message2.what = 0;
                                message2.obj = message;
                                mHandler.sendMessage(message2);
                            }
                        }
                    } else {
                        if ("200".equals(code.trim()) ) {
                            JSONObject argsJson1 = new JSONObject(data1);
                            isReg = argsJson1.getString("isReg");
                            if ("2".equals(isReg.trim()) || "3".equals(isReg.trim())) {
                                Message message2 = new Message();
                                message2.what = 0;
                                message2.obj = message;
                                mHandler.sendMessage(message2);
                            } else if ("1".equals(isReg.trim())) {
                                Message message1 = new Message();
                                message1.what = 1;
                                mHandler.sendMessage(message1);
                            }
                        }
                    }
                } else {
                    // result is only logged at the end of the task; it never reaches the user.
                    result = "无此产品.";
                }
            } catch (Exception ex) {
                result = "调用WebService错误.";
                Log.e(TAG, ex.toString());
            }
            Log.e(TAG, result);
            return null;
        }
    }

    //按个人编号进行人脸比对
    class FRByPersonIdAsyncTask extends AsyncTask {
        String myname = null;
        String result = "";

        public FRByPersonIdAsyncTask(String myname) {
            this.myname = myname;
        }

        @Override
        protected Object doInBackground(Object... parr) {
            try {
                String serviceNameSpace = "http://webService.vendor.example/";
                SoapObject property = new SoapObject(serviceNameSpace, myname);
                JSONObject data = new JSONObject();
                JSONObject json = new JSONObject();
                Log.e(TAG, "http://203.0.113.10:8006/services/ewayWebService?wsdl");
                try {
                    data.put("distId", distId);
                    data.put("personNo", personNo);
                    data.put("faceStr", base64Photo);
                    json.put("key", "YOUR_SERVICE_KEY");
                    json.put("data", data.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                property.addProperty("key", "YOUR_SERVICE_KEY");
                property.addProperty("data", data.toString());
                Log.d(TAG, "doInBackground: " + data.toString());

                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                        SoapEnvelope.VER11);
                envelope.bodyOut = property;
                HttpTransportSE ht = new HttpTransportSE(System.getProperty("app.url.soap", "http://203.0.113.10:8006") + "/services/ewayWebService?wsdl");
                ht.call(null, envelope);
                if (envelope.getResponse() != null) {
                    mmob = envelope.getResponse();
                    JSONObject argsJson = new JSONObject(String.valueOf(mmob));
                    Log.e(TAG, String.valueOf(mmob));
                    String code = argsJson.getString("code");
                    String message = argsJson.getString("message");
                    String data1 = argsJson.getString("data");
                    String isReg = "";
                    // Codes are tested before message texts, so a reply with code 400 gets the 400
                    // text even if its message would match a later case.
                    if (!StringUtils.isEmpty(code)) {
                        //如果错误码为200 则执行请求人脸方法，否则提示错误信息
                        if ("200".equals(code.trim())) {
                            //人脸验证
                            if (!StringUtils.isEmpty(data1)) {
                                JSONObject jsdata = new JSONObject(data1);
                                // This local faceResult shadows the activity field of the same
                                // name; the field is not changed here.
                                String faceResult = jsdata.getString("result");
                                if ("1".equals(faceResult.trim())) {
                                    Message message1 = new Message();
                                    message1.what = 2;
                                    message1.obj = "认证成功";
                                    mHandler.sendMessage(message1);
                                } else if ("2".equals(faceResult.trim())) {
                                    Message message2 = new Message();
                                    message2.what = 0;
                                    message2.obj = "认证失败，请再次尝试，如多次失败请到参保地社保经办机构采集照片。";
                                    mHandler.sendMessage(message2);
                                } else {
                                    Message message3 = new Message();
                                    message3.what = 0;
                                    message3.obj = message;
                                    mHandler.sendMessage(message3);
                                }

                            }
                        } else if ("500".equals(code.trim())) {
                            Message message2 = new Message();
                            message2.what = 0;
                            message2.obj = "认证失败，请到参保地社保经办机构采集照片。";
                            mHandler.sendMessage(message2);
                        } else if ("1".equals(code.trim())) {
                            Message message2 = new Message();
                            message2.what = 0;
                            message2.obj = "认证失败，请到参保地社保经办机构采集照片。";
                            mHandler.sendMessage(message2);
                        } else if ("400".equals(code.trim())) {
                            Message message2 = new Message();
                            message2.what = 0;
                            message2.obj = "认证失败，未查询到您的参保数据，请到参保地社保经办机构进行核实。";
                            mHandler.sendMessage(message2);
                        } else if ("获取key异常".equals(message.trim())) {
                            Message message2 = new Message();
                            message2.what = 0;
                            message2.obj = "认证失败，公安接口返回信息报错，请择日尝试。";
                            mHandler.sendMessage(message2);
                        } else if ("未查询到信息".equals(message.trim())) {
                            Message message2 = new Message();
                            message2.what = 0;
                            message2.obj = "认证失败，请到参保地社保经办机构采集照片。";
                            mHandler.sendMessage(message2);
                        } else if ("未查询到个人编号".equals(message.trim())) {
                            Message message2 = new Message();
                            message2.what = 0;
                            message2.obj = "认证失败，认证时输入的证件号与姓名不一致，请到参保地社保经办机构进行核实。";
                            mHandler.sendMessage(message2);
                        } else {
                            Message message2 = new Message();
                            message2.what = 0;
                            message2.obj = message;
                            mHandler.sendMessage(message2);
                        }


                    }
                } else {
                    result = "无此产品.";
                }
            } catch (Exception ex) {
                result = "调用WebService错误.";
                Log.e(TAG, ex.toString());
            }
            Log.e(TAG, result);
            return null;
        }
    }

    //人脸验证逻辑
    class FRAsyncTask extends AsyncTask {
        String myname = null;
        String result = "";

        public FRAsyncTask(String myname) {
            this.myname = myname;
        }

        @Override
        protected Object doInBackground(Object... parr) {
            try {
                String serviceNameSpace = "http://webService.vendor.example/";
                SoapObject property = new SoapObject(serviceNameSpace, myname);
                JSONObject data = new JSONObject();
                JSONObject json = new JSONObject();
                Log.e(TAG, "http://203.0.113.10:8006/services/ewayWebService?wsdl");
                try {
                    data.put("faceStr", base64Photo);
                    // Upper-casing makes a typed lower-case letter in the ID match the server
                    // form; this throws if idNum or realName is null, ending the task in the outer
                    // catch.
                    data.put("personId", idNum.trim().toUpperCase());
                    data.put("personName", realName.trim());
                    data.put("authCode", authCode);
                    // A NumberFormatException from parseLong is not caught by the JSONException
                    // handler, so the whole request is skipped and only logged.
                    data.put("timestamp", Long.parseLong(timestamp));
                    json.put("key", "YOUR_SERVICE_KEY");
                    json.put("data", data.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                property.addProperty("key", "YOUR_SERVICE_KEY");
                property.addProperty("data", data.toString());
                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                        SoapEnvelope.VER11);
                envelope.bodyOut = property;
                HttpTransportSE ht = new HttpTransportSE(System.getProperty("app.url.soap", "http://203.0.113.10:8006") + "/services/ewayWebService?wsdl");
                ht.call(null, envelope);
                if (envelope.getResponse() != null) {
                    mmob = envelope.getResponse();
                    JSONObject argsJson = new JSONObject(String.valueOf(mmob));
                    Log.e(TAG, String.valueOf(mmob));
                    String code = argsJson.getString("code");
                    String message = argsJson.getString("message");
                    String data1 = argsJson.getString("data");

                    // An empty code posts no message at all, leaving the user without feedback for
                    // that reply.
                    if (!StringUtils.isEmpty(code)) {
                        //如果错误码为200 则执行请求人脸方法，否则提示错误信息
                        if ("200".equals(code.trim())) {
                            //人脸验证
                            if (!StringUtils.isEmpty(data1)) {
                                JSONObject jsdata = new JSONObject(data1);
                                String faceResult = jsdata.getString("result");
                                if ("1".equals(faceResult.trim())) {
                                    Message message1 = new Message();
                                    message1.what = 2;
                                    message1.obj = "认证成功";
                                    mHandler.sendMessage(message1);
                                } else if ("2".equals(faceResult.trim())) {
                                    Message message2 = new Message();
                                    message2.what = 0;
                                    message2.obj = "认证失败，请再次尝试，如多次失败请到参保地社保经办机构采集照片。";
                                    mHandler.sendMessage(message2);
                                } else {
                                    Message message3 = new Message();
                                    message3.what = 0;
                                    message3.obj = message;
                                    mHandler.sendMessage(message3);
                                }

                            }
                        } else if ("500".equals(code.trim())) {
                            Message message2 = new Message();
                            message2.what = 0;
                            message2.obj = "认证失败，请到参保地社保经办机构采集照片。";
                            mHandler.sendMessage(message2);
                        } else if ("1".equals(code.trim())) {
                            Message message2 = new Message();
                            message2.what = 0;
                            message2.obj = "认证失败，请到参保地社保经办机构采集照片。";
                            mHandler.sendMessage(message2);
                        } else if ("400".equals(code.trim())) {
                            Message message2 = new Message();
                            message2.what = 0;
                            message2.obj = "认证失败，未查询到您的参保数据，请到参保地社保经办机构进行核实。";
                            mHandler.sendMessage(message2);
                        } else if ("获取key异常".equals(message.trim())) {
                            Message message2 = new Message();
                            message2.what = 0;
                            message2.obj = "认证失败，公安接口返回信息报错，请择日尝试。";
                            mHandler.sendMessage(message2);
                        } else if ("未查询到信息".equals(message.trim())) {
                            Message message2 = new Message();
                            message2.what = 0;
                            message2.obj = "认证失败，请到参保地社保经办机构采集照片。";
                            mHandler.sendMessage(message2);
                        } else if ("未查询到个人编号".equals(message.trim())) {
                            Message message2 = new Message();
                            message2.what = 0;
                            message2.obj = "认证失败，认证时输入的证件号与姓名不一致，请到参保地社保经办机构进行核实。";
                            mHandler.sendMessage(message2);
                        } else {
                            Message message2 = new Message();
                            message2.what = 0;
                            message2.obj = message;
                            mHandler.sendMessage(message2);
                        }


                    }
                } else {
                    result = "无此产品.";
                }
            } catch (Exception ex) {
                result = "调用WebService错误.";
                Log.e(TAG, ex.toString());
            }
            Log.e(TAG, result);
            return null;
        }
    }

    /**
     * Background registration lookup by ID and name, sending personId and personName instead of
     * the institution and person numbers. Its reply handling matches PersonNoAsyncTask: failures
     * are posted with the server message, and isReg "1" posts message 1 to continue to the face
     * token.
     */
    class WSAsyncTask extends AsyncTask {
        String myname = null;
        String result = "";

        public WSAsyncTask(String myname) {
            this.myname = myname;
        }

        @Override
        protected Object doInBackground(Object... parr) {
            try {
                String serviceNameSpace = "http://webService.vendor.example/";
                SoapObject property = new SoapObject(serviceNameSpace, myname);
                JSONObject data = new JSONObject();
                JSONObject json = new JSONObject();
                Log.e(TAG, "http://203.0.113.10:8006/services/ewayWebService?wsdl");
                try {
                    data.put("personId", idNum);
                    data.put("personName", realName);
                    json.put("key", "YOUR_SERVICE_KEY");
                    json.put("data", data.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                property.addProperty("key", "YOUR_SERVICE_KEY");
                property.addProperty("data", data.toString());

                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                        SoapEnvelope.VER11);
                envelope.bodyOut = property;
                HttpTransportSE ht = new HttpTransportSE(System.getProperty("app.url.soap", "http://203.0.113.10:8006") + "/services/ewayWebService?wsdl");
                ht.call(null, envelope);
                if (envelope.getResponse() != null) {
                    mmob = envelope.getResponse();
                    JSONObject argsJson = new JSONObject(String.valueOf(mmob));
                    Log.e(TAG, String.valueOf(mmob));
                    String code = argsJson.getString("code");
                    String message = argsJson.getString("message");
                    String data1 = argsJson.getString("data");
                    String isReg = "";
                    // With empty data, codes 300, 400 and 500 always post the message, even an
                    // empty one, while other codes post only a non-empty message.
                    if (StringUtils.isEmpty(data1)) {
                        if ("300".equals(code.trim()) || "400".equals(code.trim()) || "500".equals(code.trim())) {
                            Message message1 = new Message();
                            message1.what = 0;
                            message1.obj = message;
                            mHandler.sendMessage(message1);
                        } else {
                            if (!StringUtils.isEmpty(message)) {
                                Message message2 = new Message();
                                message2.what = 0;
                                message2.obj = message;
                                mHandler.sendMessage(message2);
                            }
                        }
                    } else {
                        // Only code 200 with data is examined further; an isReg other than "1",
                        // "2" or "3" posts nothing.
                        if ("200".equals(code.trim()) ) {
                            JSONObject argsJson1 = new JSONObject(data1);
                            isReg = argsJson1.getString("isReg");
                            if ("2".equals(isReg.trim()) || "3".equals(isReg.trim())) {
                                Message message2 = new Message();
                                message2.what = 0;
                                message2.obj = message;
                                mHandler.sendMessage(message2);
                            } else if ("1".equals(isReg.trim())) {
                                Message message1 = new Message();
                                message1.what = 1;
                                mHandler.sendMessage(message1);
                            }
                        }
                    }
                } else {
                    result = "无此产品.";
                }
            } catch (Exception ex) {
                // Network, SOAP and JSON errors all end here; they are logged and no handler
                // message is sent.
                result = "调用WebService错误.";
                Log.e(TAG, ex.toString());
            }
            Log.e(TAG, result);
            return null;
        }
    }

}
