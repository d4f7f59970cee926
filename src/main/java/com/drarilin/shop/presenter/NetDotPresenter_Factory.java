/*
 * Builds NetDotPresenter for Dagger. get() constructs one with a RetrofitHelper taken from the
 * provider, then passes it to the members injector before returning it.
 */
package com.drarilin.shop.presenter;

import com.drarilin.shop.moder.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetDotPresenter_Factory implements Factory<NetDotPresenter> {
  private final MembersInjector<NetDotPresenter> membersInjector;
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public NetDotPresenter_Factory(
      MembersInjector<NetDotPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    this.membersInjector = membersInjector;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public NetDotPresenter get() {
    NetDotPresenter instance = new NetDotPresenter(retrofitHelperProvider.get());
    // Members are injected only after the constructor returns, so the constructor cannot rely on
    // any injected field.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<NetDotPresenter> create(
      MembersInjector<NetDotPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new NetDotPresenter_Factory(membersInjector, retrofitHelperProvider);
  }
}
