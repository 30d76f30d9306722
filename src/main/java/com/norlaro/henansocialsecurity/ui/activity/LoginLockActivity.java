/*
 * Gesture-password lock screen. On start it loads the stored gesture from LockUtil and, when there
 * is one, arms the CustomLockView. A correct gesture then leads to the next screen chosen by the
 * "type" extra, and wrong gestures count down to a dialog. That extra (0 when absent) also decides
 * whether back closes the screen and how the login screen is opened if the user gives up on the
 * gesture. Both the exhausted-attempt dialog and the forgot-gesture link clear the stored gesture
 * and the account data before opening LoginActivity, so the two paths must be kept in step.
 */
package com.norlaro.henansocialsecurity.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlaro.henansocialsecurity.R;
import com.norlaro.henansocialsecurity.base.BaseActivity;
import com.norlaro.henansocialsecurity.callback.SureDialogCallback;
import com.norlaro.henansocialsecurity.customView.CustomLockView;
import com.norlaro.henansocialsecurity.customView.gesturePassword.LockUtil;
import com.norlaro.henansocialsecurity.util.DialogUtils;
import com.norlaro.henansocialsecurity.util.SPUtils;

public class LoginLockActivity extends BaseActivity {
    @BindView(R.id.forget_gesture_pwd_tv)
    TextView forgetGesturePwdTv;
    /**
     * Request code for the MainActivity that the handler's case 1 opens with
     * startActivityForResult.
     */
    private static final int REQUESTFORGETGESTURE = 184;
    private static int timeDown=10;
    @BindView(R.id.warn_tv)
    TextView warnTv;
    @BindView(R.id.cl)
    CustomLockView cl;
    private int[] mIndexs;
    /**
     * Copied from the "type" extra in initView, 0 when absent. A successful gesture goes to
     * MainActivity for 0 and to SettingGesturePwdActivity for 2. Any non-zero value makes the
     * login screen open with the task cleared.
     */
    private int type;
    // what 0 closes the screen, what 1 reopens the main screen and clears the stored gesture
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    finish();
                    break;
                case 1:
                    Intent intent = new Intent(LoginLockActivity.this,MainActivity.class);
                    intent.putExtra("type",1);
                    startActivityForResult(intent,REQUESTFORGETGESTURE);
                    LockUtil.clearPwd(LoginLockActivity.this);
                    break;
            }
        }
    };

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_login_lock);
        ButterKnife.bind(this);
        cl.setTag("1");
        mIndexs = LockUtil.getPwd(this);
        type = getIntent().getIntExtra("type",0);
        // Only a stored gesture of more than one point arms the view. Otherwise inputGesture is
        // skipped and no completion or error listener is attached.
        if (mIndexs.length>1){
            cl.setClickable(true);
            inputGesture();
        }
    }

    public void inputGesture(){
        cl.setmIndexs(mIndexs);
        // Twenty attempts. onError reads the view's remaining count back to choose between the
        // warning text and the dialog.
        cl.setErrorTimes(20);
        cl.setStatus(1);
        cl.setShow(false);
        cl.setOnCompleteListener(new CustomLockView.OnCompleteListener() {
            @Override
            public void onComplete(int[] mIndexs) {
                if (type==0){
                    Intent intent =  new Intent(LoginLockActivity.this,MainActivity.class);
                    if(getIntent().getBundleExtra("get_message")!=null){
                        intent.putExtra("get_message",getIntent().getBundleExtra("get_message"));
                    }
                    startActivity(intent);
                }else if(type == 2){
                    Intent intent =  new Intent(LoginLockActivity.this,SettingGesturePwdActivity.class);
                    intent.putExtra("installGesture",1);
                    startActivity(intent);
                }
                LoginLockActivity.this.finish();
            }

            @Override
            public void onError() {
                // While attempts remain, only the red warning is shown. Once the count reaches 0,
                // the dialog offers the account-password login instead.
                if (cl.getErrorTimes()>0){
                    warnTv.setText("手势密码错误");
                    warnTv.setTextColor(ContextCompat.getColor(LoginLockActivity.this,R.color.red));
                }else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(LoginLockActivity.this);
                    builder.setTitle("温馨提示");
                    builder.setMessage("手势密码输入错误次数过多,建议你通过其他方式登录");
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.setPositiveButton("其他方式登录", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // The stored gesture is cleared only when its status flag is set, and
                            // then the flag is reset to false so the status matches the cleared
                            // gesture.
                            if (LockUtil.getPwdStatus(getApplicationContext())){
                                LockUtil.clearPwd(getApplicationContext());
                                LockUtil.setPwdStatus(getApplicationContext(),false);
                            }
                            // Account info is cleared on this path every time, because the dialog
                            // sends the user to sign in again another way.
                            SPUtils.clearAccountInfo(LoginLockActivity.this);
                            // With type 0, LoginActivity is stacked normally. Other types open it
                            // with NEW_TASK|CLEAR_TASK, which removes every activity of the task,
                            // so back cannot return to screens opened under the old account.
                            if (type==0){
                                startActivity(new Intent(LoginLockActivity.this,LoginActivity.class));
                            }else {
                                Intent intent = new Intent(LoginLockActivity.this,LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                            }
                            LoginLockActivity.this.finish();
                        }
                    });
                    builder.show();
                }
            }
        });

    }

    @Override
    public void onBackPressed() {
        if(type == 2){
            finish();
        }
    }

    /**
     * 成功处理函数
     */
    @Override
    public void success(int flag, Object obj) {

    }

    /**
     * 请求错误处理函数
     */
    @Override
    public void failed(int flag, String str) {

    }

    /**
     * 请求网络数据
     */
    @Override
    protected void requestData() {

    }


    @OnClick(R.id.forget_gesture_pwd_tv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.forget_gesture_pwd_tv:
                // Runs the same clearing and LoginActivity routing as the exhausted-attempt
                // dialog, but only after the user confirms. cancel leaves the lock screen as it
                // is.
                DialogUtils.sureDialog(LoginLockActivity.this, "将使用账号密码的方式进行验证,验证成功后，请重新设置手势密码",
                        "温馨提示", new SureDialogCallback() {
                            @Override
                            public void sureDoSomething() {
                                if (LockUtil.getPwdStatus(getApplicationContext())){
                                    LockUtil.clearPwd(getApplicationContext());
                                    LockUtil.setPwdStatus(getApplicationContext(),false);
                                }
                                SPUtils.clearAccountInfo(LoginLockActivity.this);
                                if (type==0){
                                    startActivity(new Intent(LoginLockActivity.this,LoginActivity.class));
                                }else {
                                    Intent intent = new Intent(LoginLockActivity.this,LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(intent);
                                }
                                finish();
                            }

                            @Override
                            public void cancel() {

                            }
                        },false);
                break;
        }
    }
}
