/*
 * Dagger factory that builds a new ExtendRoutePresent on every get(): it takes a RetrofitHelper
 * from the provider, passes it to the constructor, and then runs the members injector on the new
 * instance.
 */
package com.drarilin.shop.presenter;

import com.drarilin.shop.moder.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExtendRoutePresent_Factory implements Factory<ExtendRoutePresent> {
  private final MembersInjector<ExtendRoutePresent> membersInjector;
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public ExtendRoutePresent_Factory(
      MembersInjector<ExtendRoutePresent> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    this.membersInjector = membersInjector;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public ExtendRoutePresent get() {
    // Constructor injection comes first and member injection second, so injected members are set
    // only after the constructor has stored the helper.
    ExtendRoutePresent instance = new ExtendRoutePresent(retrofitHelperProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ExtendRoutePresent> create(
      MembersInjector<ExtendRoutePresent> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new ExtendRoutePresent_Factory(membersInjector, retrofitHelperProvider);
  }
}
