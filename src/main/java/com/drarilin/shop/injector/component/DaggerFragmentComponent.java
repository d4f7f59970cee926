/*
 * Builds the per-fragment object graph and injects presenters into fragments. initialize wires
 * every provider once: the RetrofitHelper comes through a bridge to the parent AppComponent, and
 * each presenter factory takes that helper. A BaseFragment members injector per presenter type
 * sets the presenter, and each concrete fragment's injector only delegates to the one for its
 * presenter type. The Activity provider is scoped, so getActivity() asks the FragmentModule once
 * and then reuses the answer.
 */
package com.drarilin.shop.injector.component;

import android.app.Activity;

import com.drarilin.shop.base.BaseFragment;
import com.drarilin.shop.base.BaseFragment_MembersInjector;
import com.drarilin.shop.injector.module.FragmentModule;
import com.drarilin.shop.injector.module.FragmentModule_ProvideActivityFactory;
import com.drarilin.shop.moder.http.RetrofitHelper;
import com.drarilin.shop.presenter.HomePresenter;
import com.drarilin.shop.presenter.HomePresenter_Factory;
import com.drarilin.shop.presenter.ImOnlinePresenter;
import com.drarilin.shop.presenter.ImOnlinePresenter_Factory;
import com.drarilin.shop.presenter.MinePresenter;
import com.drarilin.shop.presenter.MinePresenter_Factory;
import com.drarilin.shop.presenter.SearchRoutePresenter;
import com.drarilin.shop.presenter.SearchRoutePresenter_Factory;
import com.drarilin.shop.ui.imonline.fragment.ImOnlineFragment;
import com.drarilin.shop.ui.main.fragment.Bottom2InnerFragment1;
import com.drarilin.shop.ui.main.fragment.HomeFragment;
import com.drarilin.shop.ui.main.fragment.HomeMainFragment;
import com.drarilin.shop.ui.mine.fragment.ColletCompanyFragment;
import com.drarilin.shop.ui.mine.fragment.ImgAllFragment;
import com.drarilin.shop.ui.mine.fragment.ImgFragment;
import com.drarilin.shop.ui.mine.fragment.MineFragment;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * Fragment-level injector. It gives each fragment a presenter built with the RetrofitHelper from
 * the parent AppComponent and exposes the Activity supplied by FragmentModule. Instances come only
 * from builder(), which requires both a FragmentModule and an AppComponent.
 */
public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * Scoped: the Activity is fetched from the module on the first get() and cached for the life of
   * this component.
   */
  private Provider<Activity> provideActivityProvider;

  /**
   * Unscoped bridge: each get() calls appComponent.retrofitHelper(). When the parent is a
   * DaggerAppComponent, that call is scoped there, so all presenters here share the parent's
   * single helper.
   */
  private Provider<RetrofitHelper> retrofitHelperProvider;

  /**
   * Unlike the Activity provider, the presenter providers are not wrapped in a ScopedProvider.
   */
  private Provider<ImOnlinePresenter> imOnlinePresenterProvider;

  private MembersInjector<BaseFragment<ImOnlinePresenter>> baseFragmentImOnlineMembersInjector;

  private MembersInjector<ImOnlineFragment> imOnlineFragmentMembersInjector;

  private Provider<HomePresenter> homePresenterProvider;

  private MembersInjector<BaseFragment<HomePresenter>> baseFragmentHomeMembersInjector;

  private MembersInjector<Bottom2InnerFragment1> bottom2InnerFragment1MembersInjector;

  private MembersInjector<HomeFragment> homeFragmentMembersInjector;

  private MembersInjector<HomeMainFragment> homeMainFragmentMembersInjector;

  private Provider<MinePresenter> minePresenterProvider;

  private MembersInjector<BaseFragment<MinePresenter>> baseFragmentMineMembersInjector;

  private MembersInjector<MineFragment> mineFragmentMembersInjector;

  private MembersInjector<ImgFragment> imgFragmentMembersInjector;

  private MembersInjector<ImgAllFragment> imgAllFragmentMembersInjector;

  private Provider<SearchRoutePresenter> searchRoutePresenterProvider;

  private MembersInjector<BaseFragment<SearchRoutePresenter>>
      baseFragmentSearchRouteMembersInjector;

  private MembersInjector<ColletCompanyFragment> colletCompanyFragmentMembersInjector;

  private DaggerFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The module's factory is wrapped, so a null Activity makes the first get() throw, and nothing
    // is cached in that case.
    this.provideActivityProvider =
        ScopedProvider.create(FragmentModule_ProvideActivityFactory.create(builder.fragmentModule));

    // The anonymous factory copies builder.appComponent into its own field, so it does not keep
    // the builder alive after build(). The null check makes a null from the parent fail at once
    // instead of passing a null helper into a presenter.
    this.retrofitHelperProvider =
        new Factory<RetrofitHelper>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RetrofitHelper get() {
            RetrofitHelper provided = appComponent.retrofitHelper();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Presenters get a no-op members injector, so the only dependency supplied to them is the
    // RetrofitHelper provider.
    this.imOnlinePresenterProvider =
        ImOnlinePresenter_Factory.create(
            MembersInjectors.<ImOnlinePresenter>noOp(), this.retrofitHelperProvider);

    // Injects a BaseFragment from imOnlinePresenterProvider; the no-op injector covers
    // BaseFragment's own supertypes.
    this.baseFragmentImOnlineMembersInjector =
        BaseFragment_MembersInjector.create(MembersInjectors.noOp(), imOnlinePresenterProvider);

    // delegatingTo reuses the BaseFragment injector for the subclass, so ImOnlineFragment receives
    // only what BaseFragment declares for injection.
    this.imOnlineFragmentMembersInjector =
        MembersInjectors.delegatingTo(baseFragmentImOnlineMembersInjector);

    this.homePresenterProvider =
        HomePresenter_Factory.create(
            MembersInjectors.<HomePresenter>noOp(), this.retrofitHelperProvider);

    this.baseFragmentHomeMembersInjector =
        BaseFragment_MembersInjector.create(MembersInjectors.noOp(), homePresenterProvider);

    // Bottom2InnerFragment1, HomeFragment and HomeMainFragment all share this one injector, so
    // each receives a HomePresenter.
    this.bottom2InnerFragment1MembersInjector =
        MembersInjectors.delegatingTo(baseFragmentHomeMembersInjector);

    this.homeFragmentMembersInjector = MembersInjectors.delegatingTo(baseFragmentHomeMembersInjector);

    this.homeMainFragmentMembersInjector =
        MembersInjectors.delegatingTo(baseFragmentHomeMembersInjector);

    this.minePresenterProvider =
        MinePresenter_Factory.create(
            MembersInjectors.<MinePresenter>noOp(), this.retrofitHelperProvider);

    this.baseFragmentMineMembersInjector =
        BaseFragment_MembersInjector.create(MembersInjectors.noOp(), minePresenterProvider);

    // MineFragment, ImgFragment and ImgAllFragment all delegate to the MinePresenter injector.
    this.mineFragmentMembersInjector = MembersInjectors.delegatingTo(baseFragmentMineMembersInjector);

    this.imgFragmentMembersInjector = MembersInjectors.delegatingTo(baseFragmentMineMembersInjector);

    this.imgAllFragmentMembersInjector =
        MembersInjectors.delegatingTo(baseFragmentMineMembersInjector);

    this.searchRoutePresenterProvider =
        SearchRoutePresenter_Factory.create(
            MembersInjectors.<SearchRoutePresenter>noOp(), this.retrofitHelperProvider);

    this.baseFragmentSearchRouteMembersInjector =
        BaseFragment_MembersInjector.create(MembersInjectors.noOp(), searchRoutePresenterProvider);

    // ColletCompanyFragment is served by the SearchRoutePresenter injector; it is the only
    // fragment using that presenter type.
    this.colletCompanyFragmentMembersInjector =
        MembersInjectors.delegatingTo(baseFragmentSearchRouteMembersInjector);
  }

  /**
   * The static type of the argument picks the overload, and with it the presenter type. A fragment
   * must be passed here before it uses its presenter.
   */
  @Override
  public void inject(ImOnlineFragment fragment) {
    imOnlineFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(Bottom2InnerFragment1 fragment) {
    bottom2InnerFragment1MembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(MineFragment fragment) {
    mineFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(HomeFragment fragment) {
    homeFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(HomeMainFragment fragment) {
    homeMainFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ImgFragment fragment) {
    imgFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ColletCompanyFragment fragment) {
    colletCompanyFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ImgAllFragment fragment) {
    imgAllFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * With an unattached fragment, Fragment.getActivity() returns null, and the factory then throws
   * on this first call.
   */
  @Override
  public Activity getActivity() {
    return provideActivityProvider.get();
  }

  public static final class Builder {
    private FragmentModule fragmentModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both dependencies are checked here, so a missing one fails at build time rather than during
     * a later injection.
     */
    public FragmentComponent build() {
      if (fragmentModule == null) {
        throw new IllegalStateException("fragmentModule must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException("appComponent must be set");
      }
      return new DaggerFragmentComponent(this);
    }

    /**
     * Each setter rejects null at once, and the last value passed wins.
     */
    public Builder fragmentModule(FragmentModule fragmentModule) {
      if (fragmentModule == null) {
        throw new NullPointerException("fragmentModule");
      }
      this.fragmentModule = fragmentModule;
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      if (appComponent == null) {
        throw new NullPointerException("appComponent");
      }
      this.appComponent = appComponent;
      return this;
    }
  }
}
