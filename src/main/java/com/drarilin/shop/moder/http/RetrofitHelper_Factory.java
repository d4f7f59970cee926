/*
 * Dagger factory built as a single-instance enum; each get() call constructs a new RetrofitHelper.
 */
package com.drarilin.shop.moder.http;

import dagger.internal.Factory;

public enum RetrofitHelper_Factory implements Factory<RetrofitHelper> {
  INSTANCE;

  @Override public RetrofitHelper get() {
    return new RetrofitHelper();
  }

  public static Factory<RetrofitHelper> create() {
    return INSTANCE;
  }
}
