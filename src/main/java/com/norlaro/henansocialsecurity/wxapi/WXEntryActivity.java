/*
 * Handles WeChat Open SDK callbacks and turns a successful authorization into an app login. The
 * auth code goes out as request 1 through the inherited loginPresenter. An unbound account is sent
 * to RealNameCheckActivity with its openid, while a bound one saves the token and issues request 2
 * to fetch user info, whose fields are stored via SPUtils. Denial or cancellation closes the
 * activity, and a failed request shows a failure toast and closes it.
 */
package com.norlaro.henansocialsecurity.wxapi;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.norlaro.henansocialsecurity.base.BaseActivity;
import com.norlaro.henansocialsecurity.model.LoginBean;
import com.norlaro.henansocialsecurity.model.WxAuthBean;
import com.norlaro.henansocialsecurity.ui.activity.RealNameCheckActivity;
import com.norlaro.henansocialsecurity.util.SPUtils;
import com.norlaro.henansocialsecurity.util.ToastUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    private IWXAPI api;
    private static final String TAG = "WXEntryActivity";

    @Override
    protected void initView(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            getWindow().setNavigationBarColor(Color.TRANSPARENT);
        }

        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);

        api.registerApp("YOUR_WX_APP_ID");

        // Dispatches the launching intent's request or response to onReq or onResp on this
        // activity.
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The activity may be reused for a later callback, so setIntent keeps getIntent current
        // and the new intent is dispatched the same way.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    protected void requestData() {

    }

    @Override
    public void onReq(BaseReq baseReq) {
        Toast.makeText(this, "openid = " + baseReq.openId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Stays false for denial, cancel and any error code not listed, and all of these close the
        // activity right away.
        boolean result = false;
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                result = false;
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                result = false;
                break;

            case BaseResp.ErrCode.ERR_OK:
                String code = ((SendAuth.Resp) baseResp).code;
                Log.d(TAG,"onResp: auth code received");
                loginPresenter.getWxAuth(1,code);
                // Only the success path keeps the activity open, waiting for success or failed to
                // close it.
                result = true;
                break;
        }

        if (!result) {
            finish();
        }
    }

    @Override
    public void success(int requestType, Object t) {
        // requestType matches the number passed to loginPresenter: 1 is the auth-code exchange and
        // 2 is the user-info lookup by token.
        if (requestType==1){
            WxAuthBean wxAuthBean = (WxAuthBean) t;
            Log.d(TAG,"success: "+wxAuthBean.toString());
            if (wxAuthBean.getData().getIsBinding()==1){//未绑定
                Intent intent = new Intent(this, RealNameCheckActivity.class);
                intent.putExtra("openId",wxAuthBean.getData().getOpenid());
                intent.putExtra("type",1);//type=1微信
                startActivity(intent);
                finish();
            }else if (wxAuthBean.getData().getIsBinding()==2){//已绑定
                // is_login becomes true before the user info is fetched, and failed resets it if
                // request 2 fails.
                SPUtils.saveBoolean(this,"is_login",true);
                SPUtils.saveString(this,"token",wxAuthBean.getData().getToken());
                loginPresenter.getUserInfoByToken(2);//获取用户信息
            }
        }else if (requestType==2){
            LoginBean loginBean = (LoginBean) t;
            SPUtils.saveString(this,"name",loginBean.getData().getName());
            SPUtils.saveString(this,"uid",loginBean.getData().getUid());
            SPUtils.saveString(this,"type",loginBean.getData().getType());
            SPUtils.saveString(this,"account",loginBean.getData().getAccount());
            SPUtils.saveString(this,"status",loginBean.getData().getStatus());

            // phone, loginName and loginNum repeat account, name and idNumber under further keys.
            SPUtils.saveString(this,"phone",loginBean.getData().getAccount());
            SPUtils.saveString(this,"idNumber",loginBean.getData().getIdNumber());
            SPUtils.saveString(this,"loginName",loginBean.getData().getName());
            SPUtils.saveString(this,"loginNum",loginBean.getData().getIdNumber());
            ToastUtil.showToast("登录成功");
            finish();
        }
    }

    @Override
    public void failed(int requestType, String message) {
        Log.d(TAG,"failed: "+message);
        // Request 1 never sets is_login, so only a failed request 2 needs it cleared.
        if (requestType==2){
            SPUtils.saveBoolean(this,"is_login",false);
        }
        ToastUtil.showToast("登录失败");
        finish();
    }
}
