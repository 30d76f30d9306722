/*
 * Shows the signed-in person's own benefit-certification record on a card and a paged list of
 * records for other people, loaded through a presenter that reports back through success and
 * failed with a type code (1 list, 2 delete, 3 self certification, 6 face token). Self
 * certification runs as a chain: a click posts handler message 1, which checks camera permission
 * and asks for a face token; success type 6 opens a web view for result 99; onActivityResult
 * stores the returned face string and posts message 2, which submits it as type 3. Type 3 success
 * resets to page 1 and reloads. Certifying another person opens CertificationActivity, and the
 * toSelf flag makes onResume reload the list only after those non-self flows. Two AsyncTask
 * classes send SOAP face-comparison requests and turn each response into handler message 0 (show a
 * dialog) or 2 (submit).
 */
package com.norlaro.henansocialsecurity.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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

import butterknife.BindView;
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

public class TreatmentCertificationActivity extends BaseActivity {

    /**
     * Views are injected by ButterKnife.bind in initView and stay null until that call has run.
     */
    @BindView(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;
    @BindView(R.id.ll_add_treatment)
    LinearLayout ll_add_treatment;
    @BindView(R.id.rv_treatment)
    RecyclerView rvTreatment;
    @BindView(R.id.self_cardview)
    CardView selfCardview;
    @BindView(R.id.no_content_ll)
    LinearLayout no_content_ll;
    @BindView(R.id.tv_self_treatment_name)
    TextView tvSelfTreatmentName;
    @BindView(R.id.tv_self_sfz_num)
    TextView tvSelfSfzNum;
    @BindView(R.id.tv_self_date)
    TextView tvSelfDate;
    @BindView(R.id.tv_shixiao_self_date)
    TextView tv_shixiao_self_date;
    @BindView(R.id.ll_add_self_treatment)
    LinearLayout ll_add_self_treatment;
    @BindView(R.id.taren_tv)
    TextView taren_tv;
    @BindView(R.id.geren_tv)
    TextView geren_tv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_self_mode)
    RelativeLayout rl_self_mode;
    @BindView(R.id.rl_self_channel)
    RelativeLayout rl_self_channel;
    @BindView(R.id.tv_self_mode)
    TextView tv_self_mode;
    @BindView(R.id.tv_self_channel)
    TextView tv_self_channel;
    @BindView(R.id.iv_self_edit_info)
    ImageView ivSelfEditInfo;
    @BindView(R.id.tv_self_click_verify)
    TextView tv_self_click_verify;
    /**
     * Set to true before the self face flow and to false before any other-person screen; onResume
     * skips its reload while true, so returning from the face web view does not reset the list
     * before the type 3 result arrives.
     */
    private boolean toSelf;
    /**
     * Records for other people, accumulated across pages; it is cleared only when a page 1 result
     * with data arrives, and entries are removed when a delete succeeds.
     */
    private List<TreatmentCertificationBean.DatasBean> beanList = new ArrayList<>();
    /**
     * The record whose type is "login"; reset to an empty bean before each page 1 reload, and its
     * type decides whether a type 3 success is reported as an add or a modification.
     */
    private TreatmentCertificationBean.DatasBean selfDatasBean = new TreatmentCertificationBean.DatasBean();
    private LoadingDialog loadingDialog;
    private TreatmentCertificationBean treatmentCertificationBean;
    private TreatmentCertificationAdapter adapter;
    private String realName;
    private String idNum;
    /**
     * One-based page sent with each list request; load-more raises it before the request and
     * failed lowers it again.
     */
    private int page = 1;
    /**
     * B010 of the record the user confirmed for deletion, kept so the type 2 success can find the
     * matching list entries.
     */
    private String deleteId;

    private String faceStr;
    /**
     * Face string returned by the web view, sent with the type 3 certification in handler message
     * 2.
     */
    private String faceResult;
    /**
     * personNo and distId are read from stored preferences and are sent only by
     * FRByPersonIdAsyncTask.
     */
    private String personNo;
    private String distId;
    /**
     * Binds the views, prepares the loading dialog and the identity values read from preferences,
     * then wires the list adapter and the load-more paging; the first list request comes from
     * onResume, not from here.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_treatment_certification);
        ButterKnife.bind(this);
        commonTitleBackIv.setVisibility(View.VISIBLE);
        commonTitleTv.setText("待遇认证");
        // The dialog has no dim and cannot be cancelled, so only handler messages 0 and 2 dismiss
        // it.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.getWindow().setDimAmount(0);
        loadingDialog.setLoadingText("加载中...");
        loadingDialog.setCancelable(false);

        // Each value defaults to an empty string when no stored value exists, and later requests
        // send it as it is.
        personNo = SPUtils.getString(getApplicationContext(), "socialNum", "");
        distId = SPUtils.getString(getApplicationContext(), "jigouNum", "");
        realName = SPUtils.getString(getApplicationContext(), "name", "");
        idNum = SPUtils.getString(getApplicationContext(), "idNumber", "");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvTreatment.setLayoutManager(linearLayoutManager);
        // Stops the RecyclerView from taking part in nested scrolling with its parent layout.
        rvTreatment.setNestedScrollingEnabled(false);
        //添加分割线
        rvTreatment.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, UIUtils.dip2Px(5), Color.WHITE));
        // beanList is handed to the adapter; after this the code changes beanList in place and
        // calls notifyDataSetChanged instead of giving the adapter a new list.
        adapter = new TreatmentCertificationAdapter(R.layout.item_treatment, beanList, this);
        rvTreatment.setAdapter(adapter);
        // Child-click handling for list rows: ll_else_cert opens the certification screen for that
        // row's record, and delete_else_tv asks for confirmation before requesting a type 2
        // delete.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_else_cert:
                        toSelf=false;
                        Intent toCert=new Intent(TreatmentCertificationActivity.this,CertificationActivity.class);
                        toCert.putExtra("type",1);
                        // The cast selects the Serializable overload of putExtra, so the row's
                        // record travels to CertificationActivity as a serialized extra.
                        toCert.putExtra("certicationInfo",(Serializable) beanList.get(position));
                        toCert.putExtra("taren",true);
                        startActivity(toCert);
                        break;
                    case R.id.delete_else_tv:
                        DialogUtils.sureDialog(TreatmentCertificationActivity.this, "确定要删除该条认证信息吗", "温馨提示", new SureDialogCallback() {
                            @Override
                            public void sureDoSomething() {
                                // deleteId is stored before the request because success type 2
                                // only receives the response and must match rows by this B010.
                                deleteId = beanList.get(position).getB010();
                                treatmentCertificationPresenter.deleteOtherCertificationInfo(2, beanList.get(position).getB010());
                            }

                            @Override
                            public void cancel() {

                            }
                        }, true);
                        break;
                    default:
                        break;
                }
            }
        });

        // Only load-more is active, so onRefresh is left empty; going back to page 1 happens
        // through onResume or a type 3 success.
        refreshLayout.setEnableRefresh(false);//是否启用下拉刷新功能
        refreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {//下拉刷新/上拉加载更多的监听
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is advanced before the request; if the request fails, failed moves it
                // back so the same page is asked for on the next load-more.
                page++;//自增
                requestData();//请求数据
            }
        });

        refreshLayout.setEnableScrollContentWhenLoaded(true);//这个属性表示在打开加载更多的状态下，是否可以滚动列表
        // Load-more is not offered while the list is shorter than one screen.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);//是否在列表不满一页时候开启上拉加载功能
        refreshLayout.setReboundDuration(100);//弹回动画时长（毫秒）
    }

    /**
     * Every list request uses type 1 and the current page, so the caller sets page before calling,
     * as onResume and the type 3 branch do.
     */
    @Override
    protected void requestData() {
        treatmentCertificationPresenter.getTreatmentCertification(1, page);
    }

    /**
     * 请求成功回调
     *
     * @param type       1待遇认证列表 2删除 3本人认证 6人脸token
     * @param reString
     */
    @Override
    public void success(int type, Object reString) {
        if (type == 1) {
            // Ends the load-more animation first, whether or not the page has data.
            refreshLayout.finishLoadMore();
            treatmentCertificationBean = (TreatmentCertificationBean) reString;
            if (treatmentCertificationBean.getDatas() != null && treatmentCertificationBean.getDatas().size() > 0) {
                no_content_ll.setVisibility(View.GONE);
                ll_add_treatment.setVisibility(View.VISIBLE);
                List<TreatmentCertificationBean.DatasBean> mList = new ArrayList<>();
                mList.addAll(treatmentCertificationBean.getDatas());
                //找出本人的认证信息
                if (page == 1) {
                for (int i = 0; i < mList.size(); i++) {
                    if ("login".equals(mList.get(i).getType())) {//是本人的
                        ll_add_self_treatment.setVisibility(View.GONE);
                        selfDatasBean = mList.get(i);
                        mList.remove(i);
                        break;
                    }else {
                        ll_add_self_treatment.setVisibility(View.VISIBLE);
                    }
                }



                    // The card is filled only when the self record has a non-empty B011; when page
                    // 1 has no "login" entry, selfDatasBean is the empty bean from the reset, so
                    // the card's visibility is left unchanged.
                    if (selfDatasBean != null&&!StringUtils.isEmpty(selfDatasBean.getB011())) {
                        selfCardview.setVisibility(View.VISIBLE);
                        tvSelfTreatmentName.setText(selfDatasBean.getB011());
                        // B010 passes through StringUtils.replaceStr before it is displayed.
                        tvSelfSfzNum.setText(StringUtils.replaceStr(selfDatasBean.getB010()));
                        tvSelfDate.setText(selfDatasBean.getC004());
                        tv_shixiao_self_date.setText(selfDatasBean.getFailureTime());
                        if (TextUtils.isEmpty(selfDatasBean.getCompareManner())) {
                            rl_self_mode.setVisibility(View.GONE);
                        } else {
                            rl_self_mode.setVisibility(View.VISIBLE);
                            tv_self_mode.setText(selfDatasBean.getCompareManner());
                        }

                        // With no compare channel, the prompt tv_self_click_verify is shown in
                        // place of the channel row; the two are never both visible.
                        if (TextUtils.isEmpty(selfDatasBean.getCompareChannel())) {
                            rl_self_channel.setVisibility(View.GONE);
                            tv_self_click_verify.setVisibility(View.VISIBLE);
                        } else {
                            rl_self_channel.setVisibility(View.VISIBLE);
                            tv_self_click_verify.setVisibility(View.GONE);
                            tv_self_channel.setText(selfDatasBean.getCompareChannel());
                        }
                    }
                }

                // Page 1 replaces the list and later pages append to it, which keeps earlier
                // pages' rows during load-more.
                if (page == 1) {
                    beanList.clear();
                }

                if (mList.size() > 0) {
                    beanList.addAll(mList);
                }
                // The RecyclerView is hidden when only the self record came back, leaving just the
                // card.
                if (beanList.size() == 0) {
                    rvTreatment.setVisibility(View.GONE);
                } else {
                    rvTreatment.setVisibility(View.VISIBLE);
                }
                adapter.notifyDataSetChanged();
            } else {
                // An empty page 1 hides both the card and the list and shows the empty state; an
                // empty later page only shows a toast, and page keeps its advanced value.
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

        } else if (type == 2) {//删除待遇认证的 列表返回
            // Removing through the iterator lets matching rows be dropped while the list is being
            // walked without a ConcurrentModificationException; every row whose B010 equals
            // deleteId is removed, not just the first.
            Iterator<TreatmentCertificationBean.DatasBean> iterator = beanList.iterator();
            while (iterator.hasNext()) {
                TreatmentCertificationBean.DatasBean bean = iterator.next();
                if (bean.getB010().equals(deleteId)) {
                    iterator.remove();
                }
            }
            adapter.notifyDataSetChanged();
        } else if (type == 3) {//返回添加本人待遇
                // The toast says "added" when there was no self record with a type before the
                // submission and "modified" otherwise; the list is then reloaded from page 1 with
                // a fresh self bean.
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
        } else if (type==6){
            // The token bean is kept in a field because handler message 2 later reads its ewayKey
            // for the type 3 submission.
            faceTokenInfoBean = (FaceTokenInfoBean) reString;
            if (faceTokenInfoBean.getData() != null) {
                // The web view opens only when an ewayKey is present; it gets the token in its URL
                // and the ewayKey as an extra, and its result comes back to onActivityResult under
                // request code 99.
                if (!TextUtils.isEmpty(faceTokenInfoBean.getData().getEwayKey())) {
                    Intent intent = new Intent(TreatmentCertificationActivity.this, ShowSocialMutualWebviewActivity.class);
                    intent.putExtra("url", "https://face-service.example/faceh5/?t=1&token=" + faceTokenInfoBean.getData().getToken());
                    intent.putExtra("ewayKey", faceTokenInfoBean.getData().getEwayKey());
                    startActivityForResult(intent,99);
                }
            }
        }
    }

    @Override
    public void failed(int type, String reString) {
        if (type == 1) {
            refreshLayout.finishLoadMore();
            if (page > 1) {
                page--;
            }
        }
        ToastUtil.showToast(reString);
    }

    @OnClick({R.id.common_title_back_iv,  R.id.ll_add_treatment, R.id.geren_tv,
            R.id.taren_tv,  R.id.ll_add_self_treatment,R.id.ll_self_cert})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_title_back_iv:
                finish();
                break;
            case R.id.ll_add_self_treatment:
                toSelf=true;
                mHandler.sendEmptyMessage(1);
                break;
            case R.id.ll_self_cert:
                toSelf=true;
                mHandler.sendEmptyMessage(1);
                break;
            case R.id.ll_add_treatment:
                toSelf=false;
                //他人认证
                Intent toCert=new Intent(TreatmentCertificationActivity.this,CertificationActivity.class);
                toCert.putExtra("type",1);
                toCert.putExtra("taren",true);
                startActivity(toCert);

                break;
            case R.id.taren_tv:
                toSelf=false;
                //他人认证
                Intent toCertTaren=new Intent(TreatmentCertificationActivity.this,CertificationActivity.class);
                toCertTaren.putExtra("type",1);
                toCertTaren.putExtra("taren",true);
                startActivity(toCertTaren);
                break;
            case R.id.geren_tv:
                toSelf=true;
                mHandler.sendEmptyMessage(1);
                break;
            default: {
            }
            break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(!toSelf){
            page = 1;
            selfDatasBean = new TreatmentCertificationBean.DatasBean();
            requestData();//请求数据
        }
    }

    /**
     * Created on the main thread through the no-argument constructor, so its messages, including
     * those posted from the AsyncTask background threads, run on the UI thread where views can be
     * changed. Message 0 shows msg.obj in a dialog, 1 starts the face-token step, and 2 submits
     * the face result.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    DialogUtils.sureDialog(TreatmentCertificationActivity.this, (String) msg.obj, "温馨提示", new SureDialogCallback() {
                        @Override
                        public void sureDoSomething() {

                        }

                        @Override
                        public void cancel() {

                        }
                    }, true,false);
                    break;
                case 1:
                    if (selfDatasBean != null && !TextUtils.isEmpty(selfDatasBean.getC001())) {
                        selfDatasBean.getC001();
                    }
                    // The face token is requested only after camera permission is granted here or,
                    // later, through onRequestPermissionsResult.
                    PermissionUtil.checkCameraPermission(TreatmentCertificationActivity.this, new PermissionUtil.PermissionGrantCallback() {
                        @Override
                        public void grantSuccess() {
                            certificationPresenter.getFaceToken(6, idNum, realName);
                        }
                    });
                    break;
                // Needs faceTokenInfoBean and faceResult to be set already; both branches send the
                // same type 3 request with the fixed argument "1", and only their log lines
                // differ.
                case 2:
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    if (StringUtils.isEmpty(selfDatasBean.getType())) {//没有则添加认证
                        Log.d(TAG, "sureDoSomething: 添加的本人的");
                        certificationPresenter.treatmentCertificationByFace(3, idNum, realName, "1",faceTokenInfoBean.getData().getEwayKey(),faceResult);
                    } else {//本人修改认证
                        Log.d(TAG, "sureDoSomething: 修改的");
                        certificationPresenter.treatmentCertificationByFace(3, idNum, realName, "1",faceTokenInfoBean.getData().getEwayKey(),faceResult);
                    }
                    break;
                default:
            }
        }
    };

    private FaceTokenInfoBean faceTokenInfoBean;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode==99&&resultCode==111){
            String FaceStr = data.getStringExtra("faceStr");
            if (!TextUtils.isEmpty(FaceStr)) {
                faceResult=FaceStr;
                Message msg = new Message();
                msg.what = 2;
                msg.obj="认证成功";
                mHandler.sendMessage(msg);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 7000) {
            PermissionUtil.grantCameraResult(permissions, grantResults,this, new PermissionUtil.PermissionGrantCallback() {
                @Override
                public void grantSuccess() {
                    certificationPresenter.getFaceToken(6, idNum, realName);
                }
            });
        }
    }






    /**
     * Last SOAP response, written by whichever comparison task ran most recently.
     */
    private Object mmob;
    /**
     * authCode, base64Photo and timestamp go into the FRAsyncTask payload; base64Photo also goes
     * into FRByPersonIdAsyncTask.
     */
    private String authCode = "";
    private String base64Photo;
    private String timestamp = "";

    /**
     * Sends a SOAP 1.1 call to the method named by myname and maps the JSON reply onto handler
     * messages; it returns null and has no onPostExecute, so all results reach the UI only through
     * mHandler.
     */
    class FRAsyncTask extends AsyncTask {
        String myname = null;
        /**
         * Holds only the text that is logged at the end: a note for an empty SOAP response or for
         * an exception.
         */
        String result = "";

        public FRAsyncTask(String myname) {
            this.myname = myname;
        }

        @Override
        protected Object doInBackground(Object... params) {
            try {
                String url1 = System.getProperty("app.url.soap", "http://203.0.113.10:8006") + "/services/ewayWebService?wsdl";
                // 常量，WebService的命名空间
                String NAMESPACE = "http://webService.eway.com/";
                // 创建一个SoapObject对象,调用WebService指定命名空间的的方法
                SoapObject request = new SoapObject(NAMESPACE, myname);
                JSONObject params2 = new JSONObject();
                Log.e(TAG, url1);
                JSONObject heiabc = new JSONObject();
                try {
                    heiabc.put("faceStr", base64Photo);
                    // The person id is trimmed and upper-cased and the name trimmed before
                    // sending.
                    heiabc.put("personId", idNum.trim().toUpperCase());
                    heiabc.put("personName", realName.trim());
                    heiabc.put("authCode", authCode);
                    // A timestamp that is not numeric throws NumberFormatException, which the
                    // inner catch for JSONException does not handle, so control goes to the outer
                    // catch and no call is made.
                    heiabc.put("timestamp", Long.parseLong(timestamp));
                    params2.put("key", "YOUR_SERVICE_KEY");
                    params2.put("data", heiabc.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The SOAP request carries key and data as two properties, with data holding the
                // JSON payload as a string.
                request.addProperty("key", "YOUR_SERVICE_KEY");
                request.addProperty("data", heiabc.toString());
                // 生成调用WebService方法的SOAP请求信息。该信息由SoapObject对象指定
                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);

                envelope.bodyOut = request;
                // 创建HttpTransportSE对象。传递WebService服务器地址
                HttpTransportSE httpTransportSE = new HttpTransportSE(url1);

                // 调用WebService
                httpTransportSE.call(null, envelope);

                if (envelope.getResponse() != null) {
                    mmob = envelope.getResponse();
                    // The reply must be a JSON object with code, message and data; getString
                    // throws when any of them is missing, which lands in the outer catch with no
                    // dialog shown.
                    JSONObject jo = new JSONObject(mmob.toString());
                    Log.e(TAG, mmob.toString());
                    String code = jo.getString("code");
                    String message = jo.getString("message");
                    String datas = jo.getString("data");
                    // With an empty code no message is posted at all, so no dialog is shown.
                    if (!StringUtils.isEmpty(code)) {
                        // Only code 200 with result "1" leads to submission through message 2;
                        // result "2" asks the user to retry, and any other result shows the server
                        // message.
                        if ("200".equals(code.trim())) {
                            if (!StringUtils.isEmpty(datas)) {
                                JSONObject jo1 = new JSONObject(datas);
                                // This local result shadows the field of the same name, so the
                                // logged field text is unchanged here.
                                String result = jo1.getString("result");
                                if ("1".equals(result.trim())) {
                                    Message msg = new Message();
                                    msg.what = 2;
                                    msg.obj="认证成功";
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

    /**
     * Runs the same SOAP call and response mapping as FRAsyncTask, but identifies the person by
     * district and person number from preferences instead of id number, name, auth code and
     * timestamp.
     */
    class FRByPersonIdAsyncTask extends AsyncTask {
        String myname = null;
        String result = "";
        public FRByPersonIdAsyncTask(String myname) {
            this.myname = myname;
        }

        @Override
        protected Object doInBackground(Object... params) {
            try {
                String url1 = System.getProperty("app.url.soap", "http://203.0.113.10:8006") + "/services/ewayWebService?wsdl";
                // 常量，WebService的命名空间
                String NAMESPACE = "http://webService.eway.com/";
                // 创建一个SoapObject对象,调用WebService指定命名空间的的方法
                SoapObject request = new SoapObject(NAMESPACE, myname);
                JSONObject params2 = new JSONObject();
                Log.e(TAG,url1);
                JSONObject heiabc = new JSONObject();
                try {
                    // The payload holds only distId, personNo and the photo; no timestamp is
                    // parsed, so this task has no NumberFormatException path.
                    heiabc.put("distId",distId);
                    heiabc.put("personNo",personNo);
                    heiabc.put("faceStr",base64Photo);
                    params2.put("key","YOUR_SERVICE_KEY");
                    params2.put("data",heiabc.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                request.addProperty("key", "YOUR_SERVICE_KEY");
                request.addProperty("data", heiabc.toString());
                // 生成调用WebService方法的SOAP请求信息。该信息由SoapObject对象指定
                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                        SoapEnvelope.VER11);


                envelope.bodyOut = request;
                // 创建HttpTransportSE对象。传递WebService服务器地址
                HttpTransportSE httpTransportSE = new HttpTransportSE(url1);

                // 调用WebService
                httpTransportSE.call(null, envelope);



                // Response handling from here matches FRAsyncTask: code 200 with result "1" posts
                // message 2, and every other outcome posts message 0 with the same texts.
                if (envelope.getResponse() != null) {
                    mmob = envelope.getResponse();
                    JSONObject jo = new JSONObject(mmob.toString());
                    Log.e(TAG,mmob.toString());
                    String  code= jo.getString("code");
                    String  message= jo.getString("message");
                    String  datas= jo.getString("data");
                    if (!StringUtils.isEmpty(code)) {
                        if ("200".equals(code.trim())) {
                            if (!StringUtils.isEmpty(datas)) {
                                JSONObject jo1 = new JSONObject(datas);
                                String result = jo1.getString("result");
                                if ("1".equals(result.trim())) {
                                    Message msg = new Message();
                                    msg.what = 2;
                                    msg.obj="认证成功";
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
                            msg.obj ="认证失败，请到参保地社保经办机构采集照片。";
                            mHandler.sendMessage(msg);

                        } else if ("1".equals(code.trim())) {
                            Message msg = new Message();
                            msg.what = 0;
                            msg.obj ="认证失败，请到参保地社保经办机构采集照片。";
                            mHandler.sendMessage(msg);

                        } else if ("400".equals(code.trim())) {
                            Message msg = new Message();
                            msg.what = 0;
                            msg.obj ="认证失败，未查询到您的参保数据，请到参保地社保经办机构进行核实。";
                            mHandler.sendMessage(msg);

                        } else if ("获取key异常".equals(message.trim())) {
                            Message msg = new Message();
                            msg.what = 0;
                            msg.obj ="认证失败，公安接口返回信息报错，请择日尝试。";
                            mHandler.sendMessage(msg);

                        } else if ("未查询到信息".equals(message.trim())) {
                            Message msg = new Message();
                            msg.what = 0;
                            msg.obj ="认证失败，请到参保地社保经办机构采集照片。";
                            mHandler.sendMessage(msg);

                        } else if ("未查询到个人编号".equals(message.trim())) {
                            Message msg = new Message();
                            msg.what = 0;
                            msg.obj ="认证失败，认证时输入的身份证号与姓名不一致，请到参保地社保经办机构进行核实。";
                            mHandler.sendMessage(msg);
                        } else {
                            Message msg = new Message();
                            msg.what = 0;
                            msg.obj =message;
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
