/*
 * Drives the profile screen the way a user reaches it: the logged-in 我的 tab's header is tapped,
 * the intent that tap starts is captured and replayed into a fresh MineinfoActivity, and the shown
 * texts and the certification toast are checked. The stub backend is started before each test and
 * stopped after it, with pending main-looper work run first while the backend is still up.
 */
package com.drarilin.shop.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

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
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** 个人资料, opened from the 我的 tab's header. */
@RunWith(RobolectricTestRunner.class)
public class MineinfoActivityTest {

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

    /** The profile screen the 我的 tab of 13800000001 opens. */
    static MineinfoActivity open() throws Exception {
        MineFragment mine = LoggedIn.mineTab();
        Application app = RuntimeEnvironment.getApplication();
        // Clearing the recorded starts makes getNextStartedActivity return the intent from the
        // header tap rather than one left over from opening the tab.
        shadowOf(app).clearNextStartedActivities();
        mine.getView().findViewById(R.id.layoutHead).performClick();
        Intent info = shadowOf(app).getNextStartedActivity();
        assertEquals(MineinfoActivity.class.getName(), info.getComponent().getClassName());
        // Robolectric records a started intent but does not launch it, so the activity is built
        // from the captured intent to keep whatever extras the header tap put on it; idling
        // afterwards lets its posted loads fill the views.
        MineinfoActivity screen = Robolectric.buildActivity(MineinfoActivity.class, info).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    @Test
    public void showsTheProfile() throws Exception {
        MineinfoActivity info = open();
        // The assertion message is the whole list of shown texts, so a failure prints what was
        // actually on screen.
        assertTrue(TestBackend.texts(info).toString(),
                TestBackend.texts(info).containsAll(Arrays.asList("张三", "13800000001", "已认证", "顺达物流")));
        // For this verified account the certification row answers with a toast.
        info.findViewById(R.id.layout_renz).performClick();
        assertEquals("个人认证已通过!", ShadowToast.getTextOfLatestToast());
    }
}
