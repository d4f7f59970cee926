/*
 * Opens the partner-merchant grid, which nothing in the app starts, and waits for its six
 * merchants. Tapping the third merchant's name must start CoopDetailActivity. That intent is then
 * launched to show its own six-row partner list, whose first entry is 义乌.
 */
package com.drarilin.shop.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.drarilin.shop.R;
import com.drarilin.shop.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 网点沿线物流商家 and 合作商家 (nothing starts them): a merchant grid opening the partner list. */
@RunWith(RobolectricTestRunner.class)
public class CooperationActivityTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
    }

    @After
    public void tearDown() {
        TestBackend.stop();
    }

    @Test
    public void browsesPartnerMerchants() throws Exception {
        CooperationActivity grid = Robolectric.buildActivity(CooperationActivity.class).setup().get();
        RecyclerView merchants = grid.findViewById(R.id.rvCooperation);
        // Six children mean the whole merchant list from the backend has been bound.
        TestBackend.waitFor(() -> merchants.getChildCount() == 6);
        // The first text on screen is the title.
        assertEquals("网点沿线物流商家", TestBackend.texts(grid).get(0));

        // Any merchant opens the detail screen; the third is used to show that a row other than
        // the first works.
        merchants.getChildAt(2).findViewById(R.id.tvName).performClick();
        Intent detail = shadowOf(grid).getNextStartedActivity();
        assertEquals(CoopDetailActivity.class.getName(), detail.getComponent().getClassName());

        CoopDetailActivity partners = Robolectric.buildActivity(CoopDetailActivity.class, detail).setup().get();
        RecyclerView list = partners.findViewById(R.id.rvCooperation);
        TestBackend.waitFor(() -> list.getChildCount() == 6);
        // The detail screen reuses the rvCooperation id and the tvName row layout.
        assertEquals("义乌", ((TextView) list.getChildAt(0).findViewById(R.id.tvName)).getText().toString());
    }
}
