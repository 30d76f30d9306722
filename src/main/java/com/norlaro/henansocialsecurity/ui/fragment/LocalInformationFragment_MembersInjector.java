/*
 * Gives LocalInformationFragment its presenter: injectMembers takes an instance from the wrapped
 * Provider and writes it straight into the fragment's package-visible field. A new presenter is
 * fetched on each call, so whatever scope the provider applies decides whether instances are
 * shared.
 */
package com.norlaro.henansocialsecurity.ui.fragment;

import com.norlaro.henansocialsecurity.presenter.fragment.LocalInformationFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

// 提供实例
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class LocalInformationFragment_MembersInjector implements MembersInjector<LocalInformationFragment> {

    // Source of presenter instances, queried once per injectMembers call.
    private final Provider<LocalInformationFragmentPresenter> localInformationFragmentPresenterProvider;

    //constructor
    public LocalInformationFragment_MembersInjector(Provider<LocalInformationFragmentPresenter> localInformationFragmentPresenterProvider) {
        this.localInformationFragmentPresenterProvider = localInformationFragmentPresenterProvider;
    }

    //  工厂
    public static MembersInjector<LocalInformationFragment> create(Provider<LocalInformationFragmentPresenter> localInformationFragmentPresenterProvider) {
        // Static factory that simply wraps the provider in a new injector.
        return new LocalInformationFragment_MembersInjector(localInformationFragmentPresenterProvider);
    }

    @Override
    public void injectMembers(LocalInformationFragment instance) {
        // Calls get() on each injection rather than caching, so the provider decides reuse.
        injectLocalInformationFragmentPresenter(instance, localInformationFragmentPresenterProvider.get());
    }

    //  注入Presenter实例
    public static void injectLocalInformationFragmentPresenter(LocalInformationFragment instance, LocalInformationFragmentPresenter localInformationFragmentPresenter) {
        // Writes the field directly, which works only because the field is not private and this
        // class shares the fragment's package.
        instance.localInformationFragmentPresenter = localInformationFragmentPresenter;
    }
}
