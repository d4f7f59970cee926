/*
 * Dagger factory that builds a RoutePresent from a provided RetrofitHelper and then runs member
 * injection on it.
 */
package com.drarilin.shop.presenter;

import com.drarilin.shop.moder.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoutePresent_Factory implements Factory<RoutePresent> {
  private final MembersInjector<RoutePresent> membersInjector;
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public RoutePresent_Factory(
      MembersInjector<RoutePresent> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    this.membersInjector = membersInjector;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public RoutePresent get() {
    // The constructor runs first and member injection second, so injected fields are set after the
    // helper.
    RoutePresent instance = new RoutePresent(retrofitHelperProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that stores both providers without calling either.
   */
  public static Factory<RoutePresent> create(
      MembersInjector<RoutePresent> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new RoutePresent_Factory(membersInjector, retrofitHelperProvider);
  }
}
