/*
 * Builds the application-wide object graph from an AppModule. The builder collects the module,
 * build() checks that it was set, and initialize wires one provider per binding. Each provider
 * wraps the module's factory in a ScopedProvider, so getContext() and retrofitHelper() return the
 * same instance on every call after the first.
 */
package com.drarilin.shop.injector.component;

import com.drarilin.shop.app.App;
import com.drarilin.shop.injector.module.AppModule;
import com.drarilin.shop.injector.module.AppModule_ProvideApplicationContextFactory;
import com.drarilin.shop.injector.module.AppModule_ProvideRetrofitHelperFactory;
import com.drarilin.shop.moder.http.RetrofitHelper;

import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * Application-level injector. Both bindings are @Singleton, so each is made once per component,
 * on first use.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<App> provideApplicationContextProvider;

  private Provider<RetrofitHelper> provideRetrofitHelperProvider;

  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The ScopedProvider wrapper is what keeps these bindings single. A bare factory would call
    // the module on every get(), which for RetrofitHelper means a new helper each time.
    this.provideApplicationContextProvider =
        ScopedProvider.create(AppModule_ProvideApplicationContextFactory.create(builder.appModule));

    this.provideRetrofitHelperProvider =
        ScopedProvider.create(AppModule_ProvideRetrofitHelperFactory.create(builder.appModule));
  }

  @Override
  public App getContext() {
    return provideApplicationContextProvider.get();
  }

  @Override
  public RetrofitHelper retrofitHelper() {
    return provideRetrofitHelperProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {}

    public AppComponent build() {
      // Checked here rather than in appModule(), because the setter may never be called at all.
      if (appModule == null) {
        throw new IllegalStateException("appModule must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      if (appModule == null) {
        throw new NullPointerException("appModule");
      }
      this.appModule = appModule;
      return this;
    }
  }
}
