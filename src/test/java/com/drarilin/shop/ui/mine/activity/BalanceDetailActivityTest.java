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

/** 收支明细: the company's income and expense rows. */
@RunWith(RobolectricTestRunner.class)
public class BalanceDetailActivityTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        LoggedIn.token("13800000001");
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        TestBackend.stop();
    }

    @Test
    public void listsTheBills() throws Exception {
        BalanceDetailActivity detail = Robolectric.buildActivity(BalanceDetailActivity.class).setup().get();
        RecyclerView rows = detail.findViewById(R.id.rvDetail);
        TestBackend.waitFor(() -> rows.getChildCount() > 0);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertTrue(TestBackend.texts(detail).containsAll(java.util.Arrays.asList(
                "2024-05-02 10:15:00", "¥200.00", "2024-05-01 09:30:00", "¥-79.50")));
    }
}
