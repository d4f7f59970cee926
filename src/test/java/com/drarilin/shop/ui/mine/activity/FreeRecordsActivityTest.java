/*
 * Starts the monthly pickup records screen for point 5003. It checks that the route 义乌→北京 is
 * listed with its piece count and fee, and that the header shows the same totals.
 */
package com.drarilin.shop.ui.mine.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.drarilin.shop.ExtendSession;
import com.drarilin.shop.R;
import com.drarilin.shop.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** 包提货明细 (nothing starts it): this month's pickups of a point, by day and by route. */
@RunWith(RobolectricTestRunner.class)
public class FreeRecordsActivityTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        ExtendSession.login("13800000003");
    }

    @After
    public void tearDown() throws Exception {
        ExtendSession.finish();
        TestBackend.stop();
    }

    @Test
    public void showsPickupsByDayAndRoute() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FreeRecordsActivity.class)
                .putExtra("net_id", "5003").putExtra("net_name", "义乌市稠城街道城北路88号");
        FreeRecordsActivity screen = Robolectric.buildActivity(FreeRecordsActivity.class, intent).setup().get();
        // The records arrive asynchronously, so the test waits for the route label to appear.
        TestBackend.waitFor(() -> TestBackend.texts(screen).contains("义乌→北京"));
        List<String> texts = TestBackend.texts(screen);
        // The route's totals are the text that follows its label in the screen's text order.
        assertEquals("3件 9.00元", texts.get(texts.indexOf("义乌→北京") + 1));
        assertEquals("总提货:3件，共9.00元", ((TextView) screen.findViewById(R.id.tvAccoutMoney)).getText().toString());
    }
}
