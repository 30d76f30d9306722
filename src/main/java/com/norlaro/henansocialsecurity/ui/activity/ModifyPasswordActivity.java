/*
 * Lets a signed-in user change the password. The code button asks the presenter for an SMS code
 * sent to the phone saved in SPUtils. The confirm button checks the form and sends the change.
 * Replies come back through success or failed, keyed by request code. The code reply is kept in
 * verifyCodeBean, whose captcha id the change request needs, and it starts a countdown on the
 * button that onDestroy cancels.
 */
package com.norlaro.henansocialsecurity.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.norlaro.henansocialsecurity.R;
import com.norlaro.henansocialsecurity.base.BaseActivity;
import com.norlaro.henansocialsecurity.model.VerifyCodeBean;
import com.norlaro.henansocialsecurity.util.DensityUtil;
import com.norlaro.henansocialsecurity.util.LoginCountDownButtonHelper;
import com.norlaro.henansocialsecurity.util.Md5Utils;
import com.norlaro.henansocialsecurity.util.SPUtils;
import com.norlaro.henansocialsecurity.util.StringUtils;
import com.norlaro.henansocialsecurity.util.ToastUtil;

/**
 * 修改密码: the current password, the new one twice and an SMS code sent to the account's phone.
 * Code 1 is the SMS code request, code 2 the password change (me/updatePwd). With isOld the text
 * is enlarged as on the other elder-care screens.
 */
public class ModifyPasswordActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Passed to the presenter and handed back to success and failed, which branch on them; the two
     * values must stay distinct.
     */
    private static final int CODE_VERIFY = 1;
    private static final int CODE_MODIFY = 2;

    private EditText oldPwdEt;
    private EditText newPwdEt;
    private EditText confirmPwdEt;
    private EditText verifyCodeEt;
    private TextView getVerifyTv;
    /**
     * Null until a code reply arrives. submit refuses to send while it or its captcha id is
     * missing, and each later code reply replaces it.
     */
    private VerifyCodeBean verifyCodeBean;
    /**
     * Kept so onDestroy can cancel the running countdown.
     */
    private LoginCountDownButtonHelper countDownButtonHelper;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_modify_password);
        ImageView commonTitleBackIv = findViewById(R.id.common_title_back_iv);
        TextView commonTitleTv = findViewById(R.id.common_title_tv);
        oldPwdEt = findViewById(R.id.modify_old_pwd_et);
        newPwdEt = findViewById(R.id.modify_new_pwd_et);
        confirmPwdEt = findViewById(R.id.modify_confirm_pwd_et);
        verifyCodeEt = findViewById(R.id.modify_verify_et);
        getVerifyTv = findViewById(R.id.modify_get_verify_tv);
        TextView sureBtn = findViewById(R.id.modify_sure_btn);
        commonTitleBackIv.setVisibility(View.VISIBLE);
        commonTitleTv.setText("修改密码");
        // A missing extra defaults to false, leaving the layout's own text sizes.
        if (getIntent().getBooleanExtra("isOld", false)) {
            DensityUtil.setTitleTextViewSize(commonTitleTv, this);
            DensityUtil.setNormalTextViewSize(oldPwdEt, this);
            DensityUtil.setNormalTextViewSize(newPwdEt, this);
            DensityUtil.setNormalTextViewSize(confirmPwdEt, this);
            DensityUtil.setNormalTextViewSize(verifyCodeEt, this);
            DensityUtil.setNormalTextViewSize(getVerifyTv, this);
            DensityUtil.setNormalTextViewSize(sureBtn, this);
        }
        commonTitleBackIv.setOnClickListener(this);
        getVerifyTv.setOnClickListener(this);
        sureBtn.setOnClickListener(this);
    }

    /**
     * Left empty because the screen loads nothing up front; requests start only from button
     * presses.
     */
    @Override
    protected void requestData() {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.common_title_back_iv:
                finish();
                break;
            case R.id.modify_get_verify_tv:
                // The number comes from preferences, not from the form, so the code goes to the
                // number saved for the account. An empty value stops here without any request.
                String phone = SPUtils.getString(this, "phone", "");
                if (StringUtils.isEmpty(phone)) {
                    ToastUtil.showToast("未获取到账号绑定的手机号码");
                    return;
                }
                modifyPasswordPresenter.getVerify(CODE_VERIFY, phone, "updatepwd");
                break;
            case R.id.modify_sure_btn:
                submit();
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure with a toast. Values are trimmed first, so
     * a field of only spaces counts as empty, and " abc " equals "abc".
     */
    private void submit() {
        String oldPwd = oldPwdEt.getText().toString().trim();
        String newPwd = newPwdEt.getText().toString().trim();
        String confirmPwd = confirmPwdEt.getText().toString().trim();
        String verifyCode = verifyCodeEt.getText().toString().trim();
        if (StringUtils.isEmpty(oldPwd)) {
            ToastUtil.showToast("请输入原密码");
            return;
        }
        if (StringUtils.isEmpty(newPwd) || StringUtils.isEmpty(confirmPwd)) {
            ToastUtil.showToast("请输入新密码");
            return;
        }
        if (!newPwd.equals(confirmPwd)) {
            ToastUtil.showToast("前后密码要保持一致,请重新输入密码");
            return;
        }
        // Runs only after the equality check, so two different entries get the mismatch message
        // even if both would also break the rule.
        if (!StringUtils.checkPassword(newPwd)) {
            ToastUtil.showToast(getString(R.string.hint_setting_pwd));
            return;
        }
        if (StringUtils.isEmpty(verifyCode)) {
            ToastUtil.showToast("请输入手机验证码");
            return;
        }
        // The change request carries the id from the code reply, so a code typed before any code
        // reply arrived is rejected here.
        if (verifyCodeBean == null || verifyCodeBean.getData() == null
                || StringUtils.isEmpty(verifyCodeBean.getData().getCaptcha_id())) {
            ToastUtil.showToast("请输入有效的验证码");
            return;
        }
        // The presenter hands its four values on in order as captcha, captcha_id, newpass and pwd,
        // so they are given in that order: the SMS code, its id, the new and the current password
        // (both MD5, as login and the forgotten-password reset send them).
        modifyPasswordPresenter.modifyPassword(CODE_MODIFY, verifyCode, verifyCodeBean.getData().getCaptcha_id(),
                Md5Utils.toMD5(newPwd), Md5Utils.toMD5(oldPwd));
    }

    @Override
    public void success(int requestCode, Object o) {
        // The reply object is cast to VerifyCodeBean, so the presenter must hand back that type
        // for CODE_VERIFY.
        if (requestCode == CODE_VERIFY) {
            ToastUtil.showToast("发送成功");
            verifyCodeBean = (VerifyCodeBean) o;
            // Falls back to 60 seconds when the reply has no data or a time of 0 or less. For
            // example, a time of 90 gives a 90 second countdown, and 0 gives 60.
            int time = 60;
            if (verifyCodeBean.getData() != null && verifyCodeBean.getData().getTime() > 0) {
                time = verifyCodeBean.getData().getTime();
            }
            countDownButtonHelper = new LoginCountDownButtonHelper(getVerifyTv, "重新获取", time, 1);
            countDownButtonHelper.start();
        } else if (requestCode == CODE_MODIFY) {
            // The stored password is the one the login screen signs in again with.
            if (!StringUtils.isEmpty(SPUtils.getString(this, "loginPwd", ""))) {
                // Reads the new password back from the field, which still holds it because finish
                // comes only after this. The value is saved only when one was stored before.
                SPUtils.saveString(this, "loginPwd", newPwdEt.getText().toString().trim());
            }
            ToastUtil.showToast("修改成功");
            finish();
        }
    }

    @Override
    public void failed(int requestCode, String message) {
        // Both requests share this handler: the server message is shown and the form stays open
        // for another try.
        ToastUtil.showToast(message);
    }

    @Override
    protected void onDestroy() {
        // Null when no code reply ever arrived, hence the check before cancelling.
        if (countDownButtonHelper != null) {
            countDownButtonHelper.cancel();
        }
        super.onDestroy();
    }
}
