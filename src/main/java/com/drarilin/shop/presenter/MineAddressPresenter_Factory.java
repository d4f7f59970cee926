/*
 * Dagger factory that builds MineAddressPresenter on demand. get() takes a RetrofitHelper from the
 * provider, passes it to the constructor, then runs the members injector on the finished instance,
 * returning a new presenter on each call.
 */
package com.drarilin.shop.presenter;

import com.drarilin.shop.moder.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MineAddressPresenter_Factory implements Factory<MineAddressPresenter> {
  private final MembersInjector<MineAddressPresenter> membersInjector;
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public MineAddressPresenter_Factory(
      MembersInjector<MineAddressPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    this.membersInjector = membersInjector;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public MineAddressPresenter get() {
    MineAddressPresenter instance = new MineAddressPresenter(retrofitHelperProvider.get());
    // Runs after construction, so anything the injector sets is not yet available inside the
    // constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MineAddressPresenter> create(
      MembersInjector<MineAddressPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new MineAddressPresenter_Factory(membersInjector, retrofitHelperProvider);
  }
}
