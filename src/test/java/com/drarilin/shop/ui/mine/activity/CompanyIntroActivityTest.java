/*
 * Checks that the company row of the profile screen opens the company introduction for seller 2001
 * and that the full and short company names loaded from the backend are displayed. open() is
 * static so other tests can reach the same screen through the same path.
 */
package com.drarilin.shop.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.drarilin.shop.R;
import com.drarilin.shop.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** 公司简介, opened from the company row of 个人资料. */
@RunWith(RobolectricTestRunner.class)
public class CompanyIntroActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
    }

    @After
    public void tearDown() {
        // Drains tasks still queued on the main looper before the backend stops.
        shadowOf(Looper.getMainLooper()).idle();
        TestBackend.stop();
    }

    /** The company screen 个人资料 of 13800000001 opens. */
    static CompanyIntroActivity open() throws Exception {
        // Reaches the screen the way a user does, from MineinfoActivityTest's profile screen, and
        // checks the intent it builds before launching it.
        MineinfoActivity info = MineinfoActivityTest.open();
        info.findViewById(R.id.layout_company).performClick();
        Intent intro = shadowOf(info).getNextStartedActivity();
        assertEquals(CompanyIntroActivity.class.getName(), intro.getComponent().getClassName());
        assertEquals("2001", intro.getStringExtra("seller_id"));
        CompanyIntroActivity screen = Robolectric.buildActivity(CompanyIntroActivity.class, intro).setup().get();
        // Runs the queued main-thread work so the loaded names are on screen before the caller
        // asserts on them.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    @Test
    public void showsTheCompanyNames() throws Exception {
        CompanyIntroActivity intro = open();
        // tv_all_name carries the registered full name and tv_name the short name.
        assertEquals("义乌顺达物流有限公司", ((TextView) intro.findViewById(R.id.tv_all_name)).getText().toString());
        assertEquals("顺达物流", ((TextView) intro.findViewById(R.id.tv_name)).getText().toString());
    }
}
