/*
 * Dagger factory for BuyNetPresenter. get() takes a RetrofitHelper from the provider, passes it to
 * the constructor, and then runs the members injector on the new object before returning it.
 * Nothing is cached here, so each get() call yields a fresh presenter.
 */
package com.drarilin.shop.presenter;

import com.drarilin.shop.moder.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class BuyNetPresenter_Factory implements Factory<BuyNetPresenter> {
  private final MembersInjector<BuyNetPresenter> membersInjector;
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public BuyNetPresenter_Factory(
      MembersInjector<BuyNetPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    this.membersInjector = membersInjector;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public BuyNetPresenter get() {
    BuyNetPresenter instance = new BuyNetPresenter(retrofitHelperProvider.get());
    // Members are injected only after construction, so fields set here are not yet available
    // inside the constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<BuyNetPresenter> create(
      MembersInjector<BuyNetPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new BuyNetPresenter_Factory(membersInjector, retrofitHelperProvider);
  }
}
