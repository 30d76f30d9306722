/*
 * Shows the elder-care service menu: a banner with one image and seven entries, each opening
 * another screen, most of them passing the city id, the stored city name or an isOld flag. The two
 * pension entries need a stored personal number. They store the chosen web page in serviceJumpUrl
 * and ask allServicePresenter for service info with code 1, and success then opens that page in a
 * web view with token, ID number and personal number appended. The treatment entry needs camera
 * permission first and finishes the flow in onRequestPermissionsResult under request code 30000. A
 * web view started for result 99 that returns 111 posts message 1 to mHandler, which repeats the
 * service-info request.
 */
package com.norlaro.henansocialsecurity.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlaro.henansocialsecurity.R;
import com.norlaro.henansocialsecurity.base.BaseActivity;
import com.norlaro.henansocialsecurity.callback.SureDialogCallback;
import com.norlaro.henansocialsecurity.model.AllServiceInfoBean;
import com.norlaro.henansocialsecurity.model.FaceTokenInfoBean;
import com.norlaro.henansocialsecurity.util.DialogUtils;
import com.norlaro.henansocialsecurity.util.GlideImageLoader;
import com.norlaro.henansocialsecurity.util.SPUtils;
import com.norlaro.henansocialsecurity.util.ToastUtil;
import com.norlaro.henansocialsecurity.view.LoadingDialog;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 老年服务
 */
public class OldCareActivity extends BaseActivity {
    private LinearLayout ll_old_care_daiyu;    //待遇资格
    private LinearLayout ll_old_care_anquan;   //账户与安全
    private LinearLayout ll_old_care_jingban;   //经办机构
    private LinearLayout ll_old_care_tongzhi;   //通知公告
    private LinearLayout ll_old_care_zixun;     //电话咨询
    private LinearLayout ll_tuixiu_yanglao;   //退休养老认证
    private LinearLayout ll_yanglao_bofu;   //养老补付票
    private Banner banner;
    /**
     * Read as float extras. Both are 0 when the extra is absent. They are passed on unchanged as
     * float extras to the handling-organization screen, which reads them as floats.
     */
    private float lat, lon;
    /**
     * Read from the launching intent, so it is null when the extra is absent; it is forwarded
     * unchanged to the organization, notice and phone-consultation screens.
     */
    private String cityId;
    /**
     * Filled only from a code-1 service-info response and used only to build that response's page
     * url.
     */
    private String token, idNumber;
    /**
     * Set by the two pension click handlers just before their request, so the code-1 response
     * opens the page of the last entry tapped; it starts empty.
     */
    private String serviceJumpUrl = "";
    private LoadingDialog loadingDialog;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_old_care);
        TextView title_tv = findViewById(R.id.common_title_tv);
        title_tv.setText("老年服务");
        //lat
        lat = getIntent().getFloatExtra("lat", 0);
        // lon
        lon = getIntent().getFloatExtra("lon", 0);
        cityId = getIntent().getStringExtra("cityId");

        ll_old_care_daiyu = findViewById(R.id.ll_old_care_daiyu);
        ll_old_care_anquan = findViewById(R.id.ll_old_care_anquan);
        ll_old_care_jingban = findViewById(R.id.ll_old_care_jingban);
        ll_old_care_tongzhi = findViewById(R.id.ll_old_care_tongzhi);
        ll_old_care_zixun = findViewById(R.id.ll_old_care_zixun);
        ll_tuixiu_yanglao = findViewById(R.id.ll_tuixiu_yanglao);
        ll_yanglao_bofu = findViewById(R.id.ll_yanglao_bofu);
        banner = findViewById(R.id.old_care_banner);
        //待遇资格
        ll_old_care_daiyu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The runtime check runs only on API 23 and above; older devices skip straight to
                // opening the treatment screen.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    boolean isAllGranted = (checkSelfPermission(Manifest.permission.CAMERA)
                            == PackageManager.PERMISSION_GRANTED);
                    if (!isAllGranted) {
                        // The screen is not opened here. Only confirming the dialog requests the
                        // permission with code 30000, and onRequestPermissionsResult opens the
                        // screen once it is granted; cancelling does nothing.
                        DialogUtils.showPermissionDialog(OldCareActivity.this,
                                getString(R.string.permission_camera_purpose), new SureDialogCallback() {
                                    @Override
                                    public void cancel() {

                                    }

                                    @Override
                                    public void sureDoSomething() {
                                        requestPermissions(new String[]{Manifest.permission.CAMERA}, 30000);
                                    }
                                });
                        return;
                    }
                }
                OldCareActivity.this.startActivity(new Intent(OldCareActivity.this, OldCareTreatmentActivity.class));
            }
        });
        //账户与安全
        ll_old_care_anquan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OldCareActivity.this.startActivity(new Intent(OldCareActivity.this, OldCareAnQuanActivity.class));
            }
        });
        //经办机构
        ll_old_care_jingban.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OldCareActivity.this, HandlingOrganizationActivity.class);
                // City name comes from shared preferences under "city", or an empty string when
                // none is stored.
                intent.putExtra("cityName", SPUtils.getString(OldCareActivity.this, "city", ""));
                intent.putExtra("cityId", cityId);
                intent.putExtra("lat", lat);
                intent.putExtra("lon", lon);
                intent.putExtra("isOld", true);
                OldCareActivity.this.startActivity(intent);
            }
        });
        //通知公告
        ll_old_care_tongzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OldCareActivity.this, NewsInfomationActivity.class);
                intent.putExtra("cid", "newestNotice");
                intent.putExtra("cityId", cityId);
                intent.putExtra("titleContent", "通知公告");
                intent.putExtra("isOld", true);
                OldCareActivity.this.startActivity(intent);
            }
        });
        //电话咨询
        ll_old_care_zixun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OldCareActivity.this, ConsultPhoneOldCareActivity.class);
                intent.putExtra("cityId", cityId);
                intent.putExtra("cityName", SPUtils.getString(OldCareActivity.this, "city", ""));
                OldCareActivity.this.startActivity(intent);
            }
        });
        //退休养老认证
        ll_tuixiu_yanglao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判空是否选择默认人员
                String socialNum = SPUtils.getString(OldCareActivity.this, "socialNum", "");
                if (TextUtils.isEmpty(socialNum)) {
                    ToastUtil.showToast("请先到首页选择个人编号！");
                    return;
                }
                serviceJumpUrl = "https://siwsfw.hrss.henan.gov.cn/html/view/viewscommon/view/yanglaojin.html";
                // Code 1 routes the response to the code-1 branch of success, which opens
                // serviceJumpUrl.
                allServicePresenter.getAllServiceInfo(1, socialNum);
            }
        });
        //养老补付票
        ll_yanglao_bofu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判空是否选择默认人员
                String socialNum = SPUtils.getString(OldCareActivity.this, "socialNum", "");
                if (TextUtils.isEmpty(socialNum)) {
                    ToastUtil.showToast("请先到首页选择个人编号！");
                    return;
                }
                serviceJumpUrl = "https://siwsfw.hrss.henan.gov.cn/html/view/viewscommon/view/yanglaoPay.html";
                allServicePresenter.getAllServiceInfo(1, socialNum);
            }
        });
        // A one-item list of local drawable ids; GlideImageLoader renders them in the banner.
        List<Integer> imgIds = new ArrayList<>();
        imgIds.add(R.mipmap.icon_old_care_banner1);
        initBannerData(imgIds);
        //返回
        ImageView imageView = findViewById(R.id.common_title_back_iv);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Configured here but dismissed only by mHandler and only if showing. It has no dimming
        // and cannot be cancelled by the user.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.getWindow().setDimAmount(0f);
        loadingDialog.setLoadingText("加载中...");
        loadingDialog.setCancelable(false);
    }

    /**
     * Sets the circle indicator, centred, loads each resource id through Glide and starts the
     * banner; start must come after setImages for the images to be shown.
     */
    private void initBannerData(List<Integer> imgIds) {
        // 指示器样式与居中位置
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        banner.setIndicatorGravity(BannerConfig.CENTER);
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(imgIds);
        banner.start();
    }

    @Override
    protected void requestData() {
    }

    @Override
    public void success(int code, Object obj) {
        // Code is the request code handed to the presenter: 6 is a face-token request, 1 a
        // service-info request; other codes are ignored.
        if (code == 6) {
            // 获取扫脸token
            FaceTokenInfoBean tokenInfoBean = (FaceTokenInfoBean) obj;
            // Without data or with an empty ewayKey nothing is opened, so the face flow silently
            // stops.
            if (tokenInfoBean.getData() != null && !TextUtils.isEmpty(tokenInfoBean.getData().getEwayKey())) {
                Intent intent = new Intent(OldCareActivity.this, ShowSocialMutualWebviewActivity.class);
                // The page is opened for result 99, and onActivityResult treats result code 111 as
                // a successful check.
                String url = "https://siznkfwb.hrss.henan.gov.cn/hn/faceh5/?t=1&token=" + tokenInfoBean.getData().getToken();
                intent.putExtra("url", url);
                intent.putExtra("ewayKey", tokenInfoBean.getData().getEwayKey());
                startActivityForResult(intent, 99);
            }
        } else if (code == 1) {
            AllServiceInfoBean allServiceInfoBean = (AllServiceInfoBean) obj;
            token = allServiceInfoBean.getData().getToken();
            idNumber = allServiceInfoBean.getData().getIdNumber();
            String socialNum = SPUtils.getString(OldCareActivity.this, "socialNum", "");
            // With token "abc", idNumber "X1" and socialNum "123", ext is
            // "?token=abc&idNumber=X1&personId=123", appended directly to serviceJumpUrl.
            String ext = "?token=" + token + "&idNumber=" + idNumber + "&personId=" + socialNum;
            Intent intent = new Intent(OldCareActivity.this, ShowSocialMutualWebviewActivity.class);
            intent.putExtra("url", serviceJumpUrl + ext);
            startActivity(intent);
        }
    }

    @Override
    public void failed(int code, String error) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only codes 30000 and 30001 are handled, and an empty result array, as when the request
        // is interrupted, is ignored.
        if ((requestCode == 30000 || requestCode == 30001) && grantResults.length > 0) {
            ArrayList<String> errorPermissions = new ArrayList<>();
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    Log.d(TAG, "onRequestPermissionsResult: " + permissions[i]);
                    errorPermissions.add(permissions[i]);
                }
            }
            // If any permission was denied, nothing is opened or requested.
            if (errorPermissions.size() > 0) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    ArrayList<String> disablePermissions = new ArrayList<String>();
                    for (int i = 0; i < errorPermissions.size(); i++) {
                        String permission = errorPermissions.get(i);
                        // On Android, rationale returns false for a permission denied with "don't
                        // ask again", so those go to the settings dialog, and a plain denial only
                        // shows a toast.
                        if (!shouldShowRequestPermissionRationale(permission)) {
                            disablePermissions.add(permission);
                        }
                    }
                    if (disablePermissions.size() > 0) {
                        DialogUtils.showMissingPermissionDialog(OldCareActivity.this);
                    } else {
                        ToastUtil.showToast("拍照权限未授权");
                    }
                }
            } else {
                // Code 30000 opens the treatment screen, and 30001 requests a face token with code
                // 6 using the stored name and ID number, continuing in success.
                if (requestCode == 30000) {//相机权限已授予
                    startActivity(new Intent(OldCareActivity.this, OldCareTreatmentActivity.class));
                } else {
                    String name = SPUtils.getString(OldCareActivity.this, "name", "");
                    String cardNum = SPUtils.getString(OldCareActivity.this, "idNumber", "");
                    loginPresenter.getFaceToken(6, cardNum, name);
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 111 from the request-99 web view counts as a passed check; other
        // results are ignored.
        if (requestCode == 99 && resultCode == 111) {
            Message message = new Message();
            message.what = 1;
            message.obj = "认证成功";
            mHandler.sendMessage(message);
        }
    }

    /**
     * Created with the no-argument constructor during field initialisation, so it runs messages on
     * the activity's main thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Message 0 dismisses the loading dialog and shows msg.obj, which must be a
                // String, in a dialog titled "温馨提示" whose buttons do nothing.
                case 0:
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    final String str = (String) msg.obj;
                    DialogUtils.sureDialog(OldCareActivity.this, str, "温馨提示", new SureDialogCallback() {
                        @Override
                        public void sureDoSomething() {
                        }

                        @Override
                        public void cancel() {
                        }
                    }, true, false);
                    break;
                case 1:
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    // Repeats the service-info request with the current personal number, so
                    // success opens serviceJumpUrl again, now after the check has passed.
                    String socialNum = SPUtils.getString(OldCareActivity.this, "socialNum", "");
                    allServicePresenter.getAllServiceInfo(1, socialNum);
                    break;
            }
        }
    };

}
