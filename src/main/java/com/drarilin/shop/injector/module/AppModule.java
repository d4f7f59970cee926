/*
 * Dagger module holding the App instance and making the RetrofitHelper. Both are @Singleton, but
 * provideRetrofitHelper itself builds a new helper on each call, so the one-per-component
 * guarantee comes from the component's ScopedProvider.
 */
package com.drarilin.shop.injector.module;

import com.drarilin.shop.app.App;
import com.drarilin.shop.injector.scope.ContextLife;
import com.drarilin.shop.moder.http.RetrofitHelper;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class AppModule {
    private final App application;

    public AppModule(App application) {
        this.application = application;
    }

    @Provides
    @Singleton
    @ContextLife("Application")
    App provideApplicationContext() {
        return application;
    }

    @Provides
    @Singleton
    RetrofitHelper provideRetrofitHelper() {
        return new RetrofitHelper();
    }
}
