/*
 * Dagger factory for ColleaguePresenter. Each get() builds a new presenter around a RetrofitHelper
 * from the provider and then runs the members injector on it before returning. create() wraps the
 * same two dependencies in a new factory without doing any work itself.
 */
package com.drarilin.shop.presenter;

import com.drarilin.shop.moder.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ColleaguePresenter_Factory implements Factory<ColleaguePresenter> {
  private final MembersInjector<ColleaguePresenter> membersInjector;
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public ColleaguePresenter_Factory(
      MembersInjector<ColleaguePresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    this.membersInjector = membersInjector;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public ColleaguePresenter get() {
    ColleaguePresenter instance = new ColleaguePresenter(retrofitHelperProvider.get());
    // Runs after construction, so members it sets are not available to the constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ColleaguePresenter> create(
      MembersInjector<ColleaguePresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new ColleaguePresenter_Factory(membersInjector, retrofitHelperProvider);
  }
}
