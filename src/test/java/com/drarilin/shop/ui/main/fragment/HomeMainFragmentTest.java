/*
 * Drives MainActivity in Robolectric against the test backend, logged in through the intent
 * LoggedIn.login builds, and checks the zone tabs. The test taps the line tab and waits for the
 * tab layout to be inflated. It then checks the six zone labels in order, and that tapping the
 * third tab makes the pager show a page whose title is that zone. Every test is bracketed by a
 * backend start and stop, and the main looper is idled before the stop.
 */
package com.drarilin.shop.ui.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drarilin.shop.MainActivity;
import com.drarilin.shop.R;
import com.drarilin.shop.TestBackend;
import com.drarilin.shop.ui.main.adapter.AdapterTabFragment;
import com.drarilin.shop.ui.mine.activity.LoggedIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The 专线 tab of MainActivity: one page per zone. */
@RunWith(RobolectricTestRunner.class)
public class HomeMainFragmentTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife's click debounce end
        TestBackend.stop();
    }

    @Test
    public void zoneTabsShowTheirPages() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, LoggedIn.login("13800000001")).setup().get();
        main.findViewById(R.id.tv_tab_line).performClick();
        // The tab layout exists only after the click has swapped in its fragment, so it is polled
        // for rather than looked up at once.
        TestBackend.waitFor(() -> main.findViewById(R.id.id_tab_layout) != null);

        TabLayout tabs = main.findViewById(R.id.id_tab_layout);
        ViewPager pager = main.findViewById(R.id.id_view_pager);
        String[] zones = {"一区", "二区", "三区", "四区", "五区", "六区"};
        // The count is asserted before the loop, so a missing tab fails as a count mismatch
        // instead of as a null tab inside the loop.
        assertEquals(zones.length, tabs.getTabCount());
        for (int i = 0; i < zones.length; i++) {
            assertEquals(zones[i], tabs.getTabAt(i).getText().toString());
        }

        ((ViewGroup) tabs.getChildAt(0)).getChildAt(2).performClick();
        // The tab strip's first child holds the tab views, so the click above targets index 2; the
        // pager moves asynchronously, hence the wait for item 2.
        TestBackend.waitFor(() -> pager.getCurrentItem() == 2);
        Fragment page = ((AdapterTabFragment) pager.getAdapter()).getItem(pager.getCurrentItem());
        assertEquals("三区", ((TextView) page.getView().findViewById(R.id.tv_title)).getText().toString());
    }
}
