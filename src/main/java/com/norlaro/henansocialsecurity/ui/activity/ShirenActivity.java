/*
 * Runs a two-step identity check. It first fills in the user's name and ID number from a
 * certification lookup. It then validates what the user submits and calls a SOAP web service in an
 * AsyncTask to check the name and ID pair. A later activity result that carries face-scan data
 * starts a second SOAP call for face verification. Both tasks report back only through mHandler,
 * using what 0 for failure, 1 for a passed ID check and 2 for a passed face check. Confirming the
 * code 2 dialog sends an update request; when that succeeds, the screen closes and status "1" is
 * saved.
 */
package com.norlaro.henansocialsecurity.ui.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.norlaro.henansocialsecurity.util.DialogUtils;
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

public class ShirenActivity extends BaseActivity {

    ImageView commonTitleBackIv;
    TextView commonTitleTv;
    EditText etRealName;
    EditText etNum;
    TextView shirenBtn;
    /**
     * name is the value sent to both services. idNum holds the unmasked ID from the certification
     * lookup and stays null unless the lookup filled it, which decides how onViewClicked validates
     * the input.
     */
    private String name, idNum;
    private LoadingDialog loadingDialog;
    /**
     * The ID number actually sent to both services. onViewClicked sets it only after validation,
     * and it may be the merge of the stored ID and the typed characters.
     */
    private String etNumTemp;
    /**
     * Starts false and is set true only by IDAsyncTask, when the service answers code 200 with
     * non-empty data.
     */
    private boolean gonganIsOk = false;
    /**
     * Holds the raw SOAP response of whichever task finished last; each task overwrites it from
     * its background thread.
     */
    private Object mmob;
    /**
     * Created during field initialization on the main thread, so the no-argument Handler binds to
     * the main Looper. Messages posted from doInBackground are therefore handled on the UI thread,
     * where dialogs may be shown.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Every failure path from both tasks ends here: the loading dialog is hidden and
                // msg.obj is shown in a dialog whose buttons do nothing.
                case 0://接口返回异常或认证失败

                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    DialogUtils.sureDialog(ShirenActivity.this, (String) msg.obj, "温馨提示", new SureDialogCallback() {
                        @Override
                        public void sureDoSomething() {
                        }

                        @Override
                        public void cancel() {

                        }
                    }, true, false);

                    break;
                // Only hides the loading dialog; a passed ID check shows no prompt of its own.
                case 1://公安返回的数据正常，code等于200
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    break;
                // Posted only when face verification returns result "1"; the dialog shows the
                // service message.
                case 2://用于人脸识别返回结果的解析
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    // Confirming sends update request code 2 with the saved phone number; success
                    // case 2 handles the reply.
                    DialogUtils.sureDialog(ShirenActivity.this, (String) msg.obj, "温馨提示", new SureDialogCallback() {
                        @Override
                        public void sureDoSomething() {
                            //认证请求
                            loginPresenter.updateSR(2, SPUtils.getString(ShirenActivity.this, "phone", ""));
                        }

                        @Override
                        public void cancel() {

                        }
                    }, true, false);


                    break;

            }
        }
    };
    private String personId;
    private String personName;
    /**
     * onActivityResult fills these from the face-scan result and FRAsyncTask reads them; timestamp
     * must parse as a long, or the task fails into its catch block.
     */
    private String authCode = "", timestamp = "", base64Photo;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_shiren);
        ButterKnife.bind(this);
        commonTitleBackIv.setVisibility(View.VISIBLE);
        commonTitleTv.setText("实人认证");
        loadingDialog = new LoadingDialog(ShirenActivity.this);
        // A dim amount of 0 keeps the screen behind the spinner undimmed, and setCancelable(false)
        // stops the back key from dismissing it while a call runs.
        loadingDialog.getWindow().setDimAmount(0);
        loadingDialog.setLoadingText("加载中...");
        loadingDialog.setCancelable(false);
        // Starts the certification lookup straight away so the form can be filled before the user
        // types.
        requestData();
    }

    @Override
    protected void requestData() {

        String socialNum =SPUtils.getString(this, "socialNum", "");
        // Request code 1 routes the reply to success case 1; an empty saved socialNum is passed
        // through as is.
        idInfoPresenter.getCertificationInfo(1, "0", socialNum);
    }

    @Override
    public void success(int requestCode, Object object) {
        switch (requestCode) {
            case 1:
                // A null bean leaves both fields editable. Each field is filled and locked
                // separately, and only when the lookup returned a non-empty value.
                CertificationInfoBean certificationInfoBean = (CertificationInfoBean) object;
                if (certificationInfoBean != null) {
                    if (!StringUtils.isEmpty(certificationInfoBean.getData().getName())) {
                        name = certificationInfoBean.getData().getName();
                        etRealName.setText(certificationInfoBean.getData().getName());
                        etRealName.setFocusable(false);
                        etRealName.setFocusableInTouchMode(false);
                    }
                    if (!StringUtils.isEmpty(certificationInfoBean.getData().getIdNumber())) {
                        idNum = certificationInfoBean.getData().getIdNumber();
                        // The box shows the masked form from replaceStr, while idNum keeps the
                        // full number for the merge in onViewClicked.
                        etNum.setText(StringUtils.replaceStr(certificationInfoBean.getData().getIdNumber()));
                        etNum.setFocusable(false);
                        etNum.setFocusableInTouchMode(false);
                    }
                }
                break;
            case 2:
                // Reply to the update request: finish() only schedules the close, so the status
                // write below still runs.
                finish();
                SPUtils.saveString(this, "status", "1");
                break;

        }
    }

    @Override
    public void failed(int requestCode, String msg) {
        // Any failed request, whatever its code, only shows the message as a toast.
        ToastUtil.showToast(msg);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_title_back_iv:
                finish();
                break;
            case R.id.shiren_btn:
                if (StringUtils.isEmpty(etRealName.getText().toString())) {
                    ToastUtil.showToast("请输入姓名");
                    return;
                }
                if (StringUtils.isEmpty(etNum.getText().toString())) {
                    ToastUtil.showToast("请输入身份证号码");
                    return;
                }
                name = etRealName.getText().toString();

                etNumTemp = etNum.getText().toString().trim();
                // The length is checked after trimming, so an 18-character entry with surrounding
                // spaces passes, but 17 or 19 characters fail before any other check.
                if (etNumTemp.length() != 18) {
                    ToastUtil.showToast("请输入正确的身份证号码");
                    return;
                }
                // With no stored ID, the typed number must be a legal ID on its own. Otherwise the
                // masked text in the box is merged with the stored ID first.
                if (StringUtils.isEmpty(idNum)) {
                    if (!StringUtils.isLegalId(etNumTemp.toString())) {
                        ToastUtil.showToast("请输入正确的身份证号码");
                        return;
                    }
                } else {
                    //用输入中未隐藏的字符覆盖接口返回的身份证号
                    String[] idNumStrings = new String[idNum.length()];
                    // Splits the stored ID into one-character strings so single positions can be
                    // replaced.
                    for (int i = 0; i < idNum.length(); i++) {
                        idNumStrings[i] = idNum.substring(i, (i + 1));
                    }
                    // Each typed character other than '*' replaces the stored character at the
                    // same index, and '*' keeps the stored one. For example, if index 6 is stored
                    // as '1' and the user types '2' there, the merged ID has '2' at index 6.
                    for (int j = 0; j < etNumTemp.length(); j++) {
                        String etNumChar = etNumTemp.substring(j, j + 1);
                        if (!"*".equals(etNumChar)) {
                            if (!etNumChar.equals(idNumStrings[j])) {
                                idNumStrings[j] = etNumChar;
                            }
                        }
                    }
                    Log.d(TAG, "onViewClicked: 之前的数据为：" + idNum);
                    // Joins the merged characters back into one string, which must then pass
                    // isLegalId before it replaces etNumTemp.
                    StringBuffer stringBuffer = new StringBuffer();
                    for (int k = 0; k < idNumStrings.length; k++) {
                        stringBuffer.append(idNumStrings[k]);
                    }
                    Log.d(TAG, "onViewClicked:之后的数据为： " + stringBuffer.toString());
                    //判断合成后的身份证是否是正确的
                    if (!StringUtils.isLegalId(stringBuffer.toString())) {
                        ToastUtil.showToast("请输入正确的身份证号码");
                        return;
                    } else {
                        //合成后的身份证作为接口的身份证上送参数
                        etNumTemp = stringBuffer.toString();
                    }
                }

                // The dialog stays up until mHandler handles a message from the task.
                if (loadingDialog != null && !loadingDialog.isShowing()) {
                    loadingDialog.show();
                }

                //调用公安接口
                new IDAsyncTask("checkRealNameByGA").execute();

                break;
        }
    }

    /**
     * 在调用上一个Activity中用户进行刷脸的回调
     *
     * @param requestCode 请求码
     * @param resultCode  状态码
     * @param data        带过来的数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the pair of request code 99 and result code 111 is handled; other results are
        // ignored after the super call.
        if (requestCode == 99 && resultCode == 111) {
            try {
                data.getExtras();
                // A null data, or a missing "resp" extra, throws here and is caught below, which
                // shows the data-error toast instead of crashing.
                if (data.getStringExtra("resp").contains("true")) {
                    authCode = data.getStringExtra("authCode");
                    timestamp = data.getStringExtra("timestamp");
                    base64Photo = data.getStringExtra("image");
                    Log.d(TAG, "onActivityResult: " + base64Photo);
                    //人脸识别接口的调用
                    if (ShirenActivity.this.loadingDialog != null && !ShirenActivity.this.loadingDialog.isShowing()) {
                        ShirenActivity.this.loadingDialog.show();
                    }
                    // FRAsyncTask reads the fields just set, together with name and etNumTemp left
                    // over from the earlier ID check.
                    new FRAsyncTask("vfyFacePersonId").execute(); //调用AsyncTask
                } else {
                    ToastUtil.showToast("人脸识别失败");
                }

            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.showToast("人脸识别返回数据异常");
            }
        }
    }

    /**
     * Sends the name and ID check; the constructor argument becomes the SOAP method name. The
     * endpoint comes from the system property app.url.soap, with a built-in default base.
     */
    class IDAsyncTask extends AsyncTask {
        String result = "";
        String myname = null;
        public IDAsyncTask(String name){
            myname = name;
        }
        @Override
        protected Object doInBackground(Object... params) {
            //传递数据

            String url=System.getProperty("app.url.soap", "http://203.0.113.10:8006") + "/services/ewayWebService?wsdl";
            try{
                SoapObject rpc = new SoapObject("http://webService.eway.com/",myname);		//设置调用信息
                JSONObject jsonObject = new JSONObject();
                JSONObject jsonObject1 = new JSONObject();
                Log.e(TAG, "http://203.0.113.10:8006/services/ewayWebService?wsdl");
                try {

                    // The service takes its parameters as one JSON string: personId is the
                    // validated etNumTemp, and busId and personNo are sent empty.
                    jsonObject.put("busId", "");
                    jsonObject.put("personNo", "");
                    jsonObject.put("personId", etNumTemp);
                    jsonObject.put("personName", name);
                    jsonObject.put("clientCode", "5");
                    jsonObject1.put("key", "YOUR_SERVICE_KEY");
                    jsonObject1.put("data",jsonObject.toString() );
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The key and the JSON text go as two SOAP properties on the call object.
                rpc.addProperty("key","YOUR_SERVICE_KEY");
                rpc.addProperty("data",jsonObject.toString() );
                Log.d(TAG, "doInBackground: "+ jsonObject.toString());
                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                envelope.bodyOut = rpc;
                HttpTransportSE transport = new HttpTransportSE(url);

                // A null SOAPAction is passed; network or fault errors fall into the catch block
                // below.
                transport.call(null,envelope);
                final Object response = envelope.getResponse();
                if( response != null){
                    mmob = response;
                    // The response text must be JSON holding code, message and data; getString
                    // throws if any key is missing, which also ends in the catch block.
                    JSONObject object = new JSONObject(mmob.toString());
                    Log.e(TAG, mmob.toString());
                    String code = object.getString("code");
                    String message = object.getString("message");
                    String data = object.getString("data");
                    // Code 200 with non-empty data posts what 1; code 200 with empty data, or any
                    // other code, posts what 0 with the service message. An empty code posts
                    // nothing.
                    if (!StringUtils.isEmpty(code)) {
                        if ("200".equals(code.trim())) {
                            if (!StringUtils.isEmpty(data)) {
                                gonganIsOk = true;
                                Message msg = new Message();
                                msg.what=1;
                                msg.obj =message;
                                ShirenActivity.this.mHandler.sendMessage(msg);
                            } else {
                                ShirenActivity.this.mHandler.obtainMessage(0, message).sendToTarget();
                            }
                        } else {

                            //code不等于200的情况
                            Message msg = new Message();
                            msg.what=0;
                            msg.obj =message;
                            ShirenActivity.this.mHandler.sendMessage(msg);
                        }
                    }
                }
                else
                {
                    // A null response is reported as a failure with a fixed message.
                    result = "无此产品.";
                    ShirenActivity.this.mHandler.obtainMessage(0, result).sendToTarget();
                }
            }catch(Exception e){
                // Any exception is reported to the UI as a generic web-service error, with what 0.
                result = "调用WebService错误.";
                Log.e(TAG, e.toString());
                //前台提示调用webservice错误
                Message msg = new Message();
                msg.what = 0;
                msg.obj = result;
                ShirenActivity.this.mHandler.sendMessage(msg);
            }
            Log.e(TAG, result);
            return null;
        }
    }

    /**
     * Sends the face-verification call, built the same way as IDAsyncTask; the constructor
     * argument names the SOAP method.
     */
    class FRAsyncTask extends AsyncTask {

        String myname = null;
        String result = "";
        public FRAsyncTask(String name){
            myname= name;
        }

        @Override
        protected Object doInBackground(Object... arg0) {
            //传递数据

            String url=System.getProperty("app.url.soap", "http://203.0.113.10:8006") + "/services/ewayWebService?wsdl";
            try {
                SoapObject rpc = new SoapObject("http://webService.eway.com/",myname);		//设置调用信息
                JSONObject jsonObject = new JSONObject();
                JSONObject jsonObject1 = new JSONObject();
                Log.e(TAG, "http://203.0.113.10:8006/services/ewayWebService?wsdl");
                try {

                    // The photo is sent as the base64 string from the face-scan result, and
                    // timestamp is converted to a number, so a non-numeric value throws and posts
                    // what 0.
                    jsonObject.put("faceStr", base64Photo);
                    jsonObject.put("personId", etNumTemp);
                    jsonObject.put("personName", name);
                    jsonObject.put("authCode", authCode);
                    jsonObject.put("timestamp", Long.parseLong(timestamp));
                    jsonObject1.put("key", "YOUR_SERVICE_KEY");
                    jsonObject1.put("data", jsonObject.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                rpc.addProperty("key", "YOUR_SERVICE_KEY");
                rpc.addProperty("data", jsonObject.toString());
                Log.d(TAG, "doInBackground: " + myname);
                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                        SoapEnvelope.VER11);
                envelope.bodyOut = rpc;
                HttpTransportSE transport = new HttpTransportSE(url);

                transport.call(null, envelope);
                final Object response = envelope.getResponse();

                if (response != null) {
                    mmob = response;
                    JSONObject object = new JSONObject(mmob.toString());
                    Log.e(TAG, mmob.toString());
                    String code = object.getString("code");
                    String message = object.getString("message");
                    String data = object.getString("data");
                    if (!StringUtils.isEmpty(code)) {
                        if ("200".equals(code.trim())) {
                            if (!StringUtils.isEmpty(data)) {
                                // On code 200, data is itself a JSON object; only result "1"
                                // counts as a pass (what 2), and any other value posts what 0 with
                                // the service message.
                                JSONObject jsonObject2 = new JSONObject(data);
                                String result = jsonObject2.getString("result");
                                if ("1".equals(result.trim())) {
                                    //前台提示认证通过
                                    Message msg = new Message();
                                    msg.what = 2;
                                    msg.obj = message;
                                    ShirenActivity.this.mHandler.sendMessage(msg);
                                } else {
                                    //前台提示认证失败
                                    Message msg = new Message();
                                    msg.what = 0;
                                    msg.obj = message;
                                    ShirenActivity.this.mHandler.sendMessage(msg);
                                }
                            } else {
                                ShirenActivity.this.mHandler.obtainMessage(0, message).sendToTarget();
                            }
                        } else {

                            //code不等于200的情况
                            Message msg = new Message();
                            msg.what = 0;
                            msg.obj = message;
                            ShirenActivity.this.mHandler.sendMessage(msg);
                        }
                    }
                } else {
                    // A null response is reported as a failure with a fixed message.
                    result = "无此产品.";
                    ShirenActivity.this.mHandler.obtainMessage(0, result).sendToTarget();
                }
            } catch (Exception ex) {
                // Any exception, including JSON or number parse errors, becomes a generic what 0
                // failure.
                result = "调用WebService错误.";
                Log.e(TAG, ex.toString());
                //前台提示调用webservice错误
                Message msg = new Message();
                msg.what = 0;
                msg.obj = result;
                ShirenActivity.this.mHandler.sendMessage(msg);

            }
            Log.e(TAG, result);
            return null;
        }
    }
}
