/*
 * Dagger factory that builds a BindEnterprisePresenter. It takes a RetrofitHelper from its
 * provider, calls the constructor, and then runs member injection.
 */
package com.drarilin.shop.presenter;

import com.drarilin.shop.moder.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class BindEnterprisePresenter_Factory implements Factory<BindEnterprisePresenter> {

    private final MembersInjector<BindEnterprisePresenter> membersInjector;
    private final Provider<RetrofitHelper> retrofitHelperProvider;

    public BindEnterprisePresenter_Factory(
            MembersInjector<BindEnterprisePresenter> membersInjector,
            Provider<RetrofitHelper> retrofitHelperProvider) {
        this.membersInjector = membersInjector;
        this.retrofitHelperProvider = retrofitHelperProvider;
    }

    @Override
    public BindEnterprisePresenter get() {
        // Constructor injection has to finish before injectMembers, because the instance must
        // exist first. Each call to get returns a new presenter.
        BindEnterprisePresenter instance =
                new BindEnterprisePresenter(retrofitHelperProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<BindEnterprisePresenter> create(
            MembersInjector<BindEnterprisePresenter> membersInjector,
            Provider<RetrofitHelper> retrofitHelperProvider) {
        // Static entry point that wraps the injector and provider in a new factory.
        return new BindEnterprisePresenter_Factory(membersInjector, retrofitHelperProvider);
    }
}
