/*
 * Adapts AppModule.provideApplicationContext to a Dagger Factory. get() returns the App held by
 * the module and rejects null, and create() is what the component wraps in a ScopedProvider.
 */
package com.drarilin.shop.injector.module;

import com.drarilin.shop.app.App;

import dagger.internal.Factory;

/**
 * Dagger factory for AppModule.provideApplicationContext.
 */
@SuppressWarnings("all")
public final class AppModule_ProvideApplicationContextFactory implements Factory<App> {
  private final AppModule module;

  public AppModule_ProvideApplicationContextFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public App get() {
    App provided = module.provideApplicationContext();
    // An AppModule constructed with a null App fails here, on first use, rather than in its
    // constructor.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<App> create(AppModule module) {
    return new AppModule_ProvideApplicationContextFactory(module);
  }
}
