/*
 * Creates NoticePresenter instances for the injection graph. get() takes a RetrofitHelper from the
 * provider, builds the presenter through its constructor, and only then applies member injection,
 * so injected fields are set after the constructor has run. Each get() call returns a new
 * instance.
 */
package com.drarilin.shop.presenter;

import com.drarilin.shop.moder.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class NoticePresenter_Factory implements Factory<NoticePresenter> {
    private final MembersInjector<NoticePresenter> membersInjector;

    private final Provider<RetrofitHelper> retrofitHelperProvider;

    public NoticePresenter_Factory(MembersInjector<NoticePresenter> membersInjector, Provider<RetrofitHelper> retrofitHelperProvider) {
        this.membersInjector = membersInjector;
        this.retrofitHelperProvider = retrofitHelperProvider;
    }

    @Override
    public NoticePresenter get() {
        NoticePresenter instance = new NoticePresenter(retrofitHelperProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<NoticePresenter> create(MembersInjector<NoticePresenter> membersInjector, Provider<RetrofitHelper> retrofitHelperProvider) {
        return new NoticePresenter_Factory(membersInjector, retrofitHelperProvider);
    }
}
