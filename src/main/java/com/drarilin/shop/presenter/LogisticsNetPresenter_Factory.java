/*
 * Builds LogisticsNetPresenter instances for Dagger. The factory first calls the injected
 * constructor with a RetrofitHelper taken from its provider. It then runs the members injector on
 * the new object and returns it.
 */
package com.drarilin.shop.presenter;

import com.drarilin.shop.moder.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogisticsNetPresenter_Factory implements Factory<LogisticsNetPresenter> {
  private final MembersInjector<LogisticsNetPresenter> membersInjector;
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public LogisticsNetPresenter_Factory(
      MembersInjector<LogisticsNetPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    this.membersInjector = membersInjector;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public LogisticsNetPresenter get() {
    // Constructor injection happens first, so the members injector always receives a fully
    // constructed presenter. Each get() call creates a new instance.
    LogisticsNetPresenter instance = new LogisticsNetPresenter(retrofitHelperProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * This static entry point wraps the two dependencies in a new factory without calling either
   * provider yet.
   */
  public static Factory<LogisticsNetPresenter> create(
      MembersInjector<LogisticsNetPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new LogisticsNetPresenter_Factory(membersInjector, retrofitHelperProvider);
  }
}
