/*
 * Builds the home screen of a social-security app: a service grid, an image banner, a notice
 * ticker and a row of shortcut tiles. Each tap either opens another activity directly or starts a
 * chain of presenter requests. Every request carries an integer request code, and its result comes
 * back through success or failed, which branch on that code and often send the next request. The
 * urlPath field carries the chosen page from the tap to those later callbacks, so only one chain
 * should be in flight at a time. Login state, the personal number, identity and the last
 * coordinates are read from SPUtils, and city changes arrive as EventBus events.
 */
package com.norlaro.henansocialsecurity.ui.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.baidu.location.BDLocation;
import com.norlaro.henansocialsecurity.R;
import com.norlaro.henansocialsecurity.adapter.HomeMenuAdapter;
import com.norlaro.henansocialsecurity.base.IView;
import com.norlaro.henansocialsecurity.callback.SureDialogCallback;
import com.norlaro.henansocialsecurity.component.fragment.DaggerHomeFragmentComponent;
import com.norlaro.henansocialsecurity.customView.ShowAllItemGridView;
import com.norlaro.henansocialsecurity.model.BannerBean;
import com.norlaro.henansocialsecurity.model.BlackThemeBean;
import com.norlaro.henansocialsecurity.model.CertificationInfoBean;
import com.norlaro.henansocialsecurity.model.CitySelectEvent;
import com.norlaro.henansocialsecurity.model.ElecMapBean;
import com.norlaro.henansocialsecurity.model.FaceTokenInfoBean;
import com.norlaro.henansocialsecurity.model.HomeMenu;
import com.norlaro.henansocialsecurity.model.NewestNoticeBean;
import com.norlaro.henansocialsecurity.model.RobotUrlBean;
import com.norlaro.henansocialsecurity.model.TokenInfoBean;
import com.norlaro.henansocialsecurity.module.fragment.HomeFragmentModule;
import com.norlaro.henansocialsecurity.presenter.fragment.HomeFragmentPresenter;
import com.norlaro.henansocialsecurity.ui.activity.AllServiceActivity;
import com.norlaro.henansocialsecurity.ui.activity.CertificationActivity;
import com.norlaro.henansocialsecurity.ui.activity.CertificationNoLoginActivity;
import com.norlaro.henansocialsecurity.ui.activity.ConsultPhoneActivity;
import com.norlaro.henansocialsecurity.ui.activity.HandlingOrganizationActivity;
import com.norlaro.henansocialsecurity.ui.activity.LocalInformationActivity;
import com.norlaro.henansocialsecurity.ui.activity.LoginActivity;
import com.norlaro.henansocialsecurity.ui.activity.MainActivity;
import com.norlaro.henansocialsecurity.ui.activity.MessageActivity;
import com.norlaro.henansocialsecurity.ui.activity.NewsInfomationActivity;
import com.norlaro.henansocialsecurity.ui.activity.OldCareActivity;
import com.norlaro.henansocialsecurity.ui.activity.SelectLocationCityActivity;
import com.norlaro.henansocialsecurity.ui.activity.ServiceBranchActivity;
import com.norlaro.henansocialsecurity.ui.activity.ShowSocialMutualWebviewActivity;
import com.norlaro.henansocialsecurity.ui.activity.SocialBankServiceBranchActivity;
import com.norlaro.henansocialsecurity.ui.activity.SocialSecurityCalculatorActivity;
import com.norlaro.henansocialsecurity.ui.activity.SwitchPersonalIdActivity;
import com.norlaro.henansocialsecurity.ui.activity.TopQuestionActivity;
import com.norlaro.henansocialsecurity.ui.activity.TreatmentCertificationActivity;
import com.norlaro.henansocialsecurity.util.DialogUtils;
import com.norlaro.henansocialsecurity.util.GlideImageLoader;
import com.norlaro.henansocialsecurity.util.LocationUtil;
import com.norlaro.henansocialsecurity.util.SPUtils;
import com.norlaro.henansocialsecurity.util.Sm4Util;
import com.norlaro.henansocialsecurity.util.StatusBarCompat;
import com.norlaro.henansocialsecurity.util.StringUtils;
import com.norlaro.henansocialsecurity.util.ToastUtil;
import com.sunfusheng.marqueeview.MarqueeView;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's IView. Request codes used with it: 1 certification info before opening a
 * page, 2 newest notices, 3 certification info before all services, 4 banner images, 5 token by ID
 * number, 6 robot address, 7 and 9 token checks, 8 home theme, 10 face token, 11 map tile data.
 */
public class HomeFragmentV2 extends Fragment implements IView {

    @BindView(R.id.home_rv)
    ShowAllItemGridView homeRv;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;
    @BindView(R.id.tv_home_location_city)
    TextView tvHomeLocationCity;
    @BindView(R.id.marqueeView)
    MarqueeView marqueeView;
    /**
     * Holds the result of ButterKnife.bind in onCreateView and is released in onDestroyView, so
     * the bound view fields are only valid between those two calls.
     */
    Unbinder unbinder;
    private HomeMenuAdapter homeMenuAdapter;
    /**
     * Backing list of the grid adapter. The adapter wraps this same instance, so theme changes
     * clear and refill it in place and then call notifyDataSetChanged rather than building a new
     * adapter.
     */
    private List<HomeMenu> homeMenuList = new ArrayList<>();
    private static final String TAG = "HomeFragmentV2";
    /**
     * Image addresses from the banner response (request 4). The list lives on the fragment, so
     * onCreateView can restart the banner from it after the view is recreated without asking
     * again.
     */
    private List<String> bannerImgList = new ArrayList<>();

    /**
     * Filled by the Dagger component in onCreate and null before that call.
     */
    @Inject
    HomeFragmentPresenter homeFragmentPresenter;
    /**
     * Page chosen by the last grid tap, read later by success and dealLogin when the asynchronous
     * results arrive. Besides relative page paths it can hold the literal "待遇认证", which those
     * methods test for so they open the native treatment-certification screen instead of a web
     * page.
     */
    private String urlPath;
    private String token;
    /**
     * Query string built in success for request 1 and then overwritten by its encrypted form
     * before it is appended to the page address.
     */
    private String jointAddress;
    private String idNumber;
    private CertificationInfoBean certificationInfoBean;
    /**
     * City id sent with notice requests and passed to the branch, information, consultation and
     * old-care screens. It is set from SPUtils in onCreateView and replaced by each
     * CitySelectEvent.
     */
    private String cityId;
    /**
     * City reported by the latest location fix. It keeps its starting value until a fix reports a
     * non-empty city, and it is used for several branch screens and in the map page address.
     */
    private String locationCityName = "郑州市";
    /**
     * Coordinates of the latest fix. They are also saved as floats to SPUtils, and the screens
     * opened from here read those stored floats rather than these fields.
     */
    private double lat;
    private double log;
    /**
     * Host activity captured in onCreateView and used to ask for runtime permissions. When it is
     * null the permission gates below are passed over and the flow continues.
     */
    private MainActivity mainActivity = null;
    //status_bar
    @BindView(R.id.status_bar_tv)
    TextView statusBarTv;
    @BindView(R.id.common_title_root)
    View commonTitleRoot;
    @BindView(R.id.ll_notice)
    LinearLayout ll_notice;
    @BindView(R.id.iv_home_notices)
    ImageView iv_home_notices;
    @BindView(R.id.iv_dzdt)
    ImageView iv_dzdt;
    @BindView(R.id.iv_znkh)
    ImageView iv_znkh;
    @BindView(R.id.iv_ddjg)
    ImageView iv_ddjg;
    @BindView(R.id.iv_social_calc)
    ImageView iv_social_calc;
    @BindView(R.id.iv_zxdh)
    ImageView iv_zxdh;
    @BindView(R.id.tv_title_dzdt)
    TextView tv_title_dzdt;
    @BindView(R.id.tv_desc_dzdt)
    TextView tv_desc_dzdt;
    /**
     * Response to request 11. Its name labels the map tile and its address is the base of the map
     * page. It stays null until that response arrives, so a map tap before then opens nothing.
     */
    private ElecMapBean elecMapBean;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection has to come before the banner request, because the presenter field is null
        // until the component's in call fills it. The banner is requested here rather than in
        // onCreateView, so it is fetched once per fragment instance and not on every view
        // re-creation.
        super.onCreate(savedInstanceState);
        DaggerHomeFragmentComponent.builder()
                .homeFragmentModule(new HomeFragmentModule(this))
                .build()
                .in(this);
        homeFragmentPresenter.getBanner(4);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates fragment_home_v3 without a parent, so the root view is returned unattached and
        // the container's layout params are not applied to it.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_home_v3, null);
        unbinder = ButterKnife.bind(this, view);
        // The status bar spacer gets its height at runtime from the reported status bar height and
        // its width from the parent, which pushes the title below the system bar.
        int statusBarHeight = StatusBarCompat.getStatusBarHeight(getContext());
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
        statusBarTv.setLayoutParams(titleParams);
        commonTitleTv.setText("首页");
        // Replays a banner list that has already been received, for example when the view is
        // rebuilt while the fragment instance stays alive. On first creation the list is normally
        // still empty, and the banner is started from success instead.
        if (!bannerImgList.isEmpty()) {
            initBannerData(bannerImgList);
        }
        // onCreateView can run several times for one instance while onDestroy unregisters only
        // once. The check avoids a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Restores the last chosen city label. The built-in fallback is used when nothing has been
        // stored yet.
        if (!StringUtils.isEmpty(SPUtils.getString(getActivity(), "city", "郑州市"))) {
            tvHomeLocationCity.setText(SPUtils.getString(getActivity(), "city", "郑州市"));
        }

        // cityId has to be set before the notice request two lines down, which sends it.
        if (!StringUtils.isEmpty(SPUtils.getString(getActivity(), "cityId", "410100"))) {
            cityId = SPUtils.getString(getActivity(), "cityId", "410100");
        }
        // A fix is requested on every view creation. It arrives later in the callback, where it
        // only updates the coordinates and locationCityName, not the label.
        startLocation();
        homeFragmentPresenter.getNewsetNotice(2, cityId);

        // The list outlives the view, so clearing it first keeps the menu from doubling when the
        // view is rebuilt. initData then adds 13 entries in grid order.
        homeMenuList.clear();
        initData();
        homeMenuAdapter = new HomeMenuAdapter(homeMenuList, getActivity());
        homeRv.setAdapter(homeMenuAdapter);

        // The listener reads homeMenuList at tap time, so it follows any theme swap made later by
        // request 8.
        homeRv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dispatch is on the visible title text, so every title added by initData and the
                // theme variants has to match a label here exactly, and a title with no matching
                // case does nothing on tap. The old-care entry takes its title from a string
                // resource and reaches dealOldCare only when that resource reads exactly as its
                // case label.
                switch (homeMenuList.get(position).getMenuTitle()) {
                    case "基本信息":
                        // Pages set here go through dealNoFaceUrl, which needs login and a
                        // personal number and then runs either a token check (9) or a
                        // certification lookup (1). The page itself is opened later in success.
                        urlPath = "html/view/viewscommon/view/personInfo.html";
                        dealNoFaceUrl();
                        break;
                    case "参保信息":
                        urlPath = "html/view/viewscommon/view/personInsurance.html";
                        dealNoFaceUrl();
                        break;
                    case "待遇认证":
                        // Stores the sentinel instead of a path so that success and dealLogin open
                        // the native certification screen instead of building a web address.
                        urlPath = "待遇认证";
                        dealLoginForTreatment();
                        break;
                    case "养老账户":
                        urlPath = "html/view/viewscommon/view/yanglaozhanghu.html";
                        dealNoFaceUrl();
                        break;
                    case "权益记录单":
                        urlPath = "html/view/viewscommon/view/InsurancePrint.html";
                        dealNoFaceUrl();
                        break;
                    case "常见问题":
                        // Opens the common-questions screen without any login check.
                        Intent intentQuestion = new Intent(getActivity(),
                                TopQuestionActivity.class);
                        startActivity(intentQuestion);
                        break;
                    case "进度查询":
                        urlPath = "html/view/viewscommon/view/yewujindu.html";
                        dealNoFaceUrl();
                        break;
                    case "全部服务":
                        dealAllServiceLogin();
                        break;
                    case "老年服务":
                        dealOldCare();
                        break;
                    case "灵活就业人员缴费基数申报":
                        // The flexible-employment pages and the two treatment pages go through
                        // dealFlexibleRegister. That method adds a camera permission gate and a
                        // face-verification step before a page opens.
                        urlPath = "html/view/viewscommon/view/FlexibleSalary.html";
                        dealFlexibleRegister();
                        break;
                    case "灵活就业人员续保":
                        urlPath = "html/view/viewscommon/view/FlexibleContinue.html";
                        dealFlexibleRegister();
                        break;
                    case "灵活就业人员参保登记":
                        urlPath = "html/view/viewscommon/view/FlexibleRegister.html";
                        dealFlexibleRegister();
                        break;
                    case "使用非社保卡领取待遇备案":
                        urlPath = "html/view/viewscommon/view/personBankRecord.html";
                        dealFlexibleRegister();
                        break;
                    case "待遇社发信息维护":
                        urlPath = "html/view/viewscommon/view/bankPayUpdate.html";
                        dealFlexibleRegister();
                        break;
                }
            }
        });
        // The cast requires the host to be MainActivity; any other host throws ClassCastException
        // here.
        if (getActivity() != null) {
            mainActivity = (MainActivity) getActivity();
        }
        // The theme result (8) may replace the menu entries and icons after the default list is
        // already shown. The tile result (11) fills the map tile labels and the map base address.
        homeFragmentPresenter.checkIsBlackTheme(8);
        homeFragmentPresenter.getDzdtUrl(11);
        return view;
    }

    /**
     * Opens the old-care screen for logged-in users with the current cityId and the stored
     * coordinates. Coordinates that were never stored arrive as 0.0, the SPUtils fallback.
     */
    private void dealOldCare() {
        if (SPUtils.getBoolean(getActivity(), "is_login", false)) {
            Intent intentOldCare = new Intent(getActivity(), OldCareActivity.class);
            intentOldCare.putExtra("cityId", cityId);
            intentOldCare.putExtra("lat", SPUtils.getFloat(getActivity(), "lat", 0.0F));
            intentOldCare.putExtra("lon", SPUtils.getFloat(getActivity(), "lon", 0.0F));
            startActivity(intentOldCare);
        } else {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        }
    }

    /**
     * Gate for pages that need face verification. A personal number is required for every page
     * except the registration page, because the user may not have one yet. On Android 6 and later,
     * without camera permission, it asks MainActivity and returns, so the user has to tap again
     * after granting. With a stored uid it checks the token first (7), and that success asks for
     * the face token (10); without a uid it asks for the face token directly.
     */
    public void dealFlexibleRegister() {
        if (SPUtils.getBoolean(getActivity(), "is_login", false)) {
            String socialNum = SPUtils.getString(getActivity(), "socialNum", "");
            if (TextUtils.isEmpty(socialNum) && !"html/view/viewscommon/view/FlexibleRegister.html".equals(urlPath)) {
                ToastUtil.showToast("请先到首页选择个人编号！");
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    int permission = getActivity().checkSelfPermission(Manifest.permission.CAMERA);
                    if (permission != PackageManager.PERMISSION_GRANTED) {
                        if (mainActivity != null) {
                            mainActivity.requestFacePermission();
                            return;
                        }
                    }
                }

                String uid = SPUtils.getString(getActivity(), "uid", "");
                if (!TextUtils.isEmpty(uid)) {
                    homeFragmentPresenter.tokenVerify(7, uid);
                } else {
                    String name = SPUtils.getString(getActivity(), "name", "");
                    String idNumber = SPUtils.getString(getActivity(), "idNumber", "");
                    homeFragmentPresenter.getFaceToken(10, idNumber, name);
                }
            }
        } else {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        }
    }

    /**
     * Gate for pages that need no face step. With a uid, the token is verified first (9) and that
     * success hands over to dealLogin; without a uid it goes straight to the certification lookup
     * (1). When check 9 fails, failed clears the account and sends the user to login.
     */
    private void dealNoFaceUrl() {
        if (SPUtils.getBoolean(getActivity(), "is_login", false)) {
            String socialNum = SPUtils.getString(getActivity(), "socialNum", "");
            if (TextUtils.isEmpty(socialNum)) {
                ToastUtil.showToast("请先到首页选择个人编号！");
            } else {
                String uid = SPUtils.getString(getActivity(), "uid", "");
                if (!TextUtils.isEmpty(uid)){
                    homeFragmentPresenter.tokenVerify(9, uid);
                }else {
                    homeFragmentPresenter.getCertificationInfo(1, "1", "0", socialNum);
                }
            }
        } else {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        }
    }

    /**
     * Runs on the main thread, so it may update the label directly. The new city is persisted so
     * the next onCreateView restores it, and the notice ticker is reloaded for the new cityId.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CitySelectEvent event) {
        tvHomeLocationCity.setText(event.getCity());
        cityId = event.getCityId();

        SPUtils.saveString(getActivity(), "city", event.getCity());
        SPUtils.saveString(getActivity(), "cityId", event.getCityId());
        homeFragmentPresenter.getNewsetNotice(2, cityId);
    }

    /**
     * Pairs with the guarded register call in onCreateView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Asks LocationUtil for a fix tagged "0". The callback saves the coordinates to SPUtils only
     * while the fragment is attached to an activity. If a map tap was waiting on location
     * permission, the pending flag is cleared first so the page opens only once, and the map page
     * is then built from the coordinates just stored.
     */
    public void startLocation() {
        new LocationUtil(getActivity(), new LocationUtil.getLocationListener() {
            @Override
            public void onSucess(BDLocation location, String type) {
                //"0" is the type this page requests with
                if ("0".equals(type)) {
                    Log.d("myCity:=========:::::", location.getCity() + "type======" + type);
                    // A fix without a city keeps the previous name, so locationCityName never
                    // becomes empty once it has been set.
                    if (!TextUtils.isEmpty(location.getCity())) {
                        locationCityName = location.getCity();
                    }
                    lat = location.getLatitude();
                    log = location.getLongitude();
                    if (getActivity() != null) {
                        SPUtils.saveFloat(getActivity(), "lat", (float) lat);
                        SPUtils.saveFloat(getActivity(), "lon", (float) log);
                    }
                    // toDianziMap is set by the map tile when it had to ask for location
                    // permission. This block finishes that tap once a fix arrives.
                    if (toDianziMap) {
                        toDianziMap = false;
                        if (elecMapBean != null && !TextUtils.isEmpty(elecMapBean.getData().getUrl())){
                            Intent intent = new Intent(getActivity(), ShowSocialMutualWebviewActivity.class);
                            String city = !TextUtils.isEmpty(locationCityName) ? locationCityName : "";
                            double lat = SPUtils.getFloat(getActivity(), "lat",0.0f);
                            double lon = SPUtils.getFloat(getActivity(), "lon",0.0f);
                            // Example: base "B", longitude 113.6, latitude 34.7 and city "郑州市"
                            // give "B?lng=113.6…&lat=34.7…&city=郑州市". The values are floats
                            // widened to double, so extra digits from float rounding can appear,
                            // and the city text is appended as it is.
                            String url = elecMapBean.getData().getUrl() + "?lng=" + lon + "&lat=" + lat + "&city=" + city;
                            intent.putExtra("showTitle",false);
                            intent.putExtra("url",url);
                            startActivity(intent);
                        }
                    }

                }

            }
        }, "0");
    }

    /**
     * One handler serves all the listed shortcut views; a view whose id is not in this list never
     * reaches it.
     */
    @OnClick({R.id.common_title_img, R.id.iv_home_location_down_arrow, R.id.tv_home_location_city, R.id.zxdh,
            R.id.fwwd, R.id.sywd, R.id.znkf, R.id.jdsq, R.id.bdzx, R.id.ddyd, R.id.tv_switch_person_num, R.id.ddyy,
            R.id.tzgg_newest, R.id.ll_dzdt, R.id.sbjsq})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_title_img:
                // The message screen needs login; otherwise the login screen opens.
                if (SPUtils.getBoolean(getActivity(), "is_login", false)) {
                    startActivity(new Intent(getActivity(), MessageActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.jdsq:
                // The bank branch screen opens with type 1 here. The sywd case opens the same
                // screen with type 0 and ddyd opens a different screen with type 2. These three
                // pass locationCityName, while ddyy and fwwd pass the stored city label instead.
                Intent intent = new Intent(getActivity(), SocialBankServiceBranchActivity.class);
                intent.putExtra("cityName", locationCityName);
                intent.putExtra("cityId", cityId);
                intent.putExtra("lat", SPUtils.getFloat(getActivity(), "lat", 0.0F));
                intent.putExtra("lon", SPUtils.getFloat(getActivity(), "lon", 0.0F));
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.bdzx:
                Intent localInformationIntent = new Intent(getActivity(), LocalInformationActivity.class);
                localInformationIntent.putExtra("cityId", cityId);
                startActivity(localInformationIntent);
                break;
            case R.id.ddyd:
                Intent locationintent = new Intent(getActivity(), ServiceBranchActivity.class);
                locationintent.putExtra("cityName", locationCityName);
                locationintent.putExtra("cityId", cityId);
                locationintent.putExtra("lat", SPUtils.getFloat(getActivity(), "lat", 0.0F));
                locationintent.putExtra("lon", SPUtils.getFloat(getActivity(), "lon", 0.0F));
                locationintent.putExtra("type", 2);
                startActivity(locationintent);
                break;
            case R.id.ddyy:
                //判断GPS是否正常启动
                if (!isLocServiceEnable(getActivity())) {
                    DialogUtils.sureDialog(getActivity(),
                            "请开启定位服务",
                            "温馨提示",
                            new SureDialogCallback() {
                                @Override
                                public void sureDoSomething() {
                                    Intent mIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                    getActivity().startActivityForResult(mIntent, 1000);
                                }

                                @Override
                                public void cancel() {

                                }
                            },
                            true);
                } else {
                    Intent locationBranchIntent = new Intent(getActivity(), HandlingOrganizationActivity.class);
                    // The organisation screen opens with type 1 here. The fwwd case opens the same
                    // screen without a type extra.
                    locationBranchIntent.putExtra("cityName", SPUtils.getString(getActivity(), "city", ""));
                    locationBranchIntent.putExtra("cityId", cityId);
                    locationBranchIntent.putExtra("lat", SPUtils.getFloat(getActivity(), "lat", 0.0F));
                    locationBranchIntent.putExtra("lon", SPUtils.getFloat(getActivity(), "lon", 0.0F));
                    locationBranchIntent.putExtra("type", 1);
                    startActivity(locationBranchIntent);
                }
                break;
            case R.id.iv_home_location_down_arrow:
            case R.id.tv_home_location_city:
                // The selector gets the label currently shown. The chosen city comes back as a
                // CitySelectEvent and is handled in onEvent, not through an activity result.
                Intent mIntent = new Intent(getActivity(), SelectLocationCityActivity.class);
                mIntent.putExtra("currentCity", tvHomeLocationCity.getText().toString().trim());

                startActivity(mIntent);
                break;
            case R.id.fwwd:
                //判断GPS是否正常启动
                if (!isLocServiceEnable(getActivity())) {
                    DialogUtils.sureDialog(getActivity(),
                            "请开启定位服务",
                            "温馨提示",
                            new SureDialogCallback() {
                                @Override
                                public void sureDoSomething() {
                                    Intent mIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                    getActivity().startActivityForResult(mIntent, 1000);
                                }

                                @Override
                                public void cancel() {

                                }
                            },
                            true);
                } else {
                    Intent socialIntent = new Intent(getActivity(), HandlingOrganizationActivity.class);
                    socialIntent.putExtra("cityName", SPUtils.getString(getActivity(), "city", ""));
                    socialIntent.putExtra("cityId", cityId);
                    socialIntent.putExtra("lat", SPUtils.getFloat(getActivity(), "lat", 0.0F));
                    socialIntent.putExtra("lon", SPUtils.getFloat(getActivity(), "lon", 0.0F));
                    startActivity(socialIntent);
                }
                break;
            case R.id.sywd:
                Intent headintent = new Intent(getActivity(), SocialBankServiceBranchActivity.class);
                headintent.putExtra("cityName", locationCityName);
                headintent.putExtra("cityId", cityId);
                headintent.putExtra("lat", SPUtils.getFloat(getActivity(), "lat", 0.0F));
                headintent.putExtra("lon", SPUtils.getFloat(getActivity(), "lon", 0.0F));
                headintent.putExtra("type", 0);
                startActivity(headintent);
                break;
            case R.id.znkf:
                if (mainActivity != null) {
                    // Only asks the host for the record permission. getRobotUrl is the separate
                    // public entry that fetches the robot address (6).
                    mainActivity.getRecordPermission();
                }
                break;
            case R.id.zxdh:
                Intent consultintent = new Intent(getActivity(), ConsultPhoneActivity.class);
                // Passes the current cityId and locationCityName.
                consultintent.putExtra("cityId", cityId);
                consultintent.putExtra("cityName", locationCityName);
                startActivity(consultintent);
                break;
            case R.id.tv_switch_person_num:
                if (SPUtils.getBoolean(getActivity(), "is_login", false)) {
                    // Choosing a personal number needs login. The flows above read the stored
                    // personal number and stop with a toast when it is empty.
                    startActivity(new Intent(getActivity(), SwitchPersonalIdActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.tzgg_newest:
                Intent newestintent = new Intent(getActivity(), NewsInfomationActivity.class);
                // Uses the same extras as the ticker item click in success for request 2, so both
                // open the same notice list.
                newestintent.putExtra("cid", "newestNotice");
                newestintent.putExtra("cityId", cityId);
                newestintent.putExtra("titleContent", "通知公告");
                startActivity(newestintent);
                break;
            case R.id.ll_dzdt:
                //判断GPS是否正常启动
                if (!isLocServiceEnable(getActivity())) {
                    DialogUtils.sureDialog(getActivity(),
                            "请开启定位服务",
                            "温馨提示",
                            new SureDialogCallback() {
                                @Override
                                public void sureDoSomething() {
                                    Intent mIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                    getActivity().startActivityForResult(mIntent, 1000);
                                }

                                @Override
                                public void cancel() {

                                }
                            },
                            true);
                } else {
                    // On Android 6 and later, without fine location permission, the flag is set
                    // and the host asks for the permission. The page then opens from the location
                    // callback, not from here.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                        int permission = getActivity().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION);
                        if (permission != PackageManager.PERMISSION_GRANTED){
                            if (mainActivity != null){
                                toDianziMap = true;
                                mainActivity.requestLocationPermission();
                                return;
                            }
                        }
                    }
                    // Opens nothing if the tile data (11) has not arrived yet or has no address.
                    if (elecMapBean != null && !TextUtils.isEmpty(elecMapBean.getData().getUrl())){
                        Intent intentDzdt = new Intent(getActivity(), ShowSocialMutualWebviewActivity.class);
                        String city = !TextUtils.isEmpty(locationCityName) ? locationCityName : "";
                        double lat = SPUtils.getFloat(getActivity(), "lat",0.0f);
                        double lon = SPUtils.getFloat(getActivity(), "lon",0.0f);
                        String url = elecMapBean.getData().getUrl() + "?lng=" + lon + "&lat=" + lat + "&city=" + city;
                        intentDzdt.putExtra("showTitle",false);
                        intentDzdt.putExtra("url",url);
                        startActivity(intentDzdt);
                    }

                }
                break;

            case R.id.sbjsq:
                // Opens the calculator without any login or location check.
                Intent intentSb = new Intent(getActivity(), SocialSecurityCalculatorActivity.class);
                startActivity(intentSb);
                break;
        }
    }

    /**
     * True only between a map tap that triggered a permission request and the next location fix
     * tagged "0".
     */
    private boolean toDianziMap;

    /**
     * The presenter calls this with the request code it was given and the parsed response. Each
     * branch casts object to the type that request returns, so a code must never be reused for a
     * request with a different response type.
     */
    @Override
    public void success(int requestCode, Object object) {

        if (1 == requestCode) {
            certificationInfoBean = (CertificationInfoBean) object;
            // An isIdentification of 0 offers real-name binding and 1 continues to the page; any
            // other value does nothing.
            if (certificationInfoBean.getData().getIsIdentification() == 0) {
                DialogUtils.sureDialog(getActivity(),
                        "该功能需要实名,是否立即绑定?",
                        "温馨提示",
                        new SureDialogCallback() {
                            @Override
                            public void sureDoSomething() {
                                Intent intent = new Intent(
                                        getActivity(),
                                        CertificationActivity.class);
                                intent.putExtra("type", "0");
                                startActivity(intent);
                            }

                            @Override
                            public void cancel() {

                            }
                        },
                        true);
            } else if (certificationInfoBean.getData().getIsIdentification() == 1) {
                // The sentinel from the treatment flow opens the native screen here, once the
                // certification lookup has confirmed real-name binding.
                if ("待遇认证".equals(urlPath)) {
                    startActivity(new Intent(getActivity(), TreatmentCertificationActivity.class));
                } else {


                    token = certificationInfoBean.getData().getToken();
                    idNumber = certificationInfoBean.getData().getIdNumber();
                    String socialNum = SPUtils.getString(getContext(), "socialNum", "");
                    // Example: token "t", ID number "i" and personal number "p" give
                    // "token=t&idNumber=i&personId=p". For the registration page the stored name
                    // goes in as personName in place of personId, since that user may have no
                    // personal number yet.
                    if (urlPath.equals("html/view/viewscommon/view/FlexibleRegister.html")) {
                        String name = SPUtils.getString(getContext(), "name", "");
                        jointAddress = "token=" + token + "&idNumber=" + idNumber + "&personName=" + name;
                    } else {
                        jointAddress = "token=" + token + "&idNumber=" + idNumber + "&personId=" + socialNum;
                    }

                    // The encrypted text is appended directly after urlPath with no separator, so
                    // the page has to read it in that form.
                    jointAddress = Sm4Util.encryptSocialData(jointAddress);

                    Intent intent = new Intent(getActivity(), ShowSocialMutualWebviewActivity.class);
                    intent.putExtra("url", "https://siwsfw.hrss.henan.gov.cn/" + urlPath + jointAddress);
                    startActivity(intent);
                }
            }
        } else if (2 == requestCode) {
            NewestNoticeBean newestNoticeBean = (NewestNoticeBean) object;
            // Only the titles go to the ticker, in response order. A tap on any item opens the
            // full notice list for cityId, not the tapped notice. An empty response leaves the
            // ticker as it was.
            if (newestNoticeBean.getDatas() != null && newestNoticeBean.getDatas().size() > 0) {
                List<String> info = new ArrayList<>();
                List<String> infoId = new ArrayList<>();
                if (newestNoticeBean.getDatas() != null && newestNoticeBean.getDatas().size() != 0) {
                    for (int i = 0; i < newestNoticeBean.getDatas().size(); i++) {
                        info.add(newestNoticeBean.getDatas().get(i).getTitle());
                    }
                } else {
                    info.add("暂无数据");
                }
                marqueeView.startWithList(info);

                marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, TextView textView) {
                        Intent newestintent = new Intent(getActivity(), NewsInfomationActivity.class);
                        newestintent.putExtra("cid", "newestNotice");
                        newestintent.putExtra("cityId", cityId);
                        newestintent.putExtra("titleContent", "通知公告");
                        startActivity(newestintent);
                    }
                });
            }

        } else if (3 == requestCode) {
            // Same identification check as request 1. When binding is confirmed, the bean is
            // passed on to the all-services screen.
            CertificationInfoBean certificationInfoBean1 = (CertificationInfoBean) object;
            if (certificationInfoBean1.getData().getIsIdentification() == 0) {
                DialogUtils.sureDialog(getActivity(),
                        "该功能需要实名,是否立即绑定?",
                        "温馨提示",
                        new SureDialogCallback() {
                            @Override
                            public void sureDoSomething() {
                                Intent intent = new Intent(
                                        getActivity(),
                                        CertificationActivity.class);
                                intent.putExtra("type", "0");
                                startActivity(intent);
                            }

                            @Override
                            public void cancel() {

                            }
                        },
                        true);
            } else if (certificationInfoBean1.getData().getIsIdentification() == 1) {
                Intent intent = new Intent(getActivity(), AllServiceActivity.class);
                intent.putExtra("certificationInfo", certificationInfoBean1);
                startActivity(intent);
            }
        } else if (4 == requestCode) {
            BannerBean bannerBean = (BannerBean) object;
            // Appends the image addresses to the cached list and starts the banner with it.
            for (BannerBean.Banner banner : bannerBean.getDatas()) {
                bannerImgList.add(banner.getImage());
            }
            initBannerData(bannerImgList);

        } else if (5 == requestCode) {
            // Reached from dealLogin for the registration page when the name and ID number are
            // stored. The query carries personName from the response and is encrypted like the one
            // built for request 1.
            TokenInfoBean tokenInfoBean = (TokenInfoBean) object;
            if (tokenInfoBean.getData() != null) {
                String token = tokenInfoBean.getData().getToken();
                String personName = tokenInfoBean.getData().getPersonName();
                String address = Sm4Util.encryptSocialData("token=" + token + "&idNumber=" + tokenInfoBean.getData().getIdNumber()
                        + "&personName=" + personName);

                Intent intent = new Intent(getActivity(), ShowSocialMutualWebviewActivity.class);
                intent.putExtra("url", "https://siwsfw.hrss.henan.gov.cn/" + urlPath + address);
                startActivity(intent);
            }
        } else if (6 == requestCode) {
            RobotUrlBean robotUrlBean = (RobotUrlBean) object;
            // An empty address only shows a toast; otherwise the address is opened as it is, with
            // addTm false.
            if (TextUtils.isEmpty(robotUrlBean.getData().getUrl())) {
                ToastUtil.showToast("暂无地址");
            } else {
                Intent intent = new Intent(getActivity(), ShowSocialMutualWebviewActivity.class);
                intent.putExtra("url", robotUrlBean.getData().getUrl());
                intent.putExtra("addTm", false);
                startActivity(intent);
            }
        } else if (7 == requestCode) {
            // Token check 7 passed for dealFlexibleRegister, so the face token is requested next
            // with the stored identity.
            String name = SPUtils.getString(getActivity(), "name", "");
            String idNumber = SPUtils.getString(getActivity(), "idNumber", "");
            homeFragmentPresenter.getFaceToken(10, idNumber, name);
        } else if (8 == requestCode) {
            BlackThemeBean blackThemeBean = (BlackThemeBean) object;
            // The switch values "1", "2" and "3" each select an icon set, and any other value
            // keeps the default list. Values "2" and "3" also hide the notice strip and show an
            // image in its place.
            if ("1".equals(blackThemeBean.getData().getFirstPageSwitch())) {
                homeMenuList.clear();
                initBlackData();
                homeMenuAdapter.notifyDataSetChanged();
            } else if ("2".equals(blackThemeBean.getData().getFirstPageSwitch())) {
                homeMenuList.clear();
                initGuoQingData();
                homeMenuAdapter.notifyDataSetChanged();
                ll_notice.setVisibility(View.GONE);
                iv_home_notices.setVisibility(View.VISIBLE);
            } else if ("3".equals(blackThemeBean.getData().getFirstPageSwitch())) {
                homeMenuList.clear();
                initChunJieData();
                homeMenuAdapter.notifyDataSetChanged();
                ll_notice.setVisibility(View.GONE);
                iv_home_notices.setVisibility(View.VISIBLE);
            }
        } else if (9 == requestCode) {
            // Token check 9 passed. dealLogin reads the login state again and decides between
            // request 5, request 1 and the native screen.
            dealLogin();
        } else if (10 == requestCode) {
            FaceTokenInfoBean faceTokenInfoBean = (FaceTokenInfoBean) object;
            // Needs both data and a non-empty ewayKey, otherwise nothing opens. The page is
            // started from the activity with request 99, so the face result is delivered to the
            // host activity.
            if (faceTokenInfoBean.getData() != null && !TextUtils.isEmpty(faceTokenInfoBean.getData().getEwayKey())) {
                Intent intent = new Intent(getActivity(), ShowSocialMutualWebviewActivity.class);
                intent.putExtra("url", "https://siznkfwb.hrss.henan.gov.cn/hn/faceh5/?t=1&token=" + faceTokenInfoBean.getData().getToken());
                intent.putExtra("ewayKey", faceTokenInfoBean.getData().getEwayKey());
                getActivity().startActivityForResult(intent, 99);
            }
        }else if (11 == requestCode){
            elecMapBean = (ElecMapBean) object;
            // The same name is used for both the tile title and its description.
            if (elecMapBean != null && !TextUtils.isEmpty(elecMapBean.getData().getName())){
                tv_title_dzdt.setText(elecMapBean.getData().getName());
                tv_desc_dzdt.setText(elecMapBean.getData().getName());
            }
        }
    }

    /**
     * Shows any non-empty message. Only token checks 7 and 9 are treated as an expired session:
     * the stored account info is cleared and login starts as a new task with the back stack
     * cleared. Other failures only show the message.
     */
    @Override
    public void failed(int requestCode, String message) {
        if (!TextUtils.isEmpty(message)) {
            ToastUtil.showToast(message);
        }
        if (7 == requestCode || 9 == requestCode) {
            SPUtils.clearAccountInfo(getActivity());
            startActivity(new Intent(getActivity(), LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        }
    }

    /**
     * Style, indicator, loader and images are set before start, which builds the pages from them.
     */
    private void initBannerData(List<String> bannerImgList) {
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        banner.setIndicatorGravity(BannerConfig.CENTER);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(bannerImgList);
        banner.start();
    }

    /**
     * Default menu of 13 entries, in grid order. The three theme variants below add the same
     * titles in the same order with other icons, so tap dispatch behaves the same in every theme.
     */
    private void initData() {
        HomeMenu homeMenu = new HomeMenu();
        homeMenu.setMenuImg(R.drawable.home_icon_jbxx);
        homeMenu.setMenuTitle("基本信息");
        homeMenuList.add(homeMenu);

        HomeMenu homeMenu2 = new HomeMenu();
        homeMenu2.setMenuImg(R.drawable.home_icon_cbxx);
        homeMenu2.setMenuTitle("参保信息");
        homeMenuList.add(homeMenu2);

        HomeMenu homeMenu3 = new HomeMenu();
        homeMenu3.setMenuImg(R.drawable.home_icon_ylrz);
        homeMenu3.setMenuTitle("待遇认证");
        homeMenuList.add(homeMenu3);

        HomeMenu homeMenu3OldCare = new HomeMenu();
        homeMenu3OldCare.setMenuImg(R.mipmap.icon_old_care);
        homeMenu3OldCare.setMenuTitle(getResources().getString(R.string.title_old_care));
        homeMenuList.add(homeMenu3OldCare);

        HomeMenu homeMenu4 = new HomeMenu();
        homeMenu4.setMenuImg(R.drawable.home_icon_qyjld);
        homeMenu4.setMenuTitle("权益记录单");
        homeMenuList.add(homeMenu4);

        HomeMenu homeMenu5 = new HomeMenu();
        homeMenu5.setMenuImg(R.drawable.home_icon_cjwt);
        homeMenu5.setMenuTitle("常见问题");
        homeMenuList.add(homeMenu5);

        HomeMenu homeMenu6 = new HomeMenu();
        homeMenu6.setMenuImg(R.mipmap.jinduchaxun);
        homeMenu6.setMenuTitle("进度查询");
        homeMenuList.add(homeMenu6);

        HomeMenu homeMenu7 = new HomeMenu();
        homeMenu7.setMenuImg(R.drawable.home_icon_ylcc);
        homeMenu7.setMenuTitle("养老账户");
        homeMenuList.add(homeMenu7);

        HomeMenu homeMenuOldInsurance = new HomeMenu();
        homeMenuOldInsurance.setMenuImg(R.mipmap.icon_yanglao_baoxian);
        homeMenuOldInsurance.setMenuTitle("灵活就业人员续保");
        homeMenuList.add(homeMenuOldInsurance);

        HomeMenu homeMenuFlexibleRegister = new HomeMenu();
        homeMenuFlexibleRegister.setMenuImg(R.mipmap.icon_linghuo_canbao);
        homeMenuFlexibleRegister.setMenuTitle("灵活就业人员参保登记");
        homeMenuList.add(homeMenuFlexibleRegister);

        HomeMenu homeMenuFlexibleRecord = new HomeMenu();
        homeMenuFlexibleRecord.setMenuImg(R.mipmap.image_daiyu_beian);
        homeMenuFlexibleRecord.setMenuTitle("使用非社保卡领取待遇备案");
        homeMenuList.add(homeMenuFlexibleRecord);

        HomeMenu homeMenuFlexiblePay = new HomeMenu();
        homeMenuFlexiblePay.setMenuImg(R.mipmap.image_daiyu_weihu);
        homeMenuFlexiblePay.setMenuTitle("待遇社发信息维护");
        homeMenuList.add(homeMenuFlexiblePay);

        HomeMenu homeMenu8 = new HomeMenu();
        homeMenu8.setMenuImg(R.drawable.home_icon_qbfw);
        homeMenu8.setMenuTitle("全部服务");
        homeMenuList.add(homeMenu8);
    }

    /**
     * Icon set for theme value "1"; the caller clears the list first and notifies the adapter
     * after.
     */
    private void initBlackData() {

        HomeMenu homeMenu = new HomeMenu();
        homeMenu.setMenuImg(R.drawable.home_icon_jbxx_black);
        homeMenu.setMenuTitle("基本信息");
        homeMenuList.add(homeMenu);

        HomeMenu homeMenu2 = new HomeMenu();
        homeMenu2.setMenuImg(R.drawable.home_icon_cbxx_black);
        homeMenu2.setMenuTitle("参保信息");
        homeMenuList.add(homeMenu2);

        HomeMenu homeMenu3 = new HomeMenu();
        homeMenu3.setMenuImg(R.drawable.home_icon_ylrz_black);
        homeMenu3.setMenuTitle("待遇认证");
        homeMenuList.add(homeMenu3);

        HomeMenu homeMenu3OldCare = new HomeMenu();
        homeMenu3OldCare.setMenuImg(R.mipmap.icon_old_care_black);
        homeMenu3OldCare.setMenuTitle(getResources().getString(R.string.title_old_care));
        homeMenuList.add(homeMenu3OldCare);

        HomeMenu homeMenu4 = new HomeMenu();
        homeMenu4.setMenuImg(R.drawable.home_icon_qyjld_black);
        homeMenu4.setMenuTitle("权益记录单");
        homeMenuList.add(homeMenu4);

        HomeMenu homeMenu5 = new HomeMenu();
        homeMenu5.setMenuImg(R.drawable.home_icon_cjwt_black);
        homeMenu5.setMenuTitle("常见问题");
        homeMenuList.add(homeMenu5);

        HomeMenu homeMenu6 = new HomeMenu();
        homeMenu6.setMenuImg(R.mipmap.jinduchaxun_black);
        homeMenu6.setMenuTitle("进度查询");
        homeMenuList.add(homeMenu6);

        HomeMenu homeMenu7 = new HomeMenu();
        homeMenu7.setMenuImg(R.drawable.home_icon_ylcc_black);
        homeMenu7.setMenuTitle("养老账户");
        homeMenuList.add(homeMenu7);

        HomeMenu homeMenuOldInsurance = new HomeMenu();
        homeMenuOldInsurance.setMenuImg(R.mipmap.icon_yanglao_baoxian_black);
        homeMenuOldInsurance.setMenuTitle("灵活就业人员续保");
        homeMenuList.add(homeMenuOldInsurance);

        HomeMenu homeMenuFlexibleRegister = new HomeMenu();
        homeMenuFlexibleRegister.setMenuImg(R.mipmap.icon_linghuo_canbao_black);
        homeMenuFlexibleRegister.setMenuTitle("灵活就业人员参保登记");
        homeMenuList.add(homeMenuFlexibleRegister);

        HomeMenu homeMenuFlexibleRecord = new HomeMenu();
        homeMenuFlexibleRecord.setMenuImg(R.mipmap.image_daiyu_beian_black);
        homeMenuFlexibleRecord.setMenuTitle("使用非社保卡领取待遇备案");
        homeMenuList.add(homeMenuFlexibleRecord);

        HomeMenu homeMenuFlexiblePay = new HomeMenu();
        homeMenuFlexiblePay.setMenuImg(R.mipmap.image_daiyu_weihu_black);
        homeMenuFlexiblePay.setMenuTitle("待遇社发信息维护");
        homeMenuList.add(homeMenuFlexiblePay);

        HomeMenu homeMenu8 = new HomeMenu();
        homeMenu8.setMenuImg(R.drawable.home_icon_qbfw_black);
        homeMenu8.setMenuTitle("全部服务");
        homeMenuList.add(homeMenu8);
    }

    /**
     * Icon set for theme value "2"; the caller also swaps the notice strip for an image.
     */
    private void initGuoQingData() {

        HomeMenu homeMenu = new HomeMenu();
        homeMenu.setMenuImg(R.drawable.home_icon_jbxx_guo);
        homeMenu.setMenuTitle("基本信息");
        homeMenuList.add(homeMenu);

        HomeMenu homeMenu2 = new HomeMenu();
        homeMenu2.setMenuImg(R.drawable.home_icon_cbxx_guo);
        homeMenu2.setMenuTitle("参保信息");
        homeMenuList.add(homeMenu2);

        HomeMenu homeMenu3 = new HomeMenu();
        homeMenu3.setMenuImg(R.drawable.home_icon_ylrz_guo);
        homeMenu3.setMenuTitle("待遇认证");
        homeMenuList.add(homeMenu3);

        HomeMenu homeMenu3OldCare = new HomeMenu();
        homeMenu3OldCare.setMenuImg(R.mipmap.icon_old_care_guo);
        homeMenu3OldCare.setMenuTitle(getResources().getString(R.string.title_old_care));
        homeMenuList.add(homeMenu3OldCare);

        HomeMenu homeMenu4 = new HomeMenu();
        homeMenu4.setMenuImg(R.drawable.home_icon_qyjld_guo);
        homeMenu4.setMenuTitle("权益记录单");
        homeMenuList.add(homeMenu4);

        HomeMenu homeMenu5 = new HomeMenu();
        homeMenu5.setMenuImg(R.drawable.home_icon_cjwt_guo);
        homeMenu5.setMenuTitle("常见问题");
        homeMenuList.add(homeMenu5);

        HomeMenu homeMenu6 = new HomeMenu();
        homeMenu6.setMenuImg(R.mipmap.jinduchaxun_guo);
        homeMenu6.setMenuTitle("进度查询");
        homeMenuList.add(homeMenu6);

        HomeMenu homeMenu7 = new HomeMenu();
        homeMenu7.setMenuImg(R.drawable.home_icon_ylcc_guo);
        homeMenu7.setMenuTitle("养老账户");
        homeMenuList.add(homeMenu7);

        HomeMenu homeMenuOldInsurance = new HomeMenu();
        homeMenuOldInsurance.setMenuImg(R.mipmap.icon_yanglao_baoxian_guo);
        homeMenuOldInsurance.setMenuTitle("灵活就业人员续保");
        homeMenuList.add(homeMenuOldInsurance);

        HomeMenu homeMenuFlexibleRegister = new HomeMenu();
        homeMenuFlexibleRegister.setMenuImg(R.mipmap.icon_linghuo_canbao_guo);
        homeMenuFlexibleRegister.setMenuTitle("灵活就业人员参保登记");
        homeMenuList.add(homeMenuFlexibleRegister);

        HomeMenu homeMenuFlexibleRecord = new HomeMenu();
        homeMenuFlexibleRecord.setMenuImg(R.mipmap.image_daiyu_beian_guo);
        homeMenuFlexibleRecord.setMenuTitle("使用非社保卡领取待遇备案");
        homeMenuList.add(homeMenuFlexibleRecord);

        HomeMenu homeMenuFlexiblePay = new HomeMenu();
        homeMenuFlexiblePay.setMenuImg(R.mipmap.image_daiyu_weihu_guo);
        homeMenuFlexiblePay.setMenuTitle("待遇社发信息维护");
        homeMenuList.add(homeMenuFlexiblePay);

        HomeMenu homeMenu8 = new HomeMenu();
        homeMenu8.setMenuImg(R.drawable.home_icon_qbfw_guo);
        homeMenu8.setMenuTitle("全部服务");
        homeMenuList.add(homeMenu8);
    }

    /**
     * Icon set for theme value "3"; the caller handles the notice strip the same way as for "2".
     */
    private void initChunJieData() {

        HomeMenu homeMenu = new HomeMenu();
        homeMenu.setMenuImg(R.drawable.home_icon_jbxx_chun);
        homeMenu.setMenuTitle("基本信息");
        homeMenuList.add(homeMenu);

        HomeMenu homeMenu2 = new HomeMenu();
        homeMenu2.setMenuImg(R.drawable.home_icon_cbxx_chun);
        homeMenu2.setMenuTitle("参保信息");
        homeMenuList.add(homeMenu2);

        HomeMenu homeMenu3 = new HomeMenu();
        homeMenu3.setMenuImg(R.drawable.home_icon_ylrz_chun);
        homeMenu3.setMenuTitle("待遇认证");
        homeMenuList.add(homeMenu3);

        HomeMenu homeMenu3OldCare = new HomeMenu();
        homeMenu3OldCare.setMenuImg(R.mipmap.icon_old_care_chun);
        homeMenu3OldCare.setMenuTitle(getResources().getString(R.string.title_old_care));
        homeMenuList.add(homeMenu3OldCare);

        HomeMenu homeMenu4 = new HomeMenu();
        homeMenu4.setMenuImg(R.drawable.home_icon_qyjld_chun);
        homeMenu4.setMenuTitle("权益记录单");
        homeMenuList.add(homeMenu4);

        HomeMenu homeMenu5 = new HomeMenu();
        homeMenu5.setMenuImg(R.drawable.home_icon_cjwt_chun);
        homeMenu5.setMenuTitle("常见问题");
        homeMenuList.add(homeMenu5);

        HomeMenu homeMenu6 = new HomeMenu();
        homeMenu6.setMenuImg(R.mipmap.jinduchaxun_chun);
        homeMenu6.setMenuTitle("进度查询");
        homeMenuList.add(homeMenu6);

        HomeMenu homeMenu7 = new HomeMenu();
        homeMenu7.setMenuImg(R.drawable.home_icon_ylcc_chun);
        homeMenu7.setMenuTitle("养老账户");
        homeMenuList.add(homeMenu7);

        HomeMenu homeMenuOldInsurance = new HomeMenu();
        homeMenuOldInsurance.setMenuImg(R.mipmap.icon_yanglao_baoxian_chun);
        homeMenuOldInsurance.setMenuTitle("灵活就业人员续保");
        homeMenuList.add(homeMenuOldInsurance);

        HomeMenu homeMenuFlexibleRegister = new HomeMenu();
        homeMenuFlexibleRegister.setMenuImg(R.mipmap.icon_linghuo_canbao_chun);
        homeMenuFlexibleRegister.setMenuTitle("灵活就业人员参保登记");
        homeMenuList.add(homeMenuFlexibleRegister);

        HomeMenu homeMenuFlexibleRecord = new HomeMenu();
        homeMenuFlexibleRecord.setMenuImg(R.mipmap.image_daiyu_beian_chun);
        homeMenuFlexibleRecord.setMenuTitle("使用非社保卡领取待遇备案");
        homeMenuList.add(homeMenuFlexibleRecord);

        HomeMenu homeMenuFlexiblePay = new HomeMenu();
        homeMenuFlexiblePay.setMenuImg(R.mipmap.image_daiyu_weihu_chun);
        homeMenuFlexiblePay.setMenuTitle("待遇社发信息维护");
        homeMenuList.add(homeMenuFlexiblePay);

        HomeMenu homeMenu8 = new HomeMenu();
        homeMenu8.setMenuImg(R.drawable.home_icon_qbfw_chun);
        homeMenu8.setMenuTitle("全部服务");
        homeMenuList.add(homeMenu8);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields must not be used until the next onCreateView binds them
        // again.
        unbinder.unbind();
    }

    /**
     * Second step after a passed token check (9). The registration page needs a stored name and ID
     * number: with both it asks for a token by ID number (5), otherwise it falls back to the
     * certification lookup (1). Other pages need a personal number unless urlPath holds the
     * sentinel, which opens the treatment screen directly.
     */
    public void dealLogin() {
        if (SPUtils.getBoolean(getActivity(), "is_login", false)) {
            String uid = SPUtils.getString(getActivity(), "uid", "");
            String socialNum = SPUtils.getString(getActivity(), "socialNum", "");
            if (urlPath.equals("html/view/viewscommon/view/FlexibleRegister.html")) {
                String name = SPUtils.getString(getActivity(), "name", "");
                String idNumber = SPUtils.getString(getActivity(), "idNumber", "");
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(idNumber)){
                    homeFragmentPresenter.getCertificationInfo(1, "1", "0", socialNum);
                } else {
                    homeFragmentPresenter.getTokenByIdNumber(5, idNumber, name);
                }
            } else if (TextUtils.isEmpty(socialNum) && !"待遇认证".equals(urlPath)) {
                ToastUtil.showToast("请先到首页选择个人编号！");
            } else {
                if ("待遇认证".equals(urlPath)) {
                    startActivity(new Intent(getActivity(), TreatmentCertificationActivity.class));
                } else {
                    homeFragmentPresenter.getCertificationInfo(1, "1", "0", socialNum);
                }
            }
        } else {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        }
    }

    /**
     * Makes the same decision as dealLogin, with two differences. The sentinel path first needs
     * camera permission on Android 6 and later, asked through MainActivity, after which the user
     * taps again. Users who are not logged in go to the no-login certification screen instead of
     * login. The menu sets urlPath to the sentinel right before calling, so on that path the
     * registration branch is not taken.
     */
    public void dealLoginForTreatment() {
        if (SPUtils.getBoolean(getActivity(), "is_login", false)) {
            String uid = SPUtils.getString(getActivity(), "uid", "");
            String socialNum = SPUtils.getString(getActivity(), "socialNum", "");
            if (urlPath.equals("html/view/viewscommon/view/FlexibleRegister.html")) {
                String name = SPUtils.getString(getActivity(), "name", "");
                String idNumber = SPUtils.getString(getActivity(), "idNumber", "");
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(idNumber)){
                    homeFragmentPresenter.getCertificationInfo(1, "1", "0", socialNum);
                } else {
                    homeFragmentPresenter.getTokenByIdNumber(5, idNumber, name);
                }
            } else if (TextUtils.isEmpty(socialNum) && !"待遇认证".equals(urlPath)) {
                ToastUtil.showToast("请先到首页选择个人编号！");
            } else {
                if ("待遇认证".equals(urlPath)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        int permission = getActivity().checkSelfPermission(Manifest.permission.CAMERA);
                        if (permission != PackageManager.PERMISSION_GRANTED) {
                            if (mainActivity != null) {
                                mainActivity.requestRenZhengPermission();
                                return;
                            }
                        }
                    }
                    startActivity(new Intent(getActivity(), TreatmentCertificationActivity.class));
                } else {
                    homeFragmentPresenter.getCertificationInfo(1, "1", "0", socialNum);
                }
            }
        } else {
            startActivity(new Intent(getActivity(), CertificationNoLoginActivity.class));
        }
    }

    /**
     * Needs login and a personal number, then opens all services directly without a certification
     * lookup.
     */
    private void dealAllServiceLogin() {
        if (SPUtils.getBoolean(getActivity(), "is_login", false)) {
            String socialNum = SPUtils.getString(getActivity(), "socialNum", "");
            if (TextUtils.isEmpty(socialNum)) {
                ToastUtil.showToast("请先到首页选择个人编号！");
            } else {
                startActivity(new Intent(getActivity(), AllServiceActivity.class));
            }
        } else {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        }
    }

    /**
     * Public entry for the host. The null check covers a call before onCreate has injected the
     * presenter, and the result comes back as request 6.
     */
    public void getRobotUrl() {
        if (homeFragmentPresenter != null) {
            homeFragmentPresenter.getRobotUrl(6);
        }
    }


    /**
     * Whether the GPS or the network location provider is enabled.
     **/
    public boolean isLocServiceEnable(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // Either provider is enough, so the settings prompt appears only when both GPS and network
        // location are off.
        if (gps || network) {
            return true;
        }
        return false;
    }
}
