package com.drarilin.shop.ui.mine.activity;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;

/**
 * ButterKnife's click listeners drop every click after one until a posted runnable turns them on
 * again; a test that ends before the main looper runs it leaves them off for the tests after it.
 */
public final class Clicks {

    private Clicks() {
    }

    public static void on() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }
}
