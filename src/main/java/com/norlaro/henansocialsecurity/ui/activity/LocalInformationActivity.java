/*
 * Shows local news columns as swipeable tabs. initView reads the cityId extra, and requestData
 * asks the presenter for that city's columns. The reply arrives in success, which builds one
 * LocalInformationFragment per column inside a ViewPager tied to the TabLayout. With an empty
 * column list the tabs are hidden and a single EmptyFragment fills the pager. A failed request
 * with code 1 shows its message as a toast.
 */
package com.norlaro.henansocialsecurity.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norlaro.henansocialsecurity.R;
import com.norlaro.henansocialsecurity.base.BaseActivity;
import com.norlaro.henansocialsecurity.base.BaseFragmentAdapter;
import com.norlaro.henansocialsecurity.model.NewsColumnBean;
import com.norlaro.henansocialsecurity.ui.fragment.EmptyFragment;
import com.norlaro.henansocialsecurity.ui.fragment.LocalInformationFragment;
import com.norlaro.henansocialsecurity.util.ToastUtil;
import com.norlaro.henansocialsecurity.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class LocalInformationActivity extends BaseActivity {
    ImageView commonTitleBackIv;
    TextView commonTitleTv;
    TabLayout tabsInformation;
    ViewPager pagerInformation;
    /**
     * These are parallel lists: the title at index i labels the fragment at index i. In the empty
     * case the title list stays empty while one fragment is added.
     */
    List<String> channelNames = new ArrayList<>();
    List<Fragment> mFragmentList = new ArrayList<>();
    private String cityId;
    private BaseFragmentAdapter fragmentAdapter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_local_information);
        ButterKnife.bind(this);
        commonTitleBackIv.setVisibility(View.VISIBLE);
        commonTitleTv.setText("本地资讯");
        cityId = getIntent().getStringExtra("cityId");
        requestData();

    }

    @Override
    protected void requestData() {
        // Request code 1 is what success and failed check for.
        localInformationPresenter.getColumnId(1, cityId);
    }

    @Override
    public void success(int what, Object result) {
        if (what == 1) {
            NewsColumnBean newsColumnBean = (NewsColumnBean) result;
            List<NewsColumnBean.DatasBean> datas = newsColumnBean.getDatas();
            if (datas.size() > 0) {
                for (NewsColumnBean.DatasBean datasBean : datas) {
                    Log.d("NewsColumnBean", datasBean.getC001());
                    // The tab title is the column's b011 value, and its fragment gets the column's
                    // c001 value under "cid".
                    channelNames.add(datasBean.getB011());
                    Fragment currentFragment = new LocalInformationFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("cid", datasBean.getC001());
                    currentFragment.setArguments(bundle);
                    mFragmentList.add(currentFragment);
                }
            } else {
                // 无栏目显示默认页面
                //没有数据时的情况
                tabsInformation.setVisibility(View.GONE);
                EmptyFragment informationFragment = new EmptyFragment();
                mFragmentList.add(informationFragment);
            }

            fragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), mFragmentList, channelNames);
            // Keeps up to five pages on each side of the current one alive, so swiping among a few
            // columns does not recreate their fragments.
            pagerInformation.setOffscreenPageLimit(5);
            pagerInformation.setAdapter(fragmentAdapter);

            tabsInformation.setupWithViewPager(pagerInformation);
            UIUtils.dynamicSetTabLayoutMode(tabsInformation);
        }
    }

    @Override
    public void failed(int what, String msg) {
        if (what == 1) {
            ToastUtil.showToast(msg);
        }
    }


    /**
     * Called by the back icon's click listener in LocalInformationActivity_ViewBinding.
     */
    public void onViewClicked() {
        finish();
    }
}
