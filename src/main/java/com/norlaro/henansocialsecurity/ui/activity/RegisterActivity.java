/*
 * Runs a three-step sign-up screen: the user gets an SMS code, registers a phone number and
 * password, then enters name and ID number and passes a face check in a web view before real-name
 * authentication. Each server call goes through loginPresenter with an integer tag, and its reply
 * comes back to success or failed under the same tag (1 code sent, 2 registered, 3 authenticated,
 * 4 login data, 6 face token). Fields carry state between steps, so the steps must run in order:
 * register needs the captcha id from tag 1, and the final call needs the face token from tag 6.
 * The face result returns through onActivityResult, which posts to mHandler; the two SOAP
 * AsyncTask classes report through that same handler.
 */
package com.norlaro.henansocialsecurity.ui.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlaro.henansocialsecurity.R;
import com.norlaro.henansocialsecurity.base.BaseActivity;
import com.norlaro.henansocialsecurity.base.ResponseCode;
import com.norlaro.henansocialsecurity.callback.SureDialogCallback;
import com.norlaro.henansocialsecurity.model.FaceTokenInfoBean;
import com.norlaro.henansocialsecurity.model.LoginBean;
import com.norlaro.henansocialsecurity.model.VerifyCodeBean;
import com.norlaro.henansocialsecurity.util.DialogUtils;
import com.norlaro.henansocialsecurity.util.LoginCountDownButtonHelper;
import com.norlaro.henansocialsecurity.util.Md5Utils;
import com.norlaro.henansocialsecurity.util.PermissionUtil;
import com.norlaro.henansocialsecurity.util.SPUtils;
import com.norlaro.henansocialsecurity.util.StringUtils;
import com.norlaro.henansocialsecurity.util.ToastUtil;
import com.norlaro.henansocialsecurity.view.LoadingDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.step0_iv)
    ImageView step0Iv;
    @BindView(R.id.step1_iv)
    ImageView step1Iv;
    @BindView(R.id.step2_iv)
    ImageView step2Iv;
    @BindView(R.id.step0_ll)
    LinearLayout step0Ll;
    @BindView(R.id.step1_ll)
    LinearLayout step1Ll;
    @BindView(R.id.step2_ll)
    LinearLayout step2Ll;
    @BindView(R.id.register_verify_et)
    EditText registerVerifyEt;
    @BindView(R.id.register_cb)
    CheckBox registerCb;
    @BindView(R.id.get_verity_tv)
    TextView getVerityTv;
    @BindView(R.id.name_et)
    EditText nameEt;
    @BindView(R.id.identity_et)
    EditText identityEt;
    @BindView(R.id.phone_et)
    EditText phoneEt;
    @BindView(R.id.pwd_et)
    EditText pwdEt;
    @BindView(R.id.pwd_et_sure)
    EditText pwdEtSure;
    private LoginCountDownButtonHelper countDownButtonHelper;
    /**
     * Set by the tag 1 reply; its captcha id must be present before the register button will send
     * anything.
     */
    private VerifyCodeBean verifyCodeBean;
    /**
     * Read only by IDFaceAsyncTask as the faceStr value in its request.
     */
    private String base64Photo;
    /**
     * Face result from the web view; passed as the last argument of realNameAuthV2 and stays null
     * if the web view returned no faceStr.
     */
    private String faceResult;
    private String authCode = "";
    private String timestamp = "";
    /**
     * Name and ID number are kept in fields because the permission callback, mHandler and the
     * AsyncTasks read them after the click handler has returned.
     */
    private String realName;
    private String idNum;
    /**
     * Set by the tag 6 reply; mHandler reads its ewayKey, so it must be set before a what=1
     * message arrives.
     */
    private FaceTokenInfoBean faceTokenInfoBean;
    private LoadingDialog loadingDialog;

    @Override
    protected boolean isWhiteImmersionBarEnabled() {
        return false;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_register_v2);
        ButterKnife.bind(this);

        loadingDialog = new LoadingDialog(this);
        // A dim amount of 0 leaves the screen behind the loading dialog undarkened;
        // setCancelable(false) keeps back presses from closing it.
        loadingDialog.getWindow().setDimAmount(0f);
        loadingDialog.setLoadingText("加载中...");
        loadingDialog.setCancelable(false);
    }

    @Override
    protected void requestData() {

    }

    /**
     * Dispatches on the tag given when the presenter call was made; any tag not handled here is
     * ignored.
     */
    @Override
    public void success(int type, Object o) {
        if (type == 1) {
            //发送验证码
            ToastUtil.showToast("发送成功");
            verifyCodeBean = (VerifyCodeBean) o;
            // Falls back to 60 seconds when the reply has no data or a time of zero or less; a
            // reply time of 90 gives a 90-second countdown, a time of 0 gives 60.
            int countDownTime = 60;
            if (verifyCodeBean != null && verifyCodeBean.getData() != null && verifyCodeBean.getData().getTime() > 0) {
                countDownTime = verifyCodeBean.getData().getTime();
            }
            countDownButtonHelper = new LoginCountDownButtonHelper(getVerityTv, "重新获取", countDownTime, 1);
            countDownButtonHelper.start();
        } else if (type == 2) {
            ResponseCode responseCode= (ResponseCode) o;
            // Code 201 shows the server message first: confirming moves on to step 1, and
            // cancelling closes the screen; any other code moves on at once.
            if (responseCode.getCode()==201) {
                DialogUtils.sureDialog(this, responseCode.getMsg(), "提示", new SureDialogCallback() {
                    @Override
                    public void sureDoSomething() {
                        // Moving to step 1 marks only the middle indicator as current, hides the
                        // step 0 panel and shows the step 1 panel.
                        step0Iv.setImageResource(R.drawable.icon_register_not_current_step);
                        step1Iv.setImageResource(R.drawable.icon_register_current_step);
                        step2Iv.setImageResource(R.drawable.icon_register_not_current_step);
                        step0Ll.setVisibility(View.GONE);
                        step1Ll.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void cancel() {
                         finish();
                    }
                },true,true);
            } else {
                step0Iv.setImageResource(R.drawable.icon_register_not_current_step);
                step1Iv.setImageResource(R.drawable.icon_register_current_step);
                step2Iv.setImageResource(R.drawable.icon_register_not_current_step);
                step0Ll.setVisibility(View.GONE);
                step1Ll.setVisibility(View.VISIBLE);
            }
        } else if (type == 3) {
            // Shows step 2 only briefly, since finish() follows right after the toast.
            step0Iv.setImageResource(R.drawable.icon_register_not_current_step);
            step1Iv.setImageResource(R.drawable.icon_register_not_current_step);
            step2Iv.setImageResource(R.drawable.icon_register_current_step);
            step1Ll.setVisibility(View.GONE);
            step2Ll.setVisibility(View.VISIBLE);
            String registerPwd = pwdEt.getText().toString().trim();
            ToastUtil.showToast("注册成功");
            finish();
        } else if (type == 4) {
            // Copies the login reply into SharedPreferences through SPUtils, together with the
            // phone and trimmed password typed on this screen.
            LoginBean bean = (LoginBean) o;
            Log.d(TAG, "success: " + bean.toString());
           SPUtils.saveBoolean(this,"is_login",true);
            SPUtils.saveString(this, "headImage", bean.getData().getHeader());
            SPUtils.saveString(this, "name", bean.getData().getName());
            SPUtils.saveString(this, "uid", bean.getData().getUid());
            SPUtils.saveString(this, "mid", bean.getData().getMid());
            String token = bean.getData().getToken();
            // An empty token is not written, so any token already stored is kept.
            if (!TextUtils.isEmpty(token)) {
                SPUtils.saveString(this, "token", bean.getData().getToken());
            }
            SPUtils.saveString(this, "type", bean.getData().getType());
            SPUtils.saveString(this, "account", bean.getData().getAccount());
            SPUtils.saveString(this, "status", bean.getData().getStatus());
          SPUtils.saveString(this, "phone", phoneEt.getText().toString());
            SPUtils.saveString(this, "idNumber", bean.getData().getIdNumber());
            SPUtils.saveString(this,"loginPhone",phoneEt.getText().toString());
            SPUtils.saveString(this,"loginPwd",pwdEt.getText().toString().trim());
            SPUtils.saveString(this,"loginName",bean.getData().getName());
            SPUtils.saveString(this,"loginNum",bean.getData().getIdNumber());
            Gson gson = new Gson();
            // "num" is always written; with no sbbh list, Gson turns the empty list into "[]".
            List numbers = new ArrayList<>();
            if (bean.getData().getSbbh() != null && bean.getData().getSbbh().size() > 0) {
                numbers.addAll(bean.getData().getSbbh());
            }
            SPUtils.saveString(this, "num", gson.toJson(numbers));

            Intent intent = new Intent(this, MainActivity.class);
            // The "from" extra tells MainActivity that it was opened from a login.
            intent.putExtra("from","login");
            startActivity(intent);
            ToastUtil.showToast("登录成功");
            // Reports RESULT_OK to the screen that started this one for a result.
            setResult(RESULT_OK);
            finish();
        } else if (type == 6) {
            faceTokenInfoBean = (FaceTokenInfoBean) o;
            // The web view is opened only when the reply has a non-empty ewayKey; otherwise
            // nothing happens and no message is shown.
            if (faceTokenInfoBean.getData() != null && !TextUtils.isEmpty(faceTokenInfoBean.getData().getEwayKey())) {
                Intent intent1 = new Intent(this, ShowSocialMutualWebviewActivity.class);
                String url = "https://siznkfwb.hrss.henan.gov.cn/hn/faceh5/?t=1&token=" + faceTokenInfoBean.getData().getToken();
                intent1.putExtra("url", url);
                intent1.putExtra("ewayKey", faceTokenInfoBean.getData().getEwayKey());
                intent1.putExtra("needDecodeFace", false);
                // Request code 99 is the one onActivityResult checks for.
                startActivityForResult(intent1, 99);
            }
        }
    }

    /**
     * A failed tag 4 stops the countdown and closes the screen; every other failure shows the
     * server text in a dialog whose buttons do nothing.
     */
    @Override
    public void failed(int type, String s) {
        if (4 == type) {
            ToastUtil.showToast("自动登录失败，请手动进行登录！");
            if (countDownButtonHelper != null) {
                countDownButtonHelper.cancel();
            }
            finish();
        } else {
            DialogUtils.sureDialog(this, s, "温馨提示", new SureDialogCallback() {
                @Override
                public void sureDoSomething() {

                }

                @Override
                public void cancel() {

                }
            },true,false);
        }
    }

    @OnClick({R.id.get_verity_tv, R.id.goto_main_btn, R.id.next_btn, R.id.next1_btn, R.id.register_privacy_tv, R.id.register_service_tv})
    public void onViewClicked(View view) {
        // Both password fields are read on every click, trimmed, even for buttons that do not use
        // them.
        final String registerPwd = pwdEt.getText().toString().trim();
        final String registerPwdSure = pwdEtSure.getText().toString().trim();
        switch (view.getId()) {
            case R.id.get_verity_tv://获取验证码
                String phone = phoneEt.getText().toString();
                if (StringUtils.isEmpty(phone)) {
                    ToastUtil.showToast("请输入登录手机号码");
                    return;
                }
                if (!StringUtils.checkPhoneNum(phone)) {
                    ToastUtil.showToast("手机号码不符合规则");
                    return;
                }
                // Asks the server to send an SMS code under tag 1, with "register" as the scene
                // argument.
                loginPresenter.getVerify(1, phone, "register");
                break;
            case R.id.goto_main_btn://返回原页面
                // Stops the countdown before leaving, so it does not keep running against this
                // screen's views.
                if (countDownButtonHelper != null) {
                    countDownButtonHelper.cancel();
                }
                finish();
                break;
            // Checks run in order (phone, code, captcha id, both passwords, match, password rule,
            // agreement box), and the first failure stops the handler.
            case R.id.next_btn://完成注册
                if (StringUtils.isEmpty(phoneEt.getText().toString())) {
                    ToastUtil.showToast("请输入登录手机号码");
                    return;
                }
                if (StringUtils.isEmpty(registerVerifyEt.getText().toString())) {
                    ToastUtil.showToast("请输入手机验证码");
                    return;
                }
                // A captcha id exists only after a successful tag 1 reply, so typing a code
                // without ever requesting one ends at the "valid code" toast.
                if (verifyCodeBean != null && !StringUtils.isEmpty(verifyCodeBean.getData().getCaptcha_id())) {
                    if (StringUtils.isEmpty(registerPwd)) {
                        ToastUtil.showToast("请输入密码");
                        return;
                    }
                    if (StringUtils.isEmpty(registerPwdSure)) {
                        ToastUtil.showToast("请输入密码");
                        return;
                    }
                    // On a mismatch both password fields are cleared, so the user must type both
                    // again.
                    if (!registerPwd.equals(registerPwdSure)) {
                        ToastUtil.showToast("前后密码要保持一致,请重新输入密码");
                        pwdEt.setText("");
                        pwdEtSure.setText("");
                        return;
                    }

                    if (!StringUtils.checkPassword(registerPwd)) {
                        ToastUtil.showToast(getString(R.string.hint_setting_pwd));
                        return;
                    }
                    if (!registerCb.isChecked()) {
                        // The agreement dialog only reports the problem; it does not tick the box.
                        DialogUtils.sureDialog(this, "请先阅读并同意《用户协议》及《隐私政策》", "温馨提示", new SureDialogCallback() {
                            @Override
                            public void sureDoSomething() {

                            }

                            @Override
                            public void cancel() {

                            }
                        },false,false);
                        return;
                    }
                    // The password is sent as its MD5 hash, and the captcha id comes from the
                    // earlier tag 1 reply.
                    loginPresenter.register(2, phoneEt.getText().toString(), Md5Utils.toMD5(registerPwd), registerVerifyEt.getText().toString(), verifyCodeBean.getData().getCaptcha_id());
                } else {
                    ToastUtil.showToast("请输入有效的验证码");
                }
                break;
            case R.id.next1_btn://认证
                if (StringUtils.isEmpty(nameEt.getText().toString())) {
                    ToastUtil.showToast("请输入姓名");
                    return;
                }
                // The name is stored before the ID number is checked, so a later failed check
                // still leaves realName updated.
                realName = nameEt.getText().toString();
                idNum = identityEt.getText().toString();
                if (StringUtils.isEmpty(idNum)) {
                    ToastUtil.showToast("请输入身份证号码");
                    return;
                }
                // If the camera permission is already granted, the face token is requested at
                // once; otherwise the same request is made from onRequestPermissionsResult.
                PermissionUtil.checkCameraPermission(RegisterActivity.this, new PermissionUtil.PermissionGrantCallback() {
                    @Override
                    public void grantSuccess() {
                        loginPresenter.getFaceToken(6, idNum, realName);
                    }
                });
                break;
            case R.id.register_privacy_tv:
                // Type 1 opens the privacy text; with no type extra the service agreement opens.
                Intent intent1 = new Intent(this, AgreementActivity.class);
                intent1.putExtra("type", 1);
                startActivity(intent1);
                break;
            case R.id.register_service_tv:
                Intent intent = new Intent(this, AgreementActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so its timer does not outlive the screen.
        if (countDownButtonHelper != null) {
            countDownButtonHelper.cancel();
        }
        super.onDestroy();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the face web view request (99) with result code 111 goes on; any other result
        // leaves the user on step 1.
        if (requestCode == 99 && resultCode == 111) {
            // An empty or missing faceStr leaves faceResult as it was.
            if (data != null && !TextUtils.isEmpty(data.getStringExtra("faceStr"))) {
                faceResult = data.getStringExtra("faceStr");
            }
            // Posts what=1 instead of calling the presenter here, so this path and the SOAP tasks
            // finish through the same handler code.
            Message message = new Message();
            message.what = 1;
            message.obj = "认证成功";
            mHandler.sendMessage(message);
        }
    }

    /**
     * The no-argument Handler uses the Looper of the thread that creates the activity, so messages
     * sent from the AsyncTask background threads are handled on the UI thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                //人脸验证成功
                case 1:
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }

                    // Sends tag 3 with the trimmed phone, the MD5 of the trimmed password, the
                    // trimmed name, the ID number trimmed and upper-cased (" 12345x " becomes
                    // "12345X"), and the ewayKey and face result from the face step.
                    loginPresenter.realNameAuthV2(3, phoneEt.getText().toString().trim(), Md5Utils.toMD5(pwdEt.getText().toString().trim()), realName.trim(), idNum.trim().toUpperCase(), faceTokenInfoBean.getData().getEwayKey(), faceResult);
                    break;
                case 0:
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    // Shows the failure text carried in msg.obj, with buttons that do nothing.
                    DialogUtils.sureDialog(RegisterActivity.this, (String) msg.obj, "温馨提示", new SureDialogCallback() {
                        @Override
                        public void sureDoSomething() {

                        }

                        @Override
                        public void cancel() {

                        }
                    },true,false);
                    break;
            }
        }
    };
    //WebService 返回结果
    private Object response;

    // 异步通信接口
    class IDFaceAsyncTask extends AsyncTask {
        String methodName = null;
        String result = "";

        public IDFaceAsyncTask(String s) {
            this.methodName = s;
        }

        @Override
        protected Object doInBackground(Object[] objects) {
            try {
                String namespace = "http://webService.eway.com/";
                //EndPoint
                String endPoint = System.getProperty("app.url.soap", "http://203.0.113.10:8006") + "/services/ewayWebService?wsdl";
                // The outgoing SOAP call has two properties, key and data, where data is the JSON
                // payload as a string.
                SoapObject rpc = new SoapObject(namespace, methodName);
                // 存放json
                JSONObject numJSON = new JSONObject();
                JSONObject numJSON1 = new JSONObject();
                Log.e(TAG, "" + endPoint);

                //构建数据
                Log.d(TAG, "doInBackground: personid===" + idNum.trim().toUpperCase());
                Log.d(TAG, "doInBackground: personName===" + realName.trim());
                try {
                    //身份证号码
                    numJSON.put("personId", idNum.trim().toUpperCase());
                    //名字
                    numJSON.put("personName", realName.trim());
                    //base64的人脸照片
                    numJSON.put("faceStr", base64Photo);

                    numJSON1.put("key", "YOUR_FACE_SERVICE_KEY");
                    numJSON1.put("data", numJSON.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                //key 验证key 为固定字符串
                rpc.addProperty("key", "YOUR_FACE_SERVICE_KEY");
                rpc.addProperty("data", numJSON.toString());
                Log.d(TAG, "doInBackground: " + numJSON.toString());
                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                envelope.bodyOut = rpc;
                HttpTransportSE ht = new HttpTransportSE(endPoint);
                //调用第三方接口同步请求
                ht.call(null, envelope);
                if (envelope.getResponse() != null) {
                    response = envelope.getResponse();
                    //json解析
                    JSONObject json = new JSONObject(response.toString());
                    Log.e(TAG, response.toString());
                    //返回的请求状态
                    String code = json.getString("code");
                    String message = json.getString("message");
                    String data = json.getString("data");
                    if (!StringUtils.isEmpty(code)) {
                        // The code is trimmed before comparing, so " 200 " counts as success.
                        if ("200".equals(code.trim())) {
                            Message message1 = new Message();
                            message1.what = 1;
                            message1.obj = "认证成功";
                            mHandler.sendMessage(message1);
                        } else {
                            Message message1 = new Message();
                            message1.what = 0;
                            message1.obj = "人脸认证失败，您无法办理此业务。";
                            mHandler.sendMessage(message1);
                        }
                    } else {
                        Message message1 = new Message();
                        message1.what = 0;
                        message1.obj = "人脸认证失败，您无法办理此业务。";
                        mHandler.sendMessage(message1);
                    }
                } else {
                    // With no reply body, only the result text is set and logged; no handler
                    // message is sent, so the loading dialog is not dismissed from here.
                    result = "无此产品.";
                }
            } catch (Exception e) {
                result = "调用WebService错误.";
                Log.e(TAG, e.toString());
            }
            Log.e(TAG, result);
            // The result text is only logged; nothing is returned to onPostExecute.
            return null;
        }
    }

    /**
     * Sends the ID number and name with an empty business id and client code "5" to the same
     * service; unlike IDFaceAsyncTask it passes the server message on to the handler.
     */
    class IDAsyncTask extends AsyncTask {
        String methodName = null;
        String result = "";

        public IDAsyncTask(String s) {
            this.methodName = s;
        }

        @Override
        protected Object doInBackground(Object[] objects) {
            try {
                String namespace = "http://webService.eway.com/";
                //EndPoint
                String endPoint = System.getProperty("app.url.soap", "http://203.0.113.10:8006") + "/services/ewayWebService?wsdl";
                SoapObject rpc = new SoapObject(namespace, methodName);
                // 存放json
                JSONObject numJSON = new JSONObject();
                JSONObject numJSON1 = new JSONObject();
                Log.e(TAG, "" + endPoint);

                try {
                    //业务ID
                    numJSON.put("busId", "");
                    //身份证号码
                    numJSON.put("personId", idNum.trim().toUpperCase());
                    //名字
                    numJSON.put("personName", realName.trim());
                    //业务渠道
                    numJSON.put("clientCode", "5");

                    numJSON1.put("key", "YOUR_FACE_SERVICE_KEY");
                    numJSON1.put("data", numJSON.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                //key 验证key 为固定字符串
                rpc.addProperty("key", "YOUR_FACE_SERVICE_KEY");
                rpc.addProperty("data", numJSON.toString());
                Log.d(TAG, "doInBackground: " + numJSON.toString());
                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                envelope.bodyOut = rpc;
                HttpTransportSE ht = new HttpTransportSE(endPoint);
                //调用第三方接口同步请求
                ht.call(null, envelope);
                if (envelope.getResponse() != null) {
                    response = envelope.getResponse();
                    //json解析
                    JSONObject json = new JSONObject(response.toString());
                    Log.e(TAG, response.toString());
                    //返回的请求状态
                    String code = json.getString("code");
                    String message = json.getString("message");
                    String data = json.getString("data");
                    if (!StringUtils.isEmpty(code)) {
                        if ("200".equals(code.trim())) {
                            // Code "200" with empty data posts nothing, so the screen waits with
                            // no feedback.
                            if (!StringUtils.isEmpty(data)) {
                                Message message1 = new Message();
                                message1.what = 1;
                                // On what=1 the handler ignores this text and goes straight to
                                // realNameAuthV2.
                                message1.obj = message;
                                mHandler.sendMessage(message1);
                            }
                        } else {
                            Message message1 = new Message();
                            message1.what = 0;
                            message1.obj = message;
                            mHandler.sendMessage(message1);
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
            return null;
        }

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 7000 is handled here; on a grant the face token is requested just as
        // in the click handler.
        if (requestCode == 7000) {
            PermissionUtil.grantCameraResult(permissions, grantResults, RegisterActivity.this, new PermissionUtil.PermissionGrantCallback() {
                @Override
                public void grantSuccess() {
                    loginPresenter.getFaceToken(6, idNum, realName);
                }
            });
        }
    }
}
