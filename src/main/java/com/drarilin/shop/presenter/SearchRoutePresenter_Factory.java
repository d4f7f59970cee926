/*
 * Builds SearchRoutePresenter instances through the Dagger Factory interface. get() takes a
 * RetrofitHelper from its provider and passes it to the @Inject constructor, then lets the members
 * injector fill any injected members before returning the instance. Each get() call creates a new
 * presenter, and create() is the static entry that wires in both providers.
 */
package com.drarilin.shop.presenter;

import com.drarilin.shop.moder.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class SearchRoutePresenter_Factory
        implements Factory<SearchRoutePresenter> {
    private final MembersInjector<SearchRoutePresenter> membersInjector;
    private final Provider<RetrofitHelper> retrofitHelperProvider;

    public SearchRoutePresenter_Factory(
            MembersInjector<SearchRoutePresenter> membersInjector,
            Provider<RetrofitHelper> retrofitHelperProvider) {
        this.membersInjector = membersInjector;
        this.retrofitHelperProvider = retrofitHelperProvider;
    }

    @Override
    public SearchRoutePresenter get() {
        SearchRoutePresenter instance = new SearchRoutePresenter(retrofitHelperProvider.get());
        // Members injection runs after construction because it needs an existing instance to fill.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<SearchRoutePresenter> create(
            MembersInjector<SearchRoutePresenter> membersInjector,
            Provider<RetrofitHelper> retrofitHelperProvider) {
        return new SearchRoutePresenter_Factory(membersInjector, retrofitHelperProvider);
    }
}
