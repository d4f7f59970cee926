/*
 * Builds SplashPresenter instances through the Dagger Factory interface. get() passes a
 * RetrofitHelper from mRetrofitHelperProvider to the SplashPresenter constructor and then runs the
 * members injector on the result, so constructor arguments are set before any member injection.
 * Each call returns a new presenter, and create() wraps the two providers in a new factory.
 */
package com.drarilin.shop.presenter;

import com.drarilin.shop.moder.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  private final MembersInjector<SplashPresenter> membersInjector;
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public SplashPresenter_Factory(
      MembersInjector<SplashPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.membersInjector = membersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public SplashPresenter get() {
    SplashPresenter instance = new SplashPresenter(mRetrofitHelperProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SplashPresenter> create(
      MembersInjector<SplashPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new SplashPresenter_Factory(membersInjector, mRetrofitHelperProvider);
  }
}
