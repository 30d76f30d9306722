/*
 * Resets a forgotten password. The user requests an SMS code, enters the new password twice and
 * passes a real-name check in RealNameCheckActivity, and only then is the change submitted.
 * Requests go through forgetPasswordPresenter with method ids that come back in success: 1 for
 * sending the code, which starts a countdown on the get-code button, and 2 for the password
 * change, which closes the screen. verifyCodeBean, stored from the method 1 answer, carries the
 * captcha id the final request needs. Any failure is shown as a toast with the error text.
 */
package com.norlaro.henansocialsecurity.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norlaro.henansocialsecurity.MyApplication;
import com.norlaro.henansocialsecurity.R;
import com.norlaro.henansocialsecurity.base.BaseActivity;
import com.norlaro.henansocialsecurity.model.VerifyCodeBean;
import com.norlaro.henansocialsecurity.util.LoginCountDownButtonHelper;
import com.norlaro.henansocialsecurity.util.Md5Utils;
import com.norlaro.henansocialsecurity.util.StringUtils;
import com.norlaro.henansocialsecurity.util.ToastUtil;

public class ForgetPasswordActivity extends BaseActivity {
    EditText forgetPasswordPhoneEt;
    EditText forgetPasswordVerifyEt;
    TextView forgetPasswordGetVerityTv;
    EditText forgetPasswordPasswordEt;
    EditText forgetPasswordSurePasswordEt;
    TextView forgetPasswordSureBtn;
    private int statusBarHeight;
    /**
     * Created on each successful code request. It is cancelled when the password change succeeds
     * and again in onDestroy.
     */
    private LoginCountDownButtonHelper countDownButtonHelper;
    private VerifyCodeBean verifyCodeBean;
    /**
     * Request code that ties the RealNameCheckActivity result back to onActivityResult.
     */
    private final static int TOREALNAMEREQUEST = 2022;
    ImageView forgetSurePwdIv;
    ImageView forgetPwdIv;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_forget_password_v2);
        ButterKnife.bind(this);
    }

    @Override
    protected void requestData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it does not keep running after the screen is gone.
        if (countDownButtonHelper !=null){
            countDownButtonHelper.cancel();
        }
        MyApplication.removeActivity(this);
    }
    @Override
    public void success(int method, Object object) {
        if (method == 1){
            //发送验证码成功
            ToastUtil.showToast("发送成功");
            // The countdown length is 60 unless the response carries a positive time: a time of 0
            // keeps 60, and 90 gives 90.
            verifyCodeBean = (VerifyCodeBean) object;
            int time = 60;
            if (null != verifyCodeBean && verifyCodeBean.getData() != null && verifyCodeBean.getData().getTime() >0){
                time = verifyCodeBean.getData().getTime();
            }
            countDownButtonHelper = new LoginCountDownButtonHelper(forgetPasswordGetVerityTv, "重新获取", time, 1);
            countDownButtonHelper.start();
        }else if (method == 2){
            //修改成功弹toast,界面finish掉
            ToastUtil.showToast("修改成功");
            countDownButtonHelper.cancel();
            finish();
        }
    }
    @Override
    public void failed(int method, String error) {
        ToastUtil.showToast(error);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_title_back_iv:
                finish();
                break;
            case R.id.forgetPassword_get_verity_tv:
                //请求验证码
                String phone = forgetPasswordPhoneEt.getText().toString();
                // The phone must be non-empty and pass checkPhoneNum before any code is requested.
                if (StringUtils.isEmpty(phone)) {
                    ToastUtil.showToast("请输入手机号码");
                    return;
                }
                if (!StringUtils.checkPhoneNum(phone)) {
                    ToastUtil.showToast("手机号码不符合规则");
                    return;
                }
                // The "forget" purpose string is sent along with the phone; the answer comes back
                // as method 1.
                forgetPasswordPresenter.getVerify(1, phone, "forget");
                break;
            case R.id.forgetPassword_sure_btn:
                //确认修改密码
                String phone2 = forgetPasswordPhoneEt.getText().toString();
                String verity = forgetPasswordVerifyEt.getText().toString();
                String password = forgetPasswordPasswordEt.getText().toString();
                String surePassword = forgetPasswordSurePasswordEt.getText().toString();
                //手机号 + 验证码 + 前后密码   都正确之后才可以进行实名认证
                if (StringUtils.isEmpty(phone2)) {
                    ToastUtil.showToast("请输入手机号码");
                    return;
                }
                // These checks run in order and stop at the first failure, each with its own
                // toast.
                if (!StringUtils.checkPhoneNum(phone2)) {
                    ToastUtil.showToast("手机号码不符合规则");
                    return;
                }
                if (StringUtils.isEmpty(verity)) {
                    ToastUtil.showToast("请输入手机验证码");
                    return;
                }
                // verifyCodeBean is set only by a successful code request, so the form cannot go
                // on until a code was sent on this screen. Its captcha id is needed later in
                // onActivityResult.
                if (null == verifyCodeBean || StringUtils.isEmpty(verifyCodeBean.getData().getCaptcha_id())) {
                    ToastUtil.showToast("请输入有效的验证码");
                    return;
                }
                if (StringUtils.isEmpty(password)) {
                    ToastUtil.showToast("请输入密码");
                    return;
                }
                if (StringUtils.isEmpty(surePassword)) {
                    ToastUtil.showToast("请输入密码");
                    return;
                }
                // The mismatch check comes before the password rule and clears both fields, so the
                // user has to retype both.
                if (!password.equals(surePassword)) {
                    ToastUtil.showToast("前后密码要保持一致,请重新输入密码");
                    forgetPasswordPasswordEt.setText("");
                    forgetPasswordSurePasswordEt.setText("");
                    return;
                }
                if (!StringUtils.checkPassword(password)) {
                    ToastUtil.showToast(getString(R.string.hint_setting_pwd));
                    return;
                }
                // Passing every check does not submit anything yet; the change is sent only after
                // RealNameCheckActivity returns RESULT_OK.
                Intent i = new Intent(ForgetPasswordActivity.this, RealNameCheckActivity.class);
                startActivityForResult(i, TOREALNAMEREQUEST);
                break;
            case R.id.forget_pwd_iv_open:
                // The icon's selected state records whether the password is shown: selected means
                // plain text.
                if (forgetPwdIv.isSelected()) {
                    forgetPwdIv.setSelected(false);
                    forgetPasswordPasswordEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    if (forgetPasswordPasswordEt.getText() == null && forgetPasswordPasswordEt.getText().toString().equals("")) {
                        return;
                    }
                    // Changing the transformation method moves the caret, so it is put back at the
                    // end of the text.
                    int index1 = forgetPasswordPasswordEt.getText().toString().length();
                    forgetPasswordPasswordEt.setSelection(index1);
                } else {
                    forgetPwdIv.setSelected(true);
                    forgetPasswordPasswordEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    if (forgetPasswordPasswordEt.getText() == null && forgetPasswordPasswordEt.getText().toString().equals("")) {
                        return;
                    }
                    int index1 = forgetPasswordPasswordEt.getText().toString().length();
                    forgetPasswordPasswordEt.setSelection(index1);
                }
                break;
            case R.id.forget_sure_pwd_iv_open:
                // Same toggle as above, for the confirmation field.
                if (forgetSurePwdIv.isSelected()) {
                    forgetSurePwdIv.setSelected(false);
                    forgetPasswordSurePasswordEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    if (forgetPasswordSurePasswordEt.getText() == null && forgetPasswordSurePasswordEt.getText().toString().equals("")) {
                        return;
                    }
                    int index2 = forgetPasswordSurePasswordEt.getText().toString().length();
                    forgetPasswordSurePasswordEt.setSelection(index2);
                } else {
                    forgetSurePwdIv.setSelected(true);
                    forgetPasswordSurePasswordEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    if (forgetPasswordSurePasswordEt.getText() == null && forgetPasswordSurePasswordEt.getText().toString().equals("")) {
                        return;
                    }
                    int index2 = forgetPasswordSurePasswordEt.getText().toString().length();
                    forgetPasswordSurePasswordEt.setSelection(index2);
                }
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK answer to TOREALNAMEREQUEST submits the change; any other result leaves
        // the form as it is.
        super.onActivityResult(requestCode, resultCode, data);
        //实名认证
        if (requestCode == TOREALNAMEREQUEST && resultCode == RESULT_OK) {
            //实名认证成功,提交修改密码
            String phone2 = forgetPasswordPhoneEt.getText().toString();
            // The values are read from the fields again at this point. verifyCodeBean is non-null
            // here because the checks before launching the real-name screen required it.
            String verity = forgetPasswordVerifyEt.getText().toString();
            String password = forgetPasswordPasswordEt.getText().toString();
            // Sends the MD5 of the password and the password itself, along with the code and its
            // captcha id; success arrives as method 2.
            forgetPasswordPresenter.forgetPassword(2, phone2, verity, verifyCodeBean.getData().getCaptcha_id(),
                    Md5Utils.toMD5(password), password);
        }
    }
}
