/*
 * Fills the @Inject field of any BaseActivity subtype for the Dagger graph. The supertype injector
 * runs first, so fields of parent classes are set before mPresenter. A null instance is rejected
 * with NullPointerException before anything is set.
 */
package com.drarilin.shop.base;

import android.support.v7.app.AppCompatActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for BaseActivity: runs the supertype injector, then sets mPresenter
 * from the provider.
 */
@SuppressWarnings("all")
public final class BaseActivity_MembersInjector<T extends BasePresenter>
    implements MembersInjector<BaseActivity<T>> {
  private final MembersInjector<AppCompatActivity> supertypeInjector;
  private final Provider<T> mPresenterProvider;

  public BaseActivity_MembersInjector(
      MembersInjector<AppCompatActivity> supertypeInjector, Provider<T> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(BaseActivity<T> instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Calls get() on every injection; whether the same presenter comes back depends on the
    // provider's scope, so each injected activity may hold its own presenter.
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static factory taking the same arguments as the constructor, with T fixed by the provider.
   */
  public static <T extends BasePresenter> MembersInjector<BaseActivity<T>> create(
      MembersInjector<AppCompatActivity> supertypeInjector, Provider<T> mPresenterProvider) {
    return new BaseActivity_MembersInjector<T>(supertypeInjector, mPresenterProvider);
  }
}
