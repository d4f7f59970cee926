/*
 * Lets Dagger obtain a RetrofitHelper from an AppModule through the Factory interface. get()
 * delegates to provideRetrofitHelper and turns a null into a NullPointerException.
 */
package com.drarilin.shop.injector.module;

import com.drarilin.shop.moder.http.RetrofitHelper;

import dagger.internal.Factory;

/**
 * Dagger factory for AppModule.provideRetrofitHelper. A new helper on every get(); the component
 * wraps it in a ScopedProvider so there is one per AppComponent.
 */
@SuppressWarnings("all")
public final class AppModule_ProvideRetrofitHelperFactory implements Factory<RetrofitHelper> {
  private final AppModule module;

  public AppModule_ProvideRetrofitHelperFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public RetrofitHelper get() {
    // No caching here; calling get() directly, bypassing the component's wrapper, creates a helper
    // that the rest of the graph does not share.
    RetrofitHelper provided = module.provideRetrofitHelper();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Components call create() once and keep the factory, whose module reference is fixed for its
   * life.
   */
  public static Factory<RetrofitHelper> create(AppModule module) {
    return new AppModule_ProvideRetrofitHelperFactory(module);
  }
}
