/*
 * Builds LogisticsPresenter instances for dependency injection: each get() call constructs a new
 * presenter with the helper from retrofitHelperProvider, then runs member injection on it before
 * returning it.
 */
package com.drarilin.shop.presenter;

import com.drarilin.shop.moder.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogisticsPresenter_Factory implements Factory<LogisticsPresenter> {
  /**
   * Applied only after construction, so member injection always works on a fully built presenter.
   */
  private final MembersInjector<LogisticsPresenter> membersInjector;

  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public LogisticsPresenter_Factory(
      MembersInjector<LogisticsPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    this.membersInjector = membersInjector;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public LogisticsPresenter get() {
    // Construction has to come first because injectMembers needs an existing instance to fill in.
    LogisticsPresenter instance = new LogisticsPresenter(retrofitHelperProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<LogisticsPresenter> create(
      MembersInjector<LogisticsPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new LogisticsPresenter_Factory(membersInjector, retrofitHelperProvider);
  }
}
