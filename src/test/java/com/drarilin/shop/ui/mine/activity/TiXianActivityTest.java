/*
 * Checks the withdrawal screen's popups without sending any request. Checking the WeChat radio
 * opens an account popup that its close icon dismisses. The confirm icon then opens a second,
 * different popup. The right title view starts the records screen. Each popup is taken as the
 * latest one Robolectric recorded for the application.
 */
package com.drarilin.shop.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import com.drarilin.shop.R;
import com.drarilin.shop.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** 提现申请: the account popups and the confirmation (nothing is sent), and the records entry. */
@RunWith(RobolectricTestRunner.class)
public class TiXianActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
    }

    @After
    public void tearDown() {
        // Drains main-looper work left by the popups before the backend goes away.
        shadowOf(Looper.getMainLooper()).idle();
        TestBackend.stop();
    }

    @Test
    public void showsTheWithdrawalPopups() throws Exception {
        TiXianActivity screen = Robolectric.buildActivity(TiXianActivity.class).setup().get();
        ((RadioButton) screen.findViewById(R.id.rbWx)).setChecked(true);
        PopupWindow wx = shadowOf(app).getLatestPopupWindow();
        assertTrue(wx.isShowing());
        wx.getContentView().findViewById(R.id.ivClose).performClick();
        assertFalse(wx.isShowing());

        screen.findViewById(R.id.iv_comfirm).performClick();
        PopupWindow confirm = shadowOf(app).getLatestPopupWindow();
        // Comparing against wx shows that a new popup is showing, not the account popup reopened.
        assertTrue(confirm != wx && confirm.isShowing());
        // Runs the main looper's queued tasks before the next click.
        shadowOf(Looper.getMainLooper()).idle();

        screen.findViewById(R.id.id_tv_right).performClick();
        // getNextStartedActivity reads the intent the click started without launching that screen.
        assertEquals(TiXianDetailActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
