/*
 * Exercises the outlet-certification plan screen: four plans are laid out, choosing one unchecks
 * the others, the two payment radio buttons exclude each other, and both confirming and pressing
 * back lead to MainActivity. The screen is started with exit set to "1", and in that mode back
 * starts MainActivity and finishes the screen, as the final assertions show.
 */
package com.drarilin.shop.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioButton;

import com.drarilin.shop.MainActivity;
import com.drarilin.shop.R;
import com.drarilin.shop.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** 网点认证: pick a plan and a payment, confirm to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class NetAuthenActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestBackend.start(); // before anything builds RetrofitHelper
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        TestBackend.stop();
    }

    @Test
    public void picksAPlanThenOpensMain() {
        NetAuthenActivity screen = Robolectric.buildActivity(NetAuthenActivity.class,
                new Intent(app, NetAuthenActivity.class).putExtra("exit", "1")).setup().get();
        RecyclerView plans = screen.findViewById(R.id.rvRecharge);
        // getChildCount counts only laid-out rows, so all four plans must be on screen right after
        // setup.
        assertEquals(4, plans.getChildCount());
        plans.getChildAt(1).findViewById(R.id.tv_discount).performClick();
        // The looper is idled so any rebinding posted by the click is done before the checked
        // states are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((android.widget.Checkable) plans.getChildAt(1).findViewById(R.id.tv_discount)).isChecked());
        assertFalse(((android.widget.Checkable) plans.getChildAt(0).findViewById(R.id.tv_discount)).isChecked());

        ((RadioButton) screen.findViewById(R.id.rbWx)).setChecked(true);
        ((RadioButton) screen.findViewById(R.id.rbAlipy)).setChecked(true);
        // Checking the second payment option must clear the first, so exactly one payment method
        // stays chosen.
        assertFalse(((RadioButton) screen.findViewById(R.id.rbWx)).isChecked());

        screen.findViewById(R.id.tv_comfirm).performClick();
        // getNextStartedActivity removes this intent, so the back-press check below must find a
        // new start.
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        screen.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // Back both starts MainActivity and finishes this screen.
        assertTrue(screen.isFinishing());
    }
}
