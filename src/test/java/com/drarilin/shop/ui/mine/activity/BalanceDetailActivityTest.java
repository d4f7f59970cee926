/*
 * Checks that the balance detail list shows every bill the stub server holds for the seller. Two
 * amounts are added for seller 2001 through the StubServer that TestBackend.start returns. The
 * screen is then opened with a token set, and once rows appear the test checks both the item count
 * and that each amount is shown with a yen prefix.
 */
package com.drarilin.shop.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.drarilin.shop.R;
import com.drarilin.shop.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** 收支明细: the company's income and expense rows. */
@RunWith(RobolectricTestRunner.class)
public class BalanceDetailActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        LoggedIn.token("13800000001");
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        TestBackend.stop();
    }

    @Test
    public void listsTheBills() throws Exception {
        server.addMoney("2001", "200.00");
        server.addMoney("2001", "50.00");
        BalanceDetailActivity detail = Robolectric.buildActivity(BalanceDetailActivity.class).setup().get();
        RecyclerView rows = detail.findViewById(R.id.rvDetail);
        TestBackend.waitFor(() -> rows.getChildCount() > 0);
        // The count is taken from the adapter, so it also covers rows that are not laid out as
        // child views.
        assertEquals(2, rows.getAdapter().getItemCount());
        assertTrue(TestBackend.texts(detail).containsAll(java.util.Arrays.asList("¥50.00", "¥200.00")));
    }
}
