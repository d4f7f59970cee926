/*
 * Builds the withdrawal records screen against the test backend. It checks that the list holds
 * four rows and that their labels appear in the served order: three 微信提现 and one 支付提现.
 */
package com.drarilin.shop.ui.mine.activity;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.drarilin.shop.R;
import com.drarilin.shop.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** 提现记录: the withdrawal rows. */
@RunWith(RobolectricTestRunner.class)
public class TiXianDetailActivityTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start(); // before anything builds RetrofitHelper
    }

    @After
    public void tearDown() {
        TestBackend.stop();
    }

    @Test
    public void showsTheWithdrawalRows() {
        TiXianDetailActivity screen = Robolectric.buildActivity(TiXianDetailActivity.class).setup().get();
        // No wait is used, so the rows must already be attached when setup() returns.
        assertEquals(4, ((RecyclerView) screen.findViewById(R.id.rvDetail)).getChildCount());
        // The four labels are cut from the screen's texts, starting at the first 微信提现, so any text
        // before the list does not count. texts(screen) is read three times and must give the same
        // list each time.
        assertEquals(Arrays.asList("微信提现", "微信提现", "支付提现", "微信提现"),
                TestBackend.texts(screen).subList(TestBackend.texts(screen).indexOf("微信提现"), TestBackend.texts(screen).indexOf("微信提现") + 4));
    }
}
