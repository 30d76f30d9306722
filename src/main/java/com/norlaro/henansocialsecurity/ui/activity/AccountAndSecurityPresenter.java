package com.norlaro.henansocialsecurity.ui.activity;

import com.norlaro.henansocialsecurity.base.BasePresenter;
import com.norlaro.henansocialsecurity.base.IView;

/**
 * Presenter provided to every BaseActivity through PresenterModule. Nothing calls a method on it,
 * so it only holds the view it was built for.
 */
public class AccountAndSecurityPresenter extends BasePresenter {

    private IView view;

    public AccountAndSecurityPresenter(IView view) {
        this.view = view;
    }
}
