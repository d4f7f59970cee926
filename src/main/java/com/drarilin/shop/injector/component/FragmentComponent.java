/*
 * Dagger component that fills the @Inject fields of eight fragment classes, one inject overload
 * each. It draws on FragmentModule and on the App and RetrofitHelper that AppComponent exposes.
 * @FragmentScope bindings are cached once per component instance.
 */
package com.drarilin.shop.injector.component;

import android.app.Activity;

import com.drarilin.shop.injector.module.FragmentModule;
import com.drarilin.shop.injector.scope.FragmentScope;
import com.drarilin.shop.ui.imonline.fragment.ImOnlineFragment;
import com.drarilin.shop.ui.main.fragment.Bottom2InnerFragment1;
import com.drarilin.shop.ui.main.fragment.HomeFragment;
import com.drarilin.shop.ui.main.fragment.HomeMainFragment;
import com.drarilin.shop.ui.mine.fragment.ColletCompanyFragment;
import com.drarilin.shop.ui.mine.fragment.ImgAllFragment;
import com.drarilin.shop.ui.mine.fragment.ImgFragment;
import com.drarilin.shop.ui.mine.fragment.MineFragment;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class,modules = FragmentModule.class)
public interface FragmentComponent {


    void inject(ImOnlineFragment fragment);
    void inject(Bottom2InnerFragment1 fragment);
    void inject(MineFragment fragment);
    void inject(HomeFragment fragment);
    void inject(HomeMainFragment fragment);
    void inject(ImgFragment fragment);
    void inject(ColletCompanyFragment fragment);
    void inject(ImgAllFragment fragment);

    /**
     * AppComponent exposes no Activity, so Dagger can satisfy this request only from
     * FragmentModule.
     */
    Activity getActivity();

}
