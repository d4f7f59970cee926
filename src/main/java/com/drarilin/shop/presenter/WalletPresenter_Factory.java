/*
 * Builds WalletPresenter instances for Dagger. get creates a new presenter from the RetrofitHelper
 * that the provider returns, then lets the members injector fill any injected members. Each get
 * call makes a new instance, so this factory never shares a presenter.
 */
package com.drarilin.shop.presenter;

import com.drarilin.shop.moder.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class WalletPresenter_Factory implements Factory<WalletPresenter> {
    private final MembersInjector<WalletPresenter> membersInjector;
    private final Provider<RetrofitHelper> retrofitHelperProvider;

    public WalletPresenter_Factory(
            MembersInjector<WalletPresenter> membersInjector, Provider<RetrofitHelper> retrofitHelperProvider) {
        this.membersInjector = membersInjector;
        this.retrofitHelperProvider = retrofitHelperProvider;
    }

    @Override
    public WalletPresenter get() {
        // The constructor must run before injectMembers, because member injection works on an
        // object that already exists.
        WalletPresenter instance = new WalletPresenter(retrofitHelperProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    /**
     * Static entry point that does the same as calling the constructor.
     */
    public static Factory<WalletPresenter> create(
            MembersInjector<WalletPresenter> membersInjector, Provider<RetrofitHelper> retrofitHelperProvider) {
        return new WalletPresenter_Factory(membersInjector, retrofitHelperProvider);
    }
}
