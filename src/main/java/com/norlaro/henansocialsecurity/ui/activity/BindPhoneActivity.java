/*
 * Rebinds the account's phone number after the user confirms the new number with an SMS code and
 * passes a face check. On start it asks the server whether this account may change its number
 * (request 3); a failure blocks the flow with a dialog that closes the screen. Tapping get-code
 * validates the number and requests a code (request 1), and the reply starts a resend countdown.
 * Confirming checks the inputs, gets camera permission, fetches a face token (request 6) and opens
 * a web face check for result 99. On result code 111 the handler submits the new number (request
 * 2), then the number is saved locally and the screen closes.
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
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norlaro.henansocialsecurity.R;
import com.norlaro.henansocialsecurity.base.BaseActivity;
import com.norlaro.henansocialsecurity.callback.SureDialogCallback;
import com.norlaro.henansocialsecurity.model.FaceTokenInfoBean;
import com.norlaro.henansocialsecurity.model.VerifyCodeBean;
import com.norlaro.henansocialsecurity.util.DensityUtil;
import com.norlaro.henansocialsecurity.util.DialogUtils;
import com.norlaro.henansocialsecurity.util.LoginCountDownButtonHelper;
import com.norlaro.henansocialsecurity.util.PermissionUtil;
import com.norlaro.henansocialsecurity.util.SPUtils;
import com.norlaro.henansocialsecurity.util.StringUtils;
import com.norlaro.henansocialsecurity.util.ToastUtil;
import com.norlaro.henansocialsecurity.view.LoadingDialog;

import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class BindPhoneActivity extends BaseActivity {
    ImageView commonTitleBackIv;
    TextView commonTitleTv;
    TextView sureBtn;
    TextView new_verity_title_tv;
    TextView getVerityTv;
    TextView new_phone_title_tv;
    EditText newPhoneEt;
    EditText newVerityEt;
    private LoadingDialog loadingDialog;
    private String authCode = "";
    private String timestamp = "";
    private LoginCountDownButtonHelper countDownButtonHelper;
    private VerifyCodeBean verifyCodeBean;
    /**
     * Holds the last raw SOAP response read by IDFaceAsyncTask.
     */
    private Object mmob;
    /**
     * Starts true, so confirming works unless request 3 fails. failed with request 3 sets it
     * false; success with request 3 sets it true.
     */
    private boolean isNotEastUser = true;
    /**
     * Default blocking message. It is replaced by the server's tip when request 3 fails with a
     * non-empty one.
     */
    private String eastUserTipContent = "请去网上服务平台更改账号信息";
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_bind_phone);
        // When the caller passes isOld true, the title and the six other text views are resized
        // through DensityUtil; otherwise the layout sizes stay.
        boolean isOld = getIntent().getBooleanExtra("isOld",false);
        ButterKnife.bind(this);
        commonTitleBackIv.setVisibility(View.VISIBLE);
        commonTitleTv.setText("绑定新手机");
        if (isOld){
            DensityUtil.setTitleTextViewSize(commonTitleTv,this);
            DensityUtil.setNormalTextViewSize(newPhoneEt,this);
            DensityUtil.setNormalTextViewSize(newVerityEt,this);
            DensityUtil.setNormalTextViewSize(getVerityTv,this);
            DensityUtil.setNormalTextViewSize(sureBtn,this);
            DensityUtil.setNormalTextViewSize(new_phone_title_tv,this);
            DensityUtil.setNormalTextViewSize(new_verity_title_tv,this);
        }
        loadingDialog = new LoadingDialog(this);
        Window window = loadingDialog.getWindow();
        // A zero dim amount leaves the screen behind the loading dialog undimmed, and
        // setCancelable(false) stops back presses from dismissing it.
        window.setDimAmount(0f);
        loadingDialog.setLoadingText("加载中...");
        loadingDialog.setCancelable(false);
        // The answer arrives in success or failed under request type 3 and sets isNotEastUser.
        modifyPasswordPresenter.checkIsEastUser(3);
    }

    @Override
    public void success(int requestType, Object data) {
        if (requestType == 1) {
            ToastUtil.showToast("发送成功");
            verifyCodeBean = (VerifyCodeBean) data;
            int time = 60;
            // Uses the server's countdown length only when it is positive. A reply with time 90
            // counts down from 90. A missing bean or data, or a time of 0, keeps 60.
            if (verifyCodeBean != null && verifyCodeBean.getData() != null && verifyCodeBean.getData().getTime()>0){
                time = verifyCodeBean.getData().getTime();
            }
            // Kept in a field so onDestroy can cancel the countdown.
            countDownButtonHelper = new LoginCountDownButtonHelper(getVerityTv, "重新获取", time, 1);
            countDownButtonHelper.start();
        }else if (requestType == 2){
            // Reads the number from the input field when the reply arrives, so the saved value is
            // whatever the field holds at that moment.
            SPUtils.saveString(this, "phone", newPhoneEt.getText().toString());
            DialogUtils.sureDialog(this, "绑定新手机成功", "温馨提示", new SureDialogCallback() {
                @Override
                public void cancel() {

                }

                @Override
                public void sureDoSomething() {
                    // The screen closes only from the dialog's confirm button, not right after the
                    // save.
                    finish();
                }
            }, true, false);

        }else if (requestType == 3){
            isNotEastUser = true;
        }else if (requestType == 6) {
            FaceTokenInfoBean faceTokenInfoBean = (FaceTokenInfoBean) data;
            // Nothing opens when the token reply has no data or an empty ewayKey.
            if (faceTokenInfoBean.getData() != null && !TextUtils.isEmpty(faceTokenInfoBean.getData().getEwayKey())) {
                Intent intentInfoWeb = new Intent(this, ShowSocialMutualWebviewActivity.class);
                intentInfoWeb.putExtra("url", "https://siznkfwb.hrss.henan.gov.cn/hn/faceh5/?t=1&token=" + faceTokenInfoBean.getData().getToken());
                intentInfoWeb.putExtra("ewayKey", faceTokenInfoBean.getData().getEwayKey());
                intentInfoWeb.putExtra("needDecodeFace", false);
                // onActivityResult matches request code 99 to continue the binding.
                startActivityForResult(intentInfoWeb, 99);
            }
        }

    }

    private String base64Photo;

    /**
     * Created as a field initializer on the main thread, so it is tied to the main looper. Its
     * cases run on the UI thread even when messages come from IDFaceAsyncTask's background thread.
     * what 0 shows msg.obj in a dialog; what 1 submits the new number.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    DialogUtils.sureDialog(BindPhoneActivity.this, (String) msg.obj, "温馨提示", new SureDialogCallback() {
                        @Override
                        public void cancel() {

                        }

                        @Override
                        public void sureDoSomething() {

                        }
                    }, true, false);
                    break;
                case 1:
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    String newPwd =  newVerityEt.getText().toString();
                    // Sends the typed code with the captcha id from the last code reply; the
                    // confirm checks required both before the face check began. The reply lands in
                    // success as request 2.
                    bindPhonePresenter.updatePhone(2, newPhoneEt.getText().toString(), newPwd,verifyCodeBean.getData().getCaptcha_id());
                    break;
                    default:
                        break;
            }
        }
    };

    @Override
    public void failed(int requestType, String tipContent) {
        // A failed request 3 means the number may not be changed here: the flag blocks confirm,
        // and the dialog's confirm closes the screen. The return skips the generic toast.
        if (requestType==3){
            isNotEastUser = false;
            if (!TextUtils.isEmpty(tipContent)){
                eastUserTipContent = tipContent;
            }
            DialogUtils.sureDialog(this, eastUserTipContent, "温馨提示", new SureDialogCallback() {
                @Override
                public void cancel() {

                }

                @Override
                public void sureDoSomething() {
                    finish();
                }
            }, false, false);
            return;
        }
        // Any other failing request just shows the server's tip as a toast.
        ToastUtil.showToast(tipContent);
    }

    @Override
    protected void requestData() {

    }

    /**
     * Dispatches by view id; ids other than the three handled here do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_title_back_iv:
                finish();
                break;
            case R.id.get_verity_tv:
                //获取验证码
                String newPhone = newPhoneEt.getText().toString();
                if (StringUtils.isEmpty(newPhone)) {
                    ToastUtil.showToast("请输入要绑定的手机号码");
                    return;
                }
                // Empty or badly formed numbers are rejected before any request; the purpose value
                // updatemo is passed to the code request.
                if (!StringUtils.checkPhoneNum(newPhone)){
                    ToastUtil.showToast("手机号码不符合规则");
                    return;
                }
                bindPhonePresenter.getVerify(1,newPhone,"updatemo");
                break;
            case R.id.sure_btn:
                // Shows the same blocking dialog as failed, so confirm cannot proceed once request
                // 3 has failed.
                if (!isNotEastUser){
                    DialogUtils.sureDialog(this, eastUserTipContent, "温馨提示", new SureDialogCallback() {
                        @Override
                        public void cancel() {

                        }

                        @Override
                        public void sureDoSomething() {
                            finish();
                        }
                    }, false, false);
                    return;
                }
                if (StringUtils.isEmpty(newPhoneEt.getText().toString())) {
                    ToastUtil.showToast("请输入新的手机号码");
                    return;
                }
                if (StringUtils.isEmpty(newVerityEt.getText().toString())) {
                    ToastUtil.showToast("请输入手机验证码");
                    return;
                }
                // The captcha id from a code reply is required, so a code typed without first
                // requesting one is refused.
                if (verifyCodeBean == null || StringUtils.isEmpty(verifyCodeBean.getData().getCaptcha_id())){
                    ToastUtil.showToast("请输入有效的验证码");
                    return;
                }
                // The locally saved name and id number go with the face-token request; empty
                // strings are sent if none were saved.
                final String name = SPUtils.getString(BindPhoneActivity.this, "name", "");
                final String idNumber = SPUtils.getString(BindPhoneActivity.this, "idNumber", "");
                // The fetch runs in grantSuccess. onRequestPermissionsResult performs the same
                // fetch when a request with code 7000 is answered.
                PermissionUtil.checkCameraPermission(this, new PermissionUtil.PermissionGrantCallback() {
                    @Override
                    public void grantSuccess() {
                        loginPresenter.getFaceToken(6, idNumber, name);
                    }
                });
                break;
        }

    }

    @Override
    protected void onDestroy() {
        if (countDownButtonHelper != null) {
            countDownButtonHelper.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 99) {
            // Only result code 111 continues; any other result, including the canceled result of a
            // back press, leaves the number unchanged.
            if (resultCode == 111) {
                // Goes through the handler's case 1, the same route IDFaceAsyncTask uses on
                // success, instead of calling the presenter directly.
                Message msg = new Message();
                msg.what = 1;
                msg.obj = "认证成功";
                mHandler.sendMessage(msg);
            }
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 7000) {
            PermissionUtil.grantCameraResult(permissions, grantResults, this, new PermissionUtil.PermissionGrantCallback() {
                @Override
                public void grantSuccess() {
                    final String name = SPUtils.getString(BindPhoneActivity.this, "name", "");
                    final String idNumber = SPUtils.getString(BindPhoneActivity.this, "idNumber", "");
                    loginPresenter.getFaceToken(6, idNumber, name);
                }

            });
        }
    }

    /**
     * Sends the stored name, id number and base64Photo to a SOAP face-check service on a
     * background thread and reports to mHandler: what 1 when the JSON reply's code is 200, what 0
     * otherwise. A null response or any exception only sets result, which is logged, and then no
     * message is sent.
     */
    class IDFaceAsyncTask extends AsyncTask<Object, Object, Object> {

        String myname = null;
        String result = "";
        String idNum = "";
        String realName = "";

        /**
         * num becomes the SOAP method name. The name and id number are read from local storage
         * when the task is built.
         */
        public IDFaceAsyncTask(String num) {
            myname = num;
            idNum = SPUtils.getString(BindPhoneActivity.this, "idNumber", "");
            realName = SPUtils.getString(BindPhoneActivity.this, "name", "");
        }

        @Override
        protected Object doInBackground(Object... params) {
            try {
                SoapObject soapObject = new SoapObject("http://webService.eway.com/", myname);

                //参数值
                JSONObject jsonObject = new JSONObject();
                JSONObject mainJsonObj = new JSONObject();
                String url = "";

                // The address comes from system property app.url.soap, or a fixed default host,
                // plus the WSDL path.
                url = System.getProperty("app.url.soap", "http://203.0.113.10:8006") + "/services/ewayWebService?wsdl";
                Log.e(TAG, url);
                try {
                    // The id is trimmed and upper-cased, so " 12x " is sent as "12X".
                    jsonObject.put("personId", idNum.trim().toUpperCase());
                    jsonObject.put("personName", realName.trim());
                    jsonObject.put("faceStr", base64Photo);
                    mainJsonObj.put("key", "YOUR_FACE_SERVICE_KEY");
                    mainJsonObj.put("data", jsonObject.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                soapObject.addProperty("key", "YOUR_FACE_SERVICE_KEY");
                soapObject.addProperty("data", jsonObject.toString());

                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                envelope.bodyOut = soapObject;
                HttpTransportSE httpTransportSE = new HttpTransportSE(url);
                // Passes a null SOAP action. The call blocks this background thread until a reply
                // or an exception arrives.
                httpTransportSE.call(null, envelope);

                if (envelope.getResponse() != null) {
                    mmob = envelope.getResponse();
                    // The response's string form must be a JSON object with a code field.
                    // Otherwise a JSONException lands in the catch below and no message is sent.
                    JSONObject returnjsonObj = new JSONObject(mmob.toString());
                    Log.e(TAG, mmob.toString());
                    String resultCode = returnjsonObj.getString("code");
                    if (!StringUtils.isEmpty(resultCode)) {
                        // Compares after trimming, so " 200 " counts as success.
                        if ("200".equals(resultCode.trim())) {//人脸认证成功
                           Message msg = new Message();
                           msg.what = 1;
                           msg.obj = "认证成功";
                           mHandler.sendMessage(msg);
                        } else {
                            Message msg = new Message();
                            msg.what = 0;
                            msg.obj = "人脸认证失败，您无法办理此业务。";
                            mHandler.sendMessage(msg);
                        }
                    } else {
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = "人脸认证失败，您无法办理此业务。";
                        mHandler.sendMessage(msg);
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
}
