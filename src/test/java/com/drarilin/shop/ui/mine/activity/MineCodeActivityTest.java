/*
 * Checks that the code icon on the logged-in 我的 tab starts the company-code screen with the
 * seller_alias_name extra, and that the screen shows that name and sets a code image. Teardown
 * drains the main looper before stopping the backend.
 */
package com.drarilin.shop.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarilin.shop.R;
import com.drarilin.shop.TestBackend;
import com.drarilin.shop.ui.mine.fragment.MineFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** 公司二维码, opened from the 我的 tab. */
@RunWith(RobolectricTestRunner.class)
public class MineCodeActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        TestBackend.stop();
    }

    @Test
    public void showsTheCompanyCode() throws Exception {
        MineFragment mine = LoggedIn.mineTab();
        // Clears the activities started while the tab loaded, so the next started one comes from
        // the click.
        shadowOf(app).clearNextStartedActivities();
        mine.getView().findViewById(R.id.ivCode).performClick();
        Intent code = shadowOf(app).getNextStartedActivity();
        assertEquals("顺达物流", code.getStringExtra("seller_alias_name"));

        MineCodeActivity screen = Robolectric.buildActivity(MineCodeActivity.class, code).setup().get();
        assertEquals("顺达物流", ((TextView) screen.findViewById(R.id.tvCompany)).getText().toString());
        // Checks only that a drawable was set, not what it encodes.
        assertNotNull(((ImageView) screen.findViewById(R.id.ivCode)).getDrawable());
    }
}
