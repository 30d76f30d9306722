/*
 * Runs the login screen, which offers password, SMS-code, face-recognition, one-key, WeChat and
 * electronic social security card logins. onViewClicked checks the input and calls loginPresenter
 * with a numeric type code, and success and failed branch on the same numbers. Branches that end a
 * login call loginSuccessDeal, which saves the session through SPUtils, opens MainActivity and
 * finishes. Face login runs as a chain: the type 6 token opens a web view for request 99, that
 * result posts message 1 to mHandler, and mHandler calls faceToLogin. The faceFrom field, set by
 * the tab clicks and by one-key login, decides which phone number and credentials loginSuccessDeal
 * stores.
 */
package com.norlaro.henansocialsecurity.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.norlaro.henansocialsecurity.R;
import com.norlaro.henansocialsecurity.base.BaseActivity;
import com.norlaro.henansocialsecurity.callback.SureDialogCallback;
import com.norlaro.henansocialsecurity.model.DzsbkLoginLink;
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
import com.norlaro.henansocialsecurity.view.PasswordEditText;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.get_verity_tv)
    TextView getVerityTv;

    @BindView(R.id.phone_et)
    EditText phoneEt;
    @BindView(R.id.pwd_ll)
    LinearLayout pwdLl;

    @BindView(R.id.register_verify_et)
    EditText registerVerifyEt;
    @BindView(R.id.tv_login_pwd)
    TextView tvLoginPwd;
    @BindView(R.id.tv_login_verify)
    TextView tvLoginVerify;
    @BindView(R.id.tv_login_shoushi)
    TextView tv_login_shoushi;
    @BindView(R.id.verify_ll)
    LinearLayout verifyLl;
    @BindView(R.id.line_gray2)
    View line_gray2;
    @BindView(R.id.line_gray1)
    View line_gray1;

    @BindView(R.id.name_et)
    EditText nameEt;
    @BindView(R.id.num_et)
    EditText numEt;
    @BindView(R.id.face_phone_et)
    EditText facePhoneEt;
    @BindView(R.id.face_ll)
    LinearLayout faceLl;
    @BindView(R.id.tv_login_zhiwen)
    TextView tv_login_zhiwen;
    @BindView(R.id.tv_login_lian)
    TextView tv_login_lian;
    @BindView(R.id.password)
    PasswordEditText password;

    /**
     * Request code for RegisterActivity; a RESULT_OK reply to it finishes this screen in
     * onActivityResult.
     */
    private static final int REQUEST_TO_REGISTER = 20211;
    /**
     * A new helper is created on each successful code request, and onDestroy cancels it.
     */
    private LoginCountDownButtonHelper countDownButtonHelper;
    /**
     * Latest verify-code response. Code login reads the captcha id from it, so that login is
     * refused until a code has been requested in this session.
     */
    private VerifyCodeBean verifyCodeBean;
    private LoadingDialog loadingDialog;
    /**
     * Stays null until a type 2 or type 4 success arrives. loginSuccessDeal treats null as the
     * signal to retry with the stored phone and password.
     */
    private LoginBean loginBean;
    private String authCode = "";
    private String timestamp = "";
    /**
     * Loaded from the keys that loginSuccessDeal saves, or replaced by the phoneResult branch of
     * onActivityResult. loginSuccessDeal uses them as the fallback credentials.
     */
    private String loginPhone = "";
    private String loginPwd = "";
    /**
     * Loaded from the saved loginNum and loginName, then replaced from the face form before a
     * token request. faceToLogin, the permission callbacks and IDFaceAsyncTask all read these
     * fields.
     */
    private String idNum, realName;
    /**
     * Set once a WeChat auth request has been sent, so that only the next onResume checks whether
     * login finished.
     */
    private boolean isWxLogin = false;

    /**
     * Asks for storage, camera and fine-location permissions together, only on API 23 and above,
     * where runtime grants exist. Answers arrive in onRequestPermissionsResult tagged with
     * REQUEST_PERMISSION_CAMERA_CODE.
     */
    private void requestCameraPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { //判断是否>=6.0
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_PERMISSION_CAMERA_CODE);
        }
    }

    private static final int REQUEST_PERMISSION_CAMERA_CODE = 1;

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[],
                                           int[] grantResults) {
        // Only request code 7000 is handled here. PermissionUtil decides whether the camera was
        // granted; on a grant, the face token is requested with the idNum and realName stored when
        // face login was clicked.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //动态权限检查返回结果
        if (requestCode == 7000) {
            PermissionUtil.grantCameraResult(permissions, grantResults, this, new PermissionUtil.PermissionGrantCallback() {
                 @Override
                    public void grantSuccess() {
                     loginPresenter.getFaceToken(6, idNum, realName);
                 }
            });
        }
    }

    /**
     * Created and registered in initView, then passed to wxLogin on each WeChat tap.
     */
    private IWXAPI api;


    @Override
    protected boolean isWhiteImmersionBarEnabled() {
        return false;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                //表示已经授权
            }
        }
        // The layout must be set before ButterKnife.bind, or the @BindView fields cannot resolve.
        setContentView(R.layout.activity_login_v3);
        ButterKnife.bind(this);

        loadingDialog = new LoadingDialog(LoginActivity.this);
        // A zero dim amount leaves the screen behind the dialog undimmed. Making it non-cancelable
        // stops the user from dismissing it while the one-key auth page is opening.
        loadingDialog.getWindow().setDimAmount(0);
        loadingDialog.setLoadingText("加载中...");
        loadingDialog.setCancelable(false);

        // These keys are written by loginSuccessDeal and by nothing else in this class, so they
        // hold the phone number and password of the last successful phone login.
        loginPhone = SPUtils.getString(LoginActivity.this, "loginPhone", "");
        loginPwd = SPUtils.getString(LoginActivity.this, "loginPwd", "");

        idNum = SPUtils.getString(LoginActivity.this, "loginNum", "");
        realName = SPUtils.getString(LoginActivity.this, "loginName", "");

        // Prefills the face form with the name and ID number saved from the last successful login.
        if (!TextUtils.isEmpty(idNum) && numEt != null) {
            numEt.setText(idNum);
        }
        if (!TextUtils.isEmpty(realName) && nameEt != null) {
            nameEt.setText(realName);
        }

        // The same app id is used to create the client and to register it.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");

    }

    @Override
    protected void requestData() {
    }


    @Override
    public void success(int type, Object obj) {
        // Type 1 follows getVerify. The countdown uses the server's time only when it is positive:
        // a getTime of 0 gives 60 seconds, and 90 gives 90.
        if (type == 1) {
            ToastUtil.showToast("发送成功");
            verifyCodeBean = (VerifyCodeBean) obj;
            int time = 60;
            if (verifyCodeBean != null && verifyCodeBean.getData() != null) {
                if (verifyCodeBean.getData().getTime() > 0) {
                    time = verifyCodeBean.getData().getTime();
                }
            }


            // Restarts the countdown on getVerityTv with the retry label, so the code cannot be
            // requested again until it ends.
            countDownButtonHelper = new LoginCountDownButtonHelper(getVerityTv, "重新获取", time, 1);
            countDownButtonHelper.start();


        } else if (type == 2) {
            // Type 2 is the reply to either password login or code login. Both store the LoginBean
            // before finishing the login.
            loginBean = (LoginBean) obj;
            Log.d(TAG, "success: " + loginBean.toString());
            loginSuccessDeal();
        } else if (type == 3) {
            // Type 3 follows updateSR, which mHandler sends. loginBean is not replaced here, so
            // loginSuccessDeal works with whatever the earlier login left.
            loginSuccessDeal();
        } else if (type == 4) {
            //登录返回
            loginBean = (LoginBean) obj;
            loginSuccessDeal();
        } else if (type == 5) {
            // Type 5 carries a link for the card login. An empty link does nothing; otherwise the
            // link opens in a web view under request 2029, whose result onActivityResult handles.
            DzsbkLoginLink dzsbkLoginLink = (DzsbkLoginLink) obj;
            if (dzsbkLoginLink != null && !TextUtils.isEmpty(dzsbkLoginLink.getData())) {
                Intent intent = new Intent(LoginActivity.this, ShowSocialMutualWebviewActivity.class);
                intent.putExtra("url", dzsbkLoginLink.getData());
                startActivityForResult(intent, 2029);
            }
        } else if (type == 6) {
            // Type 6 is the face token. The face page opens under request 99 only when an ewayKey
            // is present; the token goes into the URL and the key into an extra.
            faceTokenInfoBean = (FaceTokenInfoBean) obj;

            if (faceTokenInfoBean.getData() != null && !TextUtils.isEmpty(faceTokenInfoBean.getData().getEwayKey())) {
                Intent intent = new Intent(LoginActivity.this, ShowSocialMutualWebviewActivity.class);
                intent.putExtra("url", "https://siznkfwb.hrss.henan.gov.cn/hn/faceh5/?t=1&token=" + faceTokenInfoBean.getData().getToken());
                intent.putExtra("ewayKey", faceTokenInfoBean.getData().getEwayKey());
                intent.putExtra("needDecodeFace", false);
                startActivityForResult(intent, 99);
            }
        }
    }

    @Override
    public void failed(int type, String message) {
        // A failed type 3 (updateSR) still finishes the login. Any other failure first turns a
        // oneKey faceFrom back into phone, so a later password login is saved as a phone login,
        // then shows the server message.
        if (type == 3) {
            loginSuccessDeal();
        } else {
            if ("oneKey".equals(faceFrom)) {
                faceFrom = "phone";
            }
            ToastUtil.showToast(message);
        }
    }


    /**
     * Handles every tap on the screen. The login button acts on whichever form panel is visible,
     * and the tab items switch which panel that is.
     */
    @OnClick({ R.id.get_verity_tv,   R.id.register_btn, R.id.login_btn, R.id.tv_login_pwd, R.id.tv_login_verify, R.id.tv_forget_pwd,  R.id.tv_login_lian ,R.id.ll_one_key_login, R.id.ll_login_wx, R.id.tv_dzsbk_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.ll_login_wx:    //微信登陆
                wxLogin(api);
                break;

            case R.id.tv_dzsbk_login://电子社保卡登录
                //开始登录
                loginPresenter.getDzsbkLink(5);
                break;

            case R.id.ll_one_key_login: //一键登陆
                // The dialog stays up until OneKeyLoginManager reports the open status of its auth
                // page in the first listener.
                if (loadingDialog != null && !loadingDialog.isShowing()) {
                    loadingDialog.show();
                }
                ShanYanUIConfig uiConfig = new ShanYanUIConfig.Builder()
                        .setLogoImgPath(getResources().getDrawable((R.mipmap.app_icon)))
                        .setNavText("手机号登录")
                        .build();
                // The theme has to be set before openLoginAuth so the auth page uses the app logo
                // and title.
                OneKeyLoginManager.getInstance().setAuthThemeConfig(uiConfig, null);
                OneKeyLoginManager.getInstance().openLoginAuth(true, new OpenLoginAuthListener() {
                    @Override
                    public void getOpenLoginAuthStatus(int code, String msg) {
                        Log.d(TAG, "getOpenLoginAuthStatus: " + code + msg);
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                    }
                }, new OneKeyLoginListener() {
                    @Override
                    public void getOneKeyLoginStatus(int code, String msg) {
                        // Gson parses the callback text. A missing or JSON-null token becomes an
                        // empty string, and then nothing is sent. A token marks faceFrom as
                        // oneKey, so loginSuccessDeal takes the phone from the account and does
                        // not save a password.
                        JsonObject jsonObject = new Gson().fromJson(msg.toString(), JsonObject.class);
                        // 取消或失败时返回的结果中没有 token
                        String token = jsonObject != null && jsonObject.has("token") && !jsonObject.get("token").isJsonNull()
                                ? jsonObject.get("token").getAsString() : "";
                        if (!TextUtils.isEmpty(token)) {
                            Log.d(TAG, "getOneKeyLoginStatus: token received");
                            faceFrom = "oneKey";
                            loginPresenter.oneKeyLogin(4, token);
                        }
                    }
                });
                break;
            case R.id.get_verity_tv:
                // Checks that the number is present, then that it passes
                // StringUtils.checkPhoneNum, before asking for a code. The reply comes back as
                // type 1.
                String phone = phoneEt.getText().toString();

                if (StringUtils.isEmpty(phone)) {
                    ToastUtil.showToast("请输入登录手机号码");
                    return;
                }

                if (!StringUtils.checkPhoneNum(phone)) {
                    ToastUtil.showToast("手机号码不符合规则");
                    return;
                }

                loginPresenter.getVerify(1, phone, "login");
                break;
            case R.id.login_btn:
                // The tab handlers below leave exactly one of pwdLl, verifyLl or faceLl visible.
                // The checks run in that order, and only the first visible panel is used.
                String passwordPhone = password.getText().toString();
                //验证码
                String verifyCode = registerVerifyEt.getText().toString();
                if (pwdLl.getVisibility() == View.VISIBLE) {
                    if (StringUtils.isEmpty(phoneEt.getText().toString())) {
                        ToastUtil.showToast("请输入登录手机号码");
                        return;
                    }

                    if (StringUtils.isEmpty(passwordPhone)) {
                        ToastUtil.showToast("请输入密码");
                        return;
                    }

                    //密码长度不符合规则
                    if (!(passwordPhone.length() >= 6 && passwordPhone.length() <= 15)) {
                        ToastUtil.showToast(getString(R.string.hint_setting_pwd));
                        return;
                    }
                    //开始登录
                    loginPresenter.login(2, phoneEt.getText().toString(), Md5Utils.toMD5(passwordPhone), passwordPhone, "1");
                } else if (verifyLl.getVisibility() == View.VISIBLE) {

                    if (StringUtils.isEmpty(phoneEt.getText().toString())) {
                        ToastUtil.showToast("请输入登录手机号码");
                        return;
                    }

                    if (StringUtils.isEmpty(verifyCode)) {
                        ToastUtil.showToast("请输入验证码");
                        return;
                    }
                    // 未获取过验证码时没有 captcha_id
                    if (verifyCodeBean == null || verifyCodeBean.getData() == null) {
                        ToastUtil.showToast("请先获取验证码");
                        return;
                    }
                    // Sends the captcha id from the latest getVerify reply together with the typed
                    // code. The result arrives as type 2.
                    loginPresenter.verifyLogin(2, phoneEt.getText().toString(), verifyCode, verifyCodeBean.getData().getCaptcha_id());

                } else if (faceLl.getVisibility() == View.VISIBLE) {  // 人脸识别登录
                    if (StringUtils.isEmpty(nameEt.getText().toString())) {
                        ToastUtil.showToast("请输入姓名");
                        return;
                    }

                    if (StringUtils.isEmpty(numEt.getText().toString())) {
                        ToastUtil.showToast("请输入身份证号");
                        return;
                    }

                    // Rejects ID numbers longer than 18 characters, for example 19; shorter values
                    // go to the server as typed.
                    if (numEt.getText().toString().length() > 18) {
                        ToastUtil.showToast("请输入正确的身份证号");
                        return;
                    }
                    // Stored in fields because the permission callbacks and the later faceToLogin
                    // call read them after this method has returned.
                    realName = nameEt.getText().toString();
                    idNum = numEt.getText().toString();

                    // getFaceToken(6) runs from grantSuccess. The type 6 reply then opens the face
                    // page.
                    PermissionUtil.checkCameraPermission(this, new PermissionUtil.PermissionGrantCallback() {
                        @Override
                        public void grantSuccess() {
                            loginPresenter.getFaceToken(6, idNum, realName);
                        }
                    });
                }
                break;
            case R.id.register_btn:
                // Uses startActivityForResult so that a completed registration closes this screen.
                startActivityForResult(new Intent(LoginActivity.this, RegisterActivity.class),
                        REQUEST_TO_REGISTER);
                break;
            case R.id.tv_forget_pwd:
                startActivity(new Intent(LoginActivity.this, ForgetPasswordActivity.class));
                break;
            case R.id.tv_login_pwd:   //账号登陆
                // Each tab handler sets faceFrom, swaps the five tab icons through
                // replaceTextDrawable, marks one tab as selected and shows only its own panel.
                faceFrom = "phone";
                replaceTextDrawable(R.mipmap.login_shoushi, tv_login_shoushi);
                replaceTextDrawable(R.mipmap.login_verify, tvLoginVerify);
                replaceTextDrawable(R.mipmap.icon_select_pwd, tvLoginPwd);
                replaceTextDrawable(R.mipmap.login_zhiwen, tv_login_zhiwen);
                replaceTextDrawable(R.mipmap.login_lian, tv_login_lian);
                tvLoginPwd.setSelected(true);
                tvLoginVerify.setSelected(false);
                tv_login_shoushi.setSelected(false);
                tv_login_lian.setSelected(false);
                tv_login_zhiwen.setSelected(false);
                phoneEt.setVisibility(View.VISIBLE);
                pwdLl.setVisibility(View.VISIBLE);
                verifyLl.setVisibility(View.GONE);
                tvLoginPwd.setVisibility(View.VISIBLE);
                tvLoginVerify.setVisibility(View.VISIBLE);
                faceLl.setVisibility(View.GONE);
                line_gray1.setVisibility(View.VISIBLE);
                line_gray2.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_login_verify:   //验证码登录
                faceFrom = "phone";
                replaceTextDrawable(R.mipmap.login_shoushi, tv_login_shoushi);
                replaceTextDrawable(R.mipmap.icon_select_code, tvLoginVerify);
                replaceTextDrawable(R.mipmap.login_pwd, tvLoginPwd);
                replaceTextDrawable(R.mipmap.login_zhiwen, tv_login_zhiwen);
                replaceTextDrawable(R.mipmap.login_lian, tv_login_lian);
                tvLoginPwd.setSelected(false);
                tvLoginVerify.setSelected(true);
                tv_login_shoushi.setSelected(false);
                tv_login_lian.setSelected(false);
                tv_login_zhiwen.setSelected(false);
                phoneEt.setVisibility(View.VISIBLE);
                pwdLl.setVisibility(View.GONE);
                verifyLl.setVisibility(View.VISIBLE);
                tvLoginPwd.setVisibility(View.VISIBLE);
                tvLoginVerify.setVisibility(View.VISIBLE);
                faceLl.setVisibility(View.GONE);
                line_gray1.setVisibility(View.VISIBLE);
                line_gray2.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_login_lian:  //人脸识别登录
                // Face mode also hides the shared phone field and both divider lines, which the
                // other two tabs show again.
                faceFrom = "face";
                replaceTextDrawable(R.mipmap.login_shoushi, tv_login_shoushi);
                replaceTextDrawable(R.mipmap.login_verify, tvLoginVerify);
                replaceTextDrawable(R.mipmap.login_pwd, tvLoginPwd);            //账号登陆
                replaceTextDrawable(R.mipmap.login_zhiwen, tv_login_zhiwen);
                replaceTextDrawable(R.mipmap.icon_select_face, tv_login_lian);
                tvLoginPwd.setSelected(false);
                tvLoginVerify.setSelected(false);
                tv_login_shoushi.setSelected(false);
                tv_login_lian.setSelected(true);
                tv_login_zhiwen.setSelected(false);
                pwdLl.setVisibility(View.GONE);
                verifyLl.setVisibility(View.GONE);
                tvLoginPwd.setVisibility(View.VISIBLE);
                tvLoginVerify.setVisibility(View.VISIBLE);
                phoneEt.setVisibility(View.GONE);
                faceLl.setVisibility(View.VISIBLE);
                line_gray1.setVisibility(View.GONE);
                line_gray2.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the countdown so it does not keep updating getVerityTv after the activity is
        // gone.
        if (countDownButtonHelper != null) {
            countDownButtonHelper.cancel();
        }
        super.onDestroy();
    }

    private void loginSuccessDeal() {
        // Reached with a null loginBean from the type 3 paths when no login reply has been stored.
        // If credentials are stored, a password login is retried; its type 2 reply sets loginBean
        // and returns here. Otherwise a notice asks the user to log in again, and its callbacks do
        // nothing.
        if (loginBean == null) {
            if (!TextUtils.isEmpty(loginPhone) && !TextUtils.isEmpty(loginPwd)) {
                loginPresenter.login(2, loginPhone, Md5Utils.toMD5(loginPwd), loginPwd, "1");
            } else {
                DialogUtils.sureDialog(LoginActivity.this, "请使用账号和密码重新登录", "温馨提示", new SureDialogCallback() {
                    @Override
                    public void cancel() {

                    }

                    @Override
                    public void sureDoSomething() {

                    }
                }, true, false);
            }

            return;
        }
        // Saves the session fields that MainActivity and later launches read back through SPUtils.
        SPUtils.saveBoolean(LoginActivity.this, "is_login", true);
        SPUtils.saveString(LoginActivity.this, "headImage",
                loginBean.getData().getHeader());
        SPUtils.saveString(LoginActivity.this, "name",
                loginBean.getData().getName());
        SPUtils.saveString(LoginActivity.this, "uid",
                loginBean.getData().getUid());
        SPUtils.saveString(LoginActivity.this, "mid",
                loginBean.getData().getMid());
        // The token is written only when it is non-empty, so an empty reply keeps any token saved
        // earlier.
        if (!TextUtils.isEmpty(loginBean.getData().getToken())) {
            SPUtils.saveString(LoginActivity.this, "token",
                    loginBean.getData().getToken());
        }

        SPUtils.saveString(LoginActivity.this, "type",
                loginBean.getData().getType());
        SPUtils.saveString(LoginActivity.this, "account",
                loginBean.getData().getAccount());
        SPUtils.saveString(LoginActivity.this, "status",
                loginBean.getData().getStatus());
        // Face and one-key logins take the phone number from the returned account. Otherwise the
        // typed phone is used, or loginPhone if the field is empty, as after the fallback retry.
        if ("face".equals(faceFrom) || "oneKey".equals(faceFrom)) {
            SPUtils.saveString(LoginActivity.this, "phone",
                    loginBean.getData().getAccount());
        } else {
            SPUtils.saveString(LoginActivity.this, "phone",
                    TextUtils.isEmpty(phoneEt.getText().toString()) ? loginPhone : phoneEt.getText().toString());
        }
        SPUtils.saveString(LoginActivity.this, "idNumber",
                loginBean.getData().getIdNumber());

        // Credentials are saved only for phone logins, so the null-loginBean fallback and the next
        // launch reuse the last password login.
        if ("phone".equals(faceFrom)) {
            //手机号码登录成功
            SPUtils.saveString(LoginActivity.this, "loginPhone",
                    TextUtils.isEmpty(phoneEt.getText().toString()) ? loginPhone : phoneEt.getText().toString());
            SPUtils.saveString(LoginActivity.this, "loginPwd",
                    TextUtils.isEmpty(password.getText().toString()) ? loginPwd : password.getText().toString());
        }


        // These keys are read by initView to prefill the face form next time.
        SPUtils.saveString(LoginActivity.this, "loginName",
                loginBean.getData().getName());

        SPUtils.saveString(LoginActivity.this, "loginNum",
                loginBean.getData().getIdNumber());
        Gson gson = new Gson();
        // The sbbh list is saved as a JSON array; a null or empty list is stored as [].
        List<String> listSbbh = new ArrayList<>();
        if (loginBean.getData().getSbbh() != null && loginBean.getData().getSbbh().size() > 0) {
            listSbbh.addAll(loginBean.getData().getSbbh());
        }
        SPUtils.saveString(LoginActivity.this, "num", gson.toJson(listSbbh));
        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
        intent.putExtra("from", "login");
        startActivity(intent);
        ToastUtil.showToast("登录成功");
        // Finishing keeps the back button from returning to the login screen.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK from registration closes this screen.
        if (requestCode == REQUEST_TO_REGISTER && resultCode == Activity.RESULT_OK) {
            finish();
        } else if (requestCode == 2029 && resultCode == Activity.RESULT_OK) {
            // Request 2029 is the card-login web view. phoneResult logs in with the returned
            // credentials and stores them in loginPhone and loginPwd for the fallback. idResult
            // goes to faceToLogin only if a face token with an ewayKey was fetched earlier, and it
            // uses the faceResult kept from request 99.
            String type = data.getStringExtra("type");
            if ("phoneResult".equals(type)) {
                String phoneResult = data.getStringExtra("phone");
                String passwordResult = data.getStringExtra("password");
                loginPhone = phoneResult;
                loginPwd = passwordResult;
                loginPresenter.login(2, phoneResult, Md5Utils.toMD5(passwordResult), passwordResult, "1");
            } else if ("idResult".equals(type)) {
                String nameResult = data.getStringExtra("name");
                String idNumberResult = data.getStringExtra("idNumber");
                //登录返回
                if (faceTokenInfoBean != null && !TextUtils.isEmpty(faceTokenInfoBean.getData().getEwayKey())) {
                    loginPresenter.faceToLogin(4, nameResult, idNumberResult, faceTokenInfoBean.getData().getEwayKey(), faceResult);
                }
            }
        } else if (requestCode == 99 && resultCode == 111) {
            // Request 99 counts as success only with result code 111. faceResult is replaced only
            // when a faceStr comes back; message 1 is posted either way.
            if (data != null && !TextUtils.isEmpty(data.getStringExtra("faceStr"))) {
                faceResult = data.getStringExtra("faceStr");
            }
            //人脸识别成功
            Message message = new Message();
            message.what = 1;
            message.obj = "认证成功";
            mHandler.sendMessage(message);
        }
    }

    private void replaceTextDrawable(int imgResId, TextView tv) {
        // setCompoundDrawables does not measure the drawable, so its bounds are set from its
        // minimum size. The drawable is placed above the text.
        Drawable img = getResources().getDrawable(imgResId);
        img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
        tv.setCompoundDrawables(null, img, null, null);
    }

    private void wxLogin(IWXAPI api) {
        // Without the WeChat client installed, a toast is shown and no request is sent. Otherwise
        // the auth request goes out, and isWxLogin makes the next onResume check the is_login
        // flag.
        if (!api.isWXAppInstalled()) {
            Toast.makeText(LoginActivity.this, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        api.sendReq(req);
        isWxLogin = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared first, so the check runs only on the first resume after the request.
        // MainActivity opens only if is_login has already been saved as true.
        if (isWxLogin) {
            isWxLogin = false;
            if (SPUtils.getBoolean(this, "is_login", false)) {
                Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                intent.putExtra("from", "login");
                startActivity(intent);
                finish();
            }
        }
    }

    public void moveFragmentToLogin() {

    }

    /**
     * Holds the last SOAP response that IDFaceAsyncTask received.
     */
    private Object mmob;

    /**
     * IDFaceAsyncTask sends base64Photo as faceStr. faceResult comes from the request 99 result
     * and is passed to faceToLogin.
     */
    private String base64Photo, faceResult;

    /**
     * Sends the face check over SOAP on a background thread. myname is the SOAP method name. The
     * outcome reaches mHandler as message 1 or 0, and result is only logged.
     */
    class IDFaceAsyncTask extends AsyncTask {
        String myname = null;
        String result = "";

        /**
         * 构造函数
         **/
        public IDFaceAsyncTask(String name) {
            myname = name;
        }

        /**
         * 调用人脸认证 WebService，结果通过 mHandler 回传
         */
        @Override
        protected Object doInBackground(Object... arg0) {
            try {
                SoapObject request = new SoapObject("http://webService.eway.com/", myname);

                JSONObject objJsonFace2 = new JSONObject();
                JSONObject objJson = new JSONObject();

                Log.e(TAG, "http://203.0.113.10:8006/services/ewayWebService?wsdl");
                try {
                    // The ID number is trimmed and upper-cased, so " 1234x " is sent as 1234X.
                    objJsonFace2.put("personId", idNum.trim()
                            .toUpperCase());
                    objJsonFace2.put("personName",
                            realName.trim());
                    objJsonFace2.put("faceStr", base64Photo);
                    objJson.put("key", "YOUR_FACE_SERVICE_KEY");
                    objJson.put("data", objJsonFace2.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                request.addProperty("key", "YOUR_FACE_SERVICE_KEY");
                request.addProperty("data", objJsonFace2.toString());
                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                        SoapEnvelope.VER11);
                envelope.bodyOut = request;
                // The endpoint base comes from the app.url.soap system property, with the literal
                // as its default, and the service path is appended to it.
                HttpTransportSE androidHttpTransport = new HttpTransportSE(System.getProperty("app.url.soap", "http://203.0.113.10:8006") + "/services/ewayWebService?wsdl");
                // Blocks until the server answers, which is why this runs in doInBackground rather
                // than on the UI thread.
                androidHttpTransport.call(null, envelope);
                // A null response only sets the logged result text, and no handler message is
                // sent.
                if (envelope.getResponse() == null) {
                    result = "无此产品.";
                } else {
                    mmob = envelope.getResponse();
                    JSONObject json = new JSONObject(mmob.toString());
                    Log.e(TAG, mmob.toString());
                    // The reply must contain code, message and data, or getString throws, and the
                    // catch below only logs it. A code of " 200 " succeeds after trim; "500" or an
                    // empty code posts message 0.
                    String code = json.getString("code");
                    String message = json.getString("message");
                    String data = json.getString("data");
                    if (StringUtils.isEmpty(code)) {
                        Message message1 = new Message();
                        message1.what = 0;
                        message1.obj = "人脸认证失败，您无法办理此业务。";
                        mHandler.sendMessage(message1);
                    } else {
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
                    }
                }

            } catch (Exception ex) {
                // Any transport or parse error is logged here, and no handler message is posted.
                result = "调用WebService错误.";
                Log.e(TAG, ex.toString());
            }
            Log.e(TAG, result);
            return null;
        }
    }

    /**
     * Holds phone, face or oneKey. The tab clicks, one-key login and failed set it, and
     * loginSuccessDeal and mHandler read it.
     */
    private String faceFrom = "phone";   //人脸识别方式

    /**
     * Set by the type 6 success; onActivityResult and mHandler read its ewayKey.
     */
    private FaceTokenInfoBean faceTokenInfoBean;

    /**
     * Created as a field initializer, so it is bound to the main thread's looper. Message 1 means
     * face verification succeeded and message 0 means it failed with msg.obj as the text.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    // In face mode, faceToLogin runs only when a face token with an ewayKey
                    // exists. Otherwise updateSR(3) is sent with the typed phone, and both its
                    // success and its failure lead to loginSuccessDeal.
                    if ("face".equals(faceFrom)) {
                        if (faceTokenInfoBean != null && !TextUtils.isEmpty(faceTokenInfoBean.getData().getEwayKey())) {
                            //登录
                            loginPresenter.faceToLogin(4, realName, idNum, faceTokenInfoBean.getData().getEwayKey(), faceResult);
                        }

                    } else {
                        loginPresenter.updateSR(3, phoneEt.getText().toString());
                    }

                    break;
                case 0:
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    // Shows the failure text from msg.obj; neither dialog callback does anything.
                    DialogUtils.sureDialog(LoginActivity.this, (String) msg.obj, "温馨提示", new SureDialogCallback() {

                        @Override
                        public void sureDoSomething() {

                        }

                        @Override
                        public void cancel() {

                        }
                    }, true, false);
                    break;
            }
        }
    };

}
