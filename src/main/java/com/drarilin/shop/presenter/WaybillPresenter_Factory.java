/*
 * Creates WaybillPresenter instances for Dagger by taking a RetrofitHelper from its provider,
 * constructing the presenter, and then running the members injector on it. Each get call returns a
 * new presenter and fetches the helper from the provider again, so whether the helper is shared
 * depends on how that provider is scoped.
 */
package com.drarilin.shop.presenter;

import com.drarilin.shop.moder.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class WaybillPresenter_Factory implements Factory<WaybillPresenter> {
    private final MembersInjector<WaybillPresenter> membersInjector;
    private final Provider<RetrofitHelper> mRetrofitHelperProvider;

    public WaybillPresenter_Factory(
            MembersInjector<WaybillPresenter> membersInjector,
            Provider<RetrofitHelper> mRetrofitHelperProvider) {
        this.membersInjector = membersInjector;
        this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    }

    @Override
    public WaybillPresenter get() {
        // Construction comes first because injectMembers works on an existing instance.
        WaybillPresenter instance = new WaybillPresenter(mRetrofitHelperProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    /**
     * Static entry point that wraps both arguments in a new factory.
     */
    public static Factory<WaybillPresenter> create(
            MembersInjector<WaybillPresenter> membersInjector,
            Provider<RetrofitHelper> mRetrofitHelperProvider) {
        return new WaybillPresenter_Factory(membersInjector, mRetrofitHelperProvider);
    }
}
