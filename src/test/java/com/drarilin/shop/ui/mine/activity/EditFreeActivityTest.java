/*
 * Launches the freight editor, which nothing in the app starts, and checks its title and that the
 * list shows exactly three freight rows.
 */
package com.drarilin.shop.ui.mine.activity;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.drarilin.shop.R;
import com.drarilin.shop.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 编辑运费 (nothing starts it): three freight rows to fill in. */
@RunWith(RobolectricTestRunner.class)
public class EditFreeActivityTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
    }

    @After
    public void tearDown() {
        TestBackend.stop();
    }

    @Test
    public void showsThreeFreightRows() throws Exception {
        EditFreeActivity screen = Robolectric.buildActivity(EditFreeActivity.class).setup().get();
        RecyclerView rows = screen.findViewById(R.id.rvFree);
        // The rows appear asynchronously, so the test waits for three children before counting.
        TestBackend.waitFor(() -> rows.getChildCount() == 3);
        assertEquals("编辑运费", TestBackend.texts(screen).get(0));
        // The adapter count matches the visible rows, so no extra rows are left off screen.
        assertEquals(3, rows.getAdapter().getItemCount());
    }
}
