/*
 * Supplies MapDestinationPresenter instances: each get() call builds a new presenter around a
 * helper taken from mRetrofitHelperProvider, then passes it through membersInjector before
 * returning it.
 */
package com.drarilin.shop.presenter;

import com.drarilin.shop.moder.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MapDestinationPresenter_Factory implements Factory<MapDestinationPresenter> {
  private final MembersInjector<MapDestinationPresenter> membersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  /**
   * Both dependencies are only stored here; neither is used until get() runs, so the constructor
   * does nothing beyond assignment.
   */
  public MapDestinationPresenter_Factory(
      MembersInjector<MapDestinationPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.membersInjector = membersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public MapDestinationPresenter get() {
    // A new presenter on every call, so two get() calls never share an instance.
    MapDestinationPresenter instance = new MapDestinationPresenter(mRetrofitHelperProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Returns the factory typed as Factory<MapDestinationPresenter> and does nothing beyond calling
   * the constructor.
   */
  public static Factory<MapDestinationPresenter> create(
      MembersInjector<MapDestinationPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new MapDestinationPresenter_Factory(membersInjector, mRetrofitHelperProvider);
  }
}
