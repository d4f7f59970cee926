/*
 * Checks that the collection screen is titled 我的收藏 and has two tabs, 干线 and 落地配. Their pages are
 * ColletCompanyFragment instances told apart by the "type" argument, 0 and 1. page finds the page
 * on show by its user-visible hint.
 */
package com.drarilin.shop.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.drarilin.shop.R;
import com.drarilin.shop.TestBackend;
import com.drarilin.shop.ui.mine.fragment.ColletCompanyFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 我的收藏: one page of collected trunk-line companies and one of last-mile companies. */
@RunWith(RobolectricTestRunner.class)
public class MineCollectActivityTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
    }

    @After
    public void tearDown() {
        TestBackend.stop();
    }

    /** The page the pager shows. */
    private static ColletCompanyFragment page(MineCollectActivity collect) {
        ColletCompanyFragment page = null;
        for (Fragment f : collect.getSupportFragmentManager().getFragments()) {
            if (f.getUserVisibleHint()) {
                assertNull("one page at a time", page);
                page = (ColletCompanyFragment) f;
            }
        }
        return page;
    }

    @Test
    public void showsTrunkLineAndLastMileTabs() throws Exception {
        MineCollectActivity collect = Robolectric.buildActivity(MineCollectActivity.class).setup().get();
        TabLayout tabs = collect.findViewById(R.id.id_tab_layout);
        ViewPager pager = collect.findViewById(R.id.id_view_pager);
        assertEquals("我的收藏", TestBackend.texts(collect).get(0));
        assertEquals(2, tabs.getTabCount());
        assertEquals("干线", tabs.getTabAt(0).getText());
        assertEquals("落地配", tabs.getTabAt(1).getText());

        assertEquals(0, page(collect).getArguments().getInt("type"));

        // Selecting the second tab moves the pager; waiting on getCurrentItem lets the hint switch
        // before page reads it.
        tabs.getTabAt(1).select();
        TestBackend.waitFor(() -> pager.getCurrentItem() == 1);
        assertEquals(1, page(collect).getArguments().getInt("type"));
    }
}
