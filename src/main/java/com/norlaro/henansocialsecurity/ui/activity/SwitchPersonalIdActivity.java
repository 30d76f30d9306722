/*
 * Lets the user choose which of their social security records to use. initView sets up a vertical
 * RecyclerView backed by sbbhBeanList and requests the list. success appends the returned records
 * and preselects the one whose personal id plus safety name equals the saved "orginSocialNum"
 * value. A row tap updates both the adapter highlight and clickPosition. The login button saves
 * the chosen record through StringUtils.saveSubSocialNum and closes the screen.
 */
package com.norlaro.henansocialsecurity.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norlaro.henansocialsecurity.R;
import com.norlaro.henansocialsecurity.adapter.SwitchPersonalIdAdapter;
import com.norlaro.henansocialsecurity.base.BaseActivity;
import com.norlaro.henansocialsecurity.customView.DividerItemDecoration;
import com.norlaro.henansocialsecurity.model.LoginBean;
import com.norlaro.henansocialsecurity.model.PersonIdBean;
import com.norlaro.henansocialsecurity.util.DensityUtil;
import com.norlaro.henansocialsecurity.util.SPUtils;
import com.norlaro.henansocialsecurity.util.StringUtils;
import com.norlaro.henansocialsecurity.util.ToastUtil;
import com.norlaro.henansocialsecurity.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 切换身份信息
 */

public class SwitchPersonalIdActivity extends BaseActivity {


    @BindView(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;
    @BindView(R.id.switch_personalid_rv)
    RecyclerView switchPersonalidRv;
    @BindView(R.id.login_btn)
    TextView loginBtn;
    @BindView(R.id.switch_personalid_name_tv)
    TextView nameTv;


    private SwitchPersonalIdAdapter switchPersonalIdAdapter;
    /**
     * This is the same list instance the adapter was built with, so rows appended in success reach
     * the adapter without creating a new one.
     */
    private List<LoginBean.SbbhBean> sbbhBeanList = new ArrayList<>();
    private List<String> personNumList = new ArrayList<>();
    /**
     * Index into sbbhBeanList of the chosen record, or -1 when nothing is chosen. It is set either
     * by a row tap or by the default match found in success.
     */
    private int clickPosition = -1;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_switch_personal_id);
        ButterKnife.bind(this);
        commonTitleBackIv.setVisibility(View.VISIBLE);
        commonTitleTv.setText("切换社保信息");
        // Shows the saved name, or blank text if no name is stored.
        nameTv.setText(SPUtils.getString(this, "name", ""));
        switchPersonalIdAdapter = new SwitchPersonalIdAdapter(R.layout.layout_switch_personal_id_change, sbbhBeanList);
        switchPersonalidRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        switchPersonalidRv.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL,
                UIUtils.dip2Px(1), 0xfff0f0f0, DensityUtil.dip2px(this, 5.0F)));
        switchPersonalidRv.setAdapter(switchPersonalIdAdapter);
        switchPersonalIdAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The highlight and the index are updated together so the login button acts on the
                // row that looks selected.
                switchPersonalIdAdapter.setDefSelect(position);
                clickPosition = position;
            }
        });

        // Called directly so the list is requested as soon as the views exist.
        requestData();
    }

    @Override
    protected void requestData() {
        // success and failed here do not check the request code.
        switchPersonalIdPresenter.getPersonidList(1);
    }

    @Override
    public void success(int position, Object obj) {
        PersonIdBean bean = (PersonIdBean) obj;
        // A null or empty list leaves the screen empty and clickPosition unchanged.
        if (bean.getData().getSbbh() != null && bean.getData().getSbbh().size() > 0) {
            for (int i = 0; i < bean.getData().getSbbh().size(); i++) {
                sbbhBeanList.add(bean.getData().getSbbh().get(i));
            }
            String orginNum = SPUtils.getString(this, "orginSocialNum", "");
            int position1 = -1;
            if (!StringUtils.isEmpty(orginNum)) {
                for (int i = 0; i < sbbhBeanList.size(); i++) {
                    // The match key is the two fields joined: personal id "A1" with safety name
                    // "B" matches a stored "A1B". The first matching record is used.
                    if (orginNum.equals(sbbhBeanList.get(i).getPersonalId() + sbbhBeanList.get(i).getSafetyName())) {
                        position1 = i;
                        break;
                    }
                }
            }


            if (position1 != -1) {//有默认选中项，设置默认选中，
                clickPosition = position1;
                switchPersonalIdAdapter.setDefSelect(position1);
            } else {
                // With no match, this refresh makes the appended rows appear without any
                // preselection.
                switchPersonalIdAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void failed(int position, String obj) {
        ToastUtil.showToast(obj);
    }


    @OnClick({R.id.common_title_back_iv, R.id.login_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_title_back_iv:
                finish();
                break;
            case R.id.login_btn:
                // With nothing chosen, a toast asks the user to pick a record and the screen stays
                // open.
                if (clickPosition != -1) {
                    String newSocialNum = sbbhBeanList.get(clickPosition).getPersonalId();
                    //将修改后的人员编号重新统一储存
                    StringUtils.saveSubSocialNum(getApplicationContext(), newSocialNum, sbbhBeanList.get(clickPosition).getSafetyName());
                    finish();
                } else {
                    ToastUtil.showToast("请选择要切换的社保类型");
                }

                break;
        }
    }

}
