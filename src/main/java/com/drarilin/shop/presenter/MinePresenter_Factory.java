/*
 * Dagger factory for MinePresenter: each get() builds a new presenter from the provided
 * RetrofitHelper, then lets the members injector fill the injected members on it.
 */
package com.drarilin.shop.presenter;

import com.drarilin.shop.moder.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MinePresenter_Factory implements Factory<MinePresenter> {
  private final MembersInjector<MinePresenter> membersInjector;
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public MinePresenter_Factory(
      MembersInjector<MinePresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    this.membersInjector = membersInjector;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public MinePresenter get() {
    // The provider is queried on every get(), so whether presenters share one helper depends on
    // the provider's own scoping.
    MinePresenter instance = new MinePresenter(retrofitHelperProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MinePresenter> create(
      MembersInjector<MinePresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new MinePresenter_Factory(membersInjector, retrofitHelperProvider);
  }
}
