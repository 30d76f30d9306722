/*
 * Gives LoginFragment its presenter: injectMembers pulls an instance from the wrapped Provider and
 * assigns it to the fragment's package-visible field. Each call fetches afresh, so reuse depends
 * on the provider.
 */
package com.norlaro.henansocialsecurity.ui.fragment;

import com.norlaro.henansocialsecurity.presenter.fragment.LoginFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

// 提供实例
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {

    // Supplies presenter instances, one get() per injection.
    private final Provider<LoginFragmentPresenter> loginFragmentPresenterProvider;

    //constructor
    public LoginFragment_MembersInjector(Provider<LoginFragmentPresenter> loginFragmentPresenterProvider) {
        this.loginFragmentPresenterProvider = loginFragmentPresenterProvider;
    }

    //  工厂
    public static MembersInjector<LoginFragment> create(Provider<LoginFragmentPresenter> loginFragmentPresenterProvider) {
        // Static factory that wraps the provider in a new injector.
        return new LoginFragment_MembersInjector(loginFragmentPresenterProvider);
    }

    @Override
    public void injectMembers(LoginFragment instance) {
        injectLoginFragmentPresenter(instance, loginFragmentPresenterProvider.get());
    }

    //  注入Presenter实例
    public static void injectLoginFragmentPresenter(LoginFragment instance, LoginFragmentPresenter loginFragmentPresenter) {
        // Direct field write; the fragment's field must stay non-private and in this package for
        // this to compile.
        instance.loginFragmentPresenter = loginFragmentPresenter;
    }
}
