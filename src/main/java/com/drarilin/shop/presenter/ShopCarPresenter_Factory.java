/*
 * Builds ShopCarPresenter instances through the Dagger Factory interface. get() takes a
 * RetrofitHelper from mRetrofitHelperProvider, constructs the presenter with it, and then runs the
 * members injector on the new object before returning it. Each call returns a fresh presenter, and
 * create() wraps the two providers in a new factory.
 */
package com.drarilin.shop.presenter;

import com.drarilin.shop.moder.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class ShopCarPresenter_Factory implements Factory<ShopCarPresenter> {
  private final MembersInjector<ShopCarPresenter> membersInjector;
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public ShopCarPresenter_Factory(
      MembersInjector<ShopCarPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.membersInjector = membersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public ShopCarPresenter get() {
    ShopCarPresenter instance = new ShopCarPresenter(mRetrofitHelperProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ShopCarPresenter> create(
      MembersInjector<ShopCarPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new ShopCarPresenter_Factory(membersInjector, mRetrofitHelperProvider);
  }
}
