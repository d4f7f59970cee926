/*
 * Supplies ImOnlinePresenter objects to Dagger: get() reads a RetrofitHelper from
 * mRetrofitHelperProvider and constructs a new presenter with it. Only after that does it apply
 * the members injector, so field injection always works on a fully constructed object. Every get()
 * call makes a new instance, and create() wraps the two dependencies into a factory.
 */
package com.drarilin.shop.presenter;

import com.drarilin.shop.moder.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImOnlinePresenter_Factory implements Factory<ImOnlinePresenter> {
  private final MembersInjector<ImOnlinePresenter> membersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public ImOnlinePresenter_Factory(
      MembersInjector<ImOnlinePresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.membersInjector = membersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public ImOnlinePresenter get() {
    ImOnlinePresenter instance = new ImOnlinePresenter(mRetrofitHelperProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ImOnlinePresenter> create(
      MembersInjector<ImOnlinePresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new ImOnlinePresenter_Factory(membersInjector, mRetrofitHelperProvider);
  }
}
