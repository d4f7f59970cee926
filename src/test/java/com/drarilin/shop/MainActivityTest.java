/*
 * Drives MainActivity under Robolectric against the stub backend, which setUp starts and tearDown
 * stops, with location permissions granted before each test. Each test starts MainActivity from
 * the intent a password login produces. The tab tests click the four tab views, then poll through
 * TestBackend.waitFor until exactly one visible fragment of the expected class is shown, and check
 * the texts on screen along the way. The push test runs SplashActivity with push extras, feeds the
 * intent it starts into a fresh MainActivity, and reads which screen MainActivity starts next.
 */
package com.drarilin.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.drarilin.shop.ui.imonline.fragment.ImOnlineFragment;
import com.drarilin.shop.ui.login.LoginActivity;
import com.drarilin.shop.ui.login.SplashActivity;
import com.drarilin.shop.ui.main.fragment.HomeFragment;
import com.drarilin.shop.ui.main.fragment.HomeMainFragment;
import com.drarilin.shop.ui.mine.activity.EstablishAddressActivity;
import com.drarilin.shop.ui.mine.activity.LoggedIn;
import com.drarilin.shop.ui.mine.activity.MineWalletActivity;
import com.drarilin.shop.ui.mine.activity.NetDotActivity;
import com.drarilin.shop.ui.mine.fragment.MineFragment;
import com.drarilin.shop.util.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The main screen after a password login: its four tabs, and the screen a tapped push opens. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void tearDown() {
        TestBackend.stop();
    }

    /** Logs 13800000001 in on LoginActivity and returns the intent it starts MainActivity with. */
    private Intent login() throws Exception {
        return LoggedIn.login("13800000001");
    }

    /**
     * Walks every fragment the support manager holds and returns the only visible one, or null
     * when none is. A second visible fragment fails the assertion at once, so a caller that gets a
     * match also knows every other page is hidden.
     */
    private static Fragment shown(MainActivity main) {
        Fragment shown = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                assertNull("one page at a time", shown);
                shown = f;
            }
        }
        return shown;
    }

    @Test
    public void tabsSwitchBetweenTheFourPages() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, login()).setup().get();
        // Home fills its texts only after a backend reply arrives, so the test waits for one of
        // them before checking which page is shown.
        TestBackend.waitFor(() -> TestBackend.texts(main).contains("顺达物流"));
        assertTrue(shown(main) instanceof HomeFragment);

        main.findViewById(R.id.tv_tab_line).performClick();
        TestBackend.waitFor(() -> shown(main) instanceof HomeMainFragment);
        assertTrue(TestBackend.texts(main).contains("六区"));

        main.findViewById(R.id.tv_tab_msg).performClick();
        TestBackend.waitFor(() -> shown(main) instanceof ImOnlineFragment);

        main.findViewById(R.id.tv_tab_mine).performClick();
        TestBackend.waitFor(() -> shown(main) instanceof MineFragment);
        assertTrue(TestBackend.texts(main).contains("我的收藏"));
        // TestBackend.texts only collects views that are shown, so the home page's 查线路 being
        // absent proves home is hidden while mine is displayed.
        assertFalse(TestBackend.texts(main).contains("查线路"));

        main.findViewById(R.id.tv_tab_home).performClick();
        TestBackend.waitFor(() -> shown(main) instanceof HomeFragment);
        assertTrue(TestBackend.texts(main).contains("查线路"));
        // Counts the fragments placed in fl_content after all four tabs were visited. Exactly four
        // means each tab reuses its page; a click that added a fresh page each time would give
        // more.
        int pages = 0;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            pages += f.getId() == R.id.fl_content ? 1 : 0;
        }
        assertEquals(4, pages);
    }

    @Test
    public void recreatedScreenStillShowsOnePage() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, login()).setup();
        main.get().findViewById(R.id.tv_tab_mine).performClick();
        // recreate destroys and rebuilds the activity, so the wait needs the rebuilt screen to
        // show exactly one page, HomeFragment, even though the mine tab was selected before.
        main.recreate();
        TestBackend.waitFor(() -> shown(main.get()) instanceof HomeFragment);
    }

    /** The screen MainActivity opens for a push of msgType tapped while the app was closed, or null. */
    private String pushed(int msgType) throws Exception {
        // The push extras go to SplashActivity, as when a notification is tapped while the app is
        // closed; the wait lets splash reach the point where it starts MainActivity.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, new Intent(app, SplashActivity.class)
                .putExtra("msg_type", msgType).putExtra("deliver_id", "5001")).setup().get();
        TestBackend.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup().get();
        // The first started activity is the push target, and the second read must be null, so
        // MainActivity starts at most one screen per push.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNull(shadowOf(main).getNextStartedActivity());
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void pushTappedOpensItsTarget() throws Exception {
        // login() runs here only for the login state it stores; its intent goes unused, because
        // pushed() builds MainActivity from the intent splash starts.
        login();
        // apply_status is read from stored preferences. With 1, type 35 opens nothing; with 0 it
        // opens EstablishAddressActivity. Types 36 and 37 map to the wallet and net dot screens,
        // and a type with no mapping, such as 1, opens nothing.
        SPUtils.putInt(app, "apply_status", 1);
        assertNull(pushed(35));
        SPUtils.putInt(app, "apply_status", 0);
        assertEquals(EstablishAddressActivity.class.getName(), pushed(35));
        assertEquals(MineWalletActivity.class.getName(), pushed(36));
        assertEquals(NetDotActivity.class.getName(), pushed(37));
        assertNull(pushed(1));
    }
}
