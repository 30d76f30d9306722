package com.norlaro.henansocialsecurity.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlaro.henansocialsecurity.R;
import com.norlaro.henansocialsecurity.base.IView;
import com.norlaro.henansocialsecurity.component.fragment.DaggerMineFragmentComponent;
import com.norlaro.henansocialsecurity.module.fragment.MineFragmentModule;
import com.norlaro.henansocialsecurity.presenter.fragment.MineFragmentPresenter;
import com.norlaro.henansocialsecurity.util.SPUtils;
import com.norlaro.henansocialsecurity.util.StatusBarCompat;
import com.norlaro.henansocialsecurity.util.StringUtils;
import com.norlaro.henansocialsecurity.util.ToastUtil;

import javax.inject.Inject;

/**
 * The "我的" tab, which the host shows only when logged in. Each time it is shown it checks the
 * stored login with the server (code 1) and shows the account; logging out (code 2) clears the
 * stored account. In both cases where the login is gone the host is sent back to the home tab, as
 * it opens this tab only for a logged-in user.
 */
public class MineFragment extends Fragment implements IView {
    private static final int CODE_TOKEN_VERIFY = 1;
    private static final int CODE_LOGOUT = 2;

    @Inject
    MineFragmentPresenter mineFragmentPresenter;

    private TextView mineNameTv;
    private TextView minePhoneTv;
    private TextView mineStateTv;

    public MineFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DaggerMineFragmentComponent.builder()
                .mineFragmentModule(new MineFragmentModule(this))
                .build()
                .in(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        TextView statusBarTv = view.findViewById(R.id.status_bar_tv);
        int statusBarHeight = StatusBarCompat.getStatusBarHeight(getContext());
        statusBarTv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight));
        TextView commonTitleTv = view.findViewById(R.id.common_title_tv);
        commonTitleTv.setText("我的");
        mineNameTv = view.findViewById(R.id.mine_name_tv);
        minePhoneTv = view.findViewById(R.id.mine_phone_tv);
        mineStateTv = view.findViewById(R.id.mine_state_tv);
        view.findViewById(R.id.mine_logout_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mineFragmentPresenter.logout(CODE_LOGOUT, SPUtils.getString(getActivity(), "uid", ""));
            }
        });
        return view;
    }

    /**
     * The host hides every tab, also one not yet added, before it shows one, so each visit, the
     * first one too (right after onCreateView), arrives here and only here.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && getView() != null) {
            showAccount();
        }
    }

    private void showAccount() {
        mineNameTv.setText(SPUtils.getString(getActivity(), "name", ""));
        String phone = SPUtils.getString(getActivity(), "phone", "");
        minePhoneTv.setText(StringUtils.isEmpty(phone) ? "" : StringUtils.encryptAccountInfo(phone));
        mineStateTv.setText("正在验证登录状态");
        mineFragmentPresenter.tokenVerify(CODE_TOKEN_VERIFY, SPUtils.getString(getActivity(), "uid", ""));
    }

    @Override
    public void success(int requestCode, Object o) {
        if (requestCode == CODE_TOKEN_VERIFY) {
            if (mineStateTv != null) {
                mineStateTv.setText("已登录");
            }
        } else if (requestCode == CODE_LOGOUT) {
            ToastUtil.showToast("已退出登录");
            leave();
        }
    }

    @Override
    public void failed(int requestCode, String message) {
        if (!TextUtils.isEmpty(message)) {
            ToastUtil.showToast(message);
        }
        if (requestCode == CODE_TOKEN_VERIFY) {
            if (mineStateTv != null) {
                mineStateTv.setText("登录已失效");
            }
            leave();
        }
    }

    /**
     * Clears the stored account and, while this tab is still on screen, returns the host to the
     * home tab through its own tab button.
     */
    private void leave() {
        if (getActivity() == null) {
            return;
        }
        SPUtils.clearAccountInfo(getActivity());
        View homeBtn = getActivity().findViewById(R.id.main_home_btn);
        if (!isHidden() && homeBtn != null) {
            homeBtn.performClick();
        }
    }
}
