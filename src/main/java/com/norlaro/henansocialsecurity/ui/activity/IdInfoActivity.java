/*
 * Shows and submits a person's name and identity card number in three modes picked by the intent's
 * type extra: 0 loads the user's own certification data, 1 edits a treatment certification record
 * passed in the intent, 2 adds a new one from empty fields. Server calls go through
 * idInfoPresenter, and replies come back to success with the request code that was passed (1 load,
 * 2 submit, 3 change, 4 add, 5 edit permission) or to failed, which shows the message. The card
 * number is displayed through StringUtils.replaceStr while the received value is kept in idNum,
 * and on submit the typed characters are merged over idNum.
 */
package com.norlaro.henansocialsecurity.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norlaro.henansocialsecurity.R;
import com.norlaro.henansocialsecurity.base.BaseActivity;
import com.norlaro.henansocialsecurity.callback.SureDialogCallback;
import com.norlaro.henansocialsecurity.model.CertificationInfoBean;
import com.norlaro.henansocialsecurity.model.InfoChangeBean;
import com.norlaro.henansocialsecurity.model.TreatmentCertificationBean;
import com.norlaro.henansocialsecurity.util.DensityUtil;
import com.norlaro.henansocialsecurity.util.DialogUtils;
import com.norlaro.henansocialsecurity.util.SPUtils;
import com.norlaro.henansocialsecurity.util.StringUtils;
import com.norlaro.henansocialsecurity.util.ToastUtil;

public class IdInfoActivity extends BaseActivity {


    ImageView commonTitleBackIv;
    TextView commonTitleTv;
    EditText idNameEt;
    EditText idCardEt;
    TextView submitBtn;
    TextView tv_sure_info_title;
    TextView tv_name_title;
    TextView tv_id_title;
    private CertificationInfoBean certificationInfoBean;
    private int type;
    /**
     * Record edited in type 1; its getC001 value is kept in id and sent as the last argument of
     * changeTreatmentCertification.
     */
    private TreatmentCertificationBean.DatasBean datasBean;
    /**
     * Name and record value as first loaded; onViewClicked declares locals with the same names
     * that hold the edited values.
     */
    private String name,id;
    /**
     * Card number as received, before replaceStr; it stays empty when nothing was loaded, which
     * makes onViewClicked validate the typed number directly.
     */
    private String idNum = "";

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_id_info);
        ButterKnife.bind(this);
        commonTitleBackIv.setVisibility(View.VISIBLE);
        commonTitleTv.setText("证件信息");
        // When isOld is true, DensityUtil's title and normal text sizes are applied to the title,
        // inputs, button and labels.
        boolean isOld=getIntent().getBooleanExtra("isOld",false);
        if(isOld){
            DensityUtil.setTitleTextViewSize(commonTitleTv,this);
            DensityUtil.setNormalTextViewSize(idNameEt,this);
            DensityUtil.setNormalTextViewSize(idCardEt,this);
            DensityUtil.setNormalTextViewSize(submitBtn,this);
            DensityUtil.setNormalTextViewSize(tv_sure_info_title,this);
            DensityUtil.setNormalTextViewSize(tv_name_title,this);
            DensityUtil.setNormalTextViewSize(tv_id_title,this);
        }
        // A missing type extra defaults to 0, the load-own-data mode; type 2 sets nothing here, so
        // both fields start empty and editable.
        type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            requestData();
            // Submit stays hidden in type 0 until the code 5 reply reports that editing is
            // allowed.
            submitBtn.setVisibility(View.GONE);
        } else if (type == 1) {
            datasBean = (TreatmentCertificationBean.DatasBean) getIntent().getSerializableExtra("certicationInfo");
            id=datasBean.getC001();
            if (!StringUtils.isEmpty(datasBean.getB011())) {
                name = datasBean.getB011();
                idNameEt.setText(datasBean.getB011());
                // Places the cursor after the loaded name.
                idNameEt.setSelection(datasBean.getB011().length());
            }
            if (!StringUtils.isEmpty(datasBean.getB010())) {
                idNum = datasBean.getB010();
                idCardEt.setText(StringUtils.replaceStr(datasBean.getB010()));
            }
        }

    }

    @Override
    protected void requestData() {
        // Uses the socialNum value stored through SPUtils, or an empty string when none was
        // stored.
        String socialNum=SPUtils.getString(IdInfoActivity.this,"socialNum","");
        idInfoPresenter.getCertificationInfo(1, "0",socialNum);
    }

    @Override
    public void success(int code, Object result) {
        if (code == 1) {
            // Requests edit permission; its reply arrives as code 5 and sets focusability and
            // submit visibility.
            idInfoPresenter.personInfoChange(5);
            certificationInfoBean = (CertificationInfoBean) result;
            if (certificationInfoBean != null) {
                if (!StringUtils.isEmpty(certificationInfoBean.getData().getName())) {
                    name = certificationInfoBean.getData().getName();
                    idNameEt.setText(certificationInfoBean.getData().getName());
                }
                if (!StringUtils.isEmpty(certificationInfoBean.getData().getIdNumber())) {
                    idNum = certificationInfoBean.getData().getIdNumber();
                    idCardEt.setText(StringUtils.replaceStr(certificationInfoBean.getData().getIdNumber()));
                }
                // Loaded fields start read-only; a code 5 reply with key "0" makes them editable
                // again.
                idNameEt.setFocusable(false);
                idNameEt.setFocusableInTouchMode(false);
                idCardEt.setFocusable(false);
                idCardEt.setFocusableInTouchMode(false);
            }
        } else if (code == 2) {
            // Both callbacks are empty, so the screen stays open after the dialog is dismissed.
            DialogUtils.sureDialog(this, "实名认证成功", "温馨提示", new SureDialogCallback() {
                @Override
                public void cancel() {

                }

                @Override
                public void sureDoSomething() {

                }
            }, true, false);
        } else if (code == 3) {
            ToastUtil.showToast("修改成功");
            finish();
        } else if (code == 4) {
            ToastUtil.showToast("添加成功");
            finish();
        }else if(code==5){
            InfoChangeBean infoChangeBean=(InfoChangeBean) result;
            // Key "1" locks the fields and hides submit, "0" unlocks them and shows it; any other
            // key leaves them as they are.
            if("1".equals(infoChangeBean.getData().getKey())){
                idNameEt.setFocusable(false);
                idNameEt.setFocusableInTouchMode(false);
                idCardEt.setFocusable(false);
                idCardEt.setFocusableInTouchMode(false);
                submitBtn.setVisibility(View.GONE);
            }else if("0".equals(infoChangeBean.getData().getKey())){
                idNameEt.setFocusable(true);
                idNameEt.setFocusableInTouchMode(true);
                idCardEt.setFocusable(true);
                idCardEt.setFocusableInTouchMode(true);
                submitBtn.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void failed(int code, String erroMassage) {
        ToastUtil.showToast(erroMassage);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_title_back_iv:
                finish();
                break;
            case R.id.submit_btn:
                if (StringUtils.isEmpty(idNameEt.getText().toString())) {
                    ToastUtil.showToast("请输入姓名");
                    return;
                }
                if (StringUtils.isEmpty(idCardEt.getText().toString())) {
                    ToastUtil.showToast("请输入身份证号码");
                    return;
                }
                String name = idNameEt.getText().toString();
                String id = idCardEt.getText().toString().trim();
                // Only the trimmed length is checked here, so an 18-character value containing '*'
                // passes and is fully checked after merging.
                if (id.length() != 18) {
                    ToastUtil.showToast("请输入正确的身份证号码");
                    return;
                }
                // No stored number exists, so the typed text must itself be a legal ID.
                if (StringUtils.isEmpty(idNum))  //手动输入的
                {
                    if (!StringUtils.isLegalId(id.toString())) {
                        ToastUtil.showToast("请输入正确的身份证号码");
                        return;
                    }
                } else {
                    // Starts from the stored number and overwrites only positions the user
                    // actually changed; with four characters for short, stored "AB12" and typed
                    // "A*13" give "AB13".
                    String idNumArray[] = new String[Math.max(idNum.length(), id.length())];
                    int i, j;
                    for (i = 0; i < idNum.length(); i++) {           //先有个初始数据
                        idNumArray[i] = idNum.substring(i, i + 1);
                    }
                    for (i = 0; i < id.length(); i++)  //更改新的身份证
                    {
                        String idnumtem = id.substring(i, i + 1);
                        // A '*' or a character equal to the stored one keeps the stored character.
                        if ("*".equals(idnumtem) || idnumtem.equals(idNumArray[i])) {

                        } else {
                            idNumArray[i] = idnumtem;
                        }
                    }
                    Log.d(TAG, "onViewClicked: 之前的数据为：" + StringUtils.replaceStr(idNum));
                    StringBuffer sb = new StringBuffer();
                    for (i = 0; i < idNumArray.length; i++) {
                        sb.append(idNumArray[i]);
                    }
                    Log.d(TAG, "onViewClicked:之后的数据为： " + StringUtils.replaceStr(sb.toString()));
                    // The merged number must pass isLegalId before it replaces id.
                    if (StringUtils.isLegalId(sb.toString())) {
                        id = sb.toString();
                    } else {
                        ToastUtil.showToast("请输入正确的身份证号码");
                        return;
                    }

                }
                // Type 0 submits a certification; type 1 sends the old number and name, the new
                // number and name, and the record's getC001 value; type 2 adds a record; any other
                // type sends nothing.
                if (type == 0)
                    idInfoPresenter.submitCertification(2, id, name);
                else if (type == 1)
                    idInfoPresenter.changeTreatmentCertification(3, idNum, this.name, id, name, this.id);
                else if (type == 2)
                    idInfoPresenter.addTreatmentCertification(4, id, name);
                break;
        }
    }
}
