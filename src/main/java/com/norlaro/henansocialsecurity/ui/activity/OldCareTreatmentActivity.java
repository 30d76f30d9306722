/*
 * Shows the logged-in user's benefit-qualification certification records. It fetches them page by
 * page, moves the record whose type is "login" into a dedicated self card, and lists the rest in a
 * RecyclerView. Certifying someone else opens CertificationActivity. Certifying oneself runs a
 * camera permission check, a face token request, and a web view started for result, then sends a
 * certification call that carries the returned face string. Presenter results arrive in success
 * and failed, keyed by integer codes: 1 list, 2 delete, 3 self certification, 6 face token.
 * mHandler moves the self-certification steps onto the main thread, and two AsyncTask classes send
 * SOAP requests and turn the service's code and message into handler messages.
 */
package com.norlaro.henansocialsecurity.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norlaro.henansocialsecurity.R;
import com.norlaro.henansocialsecurity.adapter.TreatmentCertificationAdapter;
import com.norlaro.henansocialsecurity.base.BaseActivity;
import com.norlaro.henansocialsecurity.callback.SureDialogCallback;
import com.norlaro.henansocialsecurity.customView.DividerItemDecoration;
import com.norlaro.henansocialsecurity.model.FaceTokenInfoBean;
import com.norlaro.henansocialsecurity.model.TreatmentCertificationBean;
import com.norlaro.henansocialsecurity.util.DialogUtils;
import com.norlaro.henansocialsecurity.util.LogUtil;
import com.norlaro.henansocialsecurity.util.PermissionUtil;
import com.norlaro.henansocialsecurity.util.SPUtils;
import com.norlaro.henansocialsecurity.util.StringUtils;
import com.norlaro.henansocialsecurity.util.ToastUtil;
import com.norlaro.henansocialsecurity.util.UIUtils;
import com.norlaro.henansocialsecurity.view.LoadingDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class OldCareTreatmentActivity extends BaseActivity {
    RecyclerView rvTreatment;
    LinearLayout no_content_ll, ll_add_treatment, ll_add_self_treatment;
    CardView selfCardview;
    SmartRefreshLayout refreshLayout;
    ImageView commonTitleBackIv;
    private LoadingDialog loadingDialog;

    /**
     * Filled in initView from SPUtils under the keys socialNum, jigouNum, name and idNumber; each
     * defaults to an empty string when absent.
     */
    private String personNo, distId, realName, idNum;
    private TreatmentCertificationBean treatmentCertificationBean;
    private TreatmentCertificationAdapter adapter;
    /**
     * The adapter holds this same list instance, so it is only cleared and refilled in place,
     * followed by notifyDataSetChanged; assigning a new list would leave the adapter showing the
     * old one.
     */
    private List<TreatmentCertificationBean.DatasBean> beanList = new ArrayList<>();
    /**
     * Holds the record whose type is "login". It is replaced by a fresh empty bean before each
     * page-1 reload, and its getType() decides between the added and modified toasts in the code 3
     * branch.
     */
    private TreatmentCertificationBean.DatasBean selfDatasBean = new TreatmentCertificationBean.DatasBean();
    TextView tvSelfTreatmentName;
    TextView tvSelfSfzNum;
    TextView tvSelfDate;
    /**
     * Remembers the B010 of the row confirmed for deletion, so the code 2 branch of success knows
     * which rows to drop from beanList.
     */
    private String deleteId;
    TextView tv_shixiao_self_date;
    ImageView ivSelfEditInfo;
    /**
     * One-based page number. Load-more increments it, a failed code 1 request decrements it again,
     * and onResume and a self certification reset it to 1.
     */
    private int page = 1;
    RelativeLayout rl_self_mode,rl_self_channel;
    TextView tv_self_mode,tv_self_channel,tv_self_click_verify_from_channel,tv_self_click_verify;

    private final static String NAMESPACE = "http://webservice.example/";  //WebService命名空间
    /**
     * Read from the system property app.url.soap, with a fallback host, plus the service path;
     * both tasks append "?wsdl" when they build the transport.
     */
    private final static String URL = System.getProperty("app.url.soap", "http://203.0.113.10:8006") + "/services/ewayWebService";   //服务器地址
    /**
     * Sent as the faceStr field by both SOAP tasks.
     */
    private String base64Photo;
    private String faceStr;
    /**
     * Last raw SOAP response; its toString() is parsed as a JSON object.
     */
    private Object mmob;
    /**
     * Face string returned by the face web view in onActivityResult and forwarded in handler case
     * 2.
     */
    private String faceResult;

    /**
     * Created on the main thread as an activity field, so every case runs on the UI thread even
     * when a background task posts to it. Case 0 shows an error dialog, case 1 starts the
     * camera-permission and face token step, and case 2 submits the self certification.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {


        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    // msg.obj must be a String; every what 0 message posted in this class carries
                    // one.
                    String fail_result = (String) msg.obj;
                    DialogUtils.sureDialogForOld(OldCareTreatmentActivity.this, fail_result, "温馨提示", new SureDialogCallback() {
                        @Override
                        public void sureDoSomething() {

                        }

                        @Override
                        public void cancel() {

                        }
                    }, true, false);
                    break;
                case 1:
                    if (selfDatasBean != null) {
                        if (!TextUtils.isEmpty(selfDatasBean.getC001())) {
                            selfDatasBean.getC001();
                        }
                    }
                    // Once permission is granted, this requests the face token with code 6. If a
                    // system prompt is needed, the same request runs later from
                    // onRequestPermissionsResult.
                    PermissionUtil.checkCameraPermission(OldCareTreatmentActivity.this, new PermissionUtil.PermissionGrantCallback() {
                        @Override
                        public void grantSuccess() {
                            certificationPresenter.getFaceToken(6, idNum, realName);

                        }
                    });
                    break;
                case 2:
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    // Both branches make the same code 3 call; the type check only changes the log
                    // line.
                    if (StringUtils.isEmpty(selfDatasBean.getType())) {
                        Log.d(TAG, "sureDoSomething: 添加的本人的");
                        // Needs faceTokenInfoBean from an earlier code 6 success, because the
                        // ewayKey is read from it. The "1" and the face string go to the presenter
                        // together with the user's id number and name.
                        certificationPresenter.treatmentCertificationByFace(3, idNum, realName, "1", faceTokenInfoBean.getData().getEwayKey(), faceResult);
                    } else {
                        Log.d(TAG, "sureDoSomething: 修改的");
                        certificationPresenter.treatmentCertificationByFace(3, idNum, realName, "1", faceTokenInfoBean.getData().getEwayKey(), faceResult);
                    }
                    break;
            }
        }
    };
    TextView taren_tv, geren_tv, commonTitleTv;
    /**
     * Set to true while the self face flow runs. onResume fires again when the face web view
     * returns, and this flag stops it from reloading and wiping selfDatasBean in the middle of the
     * flow.
     */
    private boolean toSelf;
    private FaceTokenInfoBean faceTokenInfoBean;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_old_care_treatement);
        ButterKnife.bind(this);
        commonTitleBackIv.setVisibility(View.VISIBLE);
        commonTitleTv.setText("待遇资格认证");
        // No dimming and not cancelable, so the loading dialog can only close through the handler
        // dismiss calls.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.getWindow().setDimAmount(0);
        loadingDialog.setLoadingText("加载中...");
        loadingDialog.setCancelable(false);
        personNo = SPUtils.getString(getApplicationContext(), "socialNum", "");
        distId = SPUtils.getString(getApplicationContext(), "jigouNum", "");
        realName = SPUtils.getString(getApplicationContext(), "name", "");
        idNum = SPUtils.getString(getApplicationContext(), "idNumber", "");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvTreatment.setLayoutManager(layoutManager);
        // Nested scrolling is off so the list scrolls together with the surrounding refresh layout
        // instead of on its own.
        rvTreatment.setNestedScrollingEnabled(false);
        rvTreatment.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, UIUtils.dip2Px(5), Color.WHITE));
        adapter = new TreatmentCertificationAdapter(R.layout.item_old_treatment, beanList, this, true);
        rvTreatment.setAdapter(adapter);
        // Row child clicks: ll_else_cert opens CertificationActivity to edit that record, and
        // delete_else_tv asks for confirmation and then deletes by B010.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.ll_else_cert:
                        // With toSelf false, coming back from CertificationActivity makes onResume
                        // reload page 1.
                        toSelf = false;
                        Intent intent = new Intent(OldCareTreatmentActivity.this, CertificationActivity.class);
                        intent.putExtra("type", 1);
                        // DatasBean must implement Serializable for this cast to succeed; the
                        // target activity receives the whole record.
                        intent.putExtra("certicationInfo", (Serializable) beanList.get(position));
                        intent.putExtra("isOld", true);
                        intent.putExtra("taren", true);
                        startActivity(intent);
                        break;
                    case R.id.delete_else_tv:

                        DialogUtils.sureDialogForOld(OldCareTreatmentActivity.this, "确定要删除该条认证信息吗", "温馨提示", new SureDialogCallback() {
                            @Override
                            public void sureDoSomething() {
                                // Captured inside the confirm callback using the position of the
                                // click; the code 2 branch of success later removes the rows
                                // matching this id.
                                deleteId = beanList.get(position).getB010();
                                treatmentCertificationPresenter.deleteOtherCertificationInfo(2, beanList.get(position).getB010());
                            }

                            @Override
                            public void cancel() {

                            }
                        }, true);
                        break;
                }
            }
        });
        // Only load-more is active; page 1 is reloaded from onResume rather than by
        // pull-to-refresh.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is incremented before the request, and failed rolls it back for code 1,
                // so a retry asks for the same page again.
                page++;
                requestData();
            }


        });

        refreshLayout.setEnableScrollContentWhenLoaded(true);
        //内容不满一页时不允许上拉加载
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        //回弹动画时长
        refreshLayout.setReboundDuration(100);
    }

    @Override
    protected void requestData() {
        // Code 1 sends the response to the code 1 branches of success and failed.
        treatmentCertificationPresenter.getTreatmentCertification(1, page);
    }

    @Override
    public void success(int code, Object o) {
        if (code == 1) {
            // Called first so the load-more spinner stops even when the page comes back empty.
            refreshLayout.finishLoadMore();
            treatmentCertificationBean = (TreatmentCertificationBean) o;
            if (treatmentCertificationBean.getDatas() != null && treatmentCertificationBean.getDatas().size() > 0) {
                no_content_ll.setVisibility(View.GONE);
                ll_add_treatment.setVisibility(View.VISIBLE);
                // A copy, so removing the self record below does not change the list held by the
                // response bean.
                List<TreatmentCertificationBean.DatasBean> treatmentList = new ArrayList<>();
                treatmentList.addAll(treatmentCertificationBean.getDatas());
                if (page == 1) {
                    // On page 1, finds the first record of type "login", moves it into
                    // selfDatasBean and hides the add-self button. Each earlier record shows the
                    // button, and break stops the scan so the shifted indices never matter.
                    // Example: types [other, login, other] make the button visible at i=0 and
                    // hidden at i=1, and the list shrinks to 2 rows.
                    for (int i = 0; i < treatmentList.size(); i++) {
                        if ("login".equals(treatmentList.get(i).getType())) {
                            ll_add_self_treatment.setVisibility(View.GONE);
                            selfDatasBean = treatmentList.get(i);
                            treatmentList.remove(i);
                            break;
                        } else {
                            ll_add_self_treatment.setVisibility(View.VISIBLE);
                        }
                    }
                }
                // The self card is filled only on page 1 and only when B011 is non-empty; a fresh
                // bean with no login record leaves it untouched.
                if (page == 1 && selfDatasBean != null && !StringUtils.isEmpty(selfDatasBean.getB011())) {
                    selfCardview.setVisibility(View.VISIBLE);
                    tvSelfTreatmentName.setText(selfDatasBean.getB011());
                    // B010 is passed through StringUtils.replaceStr before it is displayed.
                    tvSelfSfzNum.setText(StringUtils.replaceStr(selfDatasBean.getB010()));
                    tvSelfDate.setText(selfDatasBean.getC004());
                    tv_shixiao_self_date.setText(selfDatasBean.getFailureTime());
                    // The mode row appears only when compareManner has text.
                    if (TextUtils.isEmpty(selfDatasBean.getCompareManner())) {
                        rl_self_mode.setVisibility(View.GONE);
                    } else {
                        rl_self_mode.setVisibility(View.VISIBLE);
                        tv_self_mode.setText(selfDatasBean.getCompareManner());
                    }
                    // The presence of compareChannel decides which of the two verify labels is
                    // shown, as well as whether the channel row appears.
                    if (TextUtils.isEmpty(selfDatasBean.getCompareChannel())) {
                        rl_self_channel.setVisibility(View.GONE);
                        tv_self_click_verify_from_channel.setVisibility(View.GONE);
                        tv_self_click_verify.setVisibility(View.VISIBLE);
                    } else {
                        rl_self_channel.setVisibility(View.VISIBLE);
                        tv_self_click_verify_from_channel.setVisibility(View.VISIBLE);
                        tv_self_click_verify.setVisibility(View.GONE);
                        tv_self_channel.setText(selfDatasBean.getCompareChannel());
                    }
                }
                // Page 1 replaces the list, while later pages append to it.
                if (page == 1) {
                    beanList.clear();
                }
                if (treatmentList.size() > 0) {
                    beanList.addAll(treatmentList);
                }
                if (beanList.size() == 0) {
                    rvTreatment.setVisibility(View.GONE);
                } else {
                    rvTreatment.setVisibility(View.VISIBLE);
                }
                adapter.notifyDataSetChanged();
            } else {
                // An empty first page hides every section and shows the no-content view. An empty
                // later page only shows a toast, and page stays at the incremented value.
                if (page == 1) {
                    no_content_ll.setVisibility(View.VISIBLE);
                    selfCardview.setVisibility(View.GONE);
                    rvTreatment.setVisibility(View.GONE);
                    ll_add_self_treatment.setVisibility(View.GONE);
                    ll_add_treatment.setVisibility(View.GONE);
                } else if (page > 1) {
                    ToastUtil.showToast("暂无更多数据");
                }
            }
        } else if (code == 2) {
            // Removes every row whose B010 equals deleteId, including duplicates. The iterator's
            // remove avoids a ConcurrentModificationException while looping.
            Iterator<TreatmentCertificationBean.DatasBean> iterator = beanList.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().getB010().equals(deleteId)) {
                    iterator.remove();//使用迭代器的删除方法删除
                }
            }
            adapter.notifyDataSetChanged();
        } else if (code == 3) {
            // The toast wording depends on whether the self record had a type. Afterwards the page
            // and the self bean are reset and page 1 is reloaded, so the card shows the new state.
            if (selfDatasBean == null) {
                ToastUtil.showToast("信息添加成功");
                Log.d(TAG, "success: 信息添加成功");
            } else {
                if (StringUtils.isEmpty(selfDatasBean.getType())) {
                    ToastUtil.showToast("信息添加成功");
                    Log.d(TAG, "success: 信息添加成功");
                } else {
                    ToastUtil.showToast("信息修改成功");
                    Log.d(TAG, "success: 信息修改成功");
                }
            }
            page = 1;
            selfDatasBean = new TreatmentCertificationBean.DatasBean();
            requestData();
        } else if (code == 6) {
            // Opens the face web view only when both data and ewayKey are present; the token goes
            // into the URL query. Request code 99 matches the check in onActivityResult.
            faceTokenInfoBean = (FaceTokenInfoBean) o;
            if (faceTokenInfoBean.getData() != null) {
                if (!TextUtils.isEmpty(faceTokenInfoBean.getData().getEwayKey())) {
                    Intent intent = new Intent(OldCareTreatmentActivity.this, ShowSocialMutualWebviewActivity.class);
                    intent.putExtra("url", "https://face.example/hn/faceh5/?t=1&token=" + faceTokenInfoBean.getData().getToken());
                    intent.putExtra("ewayKey", faceTokenInfoBean.getData().getEwayKey());
                    startActivityForResult(intent, 99);
                }
            }
        }
    }

    @Override
    public void failed(int code, String msg) {
        // Only a code 1 failure rolls back page, while every failure shows msg in a toast.
        if (code == 1) {
            refreshLayout.finishLoadMore();
            if (page > 1) {
                page--;
            }
        }
        ToastUtil.showToast(msg);
    }


    /**
     * The three self entries all set toSelf and post handler message 1. The two "others" entries
     * open CertificationActivity with type 1, isOld and taren set, and the back icon finishes the
     * activity.
     */
    @OnClick({R.id.taren_tv, R.id.geren_tv, R.id.ll_add_self_treatment, R.id.common_title_back_iv, R.id.ll_self_cert, R.id.ll_add_treatment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_title_back_iv:
                finish();
                break;
            case R.id.taren_tv:          //他人
                toSelf = false;
                Intent intent = new Intent(OldCareTreatmentActivity.this, CertificationActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("isOld", true);
                intent.putExtra("taren", true);
                startActivity(intent);
                break;
            case R.id.geren_tv:
                toSelf = true;
                mHandler.sendEmptyMessage(1);
                break;
            case R.id.ll_add_self_treatment:
                toSelf = true;
                mHandler.sendEmptyMessage(1);
                break;
            case R.id.ll_self_cert:
                toSelf = true;
                mHandler.sendEmptyMessage(1);
                break;
            case R.id.ll_add_treatment:
                toSelf = false;
                Intent intent2 = new Intent(OldCareTreatmentActivity.this, CertificationActivity.class);
                intent2.putExtra("type", 1);
                intent2.putExtra("isOld", true);
                intent2.putExtra("taren", true);
                startActivity(intent2);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // toSelf starts as false, so the first resume after creation loads page 1. Later resumes
        // reload unless the self face flow is running.
        if (!toSelf) {
            page = 1;
            selfDatasBean = new TreatmentCertificationBean.DatasBean();
            requestData();

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on request code 99 with result code 111. A non-empty faceStr is stored and
        // case 2 is posted to submit the certification.
        if (requestCode == 99 && resultCode == 111) {
            String face_result = data.getStringExtra("faceStr");
            if (!TextUtils.isEmpty(face_result)) {
                faceResult = face_result;
                Message msg = new Message();
                msg.what = 2;
                msg.obj = "认证成功";
                mHandler.sendMessage(msg);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 7000 is handed to PermissionUtil.grantCameraResult, which on a grant runs
        // the same code 6 token request as handler case 1.
        if (requestCode == 7000) {
            PermissionUtil.grantCameraResult(permissions, grantResults, OldCareTreatmentActivity.this, new PermissionUtil.PermissionGrantCallback() {
                @Override
                public void grantSuccess() {
                    certificationPresenter.getFaceToken(6, idNum, realName);
                }
            });
        }
    }

    /**
     * Sent by FRAsyncTask. timestamp must parse as a long, because a NumberFormatException escapes
     * the inner JSONException catch and ends in the outer catch, which sends no handler message.
     */
    private String authCode = "";
    private String timestamp = "";

    /**
     * <p>根据身份证号和姓名调用认证接口</p>
     */
    class FRAsyncTask extends AsyncTask {
        /**
         * Name of the SOAP method used to build the SoapObject.
         */
        String myname = null;
        /**
         * Status text that is only logged at the end of doInBackground.
         */
        String result = "";

        public FRAsyncTask(String s) {
            myname = s;
        }

        @Override
        protected Object doInBackground(Object... params) {
            try {
                SoapObject rpc = new SoapObject(NAMESPACE, myname);
                JSONObject jsonValue = new JSONObject();
                JSONObject jsonKey = new JSONObject();
                Log.e(TAG, URL + "?wsdl");
                try {
                    jsonValue.put("faceStr", base64Photo);
                    // The id number is trimmed and uppercased and the name is trimmed before they
                    // are sent.
                    jsonValue.put("personId", idNum.trim().toUpperCase());
                    jsonValue.put("personName", realName.trim());
                    jsonValue.put("authCode", authCode);
                    jsonValue.put("timestamp", Long.parseLong(timestamp));

                    jsonKey.put("key", "YOUR_SERVICE_KEY");
                    jsonKey.put("data", jsonValue.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // The SOAP request carries two properties: the key and the JSON payload as text.
                rpc.addProperty("key", "YOUR_SERVICE_KEY");
                rpc.addProperty("data", jsonValue.toString());
                LogUtil.e("doInBackground:", myname);
                // 生成调用WebService方法的SOAP请求信息,并指定SOAP版本
                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                envelope.bodyOut = rpc;
                HttpTransportSE ht = new HttpTransportSE(
                        URL + "?wsdl");
                // A blocking SOAP 1.1 call with a null action, run on the task's background
                // thread.
                ht.call(null, envelope);
                if (envelope.getResponse() != null) {
                    mmob = envelope.getResponse();

                    // The response must be JSON with code, message and data. getString throws for
                    // a missing field, and the outer catch then ends the task without a handler
                    // message.
                    JSONObject json = new JSONObject(mmob.toString());

                    Log.e(TAG, mmob.toString());
                    String code = json.getString("code");

                    String message = json.getString("message");
                    String data = json.getString("data");
                    // An empty code posts nothing. For code 200, data.result "1" posts case 2 and
                    // "2" posts a retry hint, while any other result posts the server message;
                    // empty data posts nothing.
                    if (!StringUtils.isEmpty(code)) {
                        if ("200".equals(code.trim())) {
                            if (!StringUtils.isEmpty(data)) {
                                JSONObject dataObject = new JSONObject(data);
                                String result = dataObject.getString("result");
                                if ("1".equals(result.trim())) {
                                    Message msg = new Message();
                                    msg.what = 2;
                                    msg.obj = "认证成功";
                                    mHandler.sendMessage(msg);
                                } else if ("2".equals(result.trim())) {
                                    Message msg = new Message();
                                    msg.what = 0;
                                    msg.obj = "认证失败，请再次尝试，如多次失败请到参保地社保经办机构采集照片。";
                                    mHandler.sendMessage(msg);
                                } else {
                                    Message msg = new Message();
                                    msg.what = 0;
                                    msg.obj = message;
                                    mHandler.sendMessage(msg);
                                }
                            }


                        } else if ("500".equals(code.trim())) {
                            Message msg = new Message();
                            msg.what = 0;
                            msg.obj = "认证失败，请到参保地社保经办机构采集照片。";
                            mHandler.sendMessage(msg);
                        } else if ("1".equals(code.trim())) {
                            Message msg = new Message();
                            msg.what = 0;
                            msg.obj = "认证失败，请到参保地社保经办机构采集照片。";
                            mHandler.sendMessage(msg);
                        } else if ("400".equals(code.trim())) {
                            Message msg = new Message();
                            msg.what = 0;
                            msg.obj = "认证失败，未查询到您的参保数据，请到参保地社保经办机构进行核实。";
                            mHandler.sendMessage(msg);
                        } else if ("获取key异常".equals(message.trim())) {
                            Message msg = new Message();
                            msg.what = 0;
                            msg.obj = "认证失败，公安接口返回信息报错，请择日尝试。";
                            mHandler.sendMessage(msg);
                        } else if ("未查询到信息".equals(message.trim())) {
                            Message msg = new Message();
                            msg.what = 0;
                            msg.obj = "认证失败，请到参保地社保经办机构采集照片。";
                            mHandler.sendMessage(msg);
                        } else if ("未查询到个人编号".equals(message.trim())) {
                            Message msg = new Message();
                            msg.what = 0;
                            msg.obj = "认证失败，认证时输入的身份证号与姓名不一致，请到参保地社保经办机构进行核实。";
                            mHandler.sendMessage(msg);
                        } else {
                            Message msg = new Message();
                            msg.what = 0;
                            msg.obj = message;
                            mHandler.sendMessage(msg);
                        }
                    }

                } else {
                    // A null SOAP response only sets the logged text; no dialog is shown.
                    result = "无此产品.";
                }

            } catch (Exception ex) {
                // Any exception, from the network, JSON parsing or number parsing, is only logged,
                // and the loading dialog is left as it was.
                result = "调用WebService错误.";
                Log.e(TAG, ex.toString());
            }
            Log.e(TAG, result);
            // Returns null with no onPostExecute, so every UI effect goes through mHandler.
            return null;

        }
    }


    /**
     * <p>根据机构编号和个人编号调用认证接口</p>
     */
    class FRByPersonIdAsyncTask extends AsyncTask {
        String myname = null;
        String result = "";

        public FRByPersonIdAsyncTask(String s) {
            myname = s;
        }

        @Override
        protected Object doInBackground(Object... params) {
            try {
                SoapObject rpc = new SoapObject(NAMESPACE, myname);
                JSONObject jsonValue = new JSONObject();
                JSONObject jsonKey = new JSONObject();
                Log.e(TAG, URL + "?wsdl");
                try {
                    // distId and personNo come from SPUtils and are empty strings when they were
                    // never stored.
                    jsonValue.put("distId", distId);
                    jsonValue.put("personNo", personNo);
                    jsonValue.put("faceStr", base64Photo);
                    jsonKey.put("key", "YOUR_SERVICE_KEY");
                    jsonKey.put("data", jsonValue.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                rpc.addProperty("key", "YOUR_SERVICE_KEY");
                rpc.addProperty("data", jsonValue.toString());
                LogUtil.e("doInBackground:", myname);
                // 生成调用WebService方法的SOAP请求信息,并指定SOAP版本
                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                envelope.bodyOut = rpc;
                HttpTransportSE ht = new HttpTransportSE(
                        URL + "?wsdl");
                ht.call(null, envelope);
                if (envelope.getResponse() != null) {
                    mmob = envelope.getResponse();
                    JSONObject json = new JSONObject(mmob.toString());
                    Log.e(TAG, mmob.toString());
                    String code = json.getString("code");
                    String message = json.getString("message");
                    String data = json.getString("data");
                    // The response codes and messages map to handler messages exactly as in
                    // FRAsyncTask, so changes to the wording must be made in both tasks.
                    if (!StringUtils.isEmpty(code)) {
                        if ("200".equals(code.trim())) {
                            if (!StringUtils.isEmpty(data)) {
                                JSONObject dataObject = new JSONObject(data);
                                String result = dataObject.getString("result");
                                if ("1".equals(result.trim())) {
                                    Message msg = new Message();
                                    msg.what = 2;
                                    msg.obj = "认证成功";
                                    mHandler.sendMessage(msg);
                                } else if ("2".equals(result.trim())) {
                                    Message msg = new Message();
                                    msg.what = 0;
                                    msg.obj = "认证失败，请再次尝试，如多次失败请到参保地社保经办机构采集照片。";
                                    mHandler.sendMessage(msg);
                                } else {
                                    Message msg = new Message();
                                    msg.what = 0;
                                    msg.obj = message;
                                    mHandler.sendMessage(msg);
                                }
                            }


                        } else if ("500".equals(code.trim())) {
                            Message msg = new Message();
                            msg.what = 0;
                            msg.obj = "认证失败，请到参保地社保经办机构采集照片。";
                            mHandler.sendMessage(msg);
                        } else if ("1".equals(code.trim())) {
                            Message msg = new Message();
                            msg.what = 0;
                            msg.obj = "认证失败，请到参保地社保经办机构采集照片。";
                            mHandler.sendMessage(msg);
                        } else if ("400".equals(code.trim())) {
                            Message msg = new Message();
                            msg.what = 0;
                            msg.obj = "认证失败，未查询到您的参保数据，请到参保地社保经办机构进行核实。";
                            mHandler.sendMessage(msg);
                        } else if ("获取key异常".equals(message.trim())) {
                            Message msg = new Message();
                            msg.what = 0;
                            msg.obj = "认证失败，公安接口返回信息报错，请择日尝试。";
                            mHandler.sendMessage(msg);
                        } else if ("未查询到信息".equals(message.trim())) {
                            Message msg = new Message();
                            msg.what = 0;
                            msg.obj = "认证失败，请到参保地社保经办机构采集照片。";
                            mHandler.sendMessage(msg);
                        } else if ("未查询到个人编号".equals(message.trim())) {
                            Message msg = new Message();
                            msg.what = 0;
                            msg.obj = "认证失败，认证时输入的身份证号与姓名不一致，请到参保地社保经办机构进行核实。";
                            mHandler.sendMessage(msg);
                        } else {
                            Message msg = new Message();
                            msg.what = 0;
                            msg.obj = message;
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
