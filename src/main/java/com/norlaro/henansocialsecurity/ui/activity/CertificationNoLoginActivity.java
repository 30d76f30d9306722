/*
 * Runs benefit certification by face check for a user who is not logged in. On submit the screen
 * checks the typed name and ID number, waits for camera permission and asks certificationPresenter
 * for a face token as request 6. The token reply opens a web face-check page with request code 99.
 * A result code of 111 carrying a face string posts handler message 2, which submits the result as
 * request 3; success then closes the screen. Replies come back through success and failed, keyed
 * by the same request numbers. idNum, realName, faceTokenInfoBean and faceResult carry the state
 * between these steps, so each step needs the one before it. The isOld extra switches to larger
 * text and to the dialog style used with it.
 */
package com.norlaro.henansocialsecurity.ui.activity;

import android.content.Intent;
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
import com.norlaro.henansocialsecurity.util.StringUtils;
import com.norlaro.henansocialsecurity.util.ToastUtil;
import com.norlaro.henansocialsecurity.util.UIUtils;
import com.norlaro.henansocialsecurity.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class CertificationNoLoginActivity extends BaseActivity {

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
    private boolean isSelf;
    /**
     * Starts empty, so message 2 submits nothing until a number has been entered or loaded.
     */
    private String idNum = "";
    /**
     * Taken from the intent extra "type", default 0. Inside success and failed the parameter of
     * the same name hides this field.
     */
    private int type;
    /**
     * The trimmed name from the name box, set on each submit tap and sent with idNum in the token
     * and submit requests.
     */
    private String realName;
    private LoadingDialog loadingDialog;
    private CertificationInfoBean certificationInfoBean;
    private static final String TAG = "NoLoginCerActivity";
    /**
     * Set by the request 6 reply. Message 2 reads its ewayKey, so a token reply must come before a
     * submit.
     */
    private FaceTokenInfoBean faceTokenInfoBean;
    /**
     * The face-check string returned by the web page, sent in the request 3 submission.
     */
    private String faceResult;
    private String base64Photo;
    /**
     * When it is null or its getType is empty, the request 3 success is logged as an add,
     * otherwise as a change. In the isOld branch of message 2 it also picks the flag sent.
     */
    private TreatmentCertificationBean.DatasBean datasBean;
    private Object mmob;
    /**
     * personNo and distId are filled by saveOtherSubSocialNum from the entry picked in the request
     * 4 popup.
     */
    private String personNo;
    private String distId;
    /**
     * From the intent extra "isOld", default false. It enlarges text, picks the dialog variant and
     * picks which presenter submit call message 2 makes.
     */
    private boolean isOld;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // bind must follow setContentView so the @BindView ids can be found in the layout just
        // inflated.
        setContentView(R.layout.activity_certification);
        ButterKnife.bind(this);
        commonTitleBackIv.setVisibility(View.VISIBLE);
        Intent intent = getIntent();
        type = intent.getIntExtra("type", 0);
        isOld = getIntent().getBooleanExtra("isOld", false);
        if (isOld) {
            // Only in isOld mode: the name box gets the normal enlarged size, while the title,
            // number box, button and both labels get the title size.
            DensityUtil.setTitleTextViewSize(commonTitleTv, this);
            DensityUtil.setNormalTextViewSize(etRealName, this);
            DensityUtil.setTitleTextViewSize(etNum, this);
            DensityUtil.setTitleTextViewSize(certificationBtn, this);
            DensityUtil.setTitleTextViewSize(tv_real_name_title, this);
            DensityUtil.setTitleTextViewSize(tv_num_title, this);
        }
        loadingDialog = new LoadingDialog(this);
        // A dim amount of 0 keeps the screen behind the dialog unshaded. Setting it not cancelable
        // stops the back key from closing it.
        loadingDialog.getWindow().setDimAmount(0f);
        loadingDialog.setLoadingText("加载中...");
        loadingDialog.setCancelable(false);

        commonTitleTv.setText("待遇认证");
        certificationBtn.setText("提交");
    }



    /**
     * Empty, so nothing is fetched when the screen opens; every request starts from a user action
     * or a reply.
     */
    @Override
    protected void requestData() {

    }

    @Override
    public void success(int type, Object data) {
        // Request 1 fills the boxes from a CertificationInfoBean. The number box shows the value
        // passed through StringUtils.replaceStr, while idNum keeps the number as received, so
        // later requests send it unchanged.
        if (type == 1) {
            certificationInfoBean = (CertificationInfoBean) data;
            if (certificationInfoBean != null) {
                if (!StringUtils.isEmpty(certificationInfoBean.getData().getName())) {
                    etRealName.setText(certificationInfoBean.getData().getName());
                    // Puts the cursor after the last character of the filled-in name.
                    etRealName.setSelection(certificationInfoBean.getData().getName().length());
                }
                if (!StringUtils.isEmpty(certificationInfoBean.getData().getIdNumber())) {
                    idNum = certificationInfoBean.getData().getIdNumber();
                    etNum.setText(StringUtils.replaceStr(certificationInfoBean.getData().getIdNumber()));
                }
            }
        } else if (type == 2) {
            // Request 2 only shows a success dialog. Both callbacks are empty, so closing it does
            // nothing more.
            if (isOld) {
                DialogUtils.sureDialogForOld(this, "实名认证成功", "温馨提示", new SureDialogCallback() {
                    @Override
                    public void cancel() {
                    }

                    @Override
                    public void sureDoSomething() {
                    }
                }, true, false);
            } else {
                DialogUtils.sureDialog(this, "实名认证成功", "温馨提示", new SureDialogCallback() {
                    @Override
                    public void cancel() {
                    }

                    @Override
                    public void sureDoSomething() {
                    }
                }, true, false);
            }


        } else if (type == 3) {
            // All three branches show the same toast; only the log line differs between add and
            // change.
            if (datasBean == null) {
                ToastUtil.showToast("认证成功");
                Log.d(TAG, "success: 信息添加成功");
            } else if (StringUtils.isEmpty(datasBean.getType())) {
                ToastUtil.showToast("认证成功");
                Log.d(TAG, "success: 信息添加成功");
            } else {
                ToastUtil.showToast("认证成功");
                Log.d(TAG, "success: 信息修改成功");
            }

            // After a successful submission the screen closes.
            finish();
        } else if (type == 4) {
            //查询当前身份证下的所有社保
            PersonIdBean personIdBean = (PersonIdBean) data;
            //当前身份证下的所有人员编号对应的险种类型
            List finalSbbhBeanList = new ArrayList<>();
            // Request 4 lists the social security numbers under the ID card in a popup. An empty
            // or null list shows a failure toast instead.
            if (personIdBean.getData().getSbbh() != null && personIdBean.getData().getSbbh().size() > 0) {
                finalSbbhBeanList = personIdBean.getData().getSbbh();
                ShowPersonIDPop showPersonIDPop = new ShowPersonIDPop(this);
                View mRootView = showPersonIDPop.getmRootView();
                RecyclerView recyclerView = mRootView.findViewById(R.id.pop_show_personid_rv);
                TextView personNameTv = mRootView.findViewById(R.id.pop_show_person_name_tv);
                personNameTv.setText(realName);
                TextView popupSelectIntroTv = mRootView.findViewById(R.id.popup_select_intro_tv);
                String pitStr = "注：请您选择要认证的身份，确保业务办理流畅";
                popupSelectIntroTv.setText(pitStr);
                SwitchPersonalIdAdapter switchPersonalIdAdapter = new SwitchPersonalIdAdapter(R.layout.layout_switch_personal_id, finalSbbhBeanList);
                recyclerView.setLayoutManager(new LinearLayoutManager(this.getApplicationContext(), LinearLayoutManager.VERTICAL, false));
                // Adds a divider between the rows of the list.
                recyclerView.addItemDecoration(new DividerItemDecoration(this.getApplicationContext(), 1, UIUtils.dip2Px(1), 0xFFF0F0F0, DensityUtil.dip2px(this.getApplicationContext(), 5f)));
                recyclerView.setAdapter(switchPersonalIdAdapter);
                // A final copy is needed because the anonymous listener can capture only an
                // effectively final local, and finalSbbhBeanList was reassigned above.
                final List finalSbbhBeanList1 = finalSbbhBeanList;
                switchPersonalIdAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Marks the tapped row, passes its num to saveOtherSubSocialNum and closes
                        // the popup.
                        switchPersonalIdAdapter.setDefSelect(position);
                        String num = ((LoginBean.SbbhBean) finalSbbhBeanList1.get(position)).getNum();
                        saveOtherSubSocialNum(num);
                        showPersonIDPop.dismiss();
                    }
                });
                // With back key and outside-tap dismissal both off, the popup closes only when a
                // row is picked.
                showPersonIDPop.setBackPressEnable(false);
                showPersonIDPop.setOutSideDismiss(false);
                showPersonIDPop.showPopupWindow();
            } else {
                ToastUtil.showToast("获取信息失败！");
            }
        } else if (type == 6) {
            //活体认证时
            faceTokenInfoBean = (FaceTokenInfoBean) data;
            // Request 6 continues only when the reply has data and a non-empty ewayKey; otherwise
            // nothing happens. The token goes into the page address and the ewayKey into an extra.
            // Code 99 is the one onActivityResult checks.
            if (faceTokenInfoBean.getData() != null && !TextUtils.isEmpty(faceTokenInfoBean.getData().getEwayKey())) {
                Intent intent = new Intent(this, ShowSocialMutualWebviewActivity.class);
                String url = "https://siznkfwb.hrss.henan.gov.cn/hn/faceh5/?t=1&token=" + faceTokenInfoBean.getData().getToken();
                intent.putExtra("url", url);
                intent.putExtra("ewayKey", faceTokenInfoBean.getData().getEwayKey());
                startActivityForResult(intent, 99);
            }

        }
    }

    @Override
    public void failed(int type, String msg) {
        // Any failed request only shows the presenter's message in the dialog variant that matches
        // isOld; no state is reset.
        if (isOld) {
            DialogUtils.sureDialogForOld(this, msg, "温馨提示", new SureDialogCallback() {
                @Override
                public void cancel() {
                }

                @Override
                public void sureDoSomething() {
                }
            }, true, false);
        } else {
            DialogUtils.sureDialog(this, msg, "温馨提示", new SureDialogCallback() {
                @Override
                public void cancel() {
                }

                @Override
                public void sureDoSomething() {
                }
            }, true, false);
        }


    }

    /**
     * Created with the no-argument Handler constructor while the activity is built on the main
     * thread, so it runs messages on that thread and can touch views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            switch (msg.what) {
                // Message 0 closes the loading dialog if it is showing, then shows the message's
                // obj string in a dialog.
                case 0:
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    if (isOld) {
                        DialogUtils.sureDialogForOld(CertificationNoLoginActivity.this, (String) msg.obj, "温馨提示", new SureDialogCallback() {
                            @Override
                            public void cancel() {

                            }

                            @Override
                            public void sureDoSomething() {

                            }
                        }, true, false);
                    } else {
                        DialogUtils.sureDialog(CertificationNoLoginActivity.this, (String) msg.obj, "温馨提示", new SureDialogCallback() {
                            @Override
                            public void cancel() {

                            }

                            @Override
                            public void sureDoSomething() {

                            }
                        }, true, false);
                    }

                    break;
                // Message 1 repeats the permission check and the token request, like a submit tap.
                case 1:
                    if (datasBean != null && !TextUtils.isEmpty(datasBean.getC001())) {
                        datasBean.getC001();
                    }
                    PermissionUtil.checkCameraPermission(CertificationNoLoginActivity.this, new PermissionUtil.PermissionGrantCallback() {
                        @Override
                        public void grantSuccess() {
                            certificationPresenter.getFaceToken(6, idNum, realName);
                        }
                    });

                    break;
                // Message 2 submits the face result as request 3, but only when both idNum and
                // realName are non-empty. It reads faceTokenInfoBean, so a token reply must
                // already be stored.
                case 2:
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }

                    if (isOld) {
                        if (!StringUtils.isEmpty(idNum) && !StringUtils.isEmpty(realName)) {
                            // The flag sent depends on datasBean: null gives "0", non-null with an
                            // empty getType gives "1", and any other value gives "0".
                            if (datasBean == null) {
                                //证明没有认证过,直接添加
                                certificationPresenter.treatmentCertificationByFace(3, idNum, realName, "0", faceTokenInfoBean.getData().getEwayKey(), faceResult);
                            } else if (StringUtils.isEmpty(datasBean.getType())) {
                                //证明没有认证过,直接添加
                                certificationPresenter.treatmentCertificationByFace(3, idNum, realName, "1", faceTokenInfoBean.getData().getEwayKey(), faceResult);
                            } else {
                                certificationPresenter.treatmentCertificationByFace(3, idNum, realName, "0", faceTokenInfoBean.getData().getEwayKey(), faceResult);
                            }
                        }

                    } else {
                        if (!StringUtils.isEmpty(idNum) && !StringUtils.isEmpty(realName)) {


                            // The variant used when not in isOld mode takes no flag.
                            certificationPresenter.treatmentCertificationByFaceNoLogin(3, idNum, realName, faceTokenInfoBean.getData().getEwayKey(), faceResult);
                        }
                    }

                    break;
            }
        }
    };

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_title_back_iv:
                finish();
                break;

            case R.id.certification_btn:
                // realName is stored before it is checked, so it changes even when the tap is
                // rejected.
                realName = etRealName.getText().toString().trim();
                if (StringUtils.isEmpty(realName)) {
                    ToastUtil.showToast("请输入姓名");
                    return;
                }
                if (StringUtils.isEmpty(etNum.getText().toString().trim())) {
                    ToastUtil.showToast("请输入证件号码");
                    return;
                }
                String trim = etNum.getText().toString().trim();
                // Only the upper length bound is checked: 18 characters pass and 19 fail, and any
                // shorter non-empty entry passes.
                if (trim.length() > 18) {
                    ToastUtil.showToast("请输入正确的证件号码");
                    return;
                }
                // idNum is replaced only after every check passes, so a rejected entry keeps the
                // old value.
                idNum = trim;
                //待遇认证
                PermissionUtil.checkCameraPermission(CertificationNoLoginActivity.this, new PermissionUtil.PermissionGrantCallback() {
                    @Override
                    public void grantSuccess() {
                        certificationPresenter.getFaceToken(6, idNum, realName);
                    }
                });

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on request 99 with result code 111. An empty face string posts nothing, so no
        // submission follows.
        if (requestCode == 99 && resultCode == 111) {
            String faceStr = data.getStringExtra("faceStr");
            if (!TextUtils.isEmpty(faceStr)) {
                faceResult = faceStr;
                Message msg = new Message();
                msg.what = 2;
                msg.obj = "认证成功";
                mHandler.sendMessage(msg);
            }
        }
    }

    /**
     * 存储切换的人员
     *
     * @param second
     */
    private void saveOtherSubSocialNum(String second) {
        // Splits on "--". For example, "A--B" sets personNo to "A" and distId to "B", and
        // "A--B--C" ignores "C". "A--" splits to one element because split drops trailing empty
        // strings, so that entry is ignored. A value without "--" is ignored too.
        if (!StringUtils.isEmpty(second) && second.contains("--")) {
            String[] splitArr = second.split("--");
            if (splitArr != null && splitArr.length > 1) {
                //取到人员编号personNoStr和机构
                String personNoStr = splitArr[0];
                personNo = personNoStr;
                String distIdStr = splitArr[1];
                distId = distIdStr;
                Log.d(TAG, "saveOtherSubSocialNum: 选择的个人编号" + personNoStr);
                Log.d(TAG, "saveOtherSubSocialNum: 选择的机构编号" + distIdStr);
                if (datasBean != null && !TextUtils.isEmpty(datasBean.getC001())) {
                    datasBean.getC001();
                }
                // After storing the choice it asks for a face token the same way a submit tap
                // does.
                PermissionUtil.checkCameraPermission(CertificationNoLoginActivity.this, new PermissionUtil.PermissionGrantCallback() {
                    @Override
                    public void grantSuccess() {
                        certificationPresenter.getFaceToken(6, idNum, realName);
                    }
                });

            }
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Permission request code 7000 leads back into the token request once the camera grant
            // succeeds.
            case 7000://相机权限申请结果
                PermissionUtil.grantCameraResult(permissions, grantResults, CertificationNoLoginActivity.this, new PermissionUtil.PermissionGrantCallback() {
                    @Override
                    public void grantSuccess() {
                        certificationPresenter.getFaceToken(6, idNum, realName);
                    }
                });
                break;
        }
    }
}
