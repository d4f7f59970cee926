/*
 * Dagger factory for CitySelectPresenter. get() takes a RetrofitHelper from the provider,
 * constructs the presenter with it, then applies the members injector to the finished object.
 * Nothing is cached, so every get() returns a new presenter, and create() is a static shortcut to
 * the constructor.
 */
package com.drarilin.shop.presenter;

import com.drarilin.shop.moder.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CitySelectPresenter_Factory implements Factory<CitySelectPresenter> {
  private final MembersInjector<CitySelectPresenter> membersInjector;
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public CitySelectPresenter_Factory(
      MembersInjector<CitySelectPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    this.membersInjector = membersInjector;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public CitySelectPresenter get() {
    CitySelectPresenter instance = new CitySelectPresenter(retrofitHelperProvider.get());
    // Member injection follows construction, so those members are unset while the constructor
    // runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CitySelectPresenter> create(
      MembersInjector<CitySelectPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new CitySelectPresenter_Factory(membersInjector, retrofitHelperProvider);
  }
}
