/*
 * Builds HomePresenter instances for Dagger: get() takes a RetrofitHelper from its provider,
 * passes it to the constructor, and then runs the members injector on the new object. Each call to
 * get() returns a fresh presenter. create() is a static way to build this factory from the same
 * two dependencies.
 */
package com.drarilin.shop.presenter;

import com.drarilin.shop.moder.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  private final MembersInjector<HomePresenter> membersInjector;

  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public HomePresenter_Factory(
      MembersInjector<HomePresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    this.membersInjector = membersInjector;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public HomePresenter get() {
    HomePresenter instance = new HomePresenter(retrofitHelperProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<HomePresenter> create(
      MembersInjector<HomePresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new HomePresenter_Factory(membersInjector, retrofitHelperProvider);
  }
}
