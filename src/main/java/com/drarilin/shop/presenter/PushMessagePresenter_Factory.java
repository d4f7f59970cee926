/*
 * Creates PushMessagePresenter instances for the injection graph. It takes a RetrofitHelper from
 * the provider, constructs the presenter, then runs member injection on it before returning it.
 */
package com.drarilin.shop.presenter;

import com.drarilin.shop.moder.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushMessagePresenter_Factory implements Factory<PushMessagePresenter> {
    private final MembersInjector<PushMessagePresenter> membersInjector;

    private final Provider<RetrofitHelper> retrofitHelperProvider;

    public PushMessagePresenter_Factory(MembersInjector<PushMessagePresenter> membersInjector, Provider<RetrofitHelper> retrofitHelperProvider) {
        this.membersInjector = membersInjector;
        this.retrofitHelperProvider = retrofitHelperProvider;
    }

    @Override
    public PushMessagePresenter get() {
        // A new presenter is built on every get() call, with whatever RetrofitHelper the provider
        // supplies at that moment.
        PushMessagePresenter instance = new PushMessagePresenter(retrofitHelperProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    /**
     * The static create method wraps the two providers in a new factory and does no construction
     * until get() is called.
     */
    public static Factory<PushMessagePresenter> create(MembersInjector<PushMessagePresenter> membersInjector, Provider<RetrofitHelper> retrofitHelperProvider) {
        return new PushMessagePresenter_Factory(membersInjector, retrofitHelperProvider);
    }
}
