/*
 * Lets the user prove their identity by name, ID number and a face check, then either finishes
 * with an OK result or binds a WeChat account, depending on the "type" extra. A button click
 * checks both fields and the camera permission, then asks loginPresenter for a face token. The
 * type 6 success opens a web view for the face capture with request code 99, and onActivityResult
 * collects the returned face string. Results reach the UI through mHandler, which also receives
 * messages from the SOAP task on its background thread. Presenter callbacks come back through
 * success and failed, keyed by an integer request type.
 */
package com.norlaro.henansocialsecurity.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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

import com.norlaro.henansocialsecurity.R;
import com.norlaro.henansocialsecurity.base.BaseActivity;
import com.norlaro.henansocialsecurity.callback.SureDialogCallback;
import com.norlaro.henansocialsecurity.model.CertificationInfoBean;
import com.norlaro.henansocialsecurity.model.FaceTokenInfoBean;
import com.norlaro.henansocialsecurity.model.LoginBean;
import com.norlaro.henansocialsecurity.model.TokenInfoBean;
import com.norlaro.henansocialsecurity.model.TreatmentCertificationBean;
import com.norlaro.henansocialsecurity.util.DialogUtils;
import com.norlaro.henansocialsecurity.util.PermissionUtil;
import com.norlaro.henansocialsecurity.util.SPUtils;
import com.norlaro.henansocialsecurity.util.Sm4Util;
import com.norlaro.henansocialsecurity.util.StringUtils;
import com.norlaro.henansocialsecurity.util.ToastUtil;
import com.norlaro.henansocialsecurity.view.LoadingDialog;

import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * Relies on BaseActivity to call initView, to supply loginPresenter and to route presenter results
 * into success and failed.
 */
public class RealNameCheckActivity extends BaseActivity {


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
    private LoadingDialog loadingDialog;
    /**
     * Set by the type 6 success; the Handler's case 1 later reads its ewayKey, so a face capture
     * must have been started before that message arrives.
     */
    private FaceTokenInfoBean faceTokenInfoBean;
    private String token;
    private String idNum = "";
    private String realName;
    /**
     * Face string returned by the capture page; stays null unless a non-empty "faceStr" extra came
     * back.
     */
    private String faceResult;
    /**
     * Path segment placed between the host and the encrypted query in the type 1 URL; starts as ""
     * so it adds nothing unless assigned.
     */
    private String jumpUrl = "";
    private TreatmentCertificationBean.DatasBean datasBean;

    private static final String TAG = "RealNameCheckActivity";
    private String authCode="";
    private String timestamp ="";
    private CertificationInfoBean certificationInfoBean;
    private Object response;
    private String base64Photo;
    /**
     * Taken from the "type" extra; 1 means bind a WeChat account after the face check, and any
     * other value (0 when absent) means return RESULT_OK to the caller.
     */
    private int type;
    private String openId;

    /**
     * 通过Handler在主线程处理认证结果
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 0:
                    // The loading dialog may never have been shown, so it is dismissed only when
                    // visible.
                    if (loadingDialog != null && loadingDialog.isShowing()) {

                        loadingDialog.dismiss();
                    }
                    DialogUtils.sureDialog(RealNameCheckActivity.this, (String) msg.obj, "温馨提示", new SureDialogCallback() {
                        @Override
                        public void sureDoSomething() {
                        }

                        @Override
                        public void cancel() {

                        }

                    }, true, false);
                    break;
                case 1:
                    // Reads the inputs again from the fields instead of reusing the click-time
                    // copies, so any edits made during the capture are what get sent.
                    if (type == 1) {
                        String name = etRealName.getText().toString().trim();
                        String idNum = etNum.getText().toString().trim();
                        // Sends the openId, the ewayKey of the stored face token and faceResult
                        // with request type 2; the type 2 branch of success handles a login bean.
                        loginPresenter.wxBind(2, idNum, name, openId, faceTokenInfoBean.getData().getEwayKey(), faceResult);
                    } else {
                        // The caller started this screen for a result and sees RESULT_OK only
                        // after a passed face check.
                        setResult(Activity.RESULT_OK);
                        finish();
                    }

                    break;

            }
        }
    };

    @Override
    protected void requestData() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_certification);
        ButterKnife.bind(this);
        commonTitleBackIv.setVisibility(View.VISIBLE);
        loadingDialog = new LoadingDialog(this);
        // A dim amount of 0 keeps the screen behind the loading dialog undimmed.
        loadingDialog.getWindow().setDimAmount(0f);
        loadingDialog.setLoadingText("加载中...");
        loadingDialog.setCancelable(false);
        commonTitleTv.setText("实人认证");
        // Without the extra, type stays 0 and openId stays null, so a passed check takes the
        // RESULT_OK path.
        if(getIntent().hasExtra("type")){
            type = getIntent().getIntExtra("type", 0);
            openId = getIntent().getStringExtra("openId");
        }

    }

    @Override
    public void success(int type, Object o) {
        // This type is the parameter naming the presenter request, not the field of the same name.
        if (type == 1) {
            TokenInfoBean tokenInfoBean = (TokenInfoBean) o;
            if (tokenInfoBean.getData() != null) {
                String token = tokenInfoBean.getData().getToken();
                String socialNum = SPUtils.getString(this, "socialNum", "");
                // Builds a plain query of the token, the idNum and realName fields and the saved
                // "socialNum", then encrypts it with Sm4Util and appends the cipher text straight
                // after jumpUrl.
                String hikPhid = "token=" + token + "&idNumber=" + idNum + "&personName=" + realName + "&personId=" + socialNum;
                String thisPhid= Sm4Util.encryptSocialData(hikPhid);
                Intent intentList = new Intent(RealNameCheckActivity.this, ShowSocialMutualWebviewActivity.class);
                intentList.putExtra("url", "https://siwsfw.hrss.henan.gov.cn/"+jumpUrl+thisPhid);
                startActivity(intentList);
                finish();
            }
        }  else if (type == 6) {
            faceTokenInfoBean = (FaceTokenInfoBean) o;
            // The capture page is opened only when the response has data and a non-empty ewayKey;
            // otherwise nothing happens and no message is shown.
            if (faceTokenInfoBean.getData() != null&&!TextUtils.isEmpty(faceTokenInfoBean.getData().getEwayKey()) ) {
                Intent intent = new Intent(this, ShowSocialMutualWebviewActivity.class);
                intent.putExtra("url", "https://siznkfwb.hrss.henan.gov.cn/hn/faceh5/?t=1&token="+faceTokenInfoBean.getData().getToken() );
                intent.putExtra("ewayKey",faceTokenInfoBean.getData().getEwayKey());
                intent.putExtra("needDecodeFace", false);
                // Request code 99 is what onActivityResult matches to pick up the capture result.
                startActivityForResult(intent, 99);
            }
        }else if (type == 2) {
            LoginBean loginBean = (LoginBean) o;
            SPUtils.saveBoolean(this, "is_login", true);
            SPUtils.saveString(this, "name", loginBean.getData().getName());
            SPUtils.saveString(this, "uid", loginBean.getData().getUid());
            // An empty token in the response keeps the stored one; all the other fields are
            // overwritten, and the account doubles as the phone.
            if(!TextUtils.isEmpty(loginBean.getData().getToken())){
                SPUtils.saveString(this, "token", loginBean.getData().getToken());
            }
            SPUtils.saveString(this, "type", loginBean.getData().getType());
            SPUtils.saveString(this, "account", loginBean.getData().getAccount());
            SPUtils.saveString(this, "status", loginBean.getData().getStatus());
            SPUtils.saveString(this, "phone", loginBean.getData().getAccount());
            SPUtils.saveString(this, "idNumber", loginBean.getData().getIdNumber());
            SPUtils.saveString(this, "loginName", loginBean.getData().getName());
            SPUtils.saveString(this, "loginNum", loginBean.getData().getIdNumber());
            ToastUtil.showToast("绑定成功");
            finish();
        }
    }

    @Override
    public void failed(int type, String msg) {
        // Every failed request type shows the same dialog with the presenter's message; both
        // buttons do nothing except close it.
        DialogUtils.sureDialog(this, msg, "温馨提示", new SureDialogCallback() {
            @Override
            public void sureDoSomething() {

            }

            @Override
            public void cancel() {

            }
        }, true, false);
    }

    //*************************************WebService方式请求人脸识别 Start*************************************//

    class IDFaceAsyncTask extends AsyncTask {

        String myname = null;
        String idNumInput = "";
        String nameInput = "";
        String result = "";

        /**
         * The first argument is the SOAP method name; the other two are the name and ID number to
         * check.
         */
        public IDFaceAsyncTask(String myname, String nameInput, String idNumInput) {
            this.myname = myname;
            this.idNumInput = idNumInput;
            this.nameInput = nameInput;
        }

        /**
         * 此方法可以在后台线程做异步计算
         * 此运行在线程池中的工作进程中
         */
        @Override
        protected Object doInBackground(Object[] params) {
            try {
                //命名空间，这个需要跟服务器端对应
                String methodName = myname;    //方法名，这个需要与服务端对应
                SoapObject request = new SoapObject("http://webService.eway.com/", methodName);
                //数据,需要调用方法的传入参数(String数据)
                JSONObject params_data = new JSONObject();
                JSONObject request_data = new JSONObject();

                Log.e(TAG, "http://203.0.113.10:8006/services/ewayWebService?wsdl");
                //设置参数业务
                try {
                    //设置JSON业务参数
                    params_data.put("personId", idNumInput.toUpperCase());  //身份证号
                    params_data.put("personName", nameInput.trim());  //姓名
                    params_data.put("faceStr", base64Photo);  //base64位图片

                    //设置JSON其他参数
                    request_data.put("key", "YOUR_SERVICE_KEY");
                    request_data.put("data", params_data.toString());

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                //设置访问的参数值
                request.addProperty("key", "YOUR_SERVICE_KEY");
                // The SOAP request carries the bare params JSON as "data", not the wrapping
                // request_data object.
                request.addProperty("data", params_data.toString());

                //生成调用WebService方法的SOAP请求消息实体，并指定SOAP版本
                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                envelope.bodyOut = request;
                //WebService的WSDL地址
                HttpTransportSE transportSE = new HttpTransportSE(System.getProperty("app.url.soap", "http://203.0.113.10:8006") + "/services/ewayWebService?wsdl");
                //调用servie
                transportSE.call(null, envelope);
                if (envelope.getResponse() != null) {
                    //response是JSON字符串
                    response = envelope.getResponse();
                    JSONObject json = new JSONObject(response.toString());
                    Log.e(TAG, response.toString());

                    // The response must be JSON with a "code" key; a missing key or non-JSON text
                    // throws and falls into the catch below, which posts no message.
                    String code = json.getString("code");
                    if(StringUtils.isEmpty(code)){
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = "人脸认证失败，您无法办理此业务。";
                        mHandler.sendMessage(msg);
                    }else {
                        // Only a code of "200", after trimming, counts as success; an empty or any
                        // other code posts the same failure text.
                        if ("200".equals(code.trim())) {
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
                    }

                } else {
                    // A null response posts nothing to mHandler, so the screen gets no dialog; the
                    // text is only logged.
                    result = "无此产品.";
                }
            } catch (Exception ex) {
                result = "调用WebService错误.";
                Log.e(TAG, ex.toString());
            }
            Log.e(TAG, result);
            // Always returns null; results travel through mHandler, not onPostExecute.
            return null;
        }
    }
    //*************************************WebService方式请求人脸识别 End*************************************//

    @OnClick({R.id.common_title_back_iv, R.id.certification_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.common_title_back_iv:
                finish();
                break;
            case R.id.certification_btn:
                // Both fields must be non-empty after trimming before the face token is requested.
                if (StringUtils.isEmpty(etRealName.getText().toString().trim())) {
                    ToastUtil.showToast("请输入姓名");
                    return;
                }
                if (StringUtils.isEmpty(etNum.getText().toString().trim())) {
                    ToastUtil.showToast("请输入身份证号码");
                    return;
                }
                final String name = etRealName.getText().toString().trim();
                final String idNum = etNum.getText().toString().trim();
                // If permission is already granted the callback runs at once; otherwise the
                // request result comes back through onRequestPermissionsResult.
                PermissionUtil.checkCameraPermission(this, new PermissionUtil.PermissionGrantCallback() {
                    @Override
                    public void grantSuccess() {
                        loginPresenter.getFaceToken(6, idNum, name);
                    }
                });

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 99) {
            // Only result code 111 from the capture page counts as a pass; any other code, such as
            // a back press, leaves the screen as it is.
            if (resultCode == 111) {
                if (data != null && !TextUtils.isEmpty(data.getStringExtra("faceStr"))) {
                    faceResult = data.getStringExtra("faceStr");
                }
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
        // 7000 is the request code matched here for the camera permission; once it is granted the
        // fields are read again and the same face token request is made as on a click.
        if (requestCode == 7000) {
            PermissionUtil.grantCameraResult(permissions, grantResults, RealNameCheckActivity.this, new PermissionUtil.PermissionGrantCallback() {
                @Override
                public void grantSuccess() {
                    final String name = etRealName.getText().toString().trim();
                    final String idNum = etNum.getText().toString().trim();
                    loginPresenter.getFaceToken(6, idNum, name);
                }
            });
        }
    }
}
