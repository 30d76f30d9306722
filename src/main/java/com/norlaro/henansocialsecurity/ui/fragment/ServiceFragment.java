package com.norlaro.henansocialsecurity.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norlaro.henansocialsecurity.R;
import com.norlaro.henansocialsecurity.adapter.AllServiceAdapter;
import com.norlaro.henansocialsecurity.base.IView;
import com.norlaro.henansocialsecurity.component.fragment.DaggerServiceFragmentComponent;
import com.norlaro.henansocialsecurity.customView.ShowAllItemGridView;
import com.norlaro.henansocialsecurity.model.AllServiceBean;
import com.norlaro.henansocialsecurity.model.AllServiceInfoBean;
import com.norlaro.henansocialsecurity.module.fragment.ServiceFragmentModule;
import com.norlaro.henansocialsecurity.presenter.fragment.ServiceFragmentPresenter;
import com.norlaro.henansocialsecurity.ui.activity.LoginActivity;
import com.norlaro.henansocialsecurity.util.SPUtils;
import com.norlaro.henansocialsecurity.util.StatusBarCompat;
import com.norlaro.henansocialsecurity.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The "服务" tab: the same three grids as AllServiceActivity (申报, 查询, 打印) for the personal
 * number chosen on the home tab. The services are requested again each time the tab is shown, so
 * a login or a switch of personal number made meanwhile is picked up. A tap goes to the host
 * activity through OnClickAllServiceListener (AllServiceAdapter casts its context to it).
 */
public class ServiceFragment extends Fragment implements IView {
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;
    @BindView(R.id.status_bar_tv)
    TextView statusBarTv;
    @BindView(R.id.common_title)
    View commonTitleRoot;
    @BindView(R.id.shenbao_sg)
    ShowAllItemGridView shenbaoSg;
    @BindView(R.id.chaxun_sg)
    ShowAllItemGridView chaxunSg;
    @BindView(R.id.dayin_sg)
    ShowAllItemGridView dayinSg;
    @BindView(R.id.ll_all_service)
    LinearLayout ll_all_service;

    @Inject
    ServiceFragmentPresenter serviceFragmentPresenter;

    private Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DaggerServiceFragmentComponent.builder()
                .serviceFragmentModule(new ServiceFragmentModule(this))
                .build()
                .in(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_service, container, false);
        unbinder = ButterKnife.bind(this, view);
        int statusBarHeight = StatusBarCompat.getStatusBarHeight(getContext());
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
        statusBarTv.setLayoutParams(titleParams);
        commonTitleTv.setText("全部服务");
        return view;
    }

    /**
     * The host hides every tab, also one not yet added, before it shows one, so each show of this
     * tab, the first one too (right after onCreateView), loads here and only here.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && getView() != null) {
            loadServices();
        }
    }

    /**
     * Same gate as the home tab's services: without a login the login screen opens, without a
     * chosen personal number the user is told so; the grids stay hidden until the services come.
     */
    private void loadServices() {
        ll_all_service.setVisibility(View.GONE);
        if (!SPUtils.getBoolean(getActivity(), "is_login", false)) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return;
        }
        String socialNum = SPUtils.getString(getActivity(), "socialNum", "");
        if (TextUtils.isEmpty(socialNum)) {
            ToastUtil.showToast("请先到首页选择个人编号！");
            return;
        }
        serviceFragmentPresenter.getAllServiceInfo(1, socialNum);
    }

    @Override
    public void success(int requestCode, Object o) {
        if (requestCode == 1 && unbinder != null) {
            AllServiceInfoBean allServiceInfoBean = (AllServiceInfoBean) o;
            if (allServiceInfoBean.getData() == null || allServiceInfoBean.getData().getResultmap() == null) {
                return;
            }
            String token = allServiceInfoBean.getData().getToken();
            String idNumber = allServiceInfoBean.getData().getIdNumber();
            AllServiceInfoBean.DataBean.ResultMapDataBean resultMap = allServiceInfoBean.getData().getResultmap();
            List<AllServiceBean> shenbaoList = showList(resultMap.getShenbao());
            List<AllServiceBean> chaxunList = showList(resultMap.getChaxun());
            List<AllServiceBean> dayinList = showList(resultMap.getDayin());
            // Pay flag "2" is the one the host's clickAllService acts on; only 申报 needs the face
            // check, as in AllServiceActivity.
            shenbaoSg.setAdapter(new AllServiceAdapter(shenbaoList, getActivity(), token, idNumber, "2", true));
            chaxunSg.setAdapter(new AllServiceAdapter(chaxunList, getActivity(), token, idNumber, "2", false));
            dayinSg.setAdapter(new AllServiceAdapter(dayinList, getActivity(), token, idNumber, "2", false));
            ll_all_service.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Marks every server item shown and pads the list to an even count with a hidden item, so the
     * two-column grid stays aligned.
     */
    private List<AllServiceBean> showList(List<AllServiceBean> serverList) {
        List<AllServiceBean> list = new ArrayList<>();
        if (serverList != null) {
            list.addAll(serverList);
        }
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setShow(true);
        }
        if (list.size() % 2 != 0) {
            list.add(new AllServiceBean());
        }
        return list;
    }

    @Override
    public void failed(int requestCode, String message) {
        if (!TextUtils.isEmpty(message)) {
            ToastUtil.showToast(message);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
