/*
 * Hosts the app's four bottom tabs (home, news, service, mine) as fragments in one container. It
 * also coordinates network requests whose results arrive in success and failed, keyed by integer
 * request codes. At launch it asks for an update check, a system notice and the theme switch, and,
 * when a uid is stored, token verification and pending messages; a return from login through
 * onNewIntent fetches the personal id list and messages again. Permission results come back
 * through onRequestPermissionsResult, which resumes the matching home fragment action once every
 * requested permission is granted. Face verification opens a web page with startActivityForResult,
 * and its outcome flows through onActivityResult into mHandler, which opens the saved service link
 * or lets the home fragment continue its login.
 */
package com.norlaro.henansocialsecurity.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlaro.henansocialsecurity.R;
import com.norlaro.henansocialsecurity.base.BaseActivity;
import com.norlaro.henansocialsecurity.callback.OnClickAllServiceListener;
import com.norlaro.henansocialsecurity.callback.SureDialogCallback;
import com.norlaro.henansocialsecurity.model.BlackThemeBean;
import com.norlaro.henansocialsecurity.model.FaceTokenInfoBean;
import com.norlaro.henansocialsecurity.model.LoginBean;
import com.norlaro.henansocialsecurity.model.MessageInfoBean;
import com.norlaro.henansocialsecurity.model.PersonIdBean;
import com.norlaro.henansocialsecurity.model.SystemUpdateData;
import com.norlaro.henansocialsecurity.model.UpdateData;
import com.norlaro.henansocialsecurity.pop.ShowNoticePop;
import com.norlaro.henansocialsecurity.ui.fragment.HomeFragmentV2;
import com.norlaro.henansocialsecurity.ui.fragment.MineFragment;
import com.norlaro.henansocialsecurity.ui.fragment.NewsFragment;
import com.norlaro.henansocialsecurity.ui.fragment.ServiceFragment;
import com.norlaro.henansocialsecurity.util.DialogUtils;
import com.norlaro.henansocialsecurity.util.FitStateUI;
import com.norlaro.henansocialsecurity.util.SPUtils;
import com.norlaro.henansocialsecurity.util.StringUtils;
import com.norlaro.henansocialsecurity.util.ThreadUtil;
import com.norlaro.henansocialsecurity.util.ToastUtil;
import com.norlaro.henansocialsecurity.util.UpdateUtils;
import com.norlaro.henansocialsecurity.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class MainActivity extends BaseActivity implements OnClickAllServiceListener {
    /**
     * Request codes for requestPermissions; each of the six branches in onRequestPermissionsResult
     * matches exactly one of them, so the values must stay distinct. 0x07ea is 2026, next to the
     * others.
     */
    private static final int REQUEST_PERMISSION_CAMERA_CODE = 2019;
    private static final int REQUEST_PERMISSION_FACE_CODE = 2025;
    private static final int REQUEST_PERMISSION_LOCATION_CODE = 1001;
    private static final int REQUEST_PERMISSION_RECORD_CODE = 2022;
    private static final int REQUEST_PERMISSION_RENZHENG_CODE = 0x07ea;
    private static final int REQUEST_PERMISSION_STORAGE_CODE = 2024;

    @BindView(R.id.main_home_btn)
    Button mainHomeBtn;
    @BindView(R.id.main_home_container)
    RelativeLayout mainHomeContainer;
    @BindView(R.id.main_news_btn)
    Button mainNewsBtn;
    @BindView(R.id.main_news_container)
    RelativeLayout mainNewsContainer;
    @BindView(R.id.main_service_btn)
    Button mainServiceBtn;
    @BindView(R.id.main_service_container)
    RelativeLayout mainServiceContainer;
    @BindView(R.id.main_mine_btn)
    Button mainMineBtn;
    @BindView(R.id.main_mine_container)
    RelativeLayout mainMineContainer;
    @BindView(R.id.main_bottom)
    LinearLayout mainBottom;
    @BindView(R.id.main_fragment_container)
    FrameLayout mainFragmentContainer;

    /**
     * All four fragments are created with the activity and kept for its lifetime. The order of
     * fragments must match the clickIndex values set in onViewClicked (0 home, 1 news, 2 service,
     * 3 mine) and the order of mTabs built in init.
     */
    private HomeFragmentV2 homeFragment = new HomeFragmentV2();
    private NewsFragment newsInfoFragment = new NewsFragment();
    private ServiceFragment serviceFragment = new ServiceFragment();
    private MineFragment mineFragment = new MineFragment();
    private Fragment[] fragments = new Fragment[]{homeFragment, newsInfoFragment, serviceFragment, mineFragment};

    private LoadingDialog loadingDialog;

    /**
     * clickIndex is the tab last requested, and currentTabIndex is the tab showing. changeFragment
     * compares them and copies clickIndex into currentTabIndex after switching. Both start at 0,
     * which matches the home fragment that init adds.
     */
    private int clickIndex;
    private int currentTabIndex;
    /**
     * Time in milliseconds of the last back press that showed the exit toast. Because it starts at
     * 0, the first press always shows the toast.
     */
    private long exitTime = 0;

    private Button[] mTabs;
    // 身份ID集合
    private List<LoginBean.SbbhBean> sbbhBeanList;
    /**
     * Holds the last raw SOAP response read by IDFaceAsyncTask; it is written on the task's
     * background thread.
     */
    private Object mmob;
    private List<String> contentList = new ArrayList<>();
    private List<String> numList = new ArrayList<>();
    private String socialNum = "";
    /**
     * Read by IDFaceAsyncTask as faceStr when the request is built, so it must be set before the
     * task executes.
     */
    private String base64Photo;
    private String authCode = "";
    private String timestamp = "";
    // 服务界面跳转的链接
    private String serviceJumpUrl = "";
    /**
     * Kept from the update reply (request code 1) so that a storage grant arriving later in
     * onRequestPermissionsResult can still call updateAppVersion with it.
     */
    private UpdateData updateData;
    private static String SHOW_NUM = "show_num";
    /**
     * Messages waiting to be shown one at a time by showNextMessage; success code 7 refills it and
     * showNextMessage removes from the front. currentMessagePop is the popup now visible and is
     * set to null when either of its buttons dismisses it.
     */
    private List<MessageInfoBean.DatasBean> messageQueue = new ArrayList<>();
    private  ShowNoticePop currentMessagePop;


    /**
     * ButterKnife.bind must run after setContentView and before init, because init reads the bound
     * tab buttons. requestData runs last, so its replies find the views ready. The loading dialog
     * has no dim and cannot be cancelled by the user; in this class only mHandler dismisses it.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        // 更新状态栏颜色
        FitStateUI.setImmersionStateMode(this);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        loadingDialog = new LoadingDialog(this);
        loadingDialog.getWindow().setDimAmount(0.0f);
        loadingDialog.setLoadingText("加载中...");
        loadingDialog.setCancelable(false);
        init();
        requestData();
    }

    /**
     * Each presenter call passes the request code that success and failed dispatch on: 1 update, 2
     * system notice, 4 theme, 5 token check, 7 messages. With an empty stored uid, only the first
     * three are sent.
     */
    @Override
    protected void requestData() {
        // 请求获取 app 是否需要更新
        updatePresenter.getUpdateData(1);
        
        // 获取系统公告
        updatePresenter.getSystemUpdate(2);
        updatePresenter.checkIsBlackTheme(4);
        String uid = SPUtils.getString(MainActivity.this, "uid", "");
        if (!TextUtils.isEmpty(uid)) {
            updatePresenter.tokenVerify(5, uid);
            updatePresenter.getHomeMessageNotice(7,"");
        }
    }

    /**
     * 请求储存权限
     *
     */
    private void requestStoragePermission() {
        // Storage permission is asked for only from API 23 up to, but not including, API 29.
        // Outside that range the method returns at once, matching the same range test in success
        // code 1, which then starts the update directly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return;
        }

        DialogUtils.showPermissionDialog(this, getString(R.string.permission_storage_purpose), new SureDialogCallback() {
            @Override
            public void sureDoSomething() {
                // The answer returns under REQUEST_PERMISSION_STORAGE_CODE, where a grant of both
                // permissions starts the update prompt.
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_PERMISSION_STORAGE_CODE);
            }

            @Override
            public void cancel() {

            }
        });
    }

    /**
     * 请求录音权限
     */
    public void requestRecordPermission() {
        // Below API 23 permissions are granted at install time, so there is nothing to request at
        // run time.
        if (Build.VERSION.SDK_INT< Build.VERSION_CODES.M){
            return;
        }
        DialogUtils.showPermissionDialog(this, getString(R.string.permission_microphone_purpose), new SureDialogCallback() {
            @Override
            public void sureDoSomething() {
                // The answer returns under REQUEST_PERMISSION_RECORD_CODE, where the home
                // fragment's getRobotUrl runs whether the permission was granted or not.
                requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_PERMISSION_RECORD_CODE);
            }

            @Override
            public void cancel() {

            }
        });
    }

    /**
     * 请求拍照权限
     */
    public void requestFacePermission() {
        if (Build.VERSION.SDK_INT< Build.VERSION_CODES.M){
            return;
        }
        DialogUtils.showPermissionDialog(this, getString(R.string.permission_camera_purpose), new SureDialogCallback() {
            @Override
            public void sureDoSomething() {
                // The answer returns under REQUEST_PERMISSION_FACE_CODE; a grant calls
                // homeFragment.dealFlexibleRegister.
                requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_PERMISSION_FACE_CODE);
            }

            @Override
            public void cancel() {

            }
        });
    }

    /**
     * 请求认证的权限
     */
    public void requestRenZhengPermission() {
        if (Build.VERSION.SDK_INT< Build.VERSION_CODES.M){
            return;
        }
        // Uses the same camera permission and explanation text as requestFacePermission but a
        // separate request code, so a grant leads to dealLoginForTreatment instead of
        // dealFlexibleRegister.
        DialogUtils.showPermissionDialog(this, getString(R.string.permission_camera_purpose), new SureDialogCallback() {
            @Override
            public void sureDoSomething() {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_PERMISSION_RENZHENG_CODE);
            }

            @Override
            public void cancel() {

            }
        });
    }

    /**
     * Every branch follows one pattern: collect the permissions that were not granted, and if
     * there are none, continue the action that asked for them. If some were refused, any refused
     * permission for which shouldShowRequestPermissionRationale returns false triggers the
     * missing-permission dialog; otherwise a toast says the permission was not granted. An empty
     * grantResults array, which Android passes when the request is interrupted, makes every branch
     * except recording do nothing.
     */
    @SuppressLint("LongLogTag")
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 拍照动态获取
        if (requestCode == REQUEST_PERMISSION_CAMERA_CODE) {
            // An empty result array skips this whole branch, so no face token is requested.
            if (grantResults.length > 0) {
                List<String> mPermissionList = new ArrayList<>();
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        Log.d(TAG, "onRequestPermissionsResult: " + permissions[i]);
                        mPermissionList.add(permissions[i]);
                    }
                }
                // All camera permissions are granted, so request the face token (code 6) with the
                // stored id number and name. This is the same call clickAllService makes when the
                // camera is already allowed, and the reply arrives in success code 6.
                if (mPermissionList.size() <= 0) {
                    String name = SPUtils.getString(MainActivity.this, "name", "");
                    String idNumber = SPUtils.getString(MainActivity.this, "idNumber", "");
                    loginPresenter.getFaceToken(6, idNumber, name);
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                        List<String> mCameraPermissionList = new ArrayList<>();
                        for (int i = 0; i < mPermissionList.size(); i++) {
                            String permission = mPermissionList.get(i);
                            Log.d(TAG, "onRequestPermissionsResult: " + permission);
                            Log.d(TAG, "onRequestPermissionsResult: " + shouldShowRequestPermissionRationale(permission));
                            // After a refusal, false means the system will not show its own prompt
                            // again, so the missing-permission dialog is shown. True means the
                            // user can still be asked again, so a plain toast is used instead.
                            boolean needHint = shouldShowRequestPermissionRationale(permission);
                            if (!needHint) {
                                mCameraPermissionList.add(permission);
                            }
                        }
                        if (mCameraPermissionList.size() > 0) {
                            DialogUtils.showMissingPermissionDialog(MainActivity.this);
                        } else {
                            ToastUtil.showToast("拍照权限没有授权");
                        }
                    }
                }
            }
            // 动态获取录音权限
        } else if (requestCode == REQUEST_PERMISSION_RECORD_CODE) {
            if (grantResults.length > 0) {
                List<String> mPermissionList = new ArrayList<>();
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        Log.d(TAG, "onRequestPermissionsResult: " + permissions[i]);
                        mPermissionList.add(permissions[i]);
                    }
                }
                if (mPermissionList.size() > 0) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        List<String> mRecordPermissionList = new ArrayList<>();
                        for (int i = 0; i < mPermissionList.size(); i++) {
                            String permission = mPermissionList.get(i);
                            Log.d(TAG, "onRequestPermissionsResult: " + permission);
                            Log.d(TAG, "onRequestPermissionsResult: " + shouldShowRequestPermissionRationale(permission));
                            boolean needHint = shouldShowRequestPermissionRationale(permission);
                            if (!needHint) {
                                mRecordPermissionList.add(permission);
                            }
                        }

                        if (mRecordPermissionList.size() > 0) {
                            DialogUtils.showMissingPermissionDialog(MainActivity.this);
                        } else {
                            ToastUtil.showToast("麦克风权限没有授权");
                        }
                    }
                }
            }

            // Runs after the permission check whatever the outcome, so the home fragment fetches
            // the robot URL even when recording was refused or the result was empty.
            HomeFragmentV2 homeFragment = this.homeFragment;
            if (homeFragment != null) {
                homeFragment.getRobotUrl();
            }
        } else if (requestCode == REQUEST_PERMISSION_STORAGE_CODE) {
            if (grantResults.length > 0) {
                List<String> mPermissionList = new ArrayList<>();
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        Log.d(TAG, "onRequestPermissionsResult: " + permissions[i]);
                        mPermissionList.add(permissions[i]);
                    }
                }
                if (mPermissionList.size() > 0) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                        List<String> mNoHintStoragePermissionList = new ArrayList<>();
                        for (int i = 0; i < mPermissionList.size(); i++) {
                            String permission = mPermissionList.get(i);
                            boolean needHint = shouldShowRequestPermissionRationale(permission);
                            if (!needHint) {
                                mNoHintStoragePermissionList.add(permission);
                            }
                        }
                        if (mNoHintStoragePermissionList.size() > 0) {
                            DialogUtils.showMissingPermissionDialog(MainActivity.this);
                        } else {
                            ToastUtil.showToast("存储权限未授权");
                        }
                    }
                } else {
                    // Both storage permissions are granted, so the update prompt resumes with the
                    // updateData saved by success code 1.
                    updateAppVersion(updateData);
                }
            }
        } else if (requestCode == REQUEST_PERMISSION_FACE_CODE) {
            if (grantResults.length > 0) {
                List<String> mPermissionList = new ArrayList<>();
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        Log.d(TAG, "onRequestPermissionsResult: " + permissions[i]);
                        mPermissionList.add(permissions[i]);
                    }
                }

                if (mPermissionList.size() > 0) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                        List<String> mNoHintStoragePermissionList = new ArrayList<>();
                        for (int i = 0; i < mPermissionList.size(); i++) {
                            String permission = mPermissionList.get(i);
                            boolean needHint = shouldShowRequestPermissionRationale(permission);
                            if (!needHint) {
                                mNoHintStoragePermissionList.add(permission);
                            }
                        }
                        if (mNoHintStoragePermissionList.size() > 0) {
                            DialogUtils.showMissingPermissionDialog(MainActivity.this);
                        } else {
                            ToastUtil.showToast("拍照权限未授权");
                        }
                    }
                } else {
                    // The camera was granted for the face request, so control returns to the home
                    // fragment's dealFlexibleRegister.
                    if (homeFragment != null) {
                        homeFragment.dealFlexibleRegister();
                    }

                }
            }

        } else if (requestCode == REQUEST_PERMISSION_RENZHENG_CODE) {
            if (grantResults.length > 0) {
                List<String> mPermissionList = new ArrayList<>();
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        Log.d(TAG, "onRequestPermissionsResult: " + permissions[i]);
                        mPermissionList.add(permissions[i]);
                    }
                }

                if (mPermissionList.size() > 0) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        List<String> mNoHintStoragePermissionList = new ArrayList<>();
                        for (int i = 0; i < mPermissionList.size(); i++) {
                            String permission = mPermissionList.get(i);
                            boolean needHint = shouldShowRequestPermissionRationale(permission);
                            if (!needHint) {
                                mNoHintStoragePermissionList.add(permission);
                            }
                        }
                        if (mNoHintStoragePermissionList.size() > 0) {
                            DialogUtils.showMissingPermissionDialog(MainActivity.this);
                        } else {
                            ToastUtil.showToast("拍照权限未授权");
                        }
                    }
                } else {
                    // 权限通过跳转
                    if (homeFragment != null) {
                        // dealLoginForTreatment continues in the home fragment once the camera is
                        // granted under the RENZHENG request code.
                        homeFragment.dealLoginForTreatment();
                    }
                }
            }

        } else if (requestCode == REQUEST_PERMISSION_LOCATION_CODE) {
            if (grantResults.length > 0) {
                List<String> mPermissionList = new ArrayList<>();
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        Log.d(TAG, "onRequestPermissionsResult: " + permissions[i]);
                        mPermissionList.add(permissions[i]);
                    }
                }
                if (mPermissionList.size() > 0) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        List<String> mNoHintStoragePermissionList = new ArrayList<>();
                        for (int i = 0; i < mPermissionList.size(); i++) {
                            String permission = mPermissionList.get(i);
                            boolean needHint = shouldShowRequestPermissionRationale(permission);
                            if (!needHint) {
                                mNoHintStoragePermissionList.add(permission);
                            }
                        }
                        if (mNoHintStoragePermissionList.size() > 0) {
                            DialogUtils.showMissingPermissionDialog(MainActivity.this);
                        } else {
                            ToastUtil.showToast("定位权限未授权");
                        }
                    }
                } else {
                    // 权限通过 开启定位
                    if (homeFragment != null) {
                        // Location was granted, so the home fragment starts locating.
                        // onActivityResult codes 1000 and 1002 reach this branch through
                        // requestLocationPermission when the permission is still missing.
                        homeFragment.startLocation();
                    }
                }
            }
        }
    }

    /**
     * The order of mTabs must match the fragments array and the clickIndex values. Only the home
     * fragment is added at start; the others are added the first time changeFragment shows them.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void init() {


        mTabs = new Button[4];
        mTabs[0] = mainHomeBtn;
        mTabs[1] = mainNewsBtn;
        mTabs[2] = mainServiceBtn;
        mTabs[3] = mainMineBtn;
        // 把第一个tab设为选中状态
        mTabs[0].setSelected(true);
        // The home tab is marked selected and its fragment added and shown before any tab click,
        // which matches currentTabIndex starting at 0.
        getSupportFragmentManager().beginTransaction().add(R.id.main_fragment_container, homeFragment).show(homeFragment).commit();
    }

    /**
     * Does nothing when the requested tab is already showing. Otherwise it hides all four
     * fragments in one transaction, adds the target if it was never added, shows it, moves the
     * selected state between tab buttons and records the new index. Example: going from home (0)
     * to service (2) for the first time adds and shows service, deselects mTabs[0], selects
     * mTabs[2] and sets currentTabIndex to 2.
     */
    public void changeFragment() {

        if (currentTabIndex != clickIndex) {
            FragmentTransaction trx =  getSupportFragmentManager().beginTransaction();
            // 把当前显示的 Fragment 隐藏
            hideFragments(trx);
            // The isAdded check prevents adding the same fragment a second time, which
            // FragmentTransaction rejects with an IllegalStateException.
            if (!fragments[clickIndex].isAdded()) {
                trx.add(R.id.main_fragment_container, fragments[clickIndex]);
            }
            trx.show(fragments[clickIndex]).commit();
            mTabs[currentTabIndex].setSelected(false);
            mTabs[clickIndex].setSelected(true);
            currentTabIndex = clickIndex;
        }
    }

    /**
     * 隐藏所有的 Fragment
     *
     * @param trx
     */
    private void hideFragments(FragmentTransaction trx) {
        // All four fragments are hidden, not only the current one, so exactly one stays visible
        // after the show that follows, whatever earlier transactions left behind.
        if (homeFragment != null) {
            trx.hide(homeFragment);
        }

        if (newsInfoFragment != null) {
            trx.hide(newsInfoFragment);
        }

        if (serviceFragment != null) {
            trx.hide(serviceFragment);
        }

        if (mineFragment != null) {
            trx.hide(mineFragment);
        }
    }

    /**
     * Each tab sets clickIndex to its position in fragments before calling changeFragment. The
     * mine tab also needs the stored is_login flag; without it the tab does not change, clickIndex
     * is left as it was, and LoginActivity opens instead.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @OnClick({R.id.main_home_btn, R.id.main_news_btn, R.id.main_service_btn, R.id.main_mine_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // 首页
            case R.id.main_home_btn:
                clickIndex = 0;
                // 动态改变 Fragment
                changeFragment();
                break;
            case R.id.main_mine_btn:
                boolean isLogin = SPUtils.getBoolean(MainActivity.this, "is_login", false);
                if (isLogin) {
                    // 切换到我的 Fragment
                    clickIndex = 3;
                    // 动态改变 Fragment
                    changeFragment();
                } else {
                    Intent loginIntent = new Intent(MainActivity.this, LoginActivity.class);
                    startActivity(loginIntent);
                }
                break;
            case R.id.main_news_btn:
                clickIndex = 1;
                changeFragment();
                break;
            // 服务
            case R.id.main_service_btn:
                clickIndex = 2;
                changeFragment();
                break;
            default:
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //假如连续2秒内按下两次退出按钮，则退出程序
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: a press at time t shows the toast and sets exitTime to t. A second press at
            // t+1500 finishes the activity, while a press at t+2500 shows the toast again and
            // resets exitTime.
            long currentTime = System.currentTimeMillis();
            if (currentTime - exitTime >= 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序~", Toast.LENGTH_LONG).show();
                exitTime = currentTime;
            } else {
                finish();
            }
            // Returning true consumes the back key. Other keys return false without calling super,
            // so they are reported as unhandled.
            return true;
        } else {
            return false;
        }
    }


    /**
     * Dispatches on the request code given to the presenter call. Code 1 decides on the app
     * update, 2 shows a blocking system notice, 3 saves a social security number from the personal
     * id list, 6 opens the face verification page, 7 queues messages, and 4 recolours the tabs.
     * Codes 5 and 8 have no branch, so their successful replies are ignored.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void success(int requestCode, Object data) {
        // 自动更新返回信息
        if (requestCode == 1) {
            updateData = (UpdateData) data;
            if (updateData != null) {
                int code = updateData.getAndroid_current_version();
                // A server version code above 63 offers an update; for example, 64 prompts. A code
                // of 63 or less logs that no update is needed and goes on to toMessageActivity.
                // When an update is offered, toMessageActivity is not called from here.
                if (63 < code) {
                    // This uses the same API range as requestStoragePermission. Outside 23 to 28
                    // the update prompt appears at once. Inside it, both read and write storage
                    // must already be granted; otherwise the prompt waits for the grant in
                    // onRequestPermissionsResult.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        updateAppVersion(updateData);
                    } else {
                        boolean storeageGranted = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) ==  PackageManager.PERMISSION_GRANTED;
                        boolean readExtarlGranted = checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) ==  PackageManager.PERMISSION_GRANTED;
                        if (storeageGranted && readExtarlGranted) {
                            updateAppVersion(updateData);
                        } else {
                            requestStoragePermission();
                        }
                    }

                } else {
                    Log.d(TAG, "success: 最新的版本无需更新" );
                    toMessageActivity();
                }
            }
        } else if (requestCode == 2) {
            // 系统公告
            SystemUpdateData systemUpdateData = (SystemUpdateData) data;
            // The notice is shown only when the reply code is 100 and the data's success flag is
            // false. The popup ignores outside touches and the back key, so neither of them closes
            // it.
            if (systemUpdateData != null && systemUpdateData.getCode() == 100) {
                if (!systemUpdateData.getData().isSuccess()) {
                    ShowNoticePop noticePop = new ShowNoticePop(this);
                    View pView = noticePop.getmRootView();
                    TextView tvTitle = pView.findViewById(R.id.tv_notice_title);
                    TextView tvContent = pView.findViewById(R.id.tv_notice_content);
                    tvTitle.setText(systemUpdateData.getData().getTitle());
                    tvContent.setText(systemUpdateData.getData().getCount());
                    noticePop.setOutSideDismiss(false);
                    noticePop.setBackPressEnable(false);
                    noticePop.showPopupWindow();
                }
            }
        } else if (requestCode == 3) {
            PersonIdBean personIdBean = (PersonIdBean) data;
            // Entries with an empty personal id are skipped. The first non-empty id becomes the
            // reference; later entries with a different non-empty id are added to filterSbbhList
            // and set needReplaceSbbhBean, while entries equal to the reference are dropped.
            // Example: ids [A, A, B] give filterSbbhList [A, B] with the flag true, so A is saved;
            // ids [A, A] leave the flag false, so the first list entry, A, is saved.
            if (personIdBean.getData().getSbbh() != null && personIdBean.getData().getSbbh().size() > 0) {
                sbbhBeanList = personIdBean.getData().getSbbh();
                if (sbbhBeanList != null && sbbhBeanList.size() > 1) {
                    List<LoginBean.SbbhBean> filterSbbhList = new ArrayList<>();
                    String safetyNumber = "";
                    boolean needReplaceSbbhBean = false;
                    for (int j = 0; j < sbbhBeanList.size();j++) {
                        // 以第一个 safetyNumber 为参考进行前后对比
                        if (TextUtils.isEmpty(safetyNumber)) {
                            String tmpSafetyNumber = sbbhBeanList.get(j).getPersonalId();

                            if (!TextUtils.isEmpty(tmpSafetyNumber)) {
                                filterSbbhList.add(sbbhBeanList.get(j));
                                safetyNumber = tmpSafetyNumber;
                            }
                        } else {
                            String tmpSafetyNumber = sbbhBeanList.get(j).getPersonalId();
                            if (!TextUtils.isEmpty(tmpSafetyNumber) && !safetyNumber.equals(tmpSafetyNumber)) {
                                filterSbbhList.add(sbbhBeanList.get(j));
                                needReplaceSbbhBean = true;
                            }
                        }
                    }
                    if (needReplaceSbbhBean && filterSbbhList.size() > 1) {
                        // 保存社保号
                        StringUtils.saveSubSocialNum(MainActivity.this.getApplicationContext(), filterSbbhList.get(0).getPersonalId(),filterSbbhList.get(0).getSafetyName());
                    } else {
                        // 保存社保号
                        StringUtils.saveSubSocialNum(MainActivity.this.getApplicationContext(), sbbhBeanList.get(0).getPersonalId(),sbbhBeanList.get(0).getSafetyName());
                    }
                } else if (sbbhBeanList != null && sbbhBeanList.size() == 1) {
                    // A single entry is saved directly, with no filtering.
                    StringUtils.saveSubSocialNum(MainActivity.this.getApplicationContext(), sbbhBeanList.get(0).getPersonalId(),sbbhBeanList.get(0).getSafetyName());
                }

            }
        } else if (requestCode == 6) {
            final FaceTokenInfoBean faceTokenInfoBean = (FaceTokenInfoBean) data;
            // The verification page opens only when the reply carries a non-empty ewayKey. Request
            // code 99 is what onActivityResult checks, together with result code 111, to treat the
            // check as passed.
            if (faceTokenInfoBean.getData() != null && !TextUtils.isEmpty(faceTokenInfoBean.getData().getEwayKey())) {
                Intent webIntent = new Intent(MainActivity.this, ShowSocialMutualWebviewActivity.class);
                webIntent.putExtra("url", "https://siznkfwb.hrss.henan.gov.cn/hn/faceh5/?t=1&token="
                        + faceTokenInfoBean.getData().getToken());
                webIntent.putExtra("ewayKey", faceTokenInfoBean.getData().getEwayKey());
                MainActivity.this.startActivityForResult(webIntent, 99);
            }
        }else if (requestCode == 7){
            MessageInfoBean infoBean=  (MessageInfoBean)data;
            // The queue is cleared before it is refilled, so a newer reply replaces messages not
            // yet shown. Entries with empty B014 content are left out, and showing starts only if
            // at least one entry remains.
            if (infoBean != null && infoBean.getDatas() != null && infoBean.getDatas().size() > 0 ) {
                messageQueue.clear();
                for (int i = 0; i < infoBean.getDatas().size(); i++) {
                    MessageInfoBean.DatasBean datasBean = infoBean.getDatas().get(i);
                    if (!TextUtils.isEmpty(datasBean.getB014())) {
                        messageQueue.add(datasBean);
                    }
                }
                if (messageQueue.size() > 0) {
                    showNextMessage();
                }
            }
        } else if (requestCode == 4) {

            BlackThemeBean blackThemeBean = (BlackThemeBean)data;
            // Switch values "2" and "3" both swap all four tab icons and text colours to the red
            // set. Any other value, null included, keeps the default look, because the constant is
            // the receiver of equals.
            if ("2".equals(blackThemeBean.getData().getFirstPageSwitch()) || "3".equals(blackThemeBean.getData().getFirstPageSwitch()) ) {
                mainHomeBtn.setCompoundDrawablesWithIntrinsicBounds(null,getResources().getDrawable(R.drawable.main_tab_red_home_img,null),null,null);
                mainNewsBtn.setCompoundDrawablesWithIntrinsicBounds(null,getResources().getDrawable(R.drawable.main_tab_red_news_img,null),null,null);
                mainServiceBtn.setCompoundDrawablesWithIntrinsicBounds(null,getResources().getDrawable(R.drawable.main_tab_red_service_img,null),null,null);
                mainMineBtn.setCompoundDrawablesWithIntrinsicBounds(null,getResources().getDrawable(R.drawable.main_tab_red_mine_img,null),null,null);
                mainHomeBtn.setTextColor(getResources().getColorStateList(R.color.em_main_botton_text_red_color));
                mainNewsBtn.setTextColor(getResources().getColorStateList(R.color.em_main_botton_text_red_color));
                mainServiceBtn.setTextColor(getResources().getColorStateList(R.color.em_main_botton_text_red_color));
                mainMineBtn.setTextColor(getResources().getColorStateList(R.color.em_main_botton_text_red_color));
            }

        }

    }

    /**
     * Takes the head of messageQueue and shows it in a popup that outside touches and the back key
     * cannot close, so messages appear strictly one after another. Null entries and empty content
     * are skipped by recursing to the next entry, and an empty queue ends the chain. The next
     * message is shown only from a button click, after the current popup is dismissed.
     */
    private  void  showNextMessage() {

            if (messageQueue == null || messageQueue.size() == 0 ) {
                return;
            }
            MessageInfoBean.DatasBean datasBean = messageQueue.remove(0);

            if (datasBean == null) {
                showNextMessage();
            } else {
                String content = datasBean.getB014();
                // Declared final so the click listener below can still read it after this method
                // returns.
                final String messageId = datasBean.getC001();
                if (TextUtils.isEmpty(content)) {
                    showNextMessage();
                } else {
                    currentMessagePop = new ShowNoticePop(this);
                    View pView = currentMessagePop.getmRootView();
                    LinearLayout llOperate = pView.findViewById(R.id.ll_notice_operate);
                    TextView tvTitle = pView.findViewById(R.id.tv_notice_title);
                    TextView tvContent = pView.findViewById(R.id.tv_notice_content);
                    TextView tvLaterOn = pView.findViewById(R.id.tv_later_on);
                    TextView tvGetIt = pView.findViewById(R.id.tv_get_it);

                    tvTitle.setText("温馨提示");
                    tvContent.setText(content);
                    llOperate.setVisibility(View.VISIBLE);
                    currentMessagePop.setOutSideDismiss(false);
                    currentMessagePop.setBackPressEnable(false);

                    tvGetIt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // "Got it" marks the message read on the server with request code 8
                            // when the message has an id, then shows the next one. The "later on"
                            // listener below only dismisses and moves on, without the read call.
                            if (!TextUtils.isEmpty(messageId)) {
                                updatePresenter.updateMessageRead(8,messageId);
                            }
                            if (currentMessagePop != null) {
                                currentMessagePop.dismiss();
                                currentMessagePop = null;
                            }
                            showNextMessage();
                        }
                    });

                    tvLaterOn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (currentMessagePop != null) {
                                currentMessagePop.dismiss();
                                currentMessagePop = null;
                            }
                            showNextMessage();
                        }
                    });
                    currentMessagePop.showPopupWindow();
                }
            }

    }

    /**
     * A failed update check (code 1) still runs toMessageActivity, so a launch from a message
     * still opens it. For token verification (code 5), only an error text containing "500" clears
     * the stored account; other failures keep it.
     */
    @Override
    public void failed(int requestCode, String error) {
        if (requestCode == 1) {
            toMessageActivity();
        }else if (requestCode == 5) {
            if(!TextUtils.isEmpty(error) && error.contains("500") ) {
                SPUtils.clearAccountInfo(MainActivity.this);
            }
        }
    }

    /**
     * Request 99 with result 111 comes from the face verification page opened in success code 6,
     * and it is routed through mHandler message 1, the same path IDFaceAsyncTask uses on success.
     * Codes 1000 and 1002 check fine location again: on API 23 and above a missing grant asks for
     * it, and otherwise the home fragment starts locating directly.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 99 && resultCode == 111) {
            Message msg = new Message();
            msg.what = 1;
            msg.obj = "认证成功";
            mHandler.sendMessage(msg);
        } else if (requestCode == 1000 || requestCode == 1002) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    requestLocationPermission();
                } else {
                    if (homeFragment != null) {
                        homeFragment.startLocation();
                    }
                }
            } else {
                if (homeFragment != null) {
                    homeFragment.startLocation();
                }
            }

        }
    }

    /**
     * Created with the no-argument Handler constructor, so it is bound to the looper of the thread
     * that constructs the activity, and handleMessage runs there. This lets IDFaceAsyncTask post
     * results from its background thread. Message 0 closes the loading dialog and shows msg.obj in
     * a notice dialog; message 1 closes it and continues after a passed face check.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    DialogUtils.sureDialog(MainActivity.this, (String) msg.obj, "温馨提示", new SureDialogCallback() {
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
                    // If the service tab is showing and clickAllService saved a link, that link
                    // opens. Otherwise, when the home tab is showing, the home fragment continues
                    // its login. With the news or mine tab showing, nothing happens.
                    if (homeFragment.isHidden() && !serviceFragment.isHidden() && !StringUtils.isEmpty(serviceJumpUrl)) {
                        Intent socialIntent = new Intent(MainActivity.this, ShowSocialMutualWebviewActivity.class);
                        socialIntent.putExtra("url", serviceJumpUrl);
                        MainActivity.this.startActivity(socialIntent);
                    } else if (!homeFragment.isHidden() && homeFragment != null) {
                        homeFragment.dealLogin();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Reads the get_message bundle of the current intent, which onNewIntent replaces through
     * setIntent. Only type SEND_SYS_MESSAGE opens MessageActivity with the message id; other types
     * only log, and without the bundle nothing happens. It is reached from success code 1 when no
     * update is needed and from failed code 1.
     */
    private void toMessageActivity() {
        Bundle bundle = getIntent().getBundleExtra("get_message");
        if (bundle != null) {
            String msgType = bundle.getString("type");
            String msgId = bundle.getString("messageId");
            Log.d(TAG, "toMessageActivity: " + msgId);
            Intent intentMessage = new Intent();
            if (msgType.equals("SEND_SYS_MESSAGE")) {
                intentMessage.setClass(this, MessageActivity.class);
                intentMessage.putExtra("messageId", msgId);
                startActivity(intentMessage);
            }
            Log.i(TAG, "launchParam exists, redirect to DetailActivity");
        }
    }

    /**
     * Returns the index last set by onViewClicked, 0 for home through 3 for mine.
     */
    public int getClickIndex() {
        return clickIndex;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls, such as the one in toMessageActivity, see this
        // intent instead of the one that started the activity.
        setIntent(intent);
        // A return marked from=login fetches the personal id list (code 3, saved in success). If a
        // uid is now stored, it also fetches pending messages (code 7).
        if (!StringUtils.isEmpty(intent.getStringExtra("from")) && "login".equals(intent.getStringExtra("from"))) {
            switchPersonalIdPresenter.getPersonidList(3);
            if (!TextUtils.isEmpty(SPUtils.getString(MainActivity.this,"uid",""))) {
                updatePresenter.getHomeMessageNotice(7,"");
            }

        }
    }

    /**
     * Only payFlag "2" does anything, and payFlag must not be null because equals is called on it.
     * The URL is saved first because mHandler message 1 opens it after face verification. When a
     * face scan is needed and the camera is not granted, it is requested with
     * REQUEST_PERMISSION_CAMERA_CODE, whose grant makes the same getFaceToken call as the else
     * branch. Without a face scan, the link opens straight away.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void clickAllService(String serviceUrl, String payFlag, boolean isNeedFaceScan) {
        if (payFlag.equals("2")) {
            serviceJumpUrl = serviceUrl;
            if (isNeedFaceScan) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                        && checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    // 获取拍照权限
                    DialogUtils.showPermissionDialog(MainActivity.this, getString(R.string.permission_camera_purpose), new SureDialogCallback() {
                        @Override
                        public void sureDoSomething() {
                            requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_PERMISSION_CAMERA_CODE);
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                } else {
                    String name = SPUtils.getString(MainActivity.this, "name", "");
                    String idNumber = SPUtils.getString(MainActivity.this, "idNumber", "");
                    loginPresenter.getFaceToken(6, idNumber, name);
                }
            } else {
                Intent socialIntent = new Intent(MainActivity.this, ShowSocialMutualWebviewActivity.class);
                socialIntent.putExtra("url", serviceJumpUrl);
                MainActivity.this.startActivity(socialIntent);

            }
        }
    }

    /**
     * On API 23 and above, with recording already granted, the home fragment fetches the robot URL
     * directly. Otherwise the permission prompt leads to the same call from
     * onRequestPermissionsResult. Below API 23, nothing happens.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void getRecordPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                requestRecordPermission();
            } else {
                if (homeFragment != null) {
                    homeFragment.getRobotUrl();
                }
            }
        }
    }

    /**
     * 请求定位权限
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void requestLocationPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        // The answer returns under REQUEST_PERMISSION_LOCATION_CODE, where a grant starts location
        // in the home fragment.
        DialogUtils.showPermissionDialog(this, getString(R.string.permission_location_purpose), new SureDialogCallback() {
            @Override
            public void sureDoSomething() {
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_PERMISSION_LOCATION_CODE);
            }

            @Override
            public void cancel() {

            }
        });
    }

    /**
     * 弹出版本更新提示，强制更新与普通更新分别处理
     */
    private void updateAppVersion(UpdateData versionData) {
        int serverVersionCode = versionData.getAndroid_current_version();
        final String serverVersionName = versionData.getName();
        final String downloadUrl = versionData.getDownAppUrl();
        final String updateLog = versionData.getDesc();
        boolean isMustUpdate = versionData.isIsNUpdate();
        Log.d(TAG, "success: " + serverVersionCode);
        Log.d(TAG, "success: " + serverVersionName);
        Log.d(TAG, "success: " + downloadUrl);
        if (isMustUpdate) {
            ThreadUtil.runInUIThread(new Runnable() {
                @Override
                public void run() {
                    UpdateUtils.showMustUpdatePoup(MainActivity.this, serverVersionName, updateLog, downloadUrl);
                }
            }, 500L);
        } else {
            ThreadUtil.runInUIThread(new Runnable() {
                @Override
                public void run() {
                    UpdateUtils.showUpdatePoup(MainActivity.this, serverVersionName, updateLog, downloadUrl, mainFragmentContainer);
                }
            }, 500L);
        }
    }

    @Override
    protected boolean isWhiteImmersionBarEnabled() {
        // Returns false to the base class's immersion-bar switch for this screen.
        return false;
    }

    /**
     * Sends one SOAP 1.1 call whose method name is the constructor argument. The data property
     * carries a JSON string with the stored id number (trimmed and upper-cased), the name and
     * base64Photo. A JSON reply with code "200" posts mHandler message 1 (passed), and any other
     * non-empty code posts message 0 with a failure notice. A null response or any exception only
     * sets result and logs it; doInBackground always returns null.
     */
    class IDFaceAsyncTask extends AsyncTask {

        String myname = null;
        String idNum = "";
        String realName = "";
        String result = "";

        /**
         * The id number and name are read from SPUtils when the task is constructed, so later
         * changes to them do not affect this task.
         */
        public IDFaceAsyncTask(String str) {
            myname = str;
            idNum = SPUtils.getString(MainActivity.this, "idNumber", "");
            realName = SPUtils.getString(MainActivity.this, "name", "");
        }

        @Override
        protected Object doInBackground(Object... voids) {
            try {
                // The endpoint base comes from the system property app.url.soap, with a fixed
                // fallback, and the service path is appended to it.
                String url = System.getProperty("app.url.soap", "http://203.0.113.10:8006") + "/services/ewayWebService?wsdl";
                SoapObject rpc = new SoapObject("http://webService.eway.com/", myname);
                JSONObject object = new JSONObject();
                JSONObject json = new JSONObject();
                Log.e(TAG, url);
                Log.d(TAG, "doInBackground: personid===" + idNum.trim().toUpperCase());
                Log.d(TAG, "doInBackground: personName===" + realName.trim());
                try {
                    object.put("personId", idNum.trim().toUpperCase());
                    object.put("personName", realName.trim());
                    object.put("faceStr", base64Photo);
                    json.put("key", "YOUR_FACE_SERVICE_KEY");
                    json.put("data", object.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                rpc.addProperty("key", "YOUR_FACE_SERVICE_KEY");
                rpc.addProperty("data", object.toString());
                Log.d(TAG, "doInBackground: " + object.toString());
                SoapSerializationEnvelope env = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                env.bodyOut = rpc;
                HttpTransportSE se = new HttpTransportSE(url);
                // The call blocks until the reply arrives, which is acceptable because
                // doInBackground runs off the main thread. The SOAP action argument is null.
                se.call(null, env);
                if (env.getResponse() != null) {
                    mmob = env.getResponse();
                    JSONObject dataObject = new JSONObject(mmob.toString());
                    Log.e(TAG, mmob.toString());
                    // getString throws JSONException when code, message or data is missing. The
                    // outer catch handles it, recording the WebService error text without posting
                    // anything to mHandler.
                    String code = dataObject.getString("code");
                    String message = dataObject.getString("message");
                    String uploadData = dataObject.getString("data");
                    // An empty code posts no message, so neither handler branch runs.
                    if (!StringUtils.isEmpty(code)) {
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
                    result = "无此产品.";
                }

            } catch (Exception ex) {
                result = "调用WebService错误.";
                Log.e(TAG, ex.toString());
            }
            Log.e(TAG, result);
            return null;
        }
    }
}
