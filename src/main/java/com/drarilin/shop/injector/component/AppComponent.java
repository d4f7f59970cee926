/*
 * Root Dagger component scoped @Singleton and built from AppModule; its two provision methods are
 * the only bindings that ActivityComponent and FragmentComponent can draw from it.
 */
package com.drarilin.shop.injector.component;

import com.drarilin.shop.app.App;
import com.drarilin.shop.injector.module.AppModule;
import com.drarilin.shop.injector.scope.ContextLife;
import com.drarilin.shop.moder.http.RetrofitHelper;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = AppModule.class)
public interface AppComponent {

    @ContextLife("Application")
    App getContext();
    RetrofitHelper retrofitHelper();


}
