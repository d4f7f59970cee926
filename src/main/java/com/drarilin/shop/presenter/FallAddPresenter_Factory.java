/*
 * Builds FallAddPresenter instances for Dagger. get() takes a RetrofitHelper from the provider and
 * passes it to the constructor, then runs the members injector on the new instance before
 * returning it, so constructor injection always comes before any member injection.
 */
package com.drarilin.shop.presenter;

import com.drarilin.shop.moder.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class FallAddPresenter_Factory implements Factory<FallAddPresenter> {

    private final MembersInjector<FallAddPresenter> membersInjector;
    private final Provider<RetrofitHelper> mRetrofitHelperProvider;

    public FallAddPresenter_Factory(MembersInjector<FallAddPresenter> membersInjector, Provider<RetrofitHelper> mRetrofitHelperProvider) {
        this.membersInjector = membersInjector;
        this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    }

    @Override
    public FallAddPresenter get() {
        FallAddPresenter instance = new FallAddPresenter(mRetrofitHelperProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    /**
     * Static entry point that wraps the two dependencies; each later get() call creates a new
     * presenter rather than reusing one.
     */
    public static Factory<FallAddPresenter> create(MembersInjector<FallAddPresenter> membersInjector, Provider<RetrofitHelper> mRetrofitHelperProvider) {
        return new FallAddPresenter_Factory(membersInjector,mRetrofitHelperProvider);
    }
}
